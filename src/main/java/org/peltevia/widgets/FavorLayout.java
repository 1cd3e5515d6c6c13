/*
 * Shows floating favors: a click on the layout or a call to addFavor adds an ImageView with a
 * random drawable from the list. A two-second ValueAnimator then lifts it boundHeight pixels,
 * swings it sideways and fades it out, and removes it at the end. Each favor has its own view and
 * animator, so overlapping clicks run side by side.
 */
package org.peltevia.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 点赞动画：每点一下（或每次 addFavor）从锚点飘出一个随机图案，
 * 在 setFavorBounds 给的宽高范围内边摆边升、渐隐，结束后移除
 */
public class FavorLayout extends RelativeLayout {
    private static final long DURATION = 2000;

    private final Random random = new Random();
    private final List<Drawable> favors = new ArrayList<>();
    private int boundWidth = 100;
    private int boundHeight = 400;
    /**
     * When null, favors start at the bottom centre of this layout.
     */
    private View ancher;

    public FavorLayout(Context context) {
        this(context, null);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addFavor();
            }
        });
    }

    public void setFavors(List<Drawable> favors) {
        this.favors.clear();
        // Copied into the owned list, so later changes to the caller's list do not affect it.
        this.favors.addAll(favors);
    }

    /**
     * @param width  左右摆动的范围
     * @param height 上升的高度
     */
    public void setFavorBounds(int width, int height) {
        boundWidth = width;
        boundHeight = height;
    }

    public void setAncher(View ancher) {
        this.ancher = ancher;
    }

    public void addFavor() {
        // With no drawables set, a click does nothing.
        if (favors.isEmpty()) {
            return;
        }
        final ImageView favor = new ImageView(getContext());
        favor.setImageDrawable(favors.get(random.nextInt(favors.size())));
        addView(favor, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // 起点：锚点中心（没有锚点时为底边中点）
        int[] self = new int[2];
        getLocationInWindow(self);
        final float startX;
        final float startY;
        if (ancher != null) {
            int[] at = new int[2];
            ancher.getLocationInWindow(at);
            // Both positions are in window coordinates, so their difference places the anchor's
            // centre in this layout's frame.
            startX = at[0] - self[0] + ancher.getWidth() / 2f;
            startY = at[1] - self[1] + ancher.getHeight() / 2f;
        } else {
            startX = getWidth() / 2f;
            startY = getHeight();
        }
        // A fixed sideways amplitude in [-boundWidth/2, boundWidth/2); with width 100 and
        // nextFloat 0.75 it is 0.5*50 = 25.
        final float sway = (random.nextFloat() * 2 - 1) * boundWidth / 2f;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                // sin(t*pi) is 0 at both ends and 1 at t = 0.5, so the favor bows out by sway and
                // returns to its start column; subtracting half the size centres the image on its
                // path.
                favor.setX(startX - favor.getWidth() / 2f + sway * (float) Math.sin(t * Math.PI));
                // Rises linearly: with the default height of 400, it is 200 pixels up after one
                // second.
                favor.setY(startY - favor.getHeight() / 2f - boundHeight * t);
                favor.setAlpha(1 - t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each view when its animation ends keeps finished favors from piling up
                // in the layout.
                removeView(favor);
            }
        });
        animator.start();
    }
}
