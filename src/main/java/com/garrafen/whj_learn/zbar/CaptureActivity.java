/*
 * Runs a portrait QR scanner that reads codes either from the live camera preview or from a photo
 * picked from the gallery, then routes the decoded text to one of three server or navigation
 * flows. Camera permission is checked when the views are set up, and the camera is opened only
 * once both the permission flag and a ready preview surface are present; onPause tears everything
 * down and onResume rebuilds it. Gallery images are decoded off the main thread and posted back
 * through ResultHandler, while live results arrive through onDecoded after the beep delay. Both
 * paths end in handleResult, which picks sign-in, assessment or login by substrings of the text.
 */
package com.garrafen.whj_learn.zbar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.bean.ZAssessmentBean;
import com.garrafen.whj_learn.moudle.hudong.activity.SurceyActivityDetaila2;
import com.garrafen.whj_learn.moudle.mine.activity.ZhengshuActivity;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.google.zxing.BinaryBitmap;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.MultiFormatReader;
import com.test.IoMainTransformer;
import com.test.MessageDialog;
import com.google.zxing.common.HybridBinarizer;
import com.test.RetrofitClient;
import com.google.zxing.RGBLuminanceSource;
import com.test.ScanBeepManager;
import com.test.ScanCameraManager;
import com.test.ScanHandler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class CaptureActivity extends CommenBaseActivity implements SurfaceHolder.Callback {
    private static final String TAG = "CaptureActivity";
    /**
     * Besides naming the camera permission request, this value is also passed to checkOp as the
     * operation index on versions below M.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 26;
    private static final int PERMISSION_PHOTO_REQUEST_CODE = 27;
    /**
     * Each onResume creates a new manager and releaseCamera nulls it, so it is non-null only
     * between those two calls while permission is held.
     */
    private ScanCameraManager cameraManager;
    private SurfaceHolder surfaceHolder;
    private SurfaceView previewView;
    private RelativeLayout container;//最上层View
    private RelativeLayout cropView;//中间取景框
    private ImageView scanLine;//中间动画
    private TranslateAnimation scanAnimation;
    private TextView albumText;//相册操作
    /**
     * Written by getCropRect on every call; the returned Rect is a separate copy with the same
     * bounds.
     */
    private Rect cropRect = null;
    /**
     * Created only after openDriver succeeds; onDecoded posts the delayed result through it, and
     * releaseCamera quits and clears it.
     */
    private ScanHandler handler;
    /**
     * Tracks whether the preview surface currently exists, so onResume can open the camera at once
     * or wait for surfaceCreated, and onDestroy knows whether the callback is still registered.
     */
    private boolean hasSurface = false;
    private ScanBeepManager beepManager;
    /**
     * Set by checkCameraPermission or onRequestPermissionsResult; onResume and surfaceCreated both
     * refuse to open the camera while it is false.
     */
    private boolean hasPermission = false;
    /**
     * Built in initView on the main thread with the no-argument Handler constructor, so it is
     * bound to the main looper and gallery results decoded on a worker thread reach handleResult
     * on the UI thread.
     */
    private ResultHandler resultHandler;
    /**
     * Stored as a field because the asynchronous assessment callbacks read it when the response
     * arrives; a later handleSurvey call would replace the value those callbacks send on.
     */
    private String resultId;
    /**
     * username and userId keep their values across scans, so a login code that lacks a part reuses
     * whatever an earlier scan stored.
     */
    private String username = "";
    private String userId = "";
    /**
     * 扩展的解码格式
     */
    public static final Map<DecodeHintType, Object> decodeHints = new EnumMap<>(DecodeHintType.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initData() {
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void initView() {
        // Created before any decode can start so that the gallery worker thread always has a
        // handler to post to.
        resultHandler = new ResultHandler();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        container = (RelativeLayout) findViewById(R.id.capture_container);
        cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        albumText = (TextView) findViewById(R.id.tv_album);
        findViewById(R.id.capture_imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hasSurface = false;
        beepManager = new ScanBeepManager(this);
        // Moves the scan line vertically from the top of its parent to 90 percent of the parent's
        // height, with no horizontal movement.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        // One sweep takes 3000 ms and then jumps back to the top, repeating until onPause clears
        // the animation.
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        // Kept so that onResume can restart the same animation after onPause has cleared it.
        scanAnimation = animation;
        scanLine.startAnimation(animation);
        // Runs last so the permission flag is already settled, where possible, when the first
        // onResume checks it.
        checkCameraPermission();
    }


    @Override
    public void initListener() {
        albumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAlbumPermission();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // releaseCamera nulls the beep manager on every pause, so it must be rebuilt here before
        // the next decode plays a beep.
        if (beepManager == null) {
            beepManager = new ScanBeepManager(this);
        }
        if (scanLine != null && scanAnimation != null) {
            scanLine.setVisibility(View.VISIBLE);
            scanLine.startAnimation(scanAnimation);
        }
        // When permission arrives through the system dialog, the activity resumes after that
        // dialog closes, so this check then sees the flag and opens the camera.
        if (hasPermission) {
            surfaceHolder = previewView.getHolder();
            cameraManager = new ScanCameraManager(getApplication());
            // If the surface survived the pause, surfaceCreated will not fire again, so the camera
            // has to be opened directly here.
            if (hasSurface) {
                initCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
                // Push buffers were required for camera previews on older platform versions; newer
                // versions ignore this setting.
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        }


    }

    @Override
    public void onPause() {
        // The handler is quit before the driver closes, so no further delayed work is queued
        // against a closed camera.
        releaseCamera();
        super.onPause();
        if (scanLine != null) {
            scanLine.clearAnimation();
            scanLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is only removed while no surface exists, matching the case where onResume
        // registered it and surfaceCreated has not yet consumed it.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.removeCallback(this);
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Cleared first so a failure in openDriver leaves no handler from a previous session in
        // place.
        handler = null;
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new ScanHandler(this, cameraManager);
            }
        } catch (IOException ioe) {
            Log.e(TAG, "相机被占用", ioe);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(TAG, "Unexpected error initializing camera");
            showPermissionDialog();
        }
    }

    private void releaseCamera() {
        if (handler != null) {
            this.handler.quit();
            handler = null;
        }
        if (beepManager != null) {
            Log.e(TAG, "releaseCamera: beepManager release");
            beepManager.release();
            beepManager = null;
        }
        if (cameraManager != null) {
            cameraManager.closeDriver();
            cameraManager = null;
        }
    }

    /**
     * 检测相机权限
     */
    @SuppressLint("NewApi")
    private void checkCameraPermission() {
        // From M on, the runtime grant decides; below M the AppOps mode read by checkOp decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                //当拒绝了授权，在进入页面的时候提醒用户，要使用该功能必须授予权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
            } else {
                hasPermission = true;
            }
        } else {
            // Mode 0 grants and mode 1 denies and shows the dialog; any other mode leaves
            // hasPermission unchanged, so the camera is not opened.
            int result = checkOp(PERMISSION_CAMERA_REQUEST_CODE);
            if (result == 0) {
                hasPermission = true;
            } else if (result == 1) {
                hasPermission = false;
                showPermissionDialog();
            }
        }

    }

    /**
     * 检测相册权限
     */
    @SuppressLint("NewApi")
    private void checkAlbumPermission() {
        //在ndroid6.0之前，默认得到了所有的Android权限，但是到了Android6.0之后，就需要咱们手动申请权限了。
        //6.0以下的版本不需要，但是依然需要在androidmanifest文件中声明权限；6.0或以上的版本还需要用户在权限中去手动打开，否则没有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否有写文件的权限
            int writePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            // Both storage permissions must already be granted to open the gallery directly;
            // otherwise they are requested together and the result handler opens it.
            if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                //请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_PHOTO_REQUEST_CODE);
            }
        } else {
            openAlbum();
        }

    }


    private void openAlbum() {
        // Request code 0 ties this pick to the case 0 branch of onActivityResult.
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(innerIntent, 0);
    }

    /**
     * 通过反射查询 AppOps 的权限状态，0 表示允许
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private int checkOp(int index) {
        int version = Build.VERSION.SDK_INT;
        // Starts at 0, so on versions below KITKAT, or when the reflective call fails or returns a
        // non-Integer, the caller reads it as allowed.
        int mode = 0;
        if (version >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            try {
                @SuppressWarnings("rawtypes")
                Class c = appOpsManager.getClass();
                @SuppressWarnings("unchecked")
                Method method = c.getDeclaredMethod("noteOp", new Class[]{int.class, int.class, String.class});
                method.setAccessible(true);
                // Binder.getCallingUid on the main thread outside a binder call yields this app's
                // own uid, so the query is about this app.
                Object result = method.invoke(appOpsManager, new Object[]{index, Binder.getCallingUid(), this.getPackageName()});
                if (result instanceof Integer) {
                    mode = (Integer) result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mode;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST_CODE: {
                // A denied or cancelled camera request finishes the activity, since scanning
                // cannot proceed without it; this case returns before the super call.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    finish();
                }
                return;
            }
            case PERMISSION_PHOTO_REQUEST_CODE: {
                // Starts true, so an empty result array, as when the request is interrupted, also
                // counts as all granted and opens the gallery.
                boolean isAllGranted = true;
                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    openAlbum();
                }
            }

        }
        // Reached only for the photo request and unknown codes, because the camera case returns
        // early.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionDialog() {
        String message = getString(R.string.permission);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.qr_name));
        builder.setMessage(message);
        // The button, cancelling and back all finish the activity, so the dialog always ends the
        // scan screen.
        builder.setPositiveButton(getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        builder.show();
    }

    public void onDecoded(final String result) {
        try {
            // Beep first, then the result is handled after the beep manager's delay, so the sound
            // is not cut short by the next screen.
            if (beepManager != null) {
                beepManager.playBeep();
            }
            // If beepManager or handler is null here, for example after releaseCamera, the
            // resulting exception is caught below and the result is not handled.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // trim removes surrounding whitespace before the substring checks and parsing.
                    handleResult(result.trim());
                }
            }, beepManager.getDelayMillis());
        } catch (Exception e) {

        }


    }

    private void handleResult(String result) {
        Log.e("123", "result = " + result);
        // Skips results that arrive after finish has been called, such as a delayed post landing
        // after the user pressed back.
        if (!isFinishing()) {
            // The sign-in marker is checked first, so text containing both markers goes to
            // sign-in; any text with neither is treated as a login code.
            if (result.contains("checkQd")) {
                handleSignIn(result);
            } else if (result.contains("checkZlpg")) {
                handleSurvey(result);
            } else {
                handleLogin(result);
            }

        }
    }

    public Rect getCropRect() {
        int cameraWidth = 0;
        int cameraHeight = 0;
        if (cameraManager != null) {
            cameraHeight = cameraManager.getCameraResolution().y;
            cameraWidth = cameraManager.getCameraResolution().x;
        }
        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        // Window coordinates include the status bar, which the next step subtracts to get
        // coordinates relative to the content area.
        cropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // For example, a crop view at window position (100, 400) sized 500 by 500 with a 60-pixel
        // status bar yields Rect(100, 340, 600, 840).
        int cropTop = location[1] - getStatusBarHeight();
        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();

        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();

        int cropRight = cropLeft + cropWidth;
        int cropBottom = cropTop + cropHeight;
        cropRect = new Rect(cropLeft, cropTop, cropRight, cropBottom);
        return new Rect(cropLeft, cropTop, cropRight, cropBottom);
    }

    private int getStatusBarHeight() {
        try {
            // Reads the internal dimension resource id by reflection; any failure in the lookup
            // returns 0, which leaves crop coordinates in window space.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** 没有添加SurfaceHolder的Callback");
        }
        // Opens the camera only once per surface lifetime and only with permission, so a duplicate
        // callback does not reopen the driver.
        if (hasPermission && !hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e(TAG, "surfaceChanged: ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Reset so the next onResume registers the callback again and waits for a new surface
        // instead of using a dead holder.
        hasSurface = false;
    }


    class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A failed gallery decode posts a null result, which is dropped here, so nothing
            // happens on screen in that case.
            if (msg != null && msg.obj != null) {
                String result = (String) msg.obj;
                handleResult(result.trim());
            }
        }
    }

    /**
     * 二维码登录
     *
     * @param result 解析结果
     */
    private void handleLogin(String result) {
        // For example, "username=abc&userId=42" splits into two parts, giving username "abc" and
        // userId "42"; parts beyond the second are ignored.
        String[] usernames = result.split("&");
        if (usernames.length > 0) {
            // Only the text between the first and second "=" is taken, so "username=a=b" yields
            // "a"; a part with no "=" leaves the earlier value.
            String[] split = usernames[0].split("=");
            if (split.length > 1) {
                username = split[1];
            }
        }
        if (usernames.length > 1) {
            String[] split = usernames[1].split("=");
            if (split.length > 1) {
                userId = split[1];
            }
        }
        Log.e("扫描", "username: " + username + "|||" + "userId:" + userId);
        Log.e("扫描", "有权限查看");
        String url = "http://training.example:8089/#/dz?username=" + username + "&userId=" + userId + "&type=0";
        Intent intent = new Intent(CaptureActivity.this, ZhengshuActivity.class);
        Log.e(TAG, "qrLogin: " + result);
        // type "1" and the built address are read by the receiving screen; this activity finishes
        // so back does not return to the scanner.
        intent.putExtra("type", "1");
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    /**
     * 二维码签到
     *
     * @param result 解析结果
     */
    private void handleSignIn(String result) {
        // Everything after the key is the class id; without the key the method returns before
        // showing progress, so nothing visible happens.
        int classIdIndex = result.indexOf("class_id=");
        if (classIdIndex < 0) {
            return;
        }
        String url = result.substring(0, classIdIndex);
        //将解析过来的字符串进行截取
        String clssid = result.substring(classIdIndex + 9);
        clssid = clssid.trim();


        //传递clssid给后台
        //对参数加密

        Log.e("扫描", "clssid: " + clssid + "|||");
        showProgress(true);
        ByteEncoder encode = new ByteEncoder();

        // The user name is encoded before sending and used by both request branches below.
        String inputUser = encode.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        //签到成功信息提示
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(CaptureActivity.this).getNight_theme())) {
            new RetrofitClient().getApiService().buildScanCode(inputUser, clssid)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object value) {
                            // onNext only casts and delegates, so the response type is assumed to
                            // be CommenBean; a different type would throw ClassCastException here.
                            onSuccess((CommenBean<ResponseBody>) value);
                        }

                        public void onSuccess(CommenBean<ResponseBody> res) {
                            // Progress is hidden before the base observer handling, and also when
                            // the response is null, in which case no dialog appears.
                            CaptureActivity.this.showProgress(false);
                            super.onNext(res);
                            if (null != res) {
                                if (TextUtils.equals(res.getState(), "success")) {
                                    Log.e("扫描", "签到成功");
                                } else {
                                    Log.e("扫描", "签到失败");
                                }
                                //提示消息
                                MessageDialog d =new MessageDialog(CaptureActivity.this,false);
                                d.setTitleText("签到");
                                d.setTitleVisible(true);
                                d.setMessageText(res.getMsg()+"");
                                // The left button only closes the dialog and leaves the scanner
                                // open; the right button closes it and finishes the activity.
                                d.setButtonListener(new MessageDialog.ButtonListener() {
                                    @Override
                                    public void onLeftClick(MessageDialog dialog) {
                                        d.dismissDialog();
                                    }

                                    @Override
                                    public void onRightClick(MessageDialog dialog) {
                                        d.dismissDialog();
                                        finish();
                                    }
                                });
                                d.showDialog();



                            }
                        }
                    });

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("username",inputUser);
            map.put("class_id",clssid);
            // The map is flattened into one form string by OtherUtils.appendStr before posting.
            String par = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormScanAction(
                    "/whj/mobile/scanCodeSign/buildScan.html", par)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(CaptureActivity.this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((CommenBean<ResponseBody>) o);

                        }

                        public void onSuccess(CommenBean<ResponseBody> message) {
                            // Same handling as the typed branch: hide progress, pass to the base
                            // observer, then show the message dialog.
                            CaptureActivity.this.showProgress(false);
                            super.onNext(message);
                            if (null != message) {
                                if (TextUtils.equals(message.getState(), "success")) {
                                    Log.e("扫描", "签到成功");
                                } else {
                                    Log.e("扫描", "签到失败");
                                }
                                //提示消息
                                MessageDialog d =new MessageDialog(CaptureActivity.this,false);
                                d.setTitleText("签到");
                                d.setTitleVisible(true);
                                d.setMessageText(message.getMsg()+"");
                                d.setButtonListener(new MessageDialog.ButtonListener() {
                                    @Override
                                    public void onLeftClick(MessageDialog dialog) {
                                        d.dismissDialog();
                                    }

                                    @Override
                                    public void onRightClick(MessageDialog dialog) {
                                        d.dismissDialog();
                                        finish();
                                    }
                                });
                                d.showDialog();

                            }
                        }
                    });
        }


    }

    /**
     * 资料评估
     *
     * @param result 资料评估二维码地址
     */
    private void handleSurvey(String result) {
        // Progress is shown before parsing, so an empty id still sends a request and the response
        // hides the progress.
        showProgress(true);
        resultId = "";
        if (!TextUtils.isEmpty(result)) {
            // The id is the text between the first and second "id=", so "checkZlpg?id=12" gives
            // "12"; text with no "id=" sends an empty id.
            String[] split = result.split("id=");
            if (split.length > 1) {
                resultId = split[1];
            }
        }
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().getZAssessment(BaseApplication.getInstance().getUser_2().getUserId(),resultId)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            // The response is cast to ZAssessmentBean; the survey name and class
                            // id from it go to the detail screen together with resultId.
                            onSuccess((ZAssessmentBean) o);
                        }

                        public void onSuccess(ZAssessmentBean message) {
                            CaptureActivity.this.showProgress(false);
                            super.onNext(message);
                            // A null response or a missing state leaves the progress hidden and
                            // shows nothing; any state other than "success" shows the server
                            // message as a toast.
                            if (message != null && message.getState() != null) {
                                if (TextUtils.equals("success", message.getState())) {
                                    Intent intent = new Intent(CaptureActivity.this, SurceyActivityDetaila2.class);
                                    intent.putExtra("id", resultId);
                                    intent.putExtra("title", message.getSurveyName());
                                    // The url extra is the fixed value "1" rather than an address;
                                    // the scanner stays open underneath the detail screen.
                                    intent.putExtra("url", "1");
                                    intent.putExtra("classId", message.getClassId());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(CaptureActivity.this, message.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        } else {
            Map<String, String> map = new HashMap<>();
            // Form field names here are "userid" and "id", matching the parameters the typed
            // branch passes positionally.
            map.put("userid",BaseApplication.getInstance().getUser_2().getUserId());
            map.put("id",resultId);
            String par = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormZAssessment("/system/whjScanning/zlpg.html",par)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ZAssessmentBean) o);
                        }

                        // Same outcome as the typed branch: success opens the detail screen,
                        // otherwise a toast with the message.
                        public void onSuccess(ZAssessmentBean message) {
                            CaptureActivity.this.showProgress(false);
                            super.onNext(message);
                            if (message != null && message.getState() != null) {
                                if (TextUtils.equals("success", message.getState())) {
                                    Intent intent = new Intent(CaptureActivity.this, SurceyActivityDetaila2.class);
                                    intent.putExtra("id", resultId);
                                    intent.putExtra("title", message.getSurveyName());
                                    intent.putExtra("url", "1");
                                    intent.putExtra("classId", message.getClassId());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(CaptureActivity.this, message.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // 取消选择时没有返回图片
                if (data == null || data.getData() == null) {
                    break;
                }
                //处理扫描结果（在界面上显示）
                //获取选中图片的路径
                try {
                    // The bitmap is loaded on the calling thread; only the decode runs on the new
                    // thread, and the result is handed back through resultHandler.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String result = decodeBitmap(bitmap);
                            if (resultHandler != null) {
                                Message message = new Message();
                                message.obj = result;
                                resultHandler.sendMessage(message);
                            }
                            Log.e("123", "result = " + result);
                        }
                    }).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

        }
    }

    /**
     * 图片解析二维码
     *
     * @param bitmap 传入二维码图片
     * @return 返回二维码图片里的内容
     */
    public static String decodeBitmap(Bitmap bitmap) {
        BinaryBitmap binaryBitmap = null;
        RGBLuminanceSource source = null;

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel, so a 1080 by 1920 image needs 2,073,600 entries; very large
            // images can fail here with an out-of-memory error, which the catch below does not
            // cover.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer is tried first; if it or the reader throws, the same luminance
            // source is retried with GlobalHistogramBinarizer.
            binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            return reader.decode(binaryBitmap, decodeHints).getText();
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback runs only when the source was built, so a failure while reading pixels
            // skips it and returns null.
            if (source != null) {
                try {
                    binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                    return new MultiFormatReader().decode(binaryBitmap, decodeHints).getText();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }

        // null means neither binarizer produced a readable code; callers posting this value drop
        // it in ResultHandler.
        return null;
    }


}
