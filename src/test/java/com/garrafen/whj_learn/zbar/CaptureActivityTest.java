/*
 * Drives CaptureActivity, the QR scanning screen, through two ways of reading a code. One is a
 * synthetic NV21 frame pushed through the shadow camera's preview callback; the other is a PNG
 * picked from the album, decoded through AlbumMediaShadow. Each test signs a user in, builds the
 * activity, feeds it a code, and then polls the main looper until the stub server's answer shows
 * as a dialog, a toast or a started activity. startPreview must run before frame, because frame
 * reads the preview size from the camera that the surface callbacks open.
 */
package com.garrafen.whj_learn.zbar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.SurceyActivityDetaila2;
import com.garrafen.whj_learn.moudle.mine.activity.ZhengshuActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.test.ScanCameraManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode gives real pixel data, which the PNG compress and decode steps need. The
 * shadow config replaces Robolectric's blank MediaStore bitmap with the decoded picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AlbumMediaShadow.class)
public class CaptureActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Granting camera and storage before setup() lets the activity open without a permission
     * prompt. setup() takes the activity through create, start and resume.
     */
    private ActivityController<CaptureActivity> open(String userName, String userId) {
        TestSupport.signIn(userName, userId);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(CaptureActivity.class).setup();
    }

    /** Idles the main looper, letting delayed tasks (the beep delay) run, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Returns null when there is no dialog yet or the view is missing. waitFor then keeps polling
     * instead of failing on a null pointer.
     */
    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView v = d == null ? null : d.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** The surface comes up as the system would: the activity's holder callbacks open the camera. */
    private static Camera startPreview(CaptureActivity activity) {
        SurfaceView preview = activity.findViewById(R.id.capture_preview);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The callback list is copied before the loop, so a callback that changes the holder's
        // list during surfaceCreated cannot disturb the iteration.
        for (SurfaceHolder.Callback cb : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            cb.surfaceCreated(holder);
        }
        // Reads private fields by reflection, so these names must match the fields in the activity
        // and in ScanCameraManager.
        ScanCameraManager cameraManager = ReflectionHelpers.getField(activity, "cameraManager");
        return ReflectionHelpers.getField(cameraManager, "camera");
    }

    /** A camera frame (NV21) showing the QR code of text inside the activity's crop frame. */
    private static byte[] frame(CaptureActivity activity, Camera camera, String text) throws Exception {
        // The crop rect is kept only if it lies inside the preview. For example, a 640×480 preview
        // with crop (100,50,400,350) keeps the crop and gives a 300-pixel QR side. A crop reaching
        // past the frame falls back to the whole frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        Rect crop = activity.getCropRect();
        if (!new Rect(0, 0, w, h).contains(crop)) crop = new Rect(0, 0, w, h);
        int side = Math.min(crop.width(), crop.height());
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // An NV21 buffer holds w·h luma bytes followed by w·h/2 interleaved chroma bytes. A
        // 640×480 preview, for example, needs 307200 + 153600 = 460800 bytes. Luma 255 makes the
        // frame white, and chroma 128 leaves it colourless.
        byte[] yuv = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(yuv, 0, w * h, (byte) 255);
        java.util.Arrays.fill(yuv, w * h, yuv.length, (byte) 128);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Each dark QR module sets luma to 0 at row (crop.top + y), column (crop.left +
                // x), so the code lands inside the crop frame.
                if (qr.get(x, y)) yuv[(crop.top + y) * w + crop.left + x] = 0;
            }
        }
        return yuv;
    }

    /** Picks a picture of the QR code of text from the album. */
    private void pickFromAlbum(CaptureActivity activity, String text) throws Exception {
        // The 300×300 bit matrix becomes black and white ARGB pixels and then a lossless PNG. The
        // content resolver shadow serves that PNG for the uri registered below.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) pixels[y * 300 + x] = qr.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        // Tapping the album button must start an ACTION_PICK intent. The test answers it with
        // RESULT_OK and the registered uri, as a picker would.
        activity.findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void cameraFrameWithAClassCodeSignsTheStudentIn() throws Exception {
        CaptureActivity activity = open("zhangsan", "1001").get();
        Camera camera = startPreview(activity);
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());

        // Class c3 is a class the server accepts user 1001 into. The test then checks for the
        // success dialog and its title, the server's signed-in set, and a played tone.
        shadowOf(camera).invokePreviewCallback(frame(activity, camera, "http://learn.example:8089/checkQd?class_id=c3"));
        waitFor(() -> "签到成功".equals(dialogText(R.id.tv_message_dialog_message)));
        assertEquals("签到", dialogText(R.id.tv_message_dialog_title));
        assertTrue(server.state().trainClass("c3").signedIn.contains("1001"));
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());

        // leaving the screen releases the camera
        activity.onPause();
        // onPause is expected to release the camera, not just stop the preview.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void scanningStillWorksAfterTheScreenPausesAndResumes() throws Exception {
        ActivityController<CaptureActivity> controller = open("zhangsan", "1001");
        CaptureActivity activity = controller.get();
        // The pause and resume happen before the surface exists, so the camera is opened by the
        // resumed activity. The scan line must end up visible again.
        controller.pause().resume();

        Camera camera = startPreview(activity);
        shadowOf(camera).invokePreviewCallback(frame(activity, camera, "http://learn.example:8089/checkQd?class_id=c3"));
        waitFor(() -> "签到成功".equals(dialogText(R.id.tv_message_dialog_message)));
        assertTrue(server.state().trainClass("c3").signedIn.contains("1001"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.capture_scan_line).getVisibility());
    }

    @Test
    public void signingInTwiceOrToAnotherClassShowsTheServersMessage() throws Exception {
        CaptureActivity activity = open("zhangsan", "1001").get();
        Camera camera = startPreview(activity);
        // Class c1 does not accept user 1001. The server's refusal text appears in the dialog, and
        // c1's signed-in set stays empty.
        shadowOf(camera).invokePreviewCallback(frame(activity, camera, "http://learn.example:8089/checkQd?class_id=c1"));
        waitFor(() -> "您不是该班级的学员".equals(dialogText(R.id.tv_message_dialog_message)));
        assertTrue(server.state().trainClass("c1").signedIn.isEmpty());

        // Marking 1001 as already signed in to c3 makes the second sign-in, this time from the
        // album, draw the server's duplicate message.
        server.state().trainClass("c3").signedIn.add("1001");
        CaptureActivity again = open("zhangsan", "1001").get();
        pickFromAlbum(again, "http://learn.example:8089/checkQd?class_id=c3");
        waitFor(() -> "您已签到，请勿重复签到".equals(dialogText(R.id.tv_message_dialog_message)));
    }

    @Test
    public void albumAssessmentCodeOpensTheSurvey() throws Exception {
        CaptureActivity activity = open("zhangsan", "1001").get();
        // An assessment code carries survey id s1. The started intent's id, title and classId
        // extras are all expected to match what the server holds for s1.
        pickFromAlbum(activity, "http://survey.example:8089/checkZlpg?id=s1");

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent survey = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurceyActivityDetaila2.class.getName(), survey.getComponent().getClassName());
        assertEquals("s1", survey.getStringExtra("id"));
        assertEquals("安全培训满意度调查", survey.getStringExtra("title"));
        assertEquals("c1", survey.getStringExtra("classId"));
    }

    @Test
    public void anAnsweredAssessmentIsRefusedWithAToast() throws Exception {
        // User 1002 has already answered s1 on the server, so the activity shows a toast and
        // starts nothing.
        CaptureActivity activity = open("lisi", "1002").get();
        pickFromAlbum(activity, "http://survey.example:8089/checkZlpg?id=s1");
        waitFor(() -> "您已参与过该测评".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aUserCodeOpensTheCertificatePage() throws Exception {
        CaptureActivity activity = open("zhangsan", "1001").get();
        // Scanned text of the form username=…&userId=… is treated as a user code.
        pickFromAlbum(activity, "username=wangwu&userId=1003");

        // Waits until the activity finishes itself, which is the signal that it has handed over to
        // the certificate page.
        waitFor(activity::isFinishing);
        Intent certificate = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhengshuActivity.class.getName(), certificate.getComponent().getClassName());
        // The scanned query is placed after the page's dz route and followed by type=0. The
        // separate type extra is "1".
        assertEquals("http://training.example:8089/#/dz?username=wangwu&userId=1003&type=0", certificate.getStringExtra("url"));
        assertEquals("1", certificate.getStringExtra("type"));
    }

    @Test
    public void grantingTheCameraKeepsTheScreenAndOpensTheCamera() {
        TestSupport.signIn("zhangsan", "1001");
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity activity = controller.get();
        // This test skips the up-front grant, so the first permission the activity requests is
        // CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(26, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        // After the grant, a pause and resume take the activity through the path that opens the
        // camera, so the preview can then start.
        controller.pause().resume();
        assertTrue(shadowOf(startPreview(activity)).isPreviewing());
    }

    @Test
    public void refusingTheCameraClosesTheScreen() {
        TestSupport.signIn("zhangsan", "1001");
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // A denied result must make the activity finish.
        activity.onRequestPermissionsResult(26, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }
}
