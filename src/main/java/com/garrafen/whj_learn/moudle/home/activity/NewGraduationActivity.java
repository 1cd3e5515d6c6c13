/*
 * Shows how a user stands against the graduation conditions of one course and lets them apply to
 * graduate. The course id, page name, graduation type and lere008 code come from the launching
 * intent. onRefreshData sends them to the server, and showGraduation turns the reply into step
 * labels, a verdict in tvOk and the apply button state. The apply button calls applyGraduation
 * only when tvOk reads 满足结业条件 and canApply is true, and a successful apply reloads the screen.
 * Each request picks its endpoint from the night-theme preference, and an event whose "graduation"
 * extra is "2" also reloads.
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
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class NewGraduationActivity extends CommenBaseActivity {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_exam)
    TextView tvExam;
    @BindView(R.id.tv_exam_1)
    TextView tvExam1;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_btn_2)
    TextView tvBtn2;
    @BindView(R.id.tv_btn_3)
    TextView tvBtn3;
    @BindView(R.id.re_train)
    RelativeLayout reTrain;
    @BindView(R.id.re_exam_progress)
    RelativeLayout reExamProgress;
    @BindView(R.id.re_graduation)
    RelativeLayout reGraduation;
    /**
     * Graduation mode from the intent's "type" extra, default 0. Mode 0 checks study hours only, 1
     * checks the exam only and 2 checks both. It is also sent to the server as leac018.
     */
    private int type;
    private String courseId, pageName;
    /**
     * Read from the "lere008" intent extra and sent back under that key when loading.
     */
    private String graduationCode;
    /**
     * Set only by showGraduation: true when the reply's lere008 is "0". It starts false, so a tap
     * before any reply shows the already-graduated toast.
     */
    private boolean canApply;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_graduation_new;
    }

    @Override
    public void initView() {
        // 设置无刷新
        initRefreshLayout(false, false);
        setTitleText("申请结业");
        // Both step numbers stay hidden until showGraduation knows which conditions apply.
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
        // onRefreshData sends courseId, pageName, type and graduationCode, so these must already
        // be read from the intent when this runs.
        onRefreshData();
    }

    @Override
    public void initData() {
        // 获取传入的参数
        Intent intent = getIntent();
        // getIntExtra falls back to 0, the hours-only mode, when "type" is absent.
        type = intent.getIntExtra("type", 0);
        courseId = intent.getStringExtra("id");
        pageName = intent.getStringExtra("pageName");
        graduationCode = intent.getStringExtra("lere008");

    }

    @Override
    public void initListener() {
        tvBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button decides from the text showGraduation wrote into tvOk, plus canApply.
                // Example: tvOk 满足结业条件 with canApply false gives the already-graduated toast, and
                // canApply true with 未满足结业条件 gives the conditions-not-met toast.
                if (TextUtils.equals(tvOk.getText().toString().trim(), "满足结业条件") && canApply) {
                    applyGraduation();
                } else {
                    if (!canApply) {
                        Toast.makeText(NewGraduationActivity.this, "已结业，请勿重复操作！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NewGraduationActivity.this, "未满足申请结业条件！", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
    }

    /**
     * Fills the screen from one reply. The apply button text and canApply come from lere008. The
     * type switch then shows the hours row, the exam row or both, numbers them 1 and 2 in order,
     * and sets tvOk from the reply's learnresult and examresult.
     */
    private void showGraduation(InteractGraduationBean interactGraduationBean) {
        tvBtn3.setVisibility(View.VISIBLE);
        if (TextUtils.equals("0", interactGraduationBean.getLere008())) {
            tvBtn3.setText("申请结业");
            canApply = true;
        } else {
            tvBtn3.setText("已结业");
            canApply = false;
        }
        switch (type) {
            case 0:
                tv2.setText("1");
                tv2.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tvExam.setVisibility(View.GONE);
                reExamProgress.setVisibility(View.GONE);
                tvTime.setText("达成必学学时(" + interactGraduationBean.getGraduationConditionEntity().getBxhours() + "),达成选修学时（" + interactGraduationBean.getGraduationConditionEntity().getXxhours() + "）");
                // Hours-only mode: any learnresult other than "0" counts as met, null included.
                if (TextUtils.equals("0", interactGraduationBean.getLearnresult())) {
                    tvOk.setText("未满足结业条件");
                } else {
                    tvOk.setText("满足结业条件");
                }
                break;
            case 1:
                tv2.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                tv3.setVisibility(View.VISIBLE);
                tv3.setText("1");
                tvExam.setVisibility(View.VISIBLE);
                reExamProgress.setVisibility(View.VISIBLE);
                // Exam-only mode: the verdict depends on examresult alone, with "2" treated as
                // passed.
                tvExam.setText("通过结业考试（通过分数" + interactGraduationBean.getGraduationConditionEntity().getTact021() + "分）");
                tvBtn2.setVisibility(View.VISIBLE);
                if (TextUtils.equals("2", interactGraduationBean.getExamresult())) {
                    tvExam1.setText("已通过结业考试");
                    tvBtn2.setText("已完成");
                    tvOk.setText("满足结业条件");
                    // The listener is cleared so that a refresh turning a failed exam into a
                    // passed one also disables the old launch action on the same button.
                    tvBtn2.setOnClickListener(null);
                } else {
                    tvExam1.setText("未通过结业考试");
                    tvBtn2.setText("参加考试");
                    tvOk.setText("未满足结业条件");
                    // Opens the exam page for this course with leac001, pageName and index "001".
                    // No result is awaited, so the screen updates only through onRefreshData or an
                    // event.
                    tvBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(NewGraduationActivity.this, MineExamWebViewActivity.class);
                            intent.putExtra("leac001", courseId);
                            intent.putExtra("pageName", pageName);
                            intent.putExtra("index", "001");
                            startActivity(intent);
                        }
                    });
                }
                break;
            case 2:
                tv2.setVisibility(View.VISIBLE);
                tv2.setText("1");
                tvTime.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv3.setText("2");
                tvExam.setVisibility(View.VISIBLE);
                reExamProgress.setVisibility(View.VISIBLE);
                tvTime.setText("达成必学学时(" + interactGraduationBean.getGraduationConditionEntity().getBxhours() + "),达成选修学时（" + interactGraduationBean.getGraduationConditionEntity().getXxhours() + "）");
                tvExam.setText("通过结业考(通过分数" + interactGraduationBean.getGraduationConditionEntity().getTact021() + "分）");
                tvBtn2.setVisibility(View.VISIBLE);
                if (TextUtils.equals("2", interactGraduationBean.getExamresult())) {
                    tvExam1.setText("已通过结业考试");
                    tvBtn2.setText("已完成");
                    tvBtn2.setOnClickListener(null);
                } else {
                    tvExam1.setText("未通过结业考试");
                    tvBtn2.setText("参加考试");
                    tvBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(NewGraduationActivity.this, MineExamWebViewActivity.class);
                            intent.putExtra("leac001", courseId);
                            intent.putExtra("pageName", pageName);
                            intent.putExtra("index", "001");
                            startActivity(intent);
                        }
                    });
                }
                // Mode 2 needs both conditions. Example: examresult "2" with learnresult "0" still
                // reads 未满足结业条件, and so does learnresult "1" with examresult "1".
                if (TextUtils.equals("2", interactGraduationBean.getExamresult()) && !TextUtils.equals("0", interactGraduationBean.getLearnresult())) {
                    tvOk.setText("满足结业条件");
                } else {
                    tvOk.setText("未满足结业条件");
                }
                break;
            default:
                // Any other type leaves the rows and tvOk as they were and only shows a toast. The
                // apply button has already been updated above.
                Toast.makeText(this, "暂无该方式结业", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Reloads the graduation state. With night_theme not "1", it passes the five values to
     * getGraduationMain. Otherwise it posts them as a form string to the graduationMain path,
     * under the keys leac001, userId, pageName, leac018 and lere008. Both branches hand non-null
     * data to showGraduation.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {   //白天模式
            new RetrofitClient().getApiService().getGraduationMain(courseId, BaseApplication.getInstance().getUser_2().getUserId(), pageName, String.valueOf(type), graduationCode)
                    .compose(new IoMainTransformer<CommenBean<InteractGraduationBean>>())
                    .subscribe(new CommenObserver<CommenBean<InteractGraduationBean>>(this) {
                        @Override
                        public void onNext(CommenBean<InteractGraduationBean> interactGraduationBeanCommenBean) {
                            // Progress is cleared before the null checks, so an empty reply still
                            // hides the spinner.
                            NewGraduationActivity.this.showProgress(false);
                            super.onNext(interactGraduationBeanCommenBean);
                            if (interactGraduationBeanCommenBean != null && interactGraduationBeanCommenBean.getData() != null) {
                                NewGraduationActivity.this.showGraduation(interactGraduationBeanCommenBean.getData());
                            }
                        }
                    });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("leac001", courseId);
            params.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            params.put("pageName", pageName);
            params.put("leac018", String.valueOf(type));
            params.put("lere008", graduationCode);
            String param = OtherUtils.appendStr(params);
            new RetrofitClient().getApiService().postFormGraduationInfo("whj/mobile/TrainGraduation/graduationMain.html", param)
                    .compose(new IoMainTransformer<CommenBean<InteractGraduationBean>>())
                    .subscribe(new CommenObserver<CommenBean<InteractGraduationBean>>(this) {
                        @Override
                        public void onNext(CommenBean<InteractGraduationBean> interactGraduationBeanCommenBean) {
                            NewGraduationActivity.this.showProgress(false);
                            super.onNext(interactGraduationBeanCommenBean);
                            if (interactGraduationBeanCommenBean != null && interactGraduationBeanCommenBean.getData() != null) {
                                NewGraduationActivity.this.showGraduation(interactGraduationBeanCommenBean.getData());
                            }
                        }
                    });
        }
    }

    /**
     * Sends the manual graduation request for this course, user, page and type, choosing the
     * endpoint from the same preference. The night-mode form has no lere008 entry.
     */
    private void applyGraduation() {
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {   //白天模式
            new RetrofitClient().getApiService().getClassManualApplicationGraduation(courseId, BaseApplication.getInstance().getUser_2().getUserId(), pageName, String.valueOf(type), "")
                    .compose(new IoMainTransformer<CommenBean<ResponseBody>>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(this) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> responseBodyCommenBean) {
                            NewGraduationActivity.this.showProgress(false);
                            super.onNext(responseBodyCommenBean);
                            // Success means the reply state is exactly "success". The server's
                            // message is shown as a toast in both branches.
                            if (responseBodyCommenBean != null && TextUtils.equals("success", responseBodyCommenBean.getState())) {
                                Toast.makeText(NewGraduationActivity.this, responseBodyCommenBean.getMsg(), Toast.LENGTH_SHORT).show();
                                tvBtn3.setText("已结业");
                                // Reloading lets showGraduation reset canApply from the new
                                // lere008, so a second tap gets the already-graduated toast.
                                NewGraduationActivity.this.onRefreshData();
                            } else {
                                Toast.makeText(NewGraduationActivity.this, responseBodyCommenBean.getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("leac001", courseId);
            params.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            params.put("pageName", pageName);
            params.put("leac018", String.valueOf(type));
            String param = OtherUtils.appendStr(params);
            new RetrofitClient().getApiService().postFormGraduationAction("whj/mobile/TrainGraduation/classManualApplicationGraduation.html", param)
                    .compose(new IoMainTransformer<CommenBean<ResponseBody>>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(this) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> responseBodyCommenBean) {
                            NewGraduationActivity.this.showProgress(false);
                            super.onNext(responseBodyCommenBean);
                            if (responseBodyCommenBean != null && TextUtils.equals("success", responseBodyCommenBean.getState())) {
                                Toast.makeText(NewGraduationActivity.this, responseBodyCommenBean.getMsg(), Toast.LENGTH_SHORT).show();
                                tvBtn3.setText("已结业");
                                NewGraduationActivity.this.onRefreshData();
                            } else {
                                Toast.makeText(NewGraduationActivity.this, responseBodyCommenBean.getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
        }
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        // Only an Intent whose "graduation" extra equals "2" reloads the screen. Other events are
        // left to the base class.
        if (intent != null && TextUtils.equals(intent.getStringExtra("graduation"), "2")) {
            onRefreshData();
        }
    }
}
