/*
 * Renders text as a fixed-size black-and-white QR code bitmap with ZXing. It returns null for
 * empty text or when encoding fails.
 */
package com.garrafen.whj_learn.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（ZXing）
 */
public class QRCodeUtil {

    /** 生成的二维码边长（像素） */
    private static final int SIZE = 400;

    /**
     * 把文字生成黑白二维码图片；文字为空或生成失败时返回 null
     */
    public static Bitmap createQRCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // The UTF-8 hint lets non-ASCII text encode correctly, and MARGIN 1 leaves a
            // one-module quiet zone.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            // Pixels are stored row by row, so (x, y) sits at index y*SIZE+x.
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Set modules become opaque black and all other pixels opaque white.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
