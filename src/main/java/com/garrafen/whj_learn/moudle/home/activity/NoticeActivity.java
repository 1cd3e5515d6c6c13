/*
 * Shows a notices screen with two rows: one opens the exam notice list and the other opens the
 * news notice list, and each row has a count badge. When the views are set up, the screen fetches
 * the current user's counts, sending the user name after it has passed through ByteEncoder, and
 * the result handler fills in both badges. The stored night-theme preference decides which of two
 * requests is used. Intents posted on the event bus with a "tig" extra of "01" or "011" repeat the
 * fetch, which is why isEventBusEnabled returns true.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.bean.NewsCountBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;

import java.util.HashMap;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class NoticeActivity extends CommenBaseActivity {
    @BindView(R.id.re_exam)
    RelativeLayout reExam;
    @BindView(R.id.re_train)
    RelativeLayout reTrain;
    @BindView(R.id.tv_news_count1)
    TextView tvNewsCount1;
    @BindView(R.id.re_news_count1)
    RelativeLayout re_news_count1;
    @BindView(R.id.tv_news_count2)
    TextView tvNewsCount2;
    @BindView(R.id.re_news_count2)
    RelativeLayout re_news_count2;
    @Override
    public void initView() {
        setTitleText("通知");
        initRefreshLayout(false,false);
        // Starts the count fetch as soon as the views exist; the bound badge fields must already
        // be set, because the result handler writes to them.
        clearDisposables();
    }
    @Override
    public void initListener() {
        // The rows only navigate and do not clear the badges, which change only when the counts
        // are fetched again.
        reExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NoticeActivity.this,ExamNoticeListActivity.class));
            }
        });
        reTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NoticeActivity.this,NewsNoticListActivity.class));
            }
        });
    }
    /**
     * Despite its name, this method fetches the message and exam counts and updates the badges. It
     * is called from initView and on matching bus events, and each call issues a new request.
     */
    private void clearDisposables() {
        // The spinner is turned off only inside the result handler, once a response reaches
        // onNext.
        showProgress(true);
        // If the user name is null, getBytes on the next line throws a NullPointerException, so a
        // user with a name is assumed here.
        String userName = BaseApplication.getInstance().getUser_2().getUserName();
        // Both requests send this encoded name, not the raw one, as the user identifier; getBytes
        // uses the platform default charset.
        String getCacheLoginName = new ByteEncoder().encode(userName.getBytes());
        // A stored value of "1" selects the form POST branch below; any other value, including
        // null, uses getMessageCount.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())){
            new RetrofitClient().getApiService().getMessageCount(getCacheLoginName).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object data) {
                            // The raw result is cast unchecked; if it is not a CommenBean, a
                            // ClassCastException is thrown here.
                            handleNewsCount((CommenBean<NewsCountBean>)data);
                        }

                        public void handleNewsCount(CommenBean<NewsCountBean> newsCountBeanCommenBean) {
                            showProgress(false);
                            super.onNext(newsCountBeanCommenBean);
                            Log.e("通知数量","11111111111");
                            //显示角标
                            if (newsCountBeanCommenBean != null&& TextUtils.equals("success",newsCountBeanCommenBean.getState())) {
                                if (newsCountBeanCommenBean.getData()!=null){
                                    // The message count drives the first badge: 150 shows "99+", 5
                                    // shows "5", and 0 or a negative value hides the badge.
                                    if (newsCountBeanCommenBean.getData().getMsg_num()>0){
                                        re_news_count1.setVisibility(View.VISIBLE);
                                        if (newsCountBeanCommenBean.getData().getMsg_num()>99){
                                            tvNewsCount1.setText(99+"+");
                                        }else if (newsCountBeanCommenBean.getData().getMsg_num()!=0){
                                            tvNewsCount1.setText(newsCountBeanCommenBean.getData().getMsg_num()+"");
                                        }else {
                                            re_news_count1.setVisibility(View.GONE);
                                        }
                                    }else {
                                        re_news_count1.setVisibility(View.GONE);
                                    }
                                    // The exam count drives the second badge with the same cap, so
                                    // 100 shows "99+", 42 shows "42" and 0 hides it.
                                    if (newsCountBeanCommenBean.getData().getExamNum()>0){
                                        re_news_count2.setVisibility(View.VISIBLE);
                                        if (newsCountBeanCommenBean.getData().getExamNum()>99){
                                            tvNewsCount2.setText(99+"+");
                                        }else if (newsCountBeanCommenBean.getData().getExamNum()!=0){
                                            tvNewsCount2.setText(newsCountBeanCommenBean.getData().getExamNum()+"");
                                        }else {
                                            re_news_count2.setVisibility(View.GONE);
                                            tvNewsCount2.setText(newsCountBeanCommenBean.getData().getExamNum()+"");
                                        }
                                    }else {
                                        re_news_count2.setVisibility(View.GONE);
                                    }

                                }


                            }
                        }
                    });
        }else {
            // Relative path passed to postFormNewsCount along with the form body; this branch
            // requests the same counts as the first.
            String getPathStr="whj/mobile/message/getMsgNum.html";
            Map<String,String> maps =new HashMap<>();
            // The single form field, username, carries the encoded name; OtherUtils.appendStr
            // turns the map into the body string passed to the request.
            maps.put("username",getCacheLoginName);
            String str1 = OtherUtils.appendStr(maps);
                    new RetrofitClient()
                            .getApiService()
                            .postFormNewsCount(getPathStr, str1)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver(this) {
                                @Override
                                public void onNext(Object data) {
                                    handleNewsCount((CommenBean<NewsCountBean>)data);
                                }

                                // Same badge rules as the first branch's handler, so any change to
                                // how counts are displayed must be made in both handlers.
                                public void handleNewsCount(CommenBean<NewsCountBean> newsCountBeanCommenBean) {
                                    showProgress(false);
                                    super.onNext(newsCountBeanCommenBean);
                                    Log.e("通知数量","11111111111");
                                    //显示角标
                                    if (newsCountBeanCommenBean != null&& TextUtils.equals("success",newsCountBeanCommenBean.getState())) {
                                        if (newsCountBeanCommenBean.getData()!=null){
                                            if (newsCountBeanCommenBean.getData().getMsg_num()>0){
                                                re_news_count1.setVisibility(View.VISIBLE);
                                                if (newsCountBeanCommenBean.getData().getMsg_num()>99){
                                                    tvNewsCount1.setText(99+"+");
                                                }else if (newsCountBeanCommenBean.getData().getMsg_num()!=0){
                                                    tvNewsCount1.setText(newsCountBeanCommenBean.getData().getMsg_num()+"");
                                                }else {
                                                    re_news_count1.setVisibility(View.GONE);
                                                }
                                            }else {
                                                re_news_count1.setVisibility(View.GONE);
                                            }
                                            if (newsCountBeanCommenBean.getData().getExamNum()>0){
                                                re_news_count2.setVisibility(View.VISIBLE);
                                                if (newsCountBeanCommenBean.getData().getExamNum()>99){
                                                    tvNewsCount2.setText(99+"+");
                                                }else if (newsCountBeanCommenBean.getData().getExamNum()!=0){
                                                    tvNewsCount2.setText(newsCountBeanCommenBean.getData().getExamNum()+"");
                                                }else {
                                                    re_news_count2.setVisibility(View.GONE);
                                                    tvNewsCount2.setText(newsCountBeanCommenBean.getData().getExamNum()+"");
                                                }
                                            }else {
                                                re_news_count2.setVisibility(View.GONE);
                                            }

                                        }


                                    }
                                }
                            });
        }


    }

    @Override
    public void onEventMainThread(Intent o) {
        super.onEventMainThread(o);
        // Only the "tig" values "01" and "011" trigger a refetch; other intents, or a missing
        // extra, do nothing beyond the base handling.
        if (o!=null){
            if (TextUtils.equals(o.getStringExtra("tig"),"01")){
                clearDisposables();
            }else if (TextUtils.equals(o.getStringExtra("tig"),"011")){
                clearDisposables();
            }

        }
    }
    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in NoticeActivity_ViewBinding, otherwise
        // binding throws.
        return R.layout.home_activity_notice;
    }
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
    @Override
    public void initData() {

    }
}
