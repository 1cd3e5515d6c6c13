/*
 * Shows one exam notice. initData reads the notice id from the "id" extra, and initView then sends
 * the request through one of two request styles, chosen by the night_theme preference. On success,
 * the first entry of the data list fills the title, author and time, and getExamNoticeDetail is
 * wrapped as an HTML page in the WebView. On destroy, the screen posts an Intent with "tig" =
 * "011" on EventBus; ExamNoticeListActivity uses it to mark the opened notice as read.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.bean.ExamNoticeListDetailBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * Screens built on CommenBaseActivity supply their layout through getLayoutId and their setup
 * through initData, initView and initListener.
 */
public class ExamNoticeDetailActivity extends CommenBaseActivity {
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview_1)
    RecyclerView recyclerview1;
    /**
     * This WebView is bound to the view whose id is R.id.tv_content.
     */
    @BindView(R.id.tv_content)
    WebView wv;


    /**
     * Set from the "id" extra in initData; loadNoticeDetail sends whatever value it holds, null if
     * initData has not run.
     */
    private String noticeId;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_notice_detail;
    }

    @Override
    public void initView() {
        setTitleText("考试通知详情");
        initRefreshLayout(false, false);
        setupViews();
        loadNoticeDetail();
    }

    private void loadNoticeDetail() {
        showProgress(true);
        // getUser_2() and its user name must be non-null, or this line throws.
        String userName = BaseApplication.getInstance().getUser_2().getUserName();
        ByteEncoder be=new ByteEncoder();
        // The user name bytes, in the platform default charset, go through ByteEncoder, and the
        // result is sent as the username for both request styles.
        String n = be.encode(userName.getBytes());

        // TextUtils.equals treats null as unequal, so an unset preference takes the first branch;
        // only "1" switches to the form post.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().getExamDetail(n, "1", noticeId)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object res) {
                            // Unchecked cast; a response of another type would throw
                            // ClassCastException here.
                            handleSuccess((CommenBean<ExamNoticeListDetailBean>) res);
                        }

                        public void handleSuccess(CommenBean<ExamNoticeListDetailBean> res) {
                            showProgress(false);
                            super.onNext(res);
                            // Views change only when the list has at least one entry, and only
                            // entry 0 is shown.
                            if (res != null && res.getData() != null && res.getData().getDataList() != null
                                    && res.getData().getDataList().size() > 0) {
                                tvTitle1.setText("" + res.getData().getDataList().get(0).getTact004().trim());
                                tvAuthor.setText(res.getData().getDataList().get(0).getOrganname());
                                tvTime.setText(res.getData().getDataList().get(0).getTact050());
                                // The page body comes from getExamNoticeDetail on the data object,
                                // not from the list entry.
                                showContent(res.getData().getExamNoticeDetail());
                            }
                        }
                    });
        } else {
            // The same three values as the other branch, keyed username, appType and id, joined
            // into one form string by OtherUtils.appendStr.
            Map<String, String> map = new HashMap<>();
            map.put("username", n);
            map.put("appType", "1");
            map.put("id", noticeId);
            String str = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormExamNoticeDetail("whj/mobile/exam/examDetail.html", str)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object res) {
                            handleSuccess((CommenBean<ExamNoticeListDetailBean>) res);
                        }

                        public void handleSuccess(CommenBean<ExamNoticeListDetailBean> res) {
                            showProgress(false);
                            super.onNext(res);
                            if (res != null && res.getData() != null && res.getData().getDataList() != null
                                    && res.getData().getDataList().size() > 0) {
                                tvTitle1.setText("" + res.getData().getDataList().get(0).getTact004().trim());
                                tvAuthor.setText(res.getData().getDataList().get(0).getOrganname());
                                tvTime.setText(res.getData().getDataList().get(0).getTact050());
                                showContent(res.getData().getExamNoticeDetail());
                            }
                        }
                    });
        }


    }

    private void showContent(String content) {
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // A null base URL makes the page's base about:blank, so the content is shown without any
        // site origin.
        wv.loadDataWithBaseURL(null, buildHtml(content), "text/html", "utf-8", null);
    }

    /**
     * Wraps the notice fragment in a full page whose viewport matches the device width, with
     * images scaled to the full width and all margins zeroed; content is inserted as-is, and a
     * null becomes the text "null".
     */
    private String buildHtml(String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head>");
        sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ");
        sb.append("<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>");
        sb.append("</head><body>");
        sb.append(content);
        sb.append("</body></html>");
        return sb.toString();
    }


    @Override
    public void initData() {
        noticeId = getIntent().getStringExtra("id");
    }

    private void setupViews() {
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, back navigation included; ExamNoticeListActivity reacts to
        // "tig" equal to "011".
        Intent intent = new Intent();
        intent.putExtra("tig", "011");
        EventBus.getDefault().post(intent);
    }


}
