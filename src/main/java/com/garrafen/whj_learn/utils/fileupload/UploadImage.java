/*
 * Saves a bitmap as a full-quality JPEG in a directory, creating the directory when it is missing,
 * and returns the file.
 */
package com.garrafen.whj_learn.utils.fileupload;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前把图片存成文件
 */
public class UploadImage {

    /**
     * 把 bitmap 以 JPEG 存为 path/fileName，返回该文件
     */
    public static File saveFile(Bitmap bitmap, String path, String fileName) throws IOException {
        File dir = new File(path);
        if (!dir.exists()) {
            // The mkdirs result is not checked; if the directory cannot be made, opening the
            // stream throws IOException.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            // The stream is closed even when compress throws, and IOExceptions propagate to the
            // caller.
            out.close();
        }
        return file;
    }
}
