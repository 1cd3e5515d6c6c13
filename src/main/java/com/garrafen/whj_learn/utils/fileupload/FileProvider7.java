package com.garrafen.whj_learn.utils.fileupload;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Android 7.0 起文件要经 FileProvider 以 content:// 的 Uri 分享给其它应用
 * （清单里的 provider：authorities 为 包名.android7.fileprovider，路径见 res/xml/file_paths.xml）
 */
public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
    }
}
