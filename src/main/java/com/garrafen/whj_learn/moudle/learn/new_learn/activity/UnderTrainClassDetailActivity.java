/*
 * Shows the course schedule list for one class and the current user, loaded once when the screen
 * opens. initData reads the class id, title, org and time from the intent. initView turns off
 * refresh and load-more, sets up the list through clearDisposables and calls loadTrainList.
 * loadTrainList encodes the user name, sends it with the class id in one of two request forms
 * chosen by a stored preference flag, and fills the adapter from the reply. Tapping a row has no
 * effect.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.UnderTrainListAdapter;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.InteractClassBeanNew;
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
 * 课程安排
 */
public class UnderTrainClassDetailActivity extends CommenBaseActivity {
    @BindView(R.id.recy)
    RecyclerView recy;
    private String title;
    private String classId;
    private String org;
    private UnderTrainListAdapter adapter;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * A boxed Long, filled by initData from getLongExtra, which yields 0 when the intent has no
     * "time" extra.
     */
    private Long time;

    @Override
    public void initView() {
        setTitleText("课程安排");
        // Both flags are false, so this screen has neither pull-to-refresh nor load-more, and the
        // list is fetched only from here.
        initRefreshLayout(false, false);
        clearDisposables();
        loadTrainList();
    }

    /**
     * Despite its name, this builds the list: the layout manager, the adapter and an empty row
     * click handler.
     */
    private void clearDisposables() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recy.setLayoutManager(lm);
        adapter = new UnderTrainListAdapter(this);
        adapter.setOnItemClickListener(new UnderTrainListAdapter.OnUnderTrainItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        recy.setAdapter(adapter);
    }

    private void loadTrainList() {
        showProgress(true);
        ByteEncoder be = new ByteEncoder();
        String userId = BaseApplication.getInstance().getUser_2().getUserName();
        // Unlike the estimate list, this sends the user's own name, encoded, together with the
        // class id. getBytes uses the platform default charset.
        userId = be.encode(userId.getBytes());
        // A flag of "1" selects the form-post request, and any other value, including null, uses
        // the second call. Both handle the reply in the same way.
        if (TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            Map<String, String> map = new HashMap<>();
            map.put("userName", userId);
            map.put("classId", classId);
            // OtherUtils.appendStr joins the user name and class id into the single parameter
            // string the form endpoint expects.
            String parms = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormInteractClass("whj/mobile/Train/trainTrendPublish.html", parms)
                    .compose(new IoMainTransformer<InteractClassBeanNew>())
                    .subscribe(new CommenObserver<InteractClassBeanNew>(this) {
                        @Override
                        public void onNext(InteractClassBeanNew respose) {
                            handleTrainList(respose);
                        }

                        public void handleTrainList(InteractClassBeanNew respose) {
                            showProgress(false);
                            super.onNext(respose);
                            // Rows are shown only when the list exists and is non-empty. Otherwise
                            // tv_empty and recy keep the visibility the layout gave them.
                            if (respose != null && respose.getData() != null && respose.getData().getDatalist() != null && respose.getData().getDatalist().size() > 0) {
                                tv_empty.setVisibility(View.GONE);
                                recy.setVisibility(View.VISIBLE);
                                // Each reply replaces the adapter's items in full, since this
                                // screen has no paging.
                                adapter.setItems(respose.getData().getDatalist());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
            // Returns here so the second request form is not sent as well.
            return;
        } else
            new RetrofitClient().getApiService().publishTrainTrend(userId,classId)
                .compose(new IoMainTransformer<InteractClassBeanNew>())
                .subscribe(new CommenObserver<InteractClassBeanNew>(this) {

                    @Override
                    public void onNext(InteractClassBeanNew respose) {
                        handleTrainList(respose);
                    }

                    public void handleTrainList(InteractClassBeanNew respose) {
                        showProgress(false);
                        super.onNext(respose);
                        if (respose != null && respose.getData() != null && respose.getData().getDatalist() != null && respose.getData().getDatalist().size() > 0) {
                            tv_empty.setVisibility(View.GONE);
                            recy.setVisibility(View.VISIBLE);
                            adapter.setItems(respose.getData().getDatalist());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public void initData() {
        // The "id" extra becomes classId, which every request sends. It must be set before
        // loadTrainList runs.
        classId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        org = getIntent().getStringExtra("org");
        time = getIntent().getLongExtra("time", 0);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_underinteract_list_detail;
    }

}
