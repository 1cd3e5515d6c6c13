/*
 * Shows the signed-in user's profile and lets them replace their head image. initView fetches the
 * profile straight away and fills the bound text views. Tapping reHead opens the album, and
 * onActivityResult passes the picked or captured photo to a crop and then to handleCropData. The
 * cropped bitmap is saved to external storage and sent as Base64 to an upload endpoint; the
 * returned file name and path then go to a second endpoint, and only when that succeeds does the
 * header change and an EventBus event go out. Each network step picks one of two request styles,
 * and the fields photoFile and imageFile carry files between these asynchronous steps.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.bean.UploadheadImageBean;
import com.garrafen.whj_learn.moudle.mine.bean.UserBean;
import com.garrafen.whj_learn.utils.OSUtil;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.fileupload.FileProvider7;
import com.garrafen.whj_learn.utils.fileupload.SelectphotoUtils;
import com.garrafen.whj_learn.utils.fileupload.UploadImage;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * @Description 个人信息
 * @PackageName com.garrafen.whj_learn.moudle.mine.activity
 */
public class MineInfoActivity extends CommenBaseActivity {
    /**
     * Filled from the Base64 image in the profile response, and later replaced by the local
     * cropped bitmap once saveHeadPath reports success.
     */
    @BindView(R.id.wk_header)
    ImageView wkHeader;
    /**
     * Clicking this row starts the head-image flow.
     */
    @BindView(R.id.re_head)
    RelativeLayout reHead;
    @BindView(R.id.tv_zhanghu)
    TextView tvZhanghu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_boin_time)
    TextView tvBoinTime;
    @BindView(R.id.tv_minzu)
    TextView tvMinzu;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_oration)
    TextView tvOration;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_rudan_time)
    TextView tvRudanTime;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    /**
     * photoFile is the crop output created for request code 0 and read back on MIUI in
     * handleCropData; imageFile is the saved copy whose name gives the upload file name and
     * suffix. Both stay null until those steps run, so uploadHeadImage depends on handleCropData
     * having set imageFile first.
     */
    private File photoFile, imageFile;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_account;
    }

    @Override
    public void initView() {
        setTitleText("个人信息");
        initRefreshLayout(false, false);
        // Loads the profile here; initData is empty, so this is the only load on start.
        clearDisposables();
    }

    @Override
    public void initListener() {
        // The listener never handles the result itself; the picked image comes back through
        // onActivityResult.
        reHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 从相册选图，结果进入 onActivityResult 的 0（裁剪）
                SelectphotoUtils.openAlbum(MineInfoActivity.this);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the current photoFile to takePicture1; the request code and grant results are not
        // read here.
        SelectphotoUtils.takePicture1(this, photoFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the album pick, 1 a picture already written to photoFile, and 2 the
        // crop result; any other code is ignored.
        switch (requestCode) {
            case 0:
                try {
                    // The crop output always uses the same name, so each pick overwrites
                    // whj_hand.jpg. The field must be set before startPhotoZoom1 because
                    // handleCropData reads it later on MIUI.
                    photoFile = new File(Environment.getExternalStorageDirectory(),
                            "whj_hand" + ".jpg");
                    SelectphotoUtils.startPhotoZoom1(data.getData(), this, photoFile);
                } catch (NullPointerException e) {
                    e.printStackTrace();// 用户点击取消操作
                }
                break;
            case 1:
                // The crop starts only when isExistSd is true and photoFile already exists; a
                // missing file does nothing and shows no message.
                if (SelectphotoUtils.isExistSd()) {
                    //版本判断7.0适配
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri imageFileUri = FileProvider7.getUriForFile(this, photoFile);//通过FileProvider创建一个content类型的Uri
                        if (photoFile.exists()) SelectphotoUtils.startPhotoZoom1(imageFileUri, this, photoFile);
                    } else {
                        if (photoFile.exists()) SelectphotoUtils.startPhotoZoom1(Uri.fromFile(photoFile), this, photoFile);
                    }
                } else {
                    Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // Null data is skipped, so nothing is saved or uploaded.
                if (data != null) {
                    handleCropData(data);
                }
                break;
        }
    }

    /**
     * 获取裁剪后的图片数据
     */
    protected void handleCropData(Intent data) {
        // On MIUI the bitmap is decoded from photoFile, the crop's output file; elsewhere it comes
        // from the "data" extra. mImage stays null if neither source yields one.
        Bundle extras = data.getExtras();
        try {
            //判断是否是小米手机
            Bitmap mImage = null;
            if (OSUtil.isMIUI()) {
                // The finally block closes the stream even when decodeStream throws. A missing
                // file only prints a trace and leaves mImage null.
                Uri uri = Uri.parse("file:///" + photoFile);
                try {
                    InputStream in = getContentResolver().openInputStream(uri);
                    try {
                        mImage = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) in.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                if (extras != null) {
                    // 获取到裁剪后的图像
                    mImage = extras.getParcelable("data");
                }
            }
            String path = Environment.getExternalStorageDirectory().toString();
            // Timestamped name: when currentTimeMillis returns 123 the file is 123_hand.jpg, so
            // each crop is saved as a new file instead of overwriting an earlier one.
            String filename = System.currentTimeMillis() + "_hand" + ".jpg";
            // imageFile must be assigned before uploadHeadImage, which reads its name. An
            // exception in these steps ends the method before any upload starts.
            imageFile = UploadImage.saveFile(mImage, path, filename);
            uploadHeadImage(mImage);
        } catch (Exception e) {

        }
    }

    /**
     * 个人信息同步
     */
    private void clearDisposables() {
        // The indicator is hidden again in handleUserInfo.
        showProgress(true);
        // Both branches send the user name as ByteEncoder output of its bytes in the platform
        // default charset.
        String ruName = new ByteEncoder().encode(
                BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // isSafe chooses between a form POST whose body is built by appendStr and the getUserInfo
        // call. Both branches fill the views the same way.
        if (OtherUtils.isSafe(this)) {
            Map<String, String> map = new HashMap<>();
            map.put("username", ruName);
            String ruParam = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService()
                    .postFormUserInfo("whj/mobile/my/userinfo.html", ruParam)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(MineInfoActivity.this) {
                        @Override
                        public void onNext(Object reclist) {
                            // The cast assumes the observer delivers a CommenBean<UserBean>; any
                            // other type throws ClassCastException here.
                            handleUserInfo((CommenBean<UserBean>) reclist);
                        }

                        public void handleUserInfo(CommenBean<UserBean> reclist) {
                            showProgress(false);
                            // super.onNext runs after the indicator is hidden, so the base
                            // observer sees every response, including one whose data is null.
                            super.onNext(reclist);
                            if (reclist != null) {
                                if (reclist.getData() != null) {
                                    // The header is replaced only when the Base64 string decodes
                                    // to a bitmap; otherwise the current image stays.
                                    Bitmap bitmap = OtherUtils.loadBase64Pic(reclist.getData().getUserImagePath());
                                    if (bitmap != null) wkHeader.setImageBitmap(bitmap);
                                    tvName.setText(reclist.getData().getXm());
                                    // The Zh and Sfz values pass through encryptionStr before
                                    // display. The three date fields are formatted as yyyy-MM-dd.
                                    tvZhanghu.setText(OtherUtils.encryptionStr(reclist.getData().getZh()));
                                    tvSex.setText(reclist.getData().getXb());
                                    tvMinzu.setText(reclist.getData().getMz());
                                    tvBoinTime.setText(OtherUtils.getDataFormatString(reclist.getData().getCsrq(), "yyyy-MM-dd"));
                                    tvSubject.setText(reclist.getData().getZgxl());
                                    tvPhone.setText(reclist.getData().getSjh());
                                    tvMobile.setText(reclist.getData().getZjh());
                                    tvEmail.setText(reclist.getData().getDzyx());
                                    tvOffice.setText(reclist.getData().getSsdw());
                                    tvSfz.setText(OtherUtils.encryptionStr(reclist.getData().getSfz()));
                                    tvWorkTime.setText(OtherUtils.getDataFormatString(reclist.getData().getRzrq(), "yyyy-MM-dd"));
                                    tvRudanTime.setText(OtherUtils.getDataFormatString(reclist.getData().getRdrq(), "yyyy-MM-dd"));
                                }
                            }
                        }
                    });
        } else {
            new RetrofitClient().getApiService()
                    .getUserInfo(ruName)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(MineInfoActivity.this) {
                        @Override
                        public void onNext(Object reclist) {
                            // Same handling as in the form branch above.
                            handleUserInfo((CommenBean<UserBean>) reclist);
                        }

                        public void handleUserInfo(CommenBean<UserBean> reclist) {
                            showProgress(false);
                            super.onNext(reclist);
                            if (reclist != null) {
                                if (reclist.getData() != null) {
                                    Bitmap bitmap = OtherUtils.loadBase64Pic(reclist.getData().getUserImagePath());
                                    if (bitmap != null) wkHeader.setImageBitmap(bitmap);
                                    tvName.setText(reclist.getData().getXm());
                                    tvZhanghu.setText(OtherUtils.encryptionStr(reclist.getData().getZh()));
                                    tvSex.setText(reclist.getData().getXb());
                                    tvMinzu.setText(reclist.getData().getMz());
                                    tvBoinTime.setText(OtherUtils.getDataFormatString(reclist.getData().getCsrq(), "yyyy-MM-dd"));
                                    tvSubject.setText(reclist.getData().getZgxl());
                                    tvPhone.setText(reclist.getData().getSjh());
                                    tvMobile.setText(reclist.getData().getZjh());
                                    tvEmail.setText(reclist.getData().getDzyx());
                                    tvOffice.setText(reclist.getData().getSsdw());
                                    tvSfz.setText(OtherUtils.encryptionStr(reclist.getData().getSfz()));
                                    tvWorkTime.setText(OtherUtils.getDataFormatString(reclist.getData().getRzrq(), "yyyy-MM-dd"));
                                    tvRudanTime.setText(OtherUtils.getDataFormatString(reclist.getData().getRdrq(), "yyyy-MM-dd"));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 转base64上传头像图片
     */
    private void uploadHeadImage(final Bitmap mImage) {
        showProgress(true);
        // The bitmap is Base64-encoded once and the result is reused by either branch.
        final String picBase64 = OtherUtils.bitmapToBase64(mImage);
        //图片的后缀、文件名称
        String filename = imageFile.getName();
        // The suffix is the second dot-separated piece: 123_hand.jpg splits into [123_hand, jpg],
        // giving jpg. A name without a dot leaves it empty.
        String[] split = filename.split("\\.");
        String houzhui = "";
        if (split.length > 1) {
            houzhui = split[1];
        }
        final String finalHouzhui = houzhui;
        // A getNight_theme() value of exactly "1" selects the form-encoded POST. Any other value,
        // null included, uses uploadPictureBase64 with separate arguments.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService()
                    .uploadPictureBase64(picBase64, finalHouzhui, filename)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(MineInfoActivity.this) {
                        @Override
                        public void onFailure(Object reclist) {
                            // The failure body is cast to UploadheadImageBean, the same type as a
                            // success.
                            handleFailure((UploadheadImageBean) reclist);
                        }

                        @Override
                        public void onNext(Object reclist) {
                            handleUploadResult((UploadheadImageBean) reclist);
                        }

                        public void handleUploadResult(UploadheadImageBean reclist) {
                            super.onNext(reclist);
                            showProgress(false);
                            // Only the exact message 上传成功 continues to saveHeadPath; any other
                            // message just hides the indicator.
                            if (TextUtils.equals("上传成功", reclist.getMsg())) {
                                saveHeadPath(reclist.getFileName(), reclist.getFilePath(), mImage);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Each of onNext, onError and onFailure hides the indicator.
                            showProgress(false);
                        }

                        public void handleFailure(UploadheadImageBean reclist) {
                            super.onFailure(reclist);
                            showProgress(false);
                        }
                    });
        } else {
            // The keys picbase64, hz and filename carry the same three values that the other
            // branch passes as arguments.
            String filename1 = imageFile.getName();
            Map<String, String> map = new HashMap<>();
            map.put("picbase64", picBase64);
            map.put("hz", finalHouzhui);
            map.put("filename", filename1);
            String param = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService()
                    .postFormUploadHeadImage("/uploadApp/uploadpic.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onFailure(Object reclist) {
                            handleFailure((UploadheadImageBean) reclist);
                        }

                        @Override
                        public void onNext(Object reclist1) {
                            handleUploadResult((UploadheadImageBean) reclist1);
                        }

                        public void handleUploadResult(UploadheadImageBean reclist1) {
                            super.onNext(reclist1);
                            showProgress(false);
                            // Same rule as above: only 上传成功 triggers saving the returned name and
                            // path.
                            if (TextUtils.equals("上传成功", reclist1.getMsg())) {
                                saveHeadPath(reclist1.getFileName(), reclist1.getFilePath(), mImage);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showProgress(false);
                        }

                        public void handleFailure(UploadheadImageBean reclist1) {
                            super.onFailure(reclist1);
                            showProgress(false);
                        }
                    });
        }
    }

    /**
     * 上传头像url至服务器
     */
    private void saveHeadPath(String fileName, String filePath, final Bitmap mImage) {
        // Called only after a successful upload, with the server-returned fileName and filePath.
        showProgress(true);
        final String ruName1 = new ByteEncoder().encode(
                BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // The same "1" test picks the form POST, where the file name and path go under the keys
        // atta006 and atta007.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService()
                    .updatePicture(ruName1, fileName, filePath)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(MineInfoActivity.this) {
                        @Override
                        public void onNext(Object reclist) {
                            // The result is cast to CommenBean<ResponseBody>; only its state is
                            // read.
                            handleHeadResult((CommenBean<ResponseBody>) reclist);
                        }

                        public void handleHeadResult(CommenBean<ResponseBody> reclist) {
                            showProgress(false);
                            super.onNext(reclist);
                            Log.e("头像上传", "头像路径上传成功");
                            if (reclist != null) {
                                // Only state "success" updates the header with the local bitmap,
                                // so the view shows the new image without fetching it again.
                                if (TextUtils.equals("success", reclist.getState())) {
                                    Toast.makeText(MineInfoActivity.this, "头像上传成功", Toast.LENGTH_LONG).show();
                                    wkHeader.setImageBitmap(mImage);//上传成功更新头像
                                    // Sends an intent with extra head="05" through EventBus
                                    // to notify its listeners.
                                    Intent intent1 = new Intent();
                                    intent1.putExtra("head", "05");
                                    EventBus.getDefault().post(intent1);
                                }
                            }
                        }
                    });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("username", ruName1);
            map.put("atta006", fileName);
            map.put("atta007", filePath);
            String ruParam = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService()
                    .postFormCommonAction("whj/mobile/my/updatePic.html", ruParam)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(MineInfoActivity.this) {
                        @Override
                        public void onNext(Object reclist) {
                            handleHeadResult((CommenBean<ResponseBody>) reclist);
                        }

                        public void handleHeadResult(CommenBean<ResponseBody> reclist) {
                            showProgress(false);
                            super.onNext(reclist);
                            Log.e("头像上传", "头像路径上传成功");
                            if (reclist != null) {
                                // Same success handling as the other branch, including the
                                // EventBus post.
                                if (TextUtils.equals("success", reclist.getState())) {
                                    Toast.makeText(MineInfoActivity.this, "头像上传成功", Toast.LENGTH_LONG).show();
                                    wkHeader.setImageBitmap(mImage);//上传成功更新头像
                                    Intent intent1 = new Intent();
                                    intent1.putExtra("head", "05");
                                    EventBus.getDefault().post(intent1);
                                }
                            }
                        }
                    });
        }
    }
}
