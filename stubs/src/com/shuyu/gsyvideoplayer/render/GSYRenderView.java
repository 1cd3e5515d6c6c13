// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the render surface holder (rotation and
// transform of the picture view).
package com.shuyu.gsyvideoplayer.render;

import android.graphics.Matrix;
import android.view.View;

public class GSYRenderView {
    private final View view;
    private final Matrix transform = new Matrix();

    public GSYRenderView(View view) {
        this.view = view;
    }

    public int getRotation() {
        return (int) view.getRotation();
    }

    public void setRotation(int rotation) {
        view.setRotation(rotation);
    }

    public void requestLayout() {
        view.requestLayout();
    }

    public void invalidate() {
        view.invalidate();
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }

    /**
     * The matrix is only stored and is never applied to the view; the library passes it on to its
     * texture render view.
     */
    public void setTransform(Matrix matrix) {
        transform.set(matrix);
    }

    public Matrix getTransform() {
        return transform;
    }
}
