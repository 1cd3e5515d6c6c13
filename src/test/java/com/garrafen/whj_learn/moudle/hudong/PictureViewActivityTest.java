/*
 * Uploads a small JPEG straight to the stub server's picture endpoint with OkHttp, as a Base64
 * form. It takes the returned filePath and opens the viewer with it as the url extra. The test
 * passes once the PhotoView holds a drawable, so the viewer must fetch and decode the image from
 * the server.
 */
package com.garrafen.whj_learn.moudle.hudong;

import android.content.Intent;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.PictureViewActivity;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.ServerRule;

import static org.junit.Assert.assertNotNull;

/** 查看图片: the PhotoView shows the uploaded picture of the url extra. */
@RunWith(RobolectricTestRunner.class)
public class PictureViewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsThePictureOfTheUrl() throws Exception {
        byte[] jpeg = Files.readAllBytes(Pictures.photo("v.jpg").toPath());
        // The form carries the Base64 image, its extension and its file name.
        FormBody form = new FormBody.Builder()
                .add("picbase64", Base64.getEncoder().encodeToString(jpeg)).add("hz", "jpg").add("filename", "v.jpg").build();
        String url;
        try (Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url("http://api.example:8089/uploadApp/uploadpic.html").post(form).build()).execute()) {
            // The reply is JSON, and its filePath is the URL the viewer is given.
            url = new JSONObject(reply.body().string()).getString("filePath");
        }

        TestSupport.signIn("zhangsan", "1001");
        PictureViewActivity activity = Robolectric.buildActivity(PictureViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureViewActivity.class).putExtra("url", url)).setup().get();
        PhotoView photo = activity.findViewById(R.id.ph_view);
        // The image arrives asynchronously, so the test idles until a drawable is set.
        TestSupport.idleUntil(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());
    }
}
