/*
 * Writes bitmaps to JPEG files. One method saves a full-quality copy into the app cache and
 * returns its file Uri. The other shrinks a photo by power-of-two sampling and saves it beside the
 * original. Both return a fallback (null or the original path) instead of throwing on I/O failure.
 */
package com.garrafen.whj_learn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：存图取 Uri，压缩图片
 */
public class BitmapUtil {
    /** 压缩后的最长边 */
    private static final int MAX_SIZE = 1280;

    /**
     * 把 bitmap 存到缓存目录，返回它的 Uri；存不下时返回 null
     */
    public static Uri bitmap2uri(Context context, Bitmap bitmap) {
        // The file name is the current millisecond timestamp, so saves in different milliseconds
        // get separate files.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * 按比例缩小到最长边不超过 MAX_SIZE，以 JPEG(80) 存到原图旁，返回新文件的路径
     */
    public static String compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Doubling keeps inSampleSize a power of two. For 4000x3000, 4000/2=2000 is still over
        // 1280 and 4000/4=1000 is not, so sampleSize is 4 and the result is about 1000x750. If the
        // bounds decode failed, both sizes are -1 and the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            // An undecodable file leaves the original path as the result.
            return filePath;
        }
        File out = new File(new File(filePath).getParentFile(), "compress_" + new File(filePath).getName());
        try {
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return filePath;
        }
        return out.getPath();
    }
}
