// Stand-in for PictureSelector 2.x (com.luck.picture.lib.tools.PictureFileUtils): clears the
// selector's cache folder (its crop and compress copies; the stand-in makes none).
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "PictureSelector").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
