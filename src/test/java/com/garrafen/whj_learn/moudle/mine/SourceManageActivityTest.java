/*
 * Tests of the resource-management screen. @Before signs in, builds SourceManageActivity, waits
 * for three category tabs and the two rows of the first tab, and keeps the list in a field. Each
 * test taps a row and checks what follows. A video opens the detail screen, a PDF opens the web
 * viewer, and any other file asks to confirm and then downloads and opens. A download cancelled
 * midway must leave no file. The server's browse and download counters are read back from its
 * state.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.MyWebViewFragment;
import com.garrafen.whj_learn.moudle.mine.activity.SourceDeatilActivity;
import com.garrafen.whj_learn.moudle.mine.activity.SourceManageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 资源管理: category tabs, the paged list and what a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class SourceManageActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private SourceManageActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        TestSupport.signIn("zhangsan", "1001");
        activity = Robolectric.buildActivity(SourceManageActivity.class).setup().get();
        RecyclerView tabs = activity.findViewById(R.id.rv_class);
        list = activity.findViewById(R.id.rv);
        // Three tabs and two rows are the server's default data. The first tab, 规章制度, is the one
        // selected on opening.
        TestSupport.idleUntil(() -> Lists.count(tabs) == 3 && Lists.count(list) == 2);
        assertEquals("规章制度", Lists.text(tabs, 0, R.id.tv_class));
    }

    /**
     * Removes the intent it returns from the queue, unlike peekNextStartedActivity.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * rows is the row count the chosen tab should load. The wait also requires the refresh to have
     * finished, so a row count left from the previous tab is not mistaken for the new one.
     */
    private void tapCategory(int position, int rows) {
        RecyclerView tabs = activity.findViewById(R.id.rv_class);
        Lists.tap(tabs, position, R.id.csl);
        TestSupport.idleUntil(() -> Lists.count(list) == rows && !activity.refreshLayout.isRefreshing());
    }

    @Test
    public void videoOpensTheDetailScreen() {
        // Tab 1 holds a single row, the video.
        tapCategory(1, 1);
        Lists.tap(list, 0, R.id.csl);
        // Peeks rather than pops so the wait does not use up the intent, which nextStarted() takes
        // next.
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = nextStarted();
        assertEquals(SourceDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://api.example:8089/", detail.getStringExtra("baseurl"));
        // The tap must record one view on the server for the resource at index 2.
        assertEquals(1, server.state().resources.get(2).browse_num);

        // Built from the captured intent so the detail screen gets the same extras the list
        // passed.
        SourceDeatilActivity screen = Robolectric.buildActivity(SourceDeatilActivity.class, detail).setup().get();
        assertEquals("设备操作演示", ((TextView) screen.findViewById(R.id.tv_source_title)).getText().toString());
        assertEquals("作者：第一车间", ((TextView) screen.findViewById(R.id.tv_source_worker)).getText().toString());
        assertEquals("新型设备的操作演示", ((TextView) screen.findViewById(R.id.tv_source_introduce)).getText().toString());
    }

    @Test
    public void pdfOpensTheViewer() {
        // Row 1 of the first tab is the PDF. The viewer URL is the bundled viewer page with the
        // server base URL and file path added as the unencoded file parameter.
        Lists.tap(list, 1, R.id.csl);
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = nextStarted();
        assertEquals(ContainerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(MyWebViewFragment.class.getName(), viewer.getStringExtra("fragment"));
        assertEquals("file:///android_asset/whjweb/js/web/viewer.html?file=http://api.example:8089/whj/resource/file/rules.pdf",
                viewer.getBundleExtra("args").getString("url"));
    }

    @Test
    public void otherFilesAreConfirmedDownloadedAndOpened() throws Exception {
        // Both storage permissions are granted up front so the download does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Lists.tap(list, 0, R.id.csl);
        // Read without idling, so the confirm dialog must appear during the tap itself.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您是否要下载检修作业指导书", ((TextView) confirm.findViewById(R.id.tv_confirm_dialog_message)).getText().toString());
        confirm.findViewById(R.id.tv_confirm_dialog_confirm).performClick();

        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // shared through the FileProvider: a file:// Uri in an intent crashes the app from Android 7
        assertEquals("content", open.getData().getScheme());
        // Without the read-grant flag, the receiving app could not open the content Uri.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("guide.docx", open.getData().getLastPathSegment());
        // The file is read back through the activity's ContentResolver and decoded as UTF-8, and
        // it must match the server's text exactly.
        try (InputStream in = activity.getContentResolver().openInputStream(open.getData())) {
            assertEquals("检修作业指导书：第一章 总则。", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Confirming the download must raise the download counter of the resource at index 1 to 1.
        assertEquals(1, server.state().resources.get(1).down_num);
    }

    @Test
    public void aDownloadCancelledMidwayLeavesNoFileBehind() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 16 << 20 is 16,777,216 characters of "x", one byte each in UTF-8.
        server.state().resources.get(1).content = "x".repeat(16 << 20);   // 16 MB, still streaming when cancelled
        Lists.tap(list, 0, R.id.csl);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm_dialog_confirm).performClick();
        File file = new File(activity.getExternalFilesDir("source"), "guide.docx");
        // The file appearing shows the download has started writing, and the large content keeps
        // it from finishing first.
        TestSupport.idleUntil(file::exists);

        // Cancel is pressed on the same confirm dialog while the download is still streaming. The
        // test then waits for the 取消下载 toast before checking the file.
        confirm.findViewById(R.id.tv_confirm_dialog_cancel).performClick();
        TestSupport.idleUntil(() -> "取消下载".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("a part-written file would open later as if downloaded", file.exists());
    }
}
