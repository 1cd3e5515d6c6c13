/*
 * Runs a scan loop from the main thread. The constructor starts the preview and asks for one
 * frame; each frame is decoded on a separate "decode" thread, and the result comes back to the
 * main thread, which either hands the text to onDecoded or asks for the next frame. Only one frame
 * is in flight at a time. After quit, the running flag drops any late result.
 */
package com.test;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.garrafen.whj_learn.zbar.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫码流程: 开始预览，逐帧在解码线程里识别取景框内的二维码，识别出来交给 CaptureActivity.onDecoded
 */
public class ScanHandler extends Handler {

    private final CaptureActivity activity;
    private final ScanCameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Set false by quit and checked before each result is used, so a result already in flight is
     * ignored.
     */
    private volatile boolean running = true;

    public ScanHandler(CaptureActivity activity, ScanCameraManager cameraManager) {
        // Bound to the main looper, so posts made from the decode thread run there.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        cameraManager.startPreview();
        requestFrame();
    }

    private void requestFrame() {
        cameraManager.requestPreviewFrame(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                // Size and crop are read when the frame arrives, so a crop change applies from the
                // next frame.
                final Point size = cameraManager.getCameraResolution();
                final Rect crop = activity.getCropRect();
                decodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final String text = decode(data, size.x, size.y, crop);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (!running) {
                                    return;
                                }
                                if (text != null) {
                                    activity.onDecoded(text);
                                } else {
                                    // No code found: arm the next one-shot callback, which keeps
                                    // the loop going.
                                    requestFrame();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 识别一帧 YUV 预览数据；取景框不在帧内时识别整帧
     */
    private static String decode(byte[] data, int width, int height, Rect crop) {
        // The Y plane alone needs width*height bytes; a 1280x720 frame needs 921600, so a shorter
        // buffer gives null.
        if (data == null || data.length < width * height) {
            return null;
        }
        Rect area = new Rect(0, 0, width, height);
        // A crop of (100,100)-(500,500) inside a 1280x720 frame is used; a crop that is empty or
        // reaches past the frame edges falls back to the whole frame.
        if (crop != null && !crop.isEmpty() && area.contains(crop)) {
            area = crop;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                area.left, area.top, area.width(), area.height(), false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), CaptureActivity.decodeHints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * 停止预览和解码
     */
    public void quit() {
        // Cleared first so a result already posted from the decode thread is dropped; then
        // stopping the preview clears the armed callback, the decode thread's queue is dropped and
        // this handler's pending posts are removed.
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        removeCallbacksAndMessages(null);
    }
}
