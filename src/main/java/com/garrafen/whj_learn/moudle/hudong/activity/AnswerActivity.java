/*
 * Lets a user write an answer to a question, attach up to three pictures and send it to the
 * server. The question id and title come in as intent extras. The add button opens the
 * PictureSelector gallery, and each image it returns is uploaded at once as base64. On success the
 * server path goes into picPaths, the LocalMedia goes into selectedMedia, and refreshHandler
 * redraws the grid. Submitting joins picPaths with commas and posts them with the encoded answer
 * text. Both uploads and the submit pick one of two request styles by whether a stored preference
 * equals "1".
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.bean.UploadheadImageBean;
import com.garrafen.whj_learn.utils.NewStatusBarUtil;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.takePhoto.FullyGridLayoutManager;
import com.garrafen.whj_learn.utils.takePhoto.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.angmarch.views.NiceSpinner;
import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 问答页面
 */
public class AnswerActivity extends CommenBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_conten)
    EditText etConten;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.nice_spinner)
    NiceSpinner nice_spinner;

    /**
     * Built in clearDisposables; refreshHandler calls into it after every successful upload, so it
     * has to exist before any upload result is handled.
     */
    private GridImageAdapter adapter;
    private int themeRes;
    /**
     * Media whose upload succeeded, in the order the responses arrived. It feeds the grid and the
     * preview, and its size sets how many more pictures the gallery allows.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Server file paths from successful uploads. Each path is added in the same callback as its
     * entry in selectedMedia and joined with commas on submit.
     */
    private List<String> picPaths = new ArrayList<>();

    /**
     * The same limit is handed to the adapter and used to work out how many more images the
     * gallery may return.
     */
    private int maxPicCount = 3;
    private String title;
    private String questionId;

    /**
     * Opens the gallery for images only, with a camera button, compression and multiple selection.
     * The result comes back through onActivityResult with CHOOSE_REQUEST. With one picture already
     * uploaded, maxSelectNum gets 3 - 1 = 2.
     */
    private GridImageAdapter.onAddPicClickListener addPicListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(AnswerActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeRes)//主题样式
                    .maxSelectNum(maxPicCount - selectedMedia.size())// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hudong_fragment_answer;
    }

    @Override
    public void initListener() {
        // The picture string is built before the content check, but nothing is sent unless the
        // content is non-blank.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回答的内容
                String content = etConten.getText().toString().trim();

                //图片的路径
                StringBuffer stringBuffer = new StringBuffer();
                // Puts a comma after every path except the last: ["a","b","c"] gives "a,b,c",
                // ["a"] gives "a", and an empty list gives "", which is sent as is.
                for (int i = 0; i < picPaths.size(); i++) {
                    if (i != picPaths.size() - 1) {
                        stringBuffer.append(picPaths.get(i) + ",");
                    } else {
                        stringBuffer.append(picPaths.get(i));
                    }
                }

                // The text is trimmed first, so whitespace-only input is rejected. Pictures on
                // their own are not enough to submit.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(AnswerActivity.this, "请填写回答的内容！", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitAnswer(content, String.valueOf(stringBuffer));
            }
        });
    }

    /**
     * Shows progress, encodes the answer text and sends it together with the comma-joined picture
     * paths. On success the result handler closes the page.
     */
    private void submitAnswer(String replyt, String exportPicImg) {
        showProgress(true);
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        // getBytes uses the platform default charset. The encoded string replaces replyt and is
        // what both request styles send.
        replyt = new ByteEncoder().encode(replyt.getBytes());
        // Any stored value other than "1", including null, takes the saveOnlineAnswer call; "1"
        // takes the form-string post below.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().saveOnlineAnswer("answer", userId, "", questionId, replyt, exportPicImg)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object bean) {
                            // The observer receives Object, so the result is cast here before
                            // handling.
                            handleSubmitResult((CommenBean<ResponseBody>) bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Toast.makeText(AnswerActivity.this, "问题回答失败！", Toast.LENGTH_LONG).show();
                        }

                        // super.onNext here calls CommenObserver's own onNext, not the override
                        // above, so there is no loop. The page closes only when the state is
                        // "success". A non-null bean with any other state shows nothing and leaves
                        // the page open, and a null bean shows the failure toast.
                        public void handleSubmitResult(CommenBean<ResponseBody> bean) {
                            AnswerActivity.this.showProgress(false);
                            super.onNext(bean);
                            if (bean != null) {
                                if (TextUtils.equals(bean.getState(), "success")) {
                                    Toast.makeText(AnswerActivity.this, "问题回答成功，请等待后台审核！", Toast.LENGTH_LONG).show();
                                    AnswerActivity.this.finish();
                                }
                            } else {
                                Toast.makeText(AnswerActivity.this, "问题回答失败！", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            // The keys carry the same values that the other branch passes to saveOnlineAnswer.
            // appendStr turns the map into one string, which is posted to a relative path.
            Map<String, String> map = new HashMap<>();
            map.put("type", "answer");
            map.put("userId", userId);
            map.put("teac005", "");
            map.put("qid", questionId);
            map.put("replyt", replyt);
            map.put("exportPicImg", exportPicImg);
            String teac = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormQuestionSubmit("whj/onlineanswer/toSave.html", teac)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object bean) {
                            handleSubmitResult((CommenBean<ResponseBody>) bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Toast.makeText(AnswerActivity.this, "问题回答失败！", Toast.LENGTH_LONG).show();
                        }

                        public void handleSubmitResult(CommenBean<ResponseBody> bean) {
                            AnswerActivity.this.showProgress(false);
                            super.onNext(bean);
                            if (bean != null) {
                                if (TextUtils.equals(bean.getState(), "success")) {
                                    Toast.makeText(AnswerActivity.this, "问题回答成功，请等待后台审核！", Toast.LENGTH_LONG).show();
                                    AnswerActivity.this.finish();
                                }
                            } else {
                                Toast.makeText(AnswerActivity.this, "问题回答失败！", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        questionId = intent.getStringExtra("id");

    }

    /**
     * Called from initView. It sets up the four-column picture grid with the add-picture and item
     * listeners, then asks for storage write permission.
     */
    private void clearDisposables() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AnswerActivity.this, 4, GridLayoutManager.VERTICAL, false);
        rv_pic.setLayoutManager(manager);
        adapter = new GridImageAdapter(AnswerActivity.this, addPicListener);
        adapter.setSelectMax(maxPicCount);
        rv_pic.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The guard stops a click from indexing an empty selectedMedia; position is taken
                // as an index into that list.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // The preview opens only when pictureToVideo returns type code 1 for the
                    // media's type string.
                    if (mediaType == 1) {
                        //预览
                        PictureSelector.create(AnswerActivity.this).themeStyle(themeRes).openExternalPreview(position, selectedMedia);
                    }
                }
            }

            //移除
            @Override
            public void onItemDeleteClick(int position, int filePath) {
                // filePath is an int, so List.remove(int) removes the element at that index rather
                // than searching for a value.
                picPaths.remove(filePath);
            }
        });

        // 动态授权 读写sd卡权限
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one Boolean per request, true when the permission is granted.
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handlePermission((Boolean) o);
                    }

                    public void handlePermission(Boolean aBoolean) {
                        // Granted clears PictureSelector's cache directory; denied shows the
                        // picture_jurisdiction message. onError is empty, so a failed request is
                        // silently ignored.
                        if (aBoolean) {
                            // 清空图片缓存
                            PictureFileUtils.deleteCacheDirFile(AnswerActivity.this);
                        } else {
                            Toast.makeText(AnswerActivity.this, AnswerActivity.this.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable subscription) {
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other request code are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    List<LocalMedia> images = new ArrayList<>();
                    // The selector's result list is copied into a fresh list before it is
                    // iterated.
                    images.addAll(PictureSelector.obtainMultipleResult(data));
                    for (final LocalMedia media : images) {
                        // Each image gets its own upload request, so choosing three pictures
                        // starts three separate requests whose results may come back in any order.
                        uploadMedia(media);
                    }
                    break;
            }
        }
    }

    /**
     * Rotates the image by its stored orientation, encodes it as base64 and sends it with its file
     * name and extension. Only a successful response adds it to picPaths and selectedMedia.
     */
    private void uploadMedia(final LocalMedia media) {
        showProgress(true);
        String path = media.getPath();
        //图片旋转处理
        Bitmap orientation = OtherUtils.orientation(path);
        String picBase64 = OtherUtils.bitmapToBase64(orientation);
        String filename = new File(path).getName();
        // The extension is whatever follows the last dot. "IMG_01.jpg" gives "jpg" and "a.b.png"
        // gives "png". "photo" gives a single element, so hz stays "". "x." also gives "", because
        // split drops trailing empty strings.
        String[] fileNames = filename.split("\\.");
        String hz = "";
        if (fileNames.length > 1) {
            hz = fileNames[fileNames.length - 1];
        }
        // The same preference test as in submitAnswer picks the request style for uploads.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().uploadPictureBase64(picBase64, hz, filename)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onFailure(Object bean) {
                            handleUploadFailure((UploadheadImageBean) bean);
                        }

                        @Override
                        public void onNext(Object bean) {
                            handleUploadResult((UploadheadImageBean) bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            AnswerActivity.this.showProgress(false);
                        }

                        public void handleUploadFailure(UploadheadImageBean bean) {
                            super.onFailure(bean);
                            AnswerActivity.this.showProgress(false);
                        }

                        // When isSuccess is false, neither list changes, so the picture never
                        // shows in the grid and is not submitted.
                        public void handleUploadResult(UploadheadImageBean bean) {
                            super.onNext(bean);
                            AnswerActivity.this.showProgress(false);
                            if (bean.isSuccess()) {
                                String filePath = bean.getFilePath();
                                picPaths.add(filePath);
                                selectedMedia.add(media);
                                // Posts to refreshHandler so the grid is redrawn by its
                                // handleMessage. The message code 0 is not read there.
                                refreshHandler.sendEmptyMessage(0);
                            }
                        }
                    });
        } else {
            // The same three values as the uploadPictureBase64 call, joined by appendStr into a
            // single form string.
            Map<String, String> map = new HashMap<>();
            map.put("picbase64", picBase64);
            map.put("hz", hz);
            map.put("filename", filename);
            String teac = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormUploadHeadImage("/uploadApp/uploadpic.html", teac)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onFailure(Object bean) {
                            handleUploadFailure((UploadheadImageBean) bean);
                        }

                        @Override
                        public void onNext(Object bean) {
                            handleUploadResult((UploadheadImageBean) bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            AnswerActivity.this.showProgress(false);
                        }

                        public void handleUploadFailure(UploadheadImageBean bean) {
                            super.onFailure(bean);
                            AnswerActivity.this.showProgress(false);
                        }

                        public void handleUploadResult(UploadheadImageBean bean) {
                            super.onNext(bean);
                            AnswerActivity.this.showProgress(false);
                            if (bean.isSuccess()) {
                                String filePath = bean.getFilePath();
                                picPaths.add(filePath);
                                selectedMedia.add(media);
                                refreshHandler.sendEmptyMessage(0);
                            }
                        }
                    });

        }


    }

    /**
     * A Handler made without a Looper binds to the thread that creates it. This field is set while
     * the activity is built, so handleMessage runs on that thread.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message reloads the whole selectedMedia list into the adapter.
            adapter.setList(selectedMedia);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initView() {
        // Sets a white status bar and the "回答" title, hides the spinner, picks the picker theme,
        // shows the question title from the intent, then builds the grid.
        NewStatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setTitleText("回答");
        nice_spinner.setVisibility(View.GONE);
        initRefreshLayout(false, false);
        // themeRes is read by both the gallery in addPicListener and the preview in the item click
        // listener.
        themeRes = R.style.picture_default_style;
        tvTitle.setText(title);
        clearDisposables();

    }
}
