/*
 * Loads images into ImageViews with Glide, optionally with rounded corners of RADIUS_DP and with
 * placeholder and error drawables. All three loaders pass their string through source first, so a
 * non-URL string is loaded as decoded Base64 image bytes.
 */
package com.garrafen.whj_learn.utils;

import android.content.Context;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class GlideUtils {
    /** 圆角半径 dp */
    private static final int RADIUS_DP = 5;

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).into(imageView);
    }

    /**
     * 圆角图片，带占位图和出错图
     */
    public static void loadRidus1(Context context, String url, ImageView imageView, int placeholder, int error) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radiusPx(context)))
                .placeholder(placeholder)
                .error(error);
        Glide.with(context).load(source(url)).apply(options).into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadRidus2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx(context)))).into(imageView);
    }

    /**
     * 地址原样交给 Glide；不是地址的字符串（如回答的图片）按 Base64 图片数据加载
     */
    private static Object source(String url) {
        // Any string containing "://" counts as a URL; null is passed through unchanged to Glide.
        if (url == null || url.contains("://")) {
            return url;
        }
        try {
            return Base64.decode(url, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    private static int radiusPx(Context context) {
        // Converts dp to px with rounding and clamps the result to at least 1, since
        // RoundedCorners rejects a radius of zero. At density 3.0 this gives 5*3+0.5, which
        // truncates to 15 px.
        return Math.max(1, (int) (RADIUS_DP * context.getResources().getDisplayMetrics().density + 0.5f));
    }
}
