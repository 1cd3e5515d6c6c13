/*
 * Fetches one notification message by id and shows its title, type label, time and HTML body.
 * initData takes the id from the launching intent and initView calls loadDetail. The reply fills
 * the text views, then loadContent wraps the body in a full HTML page for the WebView. The
 * night-theme preference picks between two endpoints that return the same shape. On destroy the
 * screen posts an intent flagged "tig"="01" on the EventBus, which the message list uses to mark
 * the opened message as read.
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
import com.garrafen.whj_learn.moudle.home.bean.NewsNoticeDetailBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class NewsNoticeDetailActivity extends CommenBaseActivity {
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview_1)
    RecyclerView recyclerview1;
    /**
     * Message id taken from the "id" extra. loadDetail sends it unchanged, so it must be filled
     * before the request is built.
     */
    private String noticeId;
    @BindView(R.id.tv_content)
    WebView wv;
    @Override
    public int getLayoutId() {
        return R.layout.home_activity_notice_detail;
    }

    @Override
    public void initView() {
        setTitleText("消息详情");
        initRefreshLayout(false,false);
        clearDisposables();
        loadDetail();
    }

    private void loadDetail() {
        showProgress(true);
        String username = BaseApplication.getInstance().getUser_2().getUserName();
        // Uses the same ByteEncoder step as the list screen, so both screens send the username in
        // one encoded form.
        String decode = new ByteEncoder().encode(username.getBytes());
        // appType is fixed at "1" in both branches. The form branch posts username, appType and id
        // to msgDetail.html through OtherUtils.appendStr.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().getMessageDetail(decode,"1",noticeId)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<NewsNoticeDetailBean>>(this) {
                        @Override
                        public void onNext(CommenBean<NewsNoticeDetailBean> bean) {
                            NewsNoticeDetailActivity.this.showProgress(false);
                            super.onNext(bean);
                            // A reply with null data leaves the views blank, but the progress
                            // indicator has already been hidden above.
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    tvTitle1.setText(bean.getData().getMess005());
                                    // Mess002 codes map to labels: "1" is system, "2" is group and
                                    // "3" is one-to-one. Any other code, such as "4", shows the
                                    // generic label.
                                    switch (bean.getData().getMess002()){
                                        case "1":
                                            tvAuthor.setText("系统消息");
                                            break;
                                        case "2":
                                            tvAuthor.setText("群组消息");
                                            break;
                                        case "3":
                                            tvAuthor.setText("一对一消息");
                                            break;
                                        default:
                                            tvAuthor.setText("其他消息");
                                            break;

                                    }
                                    // Mess004 is shown verbatim, and Mess006 is the HTML body
                                    // handed to loadContent.
                                    tvTime.setText(bean.getData().getMess004());
                                    loadContent(bean.getData().getMess006());
                                }
                            }
                        }


                    });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("username",decode);
            params.put("appType","1");
            params.put("id",noticeId);
            String para = OtherUtils.appendStr(params);
            new RetrofitClient().getApiService().postFormNoticeDetail("whj/mobile/message/msgDetail.html", para)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<NewsNoticeDetailBean>>(this) {
                        @Override
                        public void onNext(CommenBean<NewsNoticeDetailBean> bean) {
                            NewsNoticeDetailActivity.this.showProgress(false);
                            super.onNext(bean);
                            // This branch repeats the reply handling above exactly, so any change
                            // to the label mapping must be made in both.
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    tvTitle1.setText(bean.getData().getMess005());
                                    switch (bean.getData().getMess002()){
                                        case "1":
                                            tvAuthor.setText("系统消息");
                                            break;
                                        case "2":
                                            tvAuthor.setText("群组消息");
                                            break;
                                        case "3":
                                            tvAuthor.setText("一对一消息");
                                            break;
                                        default:
                                            tvAuthor.setText("其他消息");
                                            break;

                                    }
                                    tvTime.setText(bean.getData().getMess004());
                                    loadContent(bean.getData().getMess006());
                                }
                            }
                        }

                    });
        }

    }

    /**
     * Enables JavaScript for the message markup and turns off every zoom path, matching the
     * user-scalable=no viewport set in buildHtml.
     */
    private void loadContent(String mess006) {
        WebSettings wvSettings = wv.getSettings();
        wvSettings.setJavaScriptEnabled(true);
        wvSettings.setSupportZoom(false);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        wvSettings.setBuiltInZoomControls(false);
        wvSettings.setDisplayZoomControls(false);//设置是否显示缩放控制条
        String html = buildHtml(mess006);

        // With a null base URL, relative image or link paths in the body resolve against
        // about:blank, so only absolute URLs load.
        wv.loadDataWithBaseURL(null, html,"text/html", "utf-8", null);
    }

    /**
     * Inserts mess006 directly as the page body. The style caps images at the screen width and
     * removes default margins. A null mess006 becomes the text "null" in the body.
     */
    private String buildHtml(String mess006) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>" +
                "<body>" + mess006 + "</body></html>";
    }

    @Override
    public void initData() {
        noticeId = getIntent().getStringExtra("id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not the detail loaded, so the list marks its last
        // tapped row as read whenever this screen closes.
        Intent intent = new Intent();
        intent.putExtra("tig","01");
        EventBus.getDefault().post(intent);
    }

    @Override
    public void initListener() {

    }
    private void clearDisposables() {}
}
