/*
 * A TextureView that, once given a ratio, measures itself to the largest size of that ratio
 * fitting the width and height its parent offers. With no ratio set, it takes the offered size as
 * is.
 */
package com.garrafen.whj_learn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {

   
/**
 * {@link TextureView} 可自适应大小的大小。
 * 宽和高需要分开确定一个局外的宽高比。
 *
 */
    private int ratioWidth = 0;
    /**
     * A zero in either ratio field means no ratio is set.
     */
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

  
/**
 *    设置大小的比例
 * @param width  宽度
 * @param height 高度
 */
    public void setAspectRatio(int width, int height) {
        // Zero is allowed and switches the view back to filling its spec; requestLayout applies
        // the new ratio on the next measure pass.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("width or height can not be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // 尝试将宽度设置为(给予 最大的高度以及比例)，如果不符合值的话就按比例调整为其他宽度（给的高度）
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

}
