/*
 * A LinearLayoutManager that, unless both dimensions are exact, measures its items one by one and
 * sizes the RecyclerView to their total along the scroll axis. onMeasure loops over positions and
 * calls measureChild, which measures each view, writes its size into the shared childSize array
 * and recycles it. The sums then get padding added and are clamped to any parent limit. childSize
 * also holds the seed size from updateChildSize and is cleared by setOrientation. clearInsetsDirty
 * sets a private RecyclerView flag through reflection and switches itself off for the whole
 * process once reflection fails.
 */
package com.garrafen.whj_learn.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Width and height of the last item measured; reused for items that are skipped or cannot be
     * fetched.
     */
    private final int[] childSize = new int[2];
    /**
     * When true, no item is measured and each counts as the cached childSize.
     */
    private boolean skipMeasure;
    /**
     * Seed length in pixels along the scroll axis, used before any item has been measured.
     */
    private int defaultSize = 100;
    private int overScrollMode = View.OVER_SCROLL_ALWAYS;
    private final Rect tempRect = new Rect();
    private final RecyclerView recyclerView = null;
    /**
     * Static, so a reflection failure in one instance disables the flag write for every instance.
     */
    private static boolean reflectionEnabled = true;
    private static Field insetsDirtyField;

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Encodes size 0 with no limit; onMeasure passes it as the size along the scroll axis so items
     * take their natural length there.
     */
    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
            int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        final boolean hasWidthLimiter = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean hasHeightLimiter = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean hasExactWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean hasExactHeight = heightMode == View.MeasureSpec.EXACTLY;
        final int unspecifiedMeasureSpec = unspecifiedMeasureSpec();

        // With both sides exact the size is already fixed, so the stock measurement is used.
        if (hasExactWidth && hasExactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        final boolean isVertical = getOrientation() == VERTICAL;
        updateChildSize(widthSize, heightSize, isVertical);
        recycler.clear();
        final int stateItemCount = state.getItemCount();
        final int adapterItemCount = getItemCount();
        int measureWidth = 0;
        int measureHeight = 0;
        // Example: vertical list, height AT_MOST 1000, five items each 300 high. After four items
        // the sum is 1200 >= 1000 and the loop stops; padding is added and the result is clamped
        // back to 1000. With an UNSPECIFIED height, every item is summed.
        for (int i = 0; i < adapterItemCount; i++) {
            if (isVertical) {
                if (!skipMeasure) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i, widthSize, unspecifiedMeasureSpec, childSize);
                    } else {
                        prefillItem(i);
                    }
                }
                measureHeight += childSize[1];
                if (i == 0) {
                    // The cross-axis size comes from the first item only; later items do not widen
                    // the list.
                    measureWidth = childSize[0];
                }
                if (hasHeightLimiter && measureHeight >= heightSize) {
                    break;
                }
            } else {
                if (!skipMeasure) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i, unspecifiedMeasureSpec, heightSize, childSize);
                    } else {
                        prefillItem(i);
                    }
                }
                measureWidth += childSize[0];
                if (i == 0) {
                    measureHeight = childSize[1];
                }
                if (hasWidthLimiter && measureWidth >= widthSize) {
                    break;
                }
            }
        }

        // An exact side wins. Otherwise the content sum plus padding is used, capped by an AT_MOST
        // limit.
        if (hasExactWidth) {
            measureWidth = widthSize;
        } else {
            measureWidth += getPaddingLeft() + getPaddingRight();
            if (hasWidthLimiter) {
                measureWidth = Math.min(measureWidth, widthSize);
            }
        }

        if (hasExactHeight) {
            measureHeight = heightSize;
        } else {
            measureHeight += getPaddingTop() + getPaddingBottom();
            if (hasHeightLimiter) {
                measureHeight = Math.min(measureHeight, heightSize);
            }
        }
        setMeasuredDimension(measureWidth, measureHeight);
        // Runs only when a RecyclerView reference is held and its mode is if-content-scrolls.
        // Overscroll is turned off when the content fits within the limit or the axis is
        // unbounded.
        if (recyclerView != null && overScrollMode == ViewCompat.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            boolean por = (isVertical && (!hasHeightLimiter || measureHeight < heightSize))
                    || (!isVertical && (!hasWidthLimiter || measureWidth < widthSize));
            ViewCompat.setOverScrollMode(recyclerView, por ? View.OVER_SCROLL_NEVER
                    : View.OVER_SCROLL_ALWAYS);
        }
    }

    private void updateChildSize(int contextWidth, int contextHeight, boolean isVertical) {
        // Any nonzero value means a measured or seeded size already exists, so only a fresh or
        // cleared array is seeded.
        if (childSize[0] != 0 || childSize[1] != 0) {
            // we already have a precalculated child size, no need to update
            return;
        }
        if (isVertical) {
            childSize[0] = contextWidth;
            childSize[1] = defaultSize;
        } else {
            childSize[0] = defaultSize;
            childSize[1] = contextHeight;
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Switching axis makes the cached width/height pair meaningless, so it is zeroed; the next
        // measure reseeds defaults for the new axis.
        if (childSize != null && getOrientation() != orientation) {
            childSize[0] = 0;
            childSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

    private void prefillItem(int pos) {

    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
            int heightSpec, int[] outDimensions) {
        final View child;
        try {
            // If the recycler cannot supply this position, outDimensions is left unchanged, so the
            // previous item's size is counted again.
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();
        final int hMargin = lp.leftMargin + lp.rightMargin;
        final int vMargin = lp.topMargin + lp.bottomMargin;

        // Marking the insets dirty before calculateItemDecorationsForChild makes RecyclerView
        // recompute this child's decoration insets instead of using cached ones.
        clearInsetsDirty(lp);
        calculateItemDecorationsForChild(child, tempRect);
        final int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        final int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        final int childWidthSpec = getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration,
                lp.width, canScrollHorizontally());
        final int childHeightSpec = getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration,
                lp.height, canScrollVertically());
        child.measure(childWidthSpec, childHeightSpec);
        // Recorded sizes include decorations and margins, which is the space each item takes in
        // the list.
        outDimensions[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        outDimensions[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;
        // Marking the insets dirty again after measuring makes the next layout pass recompute them
        // as well.
        clearInsetsDirty(lp);
        // The view goes back to the recycler so the layout pass can reuse it.
        recycler.recycleView(child);
    }

    private static void clearInsetsDirty(RecyclerView.LayoutParams params) {
        if (!reflectionEnabled) {
            return;
        }
        try {
            // The Field is looked up once and cached statically; a missing field or denied access
            // turns reflection off permanently.
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class
                        .getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(params, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableReflection();
        }
    }

    private static void disableReflection() {
        reflectionEnabled = false;
    }

}
