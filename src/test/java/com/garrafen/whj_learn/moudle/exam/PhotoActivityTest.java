/*
 * Exercises PhotoActivity's camera2 flow under Robolectric. It must pick the front-facing camera,
 * open a capture session once the preview texture is available, ignore frames during a
 * three-second countdown, and then finish with result code 101 and a URI to a non-empty file. Two
 * shadows fill gaps in Robolectric: JpegPlaneImage gives each image from the reader one byte
 * plane, and CurrentLooperCameraDevice replaces a null handler with the current looper's. Frames
 * are made by drawing on the ImageReader's surface, and time moves by idling the main looper, so
 * the countdown needs no real waiting.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.view.AutoFitTextureView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 考试抓拍 (started by its intent): front-camera preview, the 3-second countdown and the returned frame. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhotoActivityTest.CurrentLooperCameraDevice.class, PhotoActivityTest.JpegPlaneImage.class})
public class PhotoActivityTest {

    /** Robolectric's image queue gives no planes; as a camera's JPEG stream does, each image carries one plane of its bytes. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class JpegPlaneImage extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * The shadowed image supplies itself to the plane and its size sets the buffer size.
         */
        @RealObject private Image image;

        /**
         * This replaces native plane creation and ignores the requested count, format and usage.
         * It always returns one SurfacePlane holding the image, two int arguments of 0 and a new
         * buffer of width times height bytes; an image of 640 by 480, for example, would get
         * 307200 bytes.
         */
        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long usage) {
            // The component type is a hidden class that cannot be named in source, so the array is
            // made by reflection from the loaded class.
            Object[] planes = (Object[]) Array.newInstance(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                    "android.media.ImageReader$SurfaceImage$SurfacePlane"), 1);
            planes[0] = ReflectionHelpers.callConstructor(planes.getClass().getComponentType(),
                    ClassParameter.from(image.getClass(), image), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                    ClassParameter.from(ByteBuffer.class, ByteBuffer.allocate(image.getWidth() * image.getHeight())));
            return planes;
        }
    }

    /** A camera frame reaching the JPEG reader, as the repeating request delivers one each frame. */
    private static void deliverFrame(PhotoActivity activity) {
        // Drawing on the reader's surface and posting the canvas queues an image on the reader, as
        // a camera frame would. Idling then lets a listener on the main looper receive it.
        Surface surface = activity.imageReader.getSurface();
        Canvas canvas = surface.lockCanvas(null);
        // Any colour will do; only the post matters.
        canvas.drawColor(Color.GRAY);
        surface.unlockCanvasAndPost(canvas);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As on a device, a null handler means the calling thread's looper (Robolectric's shadow needs one). */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    public static class CurrentLooperCameraDevice extends ShadowCameraDeviceImpl {
        /**
         * Robolectric's shadow needs a handler to call back on. Falling back to Looper.myLooper()
         * puts the session callbacks on the test thread's looper, so the idle after
         * onSurfaceTextureAvailable delivers them.
         */
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback, Handler handler)
                throws CameraAccessException {
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    // Registers a camera with the given lens facing and a single 640x480 output size in the
    // application's CameraManager shadow.
    private static void addCamera(String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera(id, characteristics);
    }

    @Test
    public void opensTheFrontCameraCountsDownAndReturnsTheFrame() {
        // A back camera "0" is added before the front "1", so expecting "1" shows the choice
        // follows lens facing rather than taking id "0".
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        assertEquals("1", activity.cameraId);

        AutoFitTextureView preview = activity.findViewById(R.id.afttv_camera);
        SurfaceTexture texture = new SurfaceTexture(0);
        preview.setSurfaceTexture(texture);
        // The listener is called directly with the texture and a 640x480 size; this is the event
        // after which the activity opens its session, and the idle then runs the camera and
        // session callbacks.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 480);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.captureSession);

        // Frames before the countdown runs out are dropped.
        deliverFrame(activity);
        assertFalse(activity.isFinishing());

        // Advancing three seconds runs the countdown's delayed steps until tv_time reads "0"; the
        // next frame is the first one kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());

        deliverFrame(activity);
        assertTrue(activity.isFinishing());
        // 101 is the result code MineExamWebViewActivityTest feeds back to the exam page.
        assertEquals(101, shadowOf(activity).getResultCode());
        Uri frame = shadowOf(activity).getResultIntent().getData();
        // The URI is a file path, and a length above zero shows the frame's bytes were written.
        assertTrue(new File(frame.getPath()).length() > 0);
    }

    @Test
    public void afterPauseAndResumeTheCameraReopensAndReturnsTheFrame() {
        // Only a front camera is registered here.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        ActivityController<PhotoActivity> controller = Robolectric.buildActivity(PhotoActivity.class).setup();
        PhotoActivity activity = controller.get();
        AutoFitTextureView preview = activity.findViewById(R.id.afttv_camera);
        SurfaceTexture texture = new SurfaceTexture(0);
        preview.setSurfaceTexture(texture);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 480);
        shadowOf(Looper.getMainLooper()).idle();

        // onPause releases the camera; with the surface still there, resuming must open it again
        controller.pause().resume();
        // This idle lets the camera reopen and its session callbacks run before time moves on.
        shadowOf(Looper.getMainLooper()).idle();

        // Three more seconds after the reopen must be enough for a frame to be kept and the screen
        // to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        deliverFrame(activity);
        assertTrue(activity.isFinishing());
        assertEquals(101, shadowOf(activity).getResultCode());
    }

    @Test
    public void exitEventClosesTheScreen() {
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // The post is delivered before the assertion runs. The exit "01" Intent must finish the
        // screen without setting a result, so the code stays Activity.RESULT_CANCELED.
        EventBus.getDefault().post(new Intent().putExtra("exit", "01"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
