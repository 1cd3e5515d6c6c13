/*
 * Handles taps on a zoomable image by delegating to a ZoomController. A single tap inside the
 * displayed image reports its position as fractions of the image size to the photo tap listener;
 * any other tap goes to the view tap listener with raw view coordinates. A double tap cycles the
 * scale from minimum to medium to maximum and back to minimum, centered on the tap point.
 */
package com.test;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TapGestureListener implements GestureDetector.OnDoubleTapListener {

    private ZoomController controller;

    public TapGestureListener(ZoomController controller) {
        setController(controller);
    }

    public void setController(ZoomController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (controller == null) {
            return false;
        }

        ImageView imageView = controller.getImageView();

        if (controller.getPhotoTapListener() != null) {
            RectF displayRect = controller.getDisplayRect();
            if (displayRect != null) {

                // Get the x/y of the click/touch
                float x = e.getX();
                float y = e.getY();

                // Check to see if the x/y is within the bounds of the image
                if (displayRect.contains(x, y)) {

                    // Get the x/y of the image
                    float xResult = (x - displayRect.left) / displayRect.width();
                    // For example, a rect with left 100 and width 200 and a tap at x 150 gives
                    // 0.25.
                    float yResult = (y - displayRect.top) / displayRect.height();

                    // Notify the tap event
                    controller.getPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // The tap is consumed here, so the view tap listener is skipped for taps on
                    // the image.
                    return true;
                }
            }
        }
        if (controller.getViewTapListener() != null) {
            controller.getViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }

        // Returns false even after notifying the view listener, leaving the event unconsumed.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (controller == null) {
            return false;
        }

        try {
            float scale = controller.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // With minimum 1, medium 2 and maximum 3, scale 0.5 goes to 1, 1.5 to 2, 2.5 to 3, and
            // 3 or more back to 1.
            if (scale < controller.getMinimumScale()) {
                controller.setScale(controller.getMinimumScale(), x, y, true);
            } else if (scale >= controller.getMinimumScale() && scale < controller.getMediumScale()) {
                controller.setScale(controller.getMediumScale(), x, y, true);
            } else if (scale < controller.getMaximumScale()) {
                controller.setScale(controller.getMaximumScale(), x, y, true);
            } else {
                controller.setScale(controller.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // Returns true whenever a controller is set, even when setScale throws an
        // ArrayIndexOutOfBoundsException, which is swallowed.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
