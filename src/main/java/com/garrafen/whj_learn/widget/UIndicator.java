/*
 * Draws a row or column of page markers for a ViewPager: plain dots, rounded bars, or a wide
 * rounded bar for the current page among small dots. The constructor reads styled sizes and
 * colors, builds the two paints, and hides the view because no pages are known yet. setViewPager
 * supplies the page count and current index and registers for page changes. onMeasure sizes the
 * view from count, shape and orientation, and onDraw places markers with the same spacing.
 * onPageSelected updates the index and redraws.
 */
package com.garrafen.whj_learn.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garrafen.whj_learn.R;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

public class UIndicator extends View
        implements ViewPager.OnPageChangeListener{
    private Paint selectedPaint,unselectedPaint;
    private int orientation=LinearLayout.HORIZONTAL;
    /**
     * Marker style: 0 is dots, 1 is rounded rectangles, 2 is a rounded rectangle for the current
     * page among dots; other values draw nothing.
     */
    private int shape=0;
    private int dotRadius=0;
    private ColorStateList unselectedColors=null;
    private int itemSpacing;
    private int rectWidth=0;
    private int rectHeight=0;
    private int cornerRadius=0;
    private int selectedWidth=0;
    private int selectedHeight=0;
    private int selectedCornerRadius=0;
    private int selectedDotRadius=0;
    /**
     * Number of pages, set only in setViewPager; 0 until then.
     */
    private int count=0;
    /**
     * Selected page, kept inside the count by a modulo or a clamp.
     */
    private int currentIndex=0;
    private ColorStateList selectedColors;
    private RectF indicatorRect;
    /**
     * Computed in onMeasure and reused by onDraw to center markers across the axis.
     */
    private int measuredWidth;
    private int measuredHeight;
    private ViewPager viewPager;
    private Context context;

    public UIndicator(Context context){
        this(context,null);

    }
    public UIndicator(Context context,@Nullable AttributeSet attrs){
        this(context,attrs,0);
    }
    public UIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // Order matters: the paints read the colors loaded by readAttributes, and updateVisibility
        // runs with count 0, so the view starts hidden.
        readAttributes(attrs);
        initPaints();
        updateVisibility();

    }
    private void readAttributes(AttributeSet attrs) {
        // Attributes are read by their index within the Indicator styleable; each dimension falls
        // back to a dp default converted by dpToPx.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Indicator);

        selectedColors = typedArray.getColorStateList(10);
        unselectedColors = typedArray.getColorStateList(5);
        itemSpacing = typedArray.getDimensionPixelSize(11, dpToPx(6));

        orientation = typedArray.getInt(6, LinearLayout.HORIZONTAL);

        shape = typedArray.getInt(12, 0);

        dotRadius = typedArray.getDimensionPixelSize(0, dpToPx(3));

        cornerRadius = typedArray.getDimensionPixelSize(7, 0);
        rectHeight = typedArray.getDimensionPixelSize(8, dpToPx(3));
        rectWidth = typedArray.getDimensionPixelSize(9, dpToPx(15));

        selectedCornerRadius = typedArray.getDimensionPixelSize(1, 0);
        selectedDotRadius = typedArray.getDimensionPixelSize(4, dpToPx(3));
        selectedHeight = typedArray.getDimensionPixelSize(2, dpToPx(3));
        selectedWidth = typedArray.getDimensionPixelSize(3, dpToPx(15));

        // Releases the TypedArray once every value has been copied out.
        typedArray.recycle();
    }

    private void initPaints() {
        unselectedPaint = new Paint();
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setAntiAlias(true);
        // Only the default color of each ColorStateList is used; missing colors fall back to gray
        // for unselected and red for selected.
        unselectedPaint.setColor( unselectedColors == null ? Color.GRAY : unselectedColors.getDefaultColor());

        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColors == null ? Color.RED : selectedColors.getDefaultColor());

        indicatorRect = new RectF();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (orientation == LinearLayout.HORIZONTAL) {
            switch (shape) {

                case 0: {

                    // measuredHeight / 2 is integer division, so an odd height puts the center
                    // half a pixel high.
                    float cy = measuredHeight / 2;

                    for (int i = 0; i < count; i++) {

                        // Centers step by one diameter plus the spacing. With radius 9 and spacing
                        // 18, four dots sit at 9, 45, 81 and 117, and the last right edge at 126
                        // meets the measured width.
                        float cx = dotRadius + i * (dotRadius * 2 + itemSpacing);

                        canvas.drawCircle(cx, cy, dotRadius, i == currentIndex ? selectedPaint:unselectedPaint );
                    }
                    break;
                }

                case 1:

                    for (int i = 0; i < count; i++) {

                        // Bars step by width plus spacing and hang from the top edge, spanning 0
                        // to rectHeight instead of being centered.
                        float left = i * rectWidth + i * itemSpacing;
                        float top = 0;
                        float right = left + rectWidth;
                        float bottom = rectHeight;

                        indicatorRect.set(left, top, right, bottom);

                        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, i == currentIndex ? selectedPaint:unselectedPaint );
                    }
                    break;

                case 2:

                    for (int i = 0; i < count; i++) {

                        // Left edge of the selected bar: currentIndex full dot slots, the same for
                        // every i.
                        int x = currentIndex * (selectedDotRadius * 2 + itemSpacing);

                        float left;
                        float top;
                        float right;
                        float bottom;

                        if (currentIndex == i) {

                            top = (measuredHeight - selectedHeight) / 2;
                            left = x;
                            right = left + selectedWidth;
                            bottom = top + selectedHeight;

                            indicatorRect.set(left, top, right, bottom);

                            canvas.drawRoundRect(indicatorRect, selectedCornerRadius, selectedCornerRadius, selectedPaint );
                        } else {

                            float cx;
                            top = (measuredHeight - selectedDotRadius * 2) / 2;
                            float cy = top + selectedDotRadius;

                            // Dots after the bar are shifted right by selectedWidth in place of
                            // one diameter. Example: radius 9, spacing 18, selectedWidth 45, page
                            // 1 of 3. Dot 0 sits at 9, the bar spans 36 to 81, and dot 2 sits at
                            // 18 + 36 + 45 + 9 = 108, ending at 117, which equals the measured
                            // width.
                            if (currentIndex < i) {
                                cx = (i - 1) * selectedDotRadius * 2 + itemSpacing * i + selectedWidth + selectedDotRadius ;
                            } else {
                                cx = (selectedDotRadius * 2) * i + itemSpacing * i + selectedDotRadius;
                            }

                            canvas.drawCircle(cx, cy, selectedDotRadius, unselectedPaint );
                        }
                    }
                    break;

            }

        } else {

            switch (shape) {
                case 0: {

                    // Vertical layouts mirror the horizontal ones with x and y swapped, centered
                    // on half the measured width.
                    float cx = measuredWidth / 2;

                    for (int i = 0; i < count; i++) {

                        float cy = dotRadius + i * (dotRadius * 2 + itemSpacing);

                        canvas.drawCircle(cx, cy, dotRadius, i == currentIndex ? selectedPaint:unselectedPaint );
                    }
                    break;
                }

                case 1:

                    for (int i = 0; i < count; i++) {

                        float top = i * rectHeight + i * itemSpacing;
                        float left = (measuredWidth - rectWidth) / 2;
                        float right = left + rectWidth;
                        float bottom = top + rectHeight;

                        indicatorRect.set(left, top, right, bottom);

                        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, i == currentIndex ? selectedPaint:unselectedPaint );
                    }
                    break;

                case 2:

                    for (int i = 0; i < count; i++) {

                        float cx;

                        if (currentIndex == i) {

                            // In vertical shape 2 the bar is centered horizontally with its top at
                            // currentIndex dot slots; dots below it are shifted down by
                            // selectedHeight.
                            cx = (measuredWidth - selectedWidth) / 2;
                            float top = currentIndex * (selectedDotRadius * 2 + itemSpacing);
                            float left = cx;
                            float right = cx + selectedWidth;
                            float bottom = top + selectedHeight;

                            indicatorRect.set(left, top, right, bottom);

                            canvas.drawRoundRect(indicatorRect, selectedCornerRadius, selectedCornerRadius, selectedPaint );

                        } else {

                            float cy;
                            cx = (measuredWidth - selectedDotRadius * 2) / 2 + selectedDotRadius;

                            if (currentIndex < i) {
                                cy = (i - 1) * selectedDotRadius * 2 + itemSpacing * i + selectedHeight + selectedDotRadius;
                            } else {
                                cy = (selectedDotRadius * 2) * i + itemSpacing * i + selectedDotRadius;
                            }

                            canvas.drawCircle(cx, cy, selectedDotRadius, unselectedPaint );
                        }
                    }
                    break;

            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The result of the super call is replaced; only the spec sizes are kept, as the minimum
        // across the axis.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        switch (shape) {

            case 0:

                if (orientation == LinearLayout.HORIZONTAL) {

                    // Along the axis the size is count markers plus count - 1 gaps, so 4 dots of
                    // radius 9 with spacing 18 give 126. Across it, the view takes the larger of
                    // the offered size and one marker.
                    measuredWidth = count * (dotRadius * 2) + (count - 1) * (itemSpacing);
                    measuredHeight = Math.max(height, dotRadius * 2);
                } else {
                    measuredHeight = count * (dotRadius * 2) + (count - 1) * (itemSpacing);
                    measuredWidth = Math.max(width, dotRadius * 2);
                }
                break;

            case 1:

                if (orientation == LinearLayout.HORIZONTAL) {

                    measuredWidth = count * rectWidth + (count - 1) * (itemSpacing);
                    measuredHeight = Math.max(height, rectHeight);
                } else {

                    measuredHeight = count * rectHeight + (count - 1) * (itemSpacing);
                    measuredWidth = Math.max(width, rectWidth);
                }
                break;

            case 2:
                if (orientation == LinearLayout.HORIZONTAL) {

                    // One selected bar plus count - 1 dots and count - 1 gaps along the axis;
                    // across it, the larger of the bar, a dot and the offered size.
                    measuredWidth = selectedWidth + (selectedDotRadius * 2) * (count - 1) + (count - 1) * (itemSpacing);
                    measuredHeight = Math.max(height, Math.max(selectedHeight, selectedDotRadius * 2));
                } else {

                    measuredHeight = selectedHeight + (selectedDotRadius * 2) * (count - 1) + (count - 1) * (itemSpacing);
                    measuredWidth = Math.max(width, Math.max(selectedWidth, selectedDotRadius * 2));
                }
                break;

        }

        // Unknown shapes leave the previous measured values in place.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
    public void setViewPager(ViewPager viewPager) {

        this.viewPager = viewPager;

        final PagerAdapter adapter = viewPager.getAdapter();

        if (adapter != null) {
                // For an UltraViewPagerAdapter, getRealCount is used in place of getCount, and the
                // modulo below folds any larger pager position into 0..count-1.
                if (adapter instanceof UltraViewPagerAdapter) {
                    this.count = ((UltraViewPagerAdapter)adapter).getRealCount();
                } else {
                    this.count = adapter.getCount();
                }

            // Example: count 4 and current item 9 give index 1. With no adapter, count and index
            // keep their old values, but the listener is still added.
            currentIndex = count > 0 ? viewPager.getCurrentItem() % count : 0;
            updateVisibility();
        }
        // Each call registers this view again; nothing here removes an earlier registration.
        viewPager.addOnPageChangeListener(this);
    }

    private void updateVisibility() {
        // Clamps the index to the last page. With count 0 it becomes -1, so no marker matches, and
        // the view is hidden anyway.
        if (currentIndex >= count) {

            currentIndex = count - 1;
        }

        // One page or none hides the indicator.
        final int visibility = count <= 1 ? View.GONE : View.VISIBLE;

        setVisibility(visibility);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Reads getCurrentItem rather than the position argument and folds it by count;
        // postInvalidate then schedules a redraw.
        if (viewPager != null && viewPager.getAdapter() != null && count > 0) {

            currentIndex = viewPager.getCurrentItem() % count;
        }
        postInvalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public int dpToPx(float dp) {

        final float scale = this.getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds: 3dp at density 2.75 is 8.25, plus 0.5 gives
        // 8.75, stored as 8.
        return (int) (dp * scale + 0.5f);
    }
}
