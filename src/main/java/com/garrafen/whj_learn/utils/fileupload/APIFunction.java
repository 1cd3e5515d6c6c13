/*
 * Retrofit multipart upload endpoints: imageUpload posts one part and maps the reply to
 * UploadheadImageBean, imagesUpload1 posts a list of parts with an untyped reply; each returns an
 * RxJava Observable.
 */
package com.garrafen.whj_learn.utils.fileupload;

import io.reactivex.Observable;

import com.garrafen.whj_learn.moudle.mine.bean.UploadheadImageBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIFunction {


    @Multipart
    @POST("/uploader-service/upload/uploadFile")
    Observable<UploadheadImageBean> imageUpload(@Part MultipartBody.Part file);

    @Multipart
    @POST("/upload/upload/uploadFile")
    Observable<Object> imagesUpload1(@Part List<MultipartBody.Part> files);


}
