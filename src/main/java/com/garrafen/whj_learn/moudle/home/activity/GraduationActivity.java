/*
 * Shows a training item's graduation conditions and lets the user apply to graduate. initData
 * copies the item id, page name, graduation type and state code from the launching Intent.
 * initView hides the step labels and calls onRefreshData, which fetches an InteractGraduationBean
 * and passes it to bindGraduationInfo. That method lays out the study row, the exam row or both
 * according to graduationType, and sets the verdict label tvOk and the canApply flag; the apply
 * button in initListener reads both before clearDisposables sends the application. A successful
 * application, or an EventBus intent whose "graduation" extra is "2", starts a fresh fetch so the
 * screen follows server state.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.exam.MineExamWebViewActivity;
import com.garrafen.whj_learn.moudle.home.bean.InteractGraduationBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

//结业界面
public class GraduationActivity extends CommenBaseActivity {
    @BindView(R.id.tv_1)
    TextView tv1;

    /**
     * Intent extra "id"; sent as the item id to both endpoints and passed to the exam page under
     * "leac001".
     */
    private String applicationId;
    private String pageName;
    /**
     * Intent extra "lere008"; sent only with the info fetch, never with the application request.
     */
    private String stateCode;
    /**
     * Intent extra "type", default 0; chooses the branch in bindGraduationInfo and is sent as its
     * decimal string, so 2 becomes "2".
     */
    private int graduationType;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_exam)
    TextView tvExam;
    @BindView(R.id.re_train)
    RelativeLayout reTrain;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_bixue)
    TextView tvBixue;
    @BindView(R.id.tv_xuanxue)
    TextView tvXuanxue;
    @BindView(R.id.tv_btn_1)
    TextView tvBtn1;
    @BindView(R.id.re_study_progress)
    RelativeLayout reStudyProgress;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_exam_1)
    TextView tvExam1;
    @BindView(R.id.tv_btn_2)
    TextView tvBtn2;
    @BindView(R.id.re_exam_progress)
    RelativeLayout reExamProgress;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_btn_3)
    TextView tvBtn3;
    @BindView(R.id.re_graduation)
    RelativeLayout reGraduation;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_graduation;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        initRefreshLayout(false, false);
        setTitleText("申请结业");

        // Both step-number labels start hidden; bindGraduationInfo shows the ones the graduation
        // type needs once data arrives.
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);

        //获取数据
        onRefreshData();
    }

    @Override
    public void initData() {
        // These fields must be set before onRefreshData runs, because the request reads all four
        // of them; a missing "type" extra falls back to 0, the study-only layout.
        Intent intent = getIntent();
        graduationType = intent.getIntExtra("type", 0);
        applicationId = intent.getStringExtra("id");
        pageName = intent.getStringExtra("pageName");
        stateCode = intent.getStringExtra("lere008");
    }

    @Override
    public void initListener() {
        tvBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only when the verdict label reads exactly the "conditions
                // met" text written by bindGraduationInfo and canApply is true, so a change to
                // that label text must be mirrored here. If canApply is false, the
                // already-graduated toast wins over the label. Otherwise the conditions-not-met
                // toast appears.
                if (TextUtils.equals(tvOk.getText().toString().trim(), "满足结业条件") && canApply) {
                    clearDisposables();
                } else if (!canApply) {
                    Toast.makeText(GraduationActivity.this, "已结业，请勿重复操作！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GraduationActivity.this, "未满足申请结业条件！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * False until bindGraduationInfo sets it from the fetched lere008; true only when that value
     * is "0".
     */
    private boolean canApply;//是否可以申请结业

    /**
     * Runs on every fetch, so each branch sets both visibility and text of the views it uses
     * instead of relying on earlier state. getGraduationConditionEntity() is used without a null
     * check in cases 0 to 2, so the response must carry it.
     */
    private void bindGraduationInfo(InteractGraduationBean data) {
        tvBtn3.setVisibility(View.VISIBLE);
        //0:未结业，其余:已结业
        //是否可以申请结业
        if (TextUtils.equals("0", data.getLere008())) {
            tvBtn3.setText("申请结业");
            canApply = true;
        } else {
            tvBtn3.setText("已结业");
            canApply = false;
        }

        // Example: type 1 with examresult "2" hides the study row, shows the exam row and sets
        // tvOk to conditions met; type 2 also needs learnresult other than "0".
        switch (graduationType) {
            case 0://仅学习结业

                tv2.setText("1");
                tv2.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tvExam.setVisibility(View.GONE);

                reStudyProgress.setVisibility(View.VISIBLE);
                reExamProgress.setVisibility(View.GONE);

                tvTime.setText("达成必学学时(" + data.getGraduationConditionEntity().getBxhours() + "),达成选修学时（" + data.getGraduationConditionEntity().getXxhours() + "）");
                tvBixue.setText("必学学时已学" + data.getGraduationConditionEntity().getCompletebxhours() + "学时");
                tvXuanxue.setText("选修学时已学" + data.getGraduationConditionEntity().getCompletexxhours() + "学时");

                tvBtn1.setVisibility(View.VISIBLE);
                // learnresult "0" means the study condition is not met; the button then calls
                // finish(), closing this screen and returning to the previous one.
                if (TextUtils.equals("0", data.getLearnresult())) {
                    tvBtn1.setText("继续学习");
                    tvOk.setText("未满足结业条件");
                    tvBtn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else {
                    tvBtn1.setText("已完成");
                    tvOk.setText("满足结业条件");
                }

                break;
            case 1://仅考试结业

                tv2.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                tv3.setVisibility(View.VISIBLE);
                tv3.setText("1");
                tvExam.setVisibility(View.VISIBLE);

                reStudyProgress.setVisibility(View.GONE);
                reExamProgress.setVisibility(View.VISIBLE);

                tvExam.setText("通过结业考试（通过分数" + data.getGraduationConditionEntity().getTact021() + "分）");

                tvBtn2.setVisibility(View.VISIBLE);
                if (TextUtils.equals("2", data.getExamresult())) {//2及格
                    tvExam1.setText("已通过结业考试");
                    tvBtn2.setText("已完成");
                    tvOk.setText("满足结业条件");
                    // Removing the listener stops a passed exam from being opened again here and
                    // drops any listener left from an earlier bind.
                    tvBtn2.setOnClickListener(null);
                } else {
                    tvExam1.setText("未通过结业考试");
                    tvBtn2.setText("参加考试");
                    tvOk.setText("未满足结业条件");
                    tvBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the exam page with the item id under "leac001", the page name
                            // and a fixed "index" of "001".
                            Intent intent = new Intent(GraduationActivity.this, MineExamWebViewActivity.class);
                            intent.putExtra("leac001", applicationId);
                            intent.putExtra("pageName", pageName);
                            intent.putExtra("index", "001");
                            startActivity(intent);
                        }
                    });
                }

                break;
            case 2://学习+考试结业

                tv2.setVisibility(View.VISIBLE);
                tv2.setText("1");
                tvTime.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv3.setText("2");
                tvExam.setVisibility(View.VISIBLE);

                reStudyProgress.setVisibility(View.VISIBLE);
                reExamProgress.setVisibility(View.VISIBLE);

                tvTime.setText("达成必学学时(" + data.getGraduationConditionEntity().getBxhours() + "),达成选修学时（" + data.getGraduationConditionEntity().getXxhours() + "）");
                tvBixue.setText("必学学时已学" + data.getGraduationConditionEntity().getCompletebxhours() + "学时");
                tvXuanxue.setText("选修学时已学" + data.getGraduationConditionEntity().getCompletexxhours() + "学时");

                tvBtn1.setVisibility(View.VISIBLE);
                if (TextUtils.equals("0", data.getLearnresult())) {
                    tvBtn1.setText("继续学习");
                    tvBtn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else {
                    tvBtn1.setText("已完成");
                }

                tvExam.setText("通过结业考(通过分数" + data.getGraduationConditionEntity().getTact021() + "分）");

                tvBtn2.setVisibility(View.VISIBLE);
                if (TextUtils.equals("2", data.getExamresult())) {
                    tvExam1.setText("已通过结业考试");
                    tvBtn2.setText("已完成");
                    tvBtn2.setOnClickListener(null);
                } else {
                    tvExam1.setText("未通过结业考试");
                    tvBtn2.setText("参加考试");
                    tvBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(GraduationActivity.this, MineExamWebViewActivity.class);
                            intent.putExtra("leac001", applicationId);
                            intent.putExtra("pageName", pageName);
                            intent.putExtra("index", "001");
                            startActivity(intent);
                        }
                    });
                }

                // Example: learnresult "1" with examresult "2" gives conditions met; learnresult
                // "0", or any examresult other than "2", gives not met.
                if (TextUtils.equals("2", data.getExamresult()) && !TextUtils.equals("0", data.getLearnresult())) {
                    tvOk.setText("满足结业条件");
                } else {
                    tvOk.setText("未满足结业条件");
                }
                break;
            default:
                // Any other type leaves tvOk unset, so the apply button never sees the
                // conditions-met text.
                Toast.makeText(GraduationActivity.this, "暂无该方式结业", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The preference getNight_theme() selects the transport. Any value but "1" calls
     * getGraduationMain with positional arguments; "1" joins the same five values with
     * OtherUtils.appendStr and posts them to the graduationMain.html path.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // onNext hides the indicator again and binds only when both the wrapper and its data are
        // non-null, so an empty response leaves the current content in place.
        showProgress(true);
        //leac018：申请结业方式（0学习，1考试，2学习+考试）
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService()
                    .getGraduationMain(applicationId, BaseApplication.getInstance().getUser_2().getUserId(), pageName, String.valueOf(graduationType), stateCode)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<InteractGraduationBean>>(this) {
                        @Override
                        public void onNext(CommenBean<InteractGraduationBean> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && bean.getData() != null) {
                                bindGraduationInfo(bean.getData());
                            }
                        }
                    });
        } else {
            // Map keys are the form field names; leac018 carries graduationType and lere008 the
            // state code.
            Map<String, String> map = new HashMap<>();
            map.put("leac001", applicationId);
            map.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("pageName", pageName);
            map.put("leac018", String.valueOf(graduationType));
            map.put("lere008", stateCode);
            String param = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService()
                    .postFormGraduationInfo("whj/mobile/TrainGraduation/graduationMain.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<InteractGraduationBean>>(this) {
                        @Override
                        public void onNext(CommenBean<InteractGraduationBean> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && bean.getData() != null) {
                                bindGraduationInfo(bean.getData());
                            }
                        }
                    });
        }
    }

    /**
     * Submits the graduation application, choosing the transport by the same preference test as
     * onRefreshData. The state code goes as an empty string on one path and is left out of the
     * form on the other.
     */
    private void clearDisposables() {
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService()
                    .getClassManualApplicationGraduation(applicationId, BaseApplication.getInstance().getUser_2().getUserId(), pageName, String.valueOf(graduationType), "")
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(this) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            // Only the state "success" counts. The button text changes at once,
                            // then onRefreshData fetches again and bindGraduationInfo resets the
                            // text and canApply from the server's lere008. Any other state only
                            // shows the server message.
                            if (bean != null && TextUtils.equals("success", bean.getState())) {
                                Toast.makeText(GraduationActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                tvBtn3.setText("已结业");
                                onRefreshData();//刷新数据
                            } else {
                                Toast.makeText(GraduationActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("leac001", applicationId);
            map.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("pageName", pageName);
            map.put("leac018", String.valueOf(graduationType));
            String param = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService()
                    .postFormGraduationAction("whj/mobile/TrainGraduation/classManualApplicationGraduation.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(this) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && TextUtils.equals("success", bean.getState())) {
                                Toast.makeText(GraduationActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                tvBtn3.setText("已结业");
                                onRefreshData();//刷新数据
                            } else {
                                Toast.makeText(GraduationActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Receives EventBus intents because isEventBusEnabled returns true; after the base handling,
     * only a "graduation" extra equal to "2" starts a fetch.
     */
    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        if (intent != null && TextUtils.equals("2",intent.getStringExtra("graduation"))){
            onRefreshData();
        }
    }

}
