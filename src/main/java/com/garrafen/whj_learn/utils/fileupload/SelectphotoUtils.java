/*
 * Starts the system gallery, camera and crop activities for an avatar; each uses its own request
 * code so onActivityResult can tell the results apart. File targets are wrapped in a FileProvider
 * content Uri from API 24 and in a plain file Uri before that.
 */
package com.garrafen.whj_learn.utils.fileupload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像选图：相册（请求码 0）、拍照（1）、裁剪（2），结果回到调用者的 onActivityResult
 */
public class SelectphotoUtils {

    /**
     * 打开相册选图，结果为请求码 0
     */
    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 拍照存到 file，结果为请求码 1
     */
    public static void takePicture1(Activity activity, File file) {
        // A null file returns without starting the camera, so no result arrives.
        if (file == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider7.getUriForFile(activity, file) : Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write the photo to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 裁剪成 1:1 的头像（图片随结果的 "data" 返回，同时写到 file），结果为请求码 2
     */
    public static void startPhotoZoom1(Uri uri, Activity activity, File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The crop output is 200x200 px.
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        Uri outUri = Build.VERSION.SDK_INT >= 24 ? FileProvider7.getUriForFile(activity, file) : Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // 只给裁剪应用输出文件的写权限（选图得到的 Uri 只有读权限，不能再转授写权限）
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            // The grant goes to every activity that can handle the crop intent, because the user's
            // choice among them is not known in advance.
            activity.grantUriPermission(info.activityInfo.packageName, outUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 外部存储是否可用
     */
    public static boolean isExistSd() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
