/*
 * Collects unrelated helpers used across the app. They cover the JSON data parameter for requests,
 * a preference flag that picks the request path, date formatting and masking of identifiers.
 * Others convert images between Base64, Bitmap and cached JPEG files, open a file in another app
 * through a FileProvider Uri, and bind the push alias to the signed-in user. The methods keep no
 * state of their own; BaseApplication and its preferences are the shared dependency.
 */
package com.garrafen.whj_learn.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.garrafen.whj_learn.utils.fileupload.FileProvider7;
import com.igexin.sdk.PushManager;

import org.json.JSONObject;
import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 通用工具
 */
public class OtherUtils {

    /**
     * jk/ 网关的 data 参数：键值对组成的 JSON 对象字符串
     */
    public static String appendStr(Map<String, String> params) {
        // Each value becomes a JSON string; a map holding a→1 gives {"a":"1"}.
        return new JSONObject(params).toString();
    }

    /**
     * 是否走 jk/ 网关（加签）请求：偏好 night_theme 为 "1" 时为 true。context 为 null 时用 Application。
     */
    public static boolean isSafe(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        // Returns false rather than throwing when the application instance is not available
        // either.
        if (context == null) {
            return false;
        }
        // TextUtils.equals treats a null preference as unequal, so a missing value gives false.
        return TextUtils.equals("1", PreferenceUtils.getInstance(context).getNight_theme());
    }

    /**
     * WebView 的 js 接口是否可用：从 Android 4.2 (API 17) 起只暴露 @JavascriptInterface 标注的方法，
     * 更早的系统有 addJavascriptInterface 漏洞。
     */
    public static boolean canUserJs() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * null 变为 ""
     */
    public static String getNoNullStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String getDataFormatString(long time, String pattern) {
        // A new SimpleDateFormat is built per call, so no formatter is shared between threads.
        // Locale.CHINA fixes month and weekday names, and the device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String getMillon(long time, String pattern) {
        return getDataFormatString(time, pattern);
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getCurDateStr(String pattern) {
        return getDataFormatString(System.currentTimeMillis(), pattern);
    }

    /**
     * 账号、身份证号脱敏显示：保留头尾（至多前 3 位、后 4 位，各不超过长度的三分之一），中间为 *
     */
    public static String encryptionStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int length = str.length();
        // Head and tail are capped by length/3, so short strings are mostly masked. Length 11
        // gives head 3 and tail 3, with 5 stars between. Length 18 gives 3 and 4, with 11 stars.
        // Length 2 gives 0 and 0, so the result is "**".
        int head = Math.min(3, length / 3);
        int tail = Math.min(4, length / 3);
        StringBuilder builder = new StringBuilder(str.substring(0, head));
        for (int i = head; i < length - tail; i++) {
            builder.append('*');
        }
        builder.append(str.substring(length - tail));
        return builder.toString();
    }

    /**
     * base64 图片（可带 "data:image/...;base64," 前缀）解码为 Bitmap，解不出时返回 null
     */
    public static Bitmap loadBase64Pic(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Only a string starting with "data:" has its header stripped up to the first comma; any
        // other string is decoded whole.
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Bitmap 压缩为 jpg 后转 base64（不换行），bitmap 为 null 时返回 null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 drops any alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 读取图片并按 exif 方向旋转摆正，读不到时返回 null
     */
    public static Bitmap orientation(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            // EXIF values other than the three rotations, or a failed EXIF read, leave degree 0,
            // and the decoded bitmap is returned as is.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths the rotated pixels; 90 and 270 degrees swap width and height in the
        // result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Bitmap 写入缓存目录下的 name.jpg，失败时返回 null
     */
    public static File getFile(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        // Reusing a name overwrites the earlier file.
        File file = new File(context.getCacheDir(), name + ".jpg");
        // try-with-resources closes the stream even when writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 用系统中能打开该类型的应用打开本地文件
     */
    public static void openFile(String path, Context context) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider7.getUriForFile(context, file), type == null ? "*/*" : type);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 个推绑定别名：当前用户 id
     */
    public static void setAlias() {
        BaseApplication application = BaseApplication.getInstance();
        // Call this only once a user is set on BaseApplication, because the alias is read through
        // getUser_2() with no null check.
        PushManager.getInstance().bindAlias(application, application.getUser_2().getUserId());
    }
}
