/*
 * Shows a live camera preview and, once a three-second countdown ends, returns a snapshot of that
 * preview to the caller as a content URI with result code 101. onCreate sets up the CameraUtils
 * camera and size, then starts the preview and the timer. When the preview surface exists,
 * openCamera leads to onOpened, then to createCaptureSession. That session sends a repeating
 * request to both the preview surface and a JPEG ImageReader, so frames keep arriving in
 * onImageAvailable. Each frame refreshes capturedBitmap from the preview, and the first frame
 * after timeUp releases the camera and finishes with the result. An EventBus Intent whose "exit"
 * extra is "01" also closes the screen.
 */
package com.garrafen.whj_learn.moudle.exam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.utils.BitmapUtil;
import com.garrafen.whj_learn.utils.CameraUtils;
import com.garrafen.whj_learn.view.AutoFitTextureView;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PhotoActivity extends AppCompatActivity {


    /**
     * cameraDevice is set in onOpened and captureSession in onConfigured; releaseCamera hands
     * both, plus imageReader, to CameraUtils for release.
     */
    CameraManager cameraManager;
    CameraDevice cameraDevice;
    CameraCaptureSession captureSession;
    String cameraId;

    /**
     * Output sizes CameraUtils reports for SurfaceTexture targets on the chosen camera; only the
     * first entry is read.
     */
    List<Size> outputSizes;

    /**
     * One size drives the view aspect ratio, the preview buffer and the ImageReader, so preview
     * frames and JPEG images share dimensions.
     */
    Size previewSize;

    ImageReader imageReader;

    AutoFitTextureView previewTexture;

    int stateFlag = 0;
    private TextView timerText;
    private CountdownTimer timer;
    /**
     * False until the countdown's onFinish runs; onImageAvailable checks it on every frame to
     * decide whether to finish.
     */
    private boolean timeUp;
    /**
     * Overwritten on every delivered image, so the bitmap returned is the preview as it looked at
     * the first frame after the countdown ended.
     */
    private Bitmap capturedBitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takephoto);
        // Runs before initCamera, which reads the camera manager, id and sizes through
        // CameraUtils.getInstance().
        CameraUtils.init(this);
        // Lets onEventMainThread receive posted Intents until onDestroy unregisters.
        EventBus.getDefault().register(this);
        // initCamera must run first because initPreview reads previewSize, which initCamera sets.
        initCamera();
        initPreview();
        // CountDownTimer delivers its ticks through a main-thread handler after onCreate returns,
        // so timerText is assigned before the first onTick uses it.
        timerText = (TextView) findViewById(R.id.tv_time);
    }

    private void initCamera() {
        Log.e("11111111111", "initCamera: 111111");
        //获取CameraManager
        cameraManager = CameraUtils.getInstance().getCameraManager();
        // The true argument is passed straight to CameraUtils, which picks the id.
        cameraId = CameraUtils.getInstance().getCameraId(true);
        //获取拍照的尺寸
        outputSizes = CameraUtils.getInstance().getCameraOutputSizes(cameraId, SurfaceTexture.class);
        // Takes the first size in whatever order CameraUtils returns them; an empty list would
        // throw IndexOutOfBoundsException here.
        previewSize = outputSizes.get(0);
    }

    private void initPreview() {
        previewTexture = (AutoFitTextureView) findViewById(R.id.afttv_camera);
        // Height is passed before width, so the view ratio is the camera size turned sideways,
        // e.g. a 1920x1080 size gives a 1080:1920 view.
        previewTexture.setAspectRatio(previewSize.getHeight(),previewSize.getWidth());
        previewTexture.setSurfaceTextureListener(surfaceListener);

        // With 3000 ms in total and 1000 ms steps, onTick shows whole seconds left and onFinish
        // shows 0 and sets timeUp.
        timer = new CountdownTimer(3000,1000);
        timer.start();
    }

    /**
     * Inner class, so its callbacks write straight into the activity's timerText and timeUp.
     */
    class CountdownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 2999 ms left shows "2" and 999 ms shows "0".
            timerText.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            timerText.setText("0");
            // From here on, the next JPEG image ends the activity.
            timeUp = true;
        }
    }

    TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The camera is opened only once a surface exists, because createCaptureSession needs
            // previewTexture.getSurfaceTexture().
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false leaves releasing the SurfaceTexture to the app instead of the
            // TextureView.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The camera and session are let go while paused; onResume or the surface listener opens
        // them again.
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the surface is still there, onSurfaceTextureAvailable will not run again.
        if (previewTexture.isAvailable()) {
            openCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus.getDefault().register(this) call in onCreate.
        EventBus.getDefault().unregister(this);
        // Releases again in case the camera was reopened after the last onPause.
        releaseCamera();
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void openCamera() {
        try {
            // A null handler delivers these callbacks on the calling thread's looper, here the
            // main thread.
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    //失败
                    if (null == camera) {
                        Log.e("相机", "onOpened: 光了");
                        return;
                    } else {
                        Log.e("相机", "onOpened: kai了");
                    }

                    //成功
                    cameraDevice = camera;
                    createCaptureSession();

                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // A disconnect or an error both tear down the reader, session and device
                    // together.
                    releaseCamera();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    releaseCamera();
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            // If the camera cannot be opened, the screen closes without setting a result.
            finish();
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void createCaptureSession() {
        //释放资源
        CameraUtils.getInstance().releaseImageReader(imageReader);
        CameraUtils.getInstance().releaseCameraSession(captureSession);
        //Surface for preview
        SurfaceTexture preivewSurfaceTexture = previewTexture.getSurfaceTexture();
        // The preview buffer is sized to previewSize to match the ImageReader created below.
        preivewSurfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        final Surface previewSurface = new Surface(preivewSurfaceTexture);

        //Surface for pictureSurface
        imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {

            @Override
            public void onImageAvailable(ImageReader reader) {
                // acquireLatestImage returns the newest image and drops older queued ones, or null
                // when none is ready.
                Image image = reader.acquireLatestImage();
                if (null == image) {
                    return;
                } else {
                    // The JPEG bytes are copied out of plane 0 and only their length is logged;
                    // the result is built from the preview bitmap instead.
                    ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
                    capturedBitmap = previewTexture.getBitmap();
                    byte[] data = new byte[byteBuffer.remaining()];
                    Log.d("11111111111", "data-size=" + data.length);
                    byteBuffer.get(data);
                    // Closing frees the reader slot; without it, no more images could be acquired
                    // once two were held.
                    image.close();

                    // Before the countdown ends, each frame only refreshes capturedBitmap.
                    if (timeUp) {
                        releaseCamera();
                        Intent intent = new Intent();
                        // BitmapUtil turns the last preview bitmap into a URI, which is returned
                        // as the Intent data together with code 101.
                        intent.setData(BitmapUtil.bitmap2uri(PhotoActivity.this, capturedBitmap));
                        setResult(101, intent);
                        finish();
                    }
                }
            }
        }, null);
        final Surface imageSurface = imageReader.getSurface();

        try {
            // Both surfaces must be listed when the session is created before a request can target
            // them.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    try {
                        // A repeating preview-template request aimed at both surfaces makes every
                        // repeated frame also produce a JPEG for the reader.
                        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        builder.addTarget(previewSurface);
                        builder.addTarget(imageSurface);
                        session.setRepeatingRequest(builder.build(), new CameraCaptureSession.CaptureCallback() {
                            @Override
                            public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
                                super.onCaptureProgressed(session, request, partialResult);
                            }

                            @Override
                            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                                super.onCaptureCompleted(session, request, result);
                            }
                        }, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {

                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }


    }

    private void releaseCamera() {
        CameraUtils.getInstance().releaseImageReader(imageReader);
        CameraUtils.getInstance().releaseCameraSession(captureSession);
        CameraUtils.getInstance().releaseCameraDevice(cameraDevice);
    }


    /**
     * Delivered on the main thread for any Intent posted on EventBus; TextUtils.equals is
     * null-safe, so a missing "exit" extra is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Intent msg) {
        if (msg != null) {
            String exit = msg.getStringExtra("exit");
            if (TextUtils.equals(exit, "01")) {
                this.finish();
            }
        }
    }
}
