/*
 * Checks that EntryActivity fills its three CommonTabLayout rows. tabs2 holds its titles before
 * any server reply, while tabs and tabs1 fill from the stub server, and choosing a tab in tabs
 * reloads tabs1. A second test posts an encrypted request straight through HttpClient after
 * changing its timestamp, and expects the server to refuse it.
 */
package org.peltevia.app.amodule;

import android.content.Intent;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.garrafen.whj_learn.TestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.test.BaseResponse;
import com.test.EncryptedRequest;
import com.test.HttpClient;
import com.test.JsonCallback;
import com.test.UserProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.app.R;
import org.peltevia.app.amodule.activity.EntryActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Reads each tab row child as a TextView. A child of any other type would make the cast fail.
     */
    private static List<String> titles(CommonTabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void fillsTheThreeTabRowsFromTheServer() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class)).setup().get();
        CommonTabLayout tabs = entry.findViewById(R.id.tabs);
        CommonTabLayout tabs1 = entry.findViewById(R.id.tabs1);
        CommonTabLayout tabs2 = entry.findViewById(R.id.tabs2);
        assertEquals(List.of("全部", "必修", "选修"), titles(tabs2));

        // tabs1 fills last, so waiting on it covers both server-filled rows.
        TestSupport.idleUntil(() -> tabs1.getChildCount() > 0);
        assertEquals(List.of("安全生产", "专业技术", "综合管理"), titles(tabs));
        assertEquals(List.of("安全法规", "应急处置"), titles(tabs1));

        // Choosing the second top-level tab triggers a new request. The wait ends once tabs1 shows
        // the new first title.
        tabs.getChildAt(1).performClick();
        TestSupport.idleUntil(() -> titles(tabs1).contains("电气"));
        assertEquals(List.of("电气", "机械", "信息化"), titles(tabs1));
    }

    @Test
    public void theServerRefusesARequestWhoseSignDoesNotMatch() {
        UserProfile root = new UserProfile();
        root.setName("-1");
        // The timestamp is overwritten only after EncryptedRequest has built and signed the body,
        // so the sign no longer matches the fields.
        JsonObject request = new Gson().fromJson(new EncryptedRequest().encryptRequest("qgLearn002", root), JsonObject.class);
        request.addProperty("timestamp", "1");
        // A one-element array lets the callback pass the response out of the anonymous class.
        BaseResponse[] reply = new BaseResponse[1];
        HttpClient.post("http://learn.example/whj/mobile/learn/getLearnByRank.html", request.toString(),
                new JsonCallback<BaseResponse>() {
                    @Override
                    public void onResponse(Call call, BaseResponse response) {
                        reply[0] = response;
                    }
                });
        TestSupport.idleUntil(() -> reply[0] != null);
        // Code 1 is the server's refusal of the mismatched sign.
        assertEquals(1, reply[0].getCode());
    }
}
