/*
 * Shows the graduation exams for one exam id and page name, lets the user start an allowed exam,
 * and reloads the list when the exam screen reports back. onRefreshData fetches the list with one
 * of two requests, chosen by the stored night_theme preference. Both requests use identical
 * success and failure handling to fill dataList and the adapter. Tapping a row checks the attempt
 * limit or the pass status, then shows a notice dialog whose confirm button opens
 * MineExamWebViewActivity. The list reloads when an EventBus Intent carries graduation = "1", and
 * closing this screen posts graduation = "2".
 */
package com.garrafen.whj_learn.moudle.home.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.exam.MineExamWebViewActivity;
import com.garrafen.whj_learn.moudle.home.adapter.InteractGraduationExamAdapter;
import com.garrafen.whj_learn.moudle.home.bean.GraduationExamListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * The recy and empty fields are assigned by GraduationExamActivity_ViewBinding.
 */
public class GraduationExamActivity extends CommenBaseActivity {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.empty_view)
    View empty;

    /**
     * Backing list for the adapter. It is replaced only when a response succeeds with at least one
     * item, so a later empty or failed response leaves the earlier rows on screen.
     */
    private List<GraduationExamListBean.DataBean> dataList = new ArrayList<>();

    private InteractGraduationExamAdapter adapter;

    /**
     * Both come from the launching Intent in initData and go into every list request, so they must
     * be set before onRefreshData runs.
     */
    private String examId;
    private String pageName;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_interact_exam;
    }

    @Override
    public void initView() {

        initRefreshLayout(false, true);


        setTitleText("结业考试");

        initRecyclerView();


        // Loads the list at once. This reads examId and pageName, so initData has to have run
        // before initView.
        onRefreshData();

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        examId = intent.getStringExtra("id");
        pageName = intent.getStringExtra("pageName");
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        // A night_theme value of exactly "1" selects the form-post request below. Any other value,
        // including null, calls getGraduationExam with the three values as separate arguments.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(GraduationExamActivity.this).getNight_theme())) {
            new RetrofitClient().getApiService().getGraduationExam(examId, BaseApplication.getInstance().getUser_2().getUserId(),pageName)
                    .compose(new IoMainTransformer<>()).subscribe(new CommenObserver(this) {
                @Override
                public void onFailure(Object o) {
                    handleFailure((GraduationExamListBean) o);
                }

                @Override
                public void onNext(Object o) {
                    handleSuccess((GraduationExamListBean) o);
                }

                // Rows are swapped only when state is "success" and data is non-empty. The empty
                // view is then set from the size of dataList alone, so it reflects whatever rows
                // remain from earlier loads.
                public void handleSuccess(GraduationExamListBean bean) {
                    showProgress(false);
                    super.onNext(bean);
                    if (bean != null) {
                        if (TextUtils.equals(bean.getState(), "success")) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                dataList.clear();
                                dataList.addAll(bean.getData());
                                adapter.replaceItems(dataList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    if (dataList.size() > 0) {
                        empty.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                    }
                    // Both indicators are closed so that neither spinner stays up after the list
                    // updates.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                }

                // Failure and error paths hide progress and stop refreshing, but leave dataList
                // and the empty view untouched.
                public void handleFailure(GraduationExamListBean bean) {
                    super.onFailure(bean);
                    showProgress(false);
                    finishRefreshing();
                }


                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showProgress(false);
                    finishRefreshing();
                }
            });
        } else {
            // Form branch: the parameters are packed into one string by OtherUtils.appendStr and
            // posted to a fixed relative path, with the exam id under the key leac001.
            Map<String, String> map = new HashMap<>();
            map.put("leac001", examId);
            map.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("pageName", pageName);
            String params = OtherUtils.appendStr(map);
            Log.e("1233", "getData: " + params);
            new RetrofitClient().getApiService().postFormGraduationExamList("whj/mobile/TrainGraduation/graduationExam.html", params)
                    .compose(new IoMainTransformer<>()).subscribe(new CommenObserver(this) {
                @Override
                public void onFailure(Object o) {
                    handleFailure((GraduationExamListBean) o);
                }

                @Override
                public void onNext(Object o) {
                    handleSuccess((GraduationExamListBean) o);
                }

                // Same handling as the first branch, applied to the form-post response.
                public void handleSuccess(GraduationExamListBean bean) {
                    showProgress(false);
                    super.onNext(bean);
                    if (bean != null) {
                        if (TextUtils.equals(bean.getState(), "success")) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                dataList.clear();
                                dataList.addAll(bean.getData());
                                adapter.replaceItems(dataList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    if (dataList.size() > 0) {
                        empty.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                }

                public void handleFailure(GraduationExamListBean bean) {
                    super.onFailure(bean);
                    showProgress(false);
                    finishRefreshing();
                }


                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showProgress(false);
                    finishRefreshing();
                }
            });
        }
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy.setLayoutManager(manager);
        adapter = new InteractGraduationExamAdapter(this);
        adapter.setOnItemClickListener(new InteractGraduationExamAdapter.GraduationExamItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tact012 of 0 means there is no attempt limit, so only the pass result is
                // checked. Otherwise attempts are compared: tact012 = 3 with httfrequency = 2
                // opens the dialog, while httfrequency = 3 shows the limit toast.
                if (dataList.get(position).getTact012() != 0) {
                    //有考试次数限制
                    if (dataList.get(position).getHttfrequency() < dataList.get(position).getTact012()) {
                        // tact019 becomes the dialog text, and tact001 the class id handed to the
                        // exam page.
                        showExamDialog(dataList.get(position).getTact019(), dataList.get(position).getTact001());
                    } else {
                        Toast.makeText(GraduationExamActivity.this, "超出允许最大考试次数，不能参加考试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //没有考试次数限制
                    if (TextUtils.equals(dataList.get(position).getExamresult(), "通过")) {
                        // Reached only on an exact examresult text match; any other value,
                        // including null, opens the dialog.
                        Toast.makeText(GraduationExamActivity.this, "已通过考试，不能参加考试", Toast.LENGTH_SHORT).show();
                    } else {
                        showExamDialog(dataList.get(position).getTact019(), dataList.get(position).getTact001());
                    }

                }
            }

        });
        recy.setAdapter(adapter);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Set to true alongside onEventMainThread below, which reacts to the Intent that
        // GraduationStartExamActivity posts when it is destroyed.
        return true;
    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        if (intent != null) {
            String mes = intent.getStringExtra("graduation");
            // Only "1", posted when the exam web view is torn down, triggers a reload; other
            // values, such as the "2" posted below, are ignored.
            if (TextUtils.equals(mes, "1")) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent();
        intent.putExtra("graduation", "2");
        EventBus.getDefault().post(intent);

    }

    /**
     * 显示考前须知，确认后进入考试页面
     */
    private void showExamDialog(String content, String classId) {
        final TipDialog dialog = new TipDialog(this, false);
        dialog.setDialogTitle("考前须知");
        dialog.setCancelText("返回");
        dialog.setConfirmText("开始考试");
        dialog.setContentVisible(true);
        dialog.setContent(content);
        dialog.setButtonListener(new TipDialog.ButtonListener() {
            @Override
            public void onCancel(TipDialog dlg) {
                dialog.dismissDialog();
            }

            @Override
            public void onConfirm(TipDialog dlg) {
                // The exam page receives the class id under classid and a fixed index of "001".
                Intent intent = new Intent(GraduationExamActivity.this, MineExamWebViewActivity.class);
                intent.putExtra("classid", classId);
                intent.putExtra("index", "001");
                startActivity(intent);
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }
}
