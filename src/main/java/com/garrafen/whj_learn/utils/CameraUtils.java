/*
 * Holds one CameraManager, taken from the application context, behind a static instance. init must
 * run before getInstance returns anything but null. The class looks up a camera id by lens
 * direction and lists supported output sizes for a consumer class. It also closes readers,
 * sessions and devices, ignoring null arguments.
 */
package com.garrafen.whj_learn.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * camera2 工具：选前/后摄像头，取输出尺寸，释放相机资源。用前先 init
 */
public class CameraUtils {
    private static CameraUtils instance;
    private final CameraManager cameraManager;

    private CameraUtils(Context context) {
        // The application context is used, so the stored manager does not come from a short-lived
        // Activity.
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    public static void init(Context context) {
        // Each call replaces the instance, so a repeated init discards the previous manager.
        instance = new CameraUtils(context);
    }

    public static CameraUtils getInstance() {
        return instance;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * front 为 true 取前置摄像头的 id，否则取后置；没有时返回 null
     */
    public String getCameraId(boolean front) {
        int facing = front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            // Returns the first id in the system list whose LENS_FACING matches. Cameras reporting
            // no facing are skipped, and an access error falls through to null.
            for (String id : cameraManager.getCameraIdList()) {
                Integer lensFacing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == facing) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 摄像头对 clz（如 SurfaceTexture）支持的输出尺寸
     */
    public List<Size> getCameraOutputSizes(String cameraId, Class clz) {
        try {
            StreamConfigurationMap map = cameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Arrays.asList gives a fixed-size view, so callers cannot add or remove sizes. On an
            // access error a new empty ArrayList is returned instead.
            return Arrays.asList(map.getOutputSizes(clz));
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void releaseImageReader(ImageReader reader) {
        if (reader != null) {
            reader.close();
        }
    }

    public void releaseCameraSession(CameraCaptureSession session) {
        if (session != null) {
            session.close();
        }
    }

    public void releaseCameraDevice(CameraDevice device) {
        if (device != null) {
            device.close();
        }
    }
}
