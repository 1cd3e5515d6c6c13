/*
 * Wraps one Camera. openDriver opens it once, binds the preview surface and records the preview
 * size; startPreview and stopPreview switch previewing on and off; requestPreviewFrame arms a
 * one-shot frame callback only while previewing; closeDriver stops the preview and releases the
 * camera. The previewing flag makes start and stop safe to repeat, and every method except
 * getCameraResolution locks on the instance.
 */
package com.test;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码相机管理: 打开/关闭相机，预览，取一帧预览数据
 */
public class ScanCameraManager {

    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public ScanCameraManager(Context context) {
    }

    /**
     * 打开相机并把预览输出到 holder
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() with no id returns the first back-facing camera, or null when there is
            // none, hence the check.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("没有可用的相机");
            }
        }
        camera.setPreviewDisplay(holder);
        // 竖屏扫码
        camera.setDisplayOrientation(90);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Read from the camera parameters, so the size is in sensor orientation; the 90 degree
        // display rotation does not swap width and height.
        cameraResolution = new Point(size.width, size.height);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 预览尺寸（相机方向，x 为宽）
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Cleared before stopping so an armed frame callback cannot fire after the preview
            // ends.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 下一帧预览数据交给 callback（只一次）
     */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }
}
