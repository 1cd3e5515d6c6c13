/*
 * Uploads images given as a picker entry, a path, a Bitmap or a list of paths. Each call starts a
 * new AsyncTask whose doInBackground prepares the file or files off the main thread. onPostExecute
 * then wraps them as image/png multipart parts and subscribes the caller's Observer to an
 * APIFunction request. The request runs on the io scheduler and reports on the main thread. Single
 * images go to imageUpload, lists to imagesUpload1.
 */
package com.garrafen.whj_learn.utils.fileupload;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.garrafen.whj_learn.utils.BitmapUtil;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtil {

    /**
     * Corrects the orientation of the image at localMedia.getPath() before turning it into a File.
     */
    public static void uploadImage(final Context context, final LocalMedia localMedia, final Observer permissionObserver) {
        new AsyncTask<Integer, Integer, File>() {
            @Override
            protected File doInBackground(Integer... voids) {
                Bitmap bitmap = OtherUtils.orientation(localMedia.getPath());


                // The name passed to OtherUtils.getFile is the current time in milliseconds
                // followed by "_whj".
                return OtherUtils.getFile(context, bitmap, System.currentTimeMillis() + "_whj");
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                // The Retrofit Observable is cold, so the request starts only at subscribe(); the
                // form field is "file", matching the other single-image methods.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                // The APIFunction comes from RetrofitFactory.getInstence().API(), called here on
                // the main thread after the file is ready.
                RetrofitFactory.getInstence().API().imageUpload(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(permissionObserver);
            }
        }.execute();
    }

    /**
     * Same flow as uploadImage, but the path is given directly instead of through a LocalMedia.
     */
    public static void uploadImage1(final Context context, final String localMedia, final Observer permissionObserver) {
        new AsyncTask<Integer, Integer, File>() {
            @Override
            protected File doInBackground(Integer... voids) {
                // Orientation is corrected from the file at this path, as in uploadImage.
                Bitmap bitmap = OtherUtils.orientation(localMedia);


                return OtherUtils.getFile(context, bitmap, System.currentTimeMillis() + "_whj");
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                RetrofitFactory.getInstence().API().imageUpload(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(permissionObserver);
            }
        }.execute();
    }

    /**
     * Uses the given Bitmap as it is, with no orientation step, and only turns it into a File in
     * the background.
     */
    public static void uploadImage2(final Context context, final Bitmap bitmap, final Observer permissionObserver) {
        new AsyncTask<Integer, Integer, File>() {
            @Override
            protected File doInBackground(Integer... voids) {

                return OtherUtils.getFile(context, bitmap, System.currentTimeMillis() + "_whj");
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                RetrofitFactory.getInstence().API().imageUpload(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(permissionObserver);
            }
        }.execute();
    }

    /**
     * Compresses each path with BitmapUtil.compressImage in the background and uploads all results
     * in one request.
     */
    public static void uploadImages(final ArrayList<String> mFilesPath, final Observer permissionObserver) {
        new AsyncTask<Integer, Integer, List<File>>() {
            @Override
            protected List<File> doInBackground(Integer... voids) {
                List<File> filesToUpload = new ArrayList<>();
                for (String filePath : mFilesPath) {
                    // The File is built from the path string returned by compressImage, so the
                    // upload sends the compressed copy, not the original.
                    File file = new File(BitmapUtil.compressImage(filePath));
                    filesToUpload.add(file);
                }
                return filesToUpload;
            }

            @Override
            protected void onPostExecute(List<File> filesToUpload) {
                super.onPostExecute(filesToUpload);
                // Parts are built on the main thread after all compression has finished.
                List<MultipartBody.Part> fileParts = filesToMultipartBodyParts(filesToUpload);
                RetrofitFactory.getInstence().API().imagesUpload1(fileParts)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(permissionObserver);
            }
        }.execute();
    }

    /**
     * Builds one image/png part per file under the repeated field name "files", in list order; an
     * empty list gives an empty list.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

}
