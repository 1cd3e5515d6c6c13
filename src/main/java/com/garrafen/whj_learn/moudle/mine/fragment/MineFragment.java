/*
 * Builds the personal page. It shows the current user's photo, name and organisation, decides
 * which rows are visible, and routes taps on each row either to another screen or to a tab of the
 * host MainActivity. initView first hides the certificate row unless the stored user's status and
 * worker type are both "1". It then starts two server requests: one fills the header, the other
 * shows or hides the certificate-search row. Each request uses either a dedicated API method or a
 * form post to a fixed path, depending on OtherUtils.isSafe, and both are routed through
 * IoMainTransformer before their observers touch the views. The QR row builds its bitmap on a
 * worker thread and passes it to the main-thread handler, which shows it in a QrCodeDialog.
 */
package com.garrafen.whj_learn.moudle.mine.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.activity.CertificateSearchActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MineDananActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MineInfoActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MinePointActivity;
import com.garrafen.whj_learn.moudle.mine.activity.MineSettingActivity;
import com.garrafen.whj_learn.moudle.mine.activity.SourceManageActivity;
import com.garrafen.whj_learn.moudle.mine.activity.StudyExamHistoryActivity;
import com.garrafen.whj_learn.moudle.mine.activity.StudyHoursHistoryActivity;
import com.garrafen.whj_learn.moudle.mine.activity.StudyPracticeHistoryActivity;
import com.garrafen.whj_learn.moudle.mine.activity.ZhengshuActivity;
import com.garrafen.whj_learn.moudle.mine.bean.UserBean;
import com.garrafen.whj_learn.ui.MainActivity;
import com.garrafen.whj_learn.ui.MineCollectionActivity;
import com.garrafen.whj_learn.ui.MineRollActivity;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.QRCodeUtil;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.QrCodeDialog;

import java.util.HashMap;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 我的主页
 */

public class MineFragment extends CommenBaseFragment<CommenBaseActivity> implements View.OnClickListener {
    @BindView(R.id.re_danan)
    RelativeLayout reDanan;
    @BindView(R.id.re_zhengshu)
    RelativeLayout reZhengshu;
    @BindView(R.id.ig_head)
    ImageView igHead;
    @BindView(R.id.re_mine_head)
    RelativeLayout reMineHead;
    @BindView(R.id.re_setting)
    RelativeLayout reSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.re_course)
    RelativeLayout reCourse;
    @BindView(R.id.re_increate)
    RelativeLayout reIncreate;
    @BindView(R.id.re_subject)
    RelativeLayout reSubject;

    @BindView(R.id.qr_code)
    ImageView getQRCode;

    @BindView(R.id.re_info)
    RelativeLayout re_info;
    @BindView(R.id.re_study_hourse)
    RelativeLayout reStudyHourse;
    @BindView(R.id.re_study)
    RelativeLayout reStudy;
    @BindView(R.id.re_study_exam)
    RelativeLayout reStudyExam;
    @BindView(R.id.re_roll)
    RelativeLayout re_roll;
    @BindView(R.id.re_colleciton_list)
    RelativeLayout re_colleciton_list;
    @BindView(R.id.re_ceritificate_search)
    RelativeLayout re_ceritificate_search;
    //人员资源管理
    @BindView(R.id.re_resource_manage)
    RelativeLayout re_resource_manage;
    /**
     * These toolbar views are looked up by hand in initView rather than bound. Of them, only
     * titleView3 and backView2 are changed in this class.
     */
    private ImageView slideView, backView2, qrCodeView,selectView;
    private TextView titleView3;
    private QrCodeDialog qrCodeDialog;
    /**
     * Written by the QR worker thread and read by handler after message 0 arrives. The message is
     * sent only after the assignment, so the dialog sees the new bitmap.
     */
    private Bitmap qrBitmap;
    /**
     * Set by the cast in initView. The course, add-course and subject rows call switchTab on it,
     * so it must be assigned before any click.
     */
    private MainActivity mainActivity;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public void initView(View v) {
        // The cast throws ClassCastException if this fragment is ever hosted by an activity other
        // than MainActivity.
        mainActivity = (MainActivity) getActivity();
        slideView = v.findViewById(R.id.slide);
        backView2 = v.findViewById(R.id.back);
        titleView3 = v.findViewById(R.id.tb_title);
        qrCodeView = v.findViewById(R.id.QR_code);
        selectView = v.findViewById(R.id.select);

        titleView3.setText("我的");
        backView2.setVisibility(View.INVISIBLE);
        // getUser_2() is dereferenced without a check, so the application must already hold a user
        // object when this view is built.
        String userStatus = BaseApplication.getInstance().getUser_2().getUserStatus();
        String userWorkersType = BaseApplication.getInstance().getUser_2().getUserWorkersType();
        // Both values must equal "1" for the row to show. For example, status "1" with worker type
        // "2" hides it, and a null status also hides it.
        if (userStatus != null && TextUtils.equals(userStatus, "1") && userWorkersType != null && TextUtils.equals(userWorkersType, "1")) {
            reZhengshu.setVisibility(View.VISIBLE);
        } else {
            reZhengshu.setVisibility(View.GONE);
        }
        // Both requests turn the host's progress indicator on. Each reply turns it off again in
        // its own bind method.
        isParentNotVisible();
        loadCertificateState();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Each row registered here is dispatched by id in onClick. A bound row left out of this
        // list would ignore taps.
        reMineHead.setOnClickListener(this);
        reSetting.setOnClickListener(this);
        reDanan.setOnClickListener(this);
        reZhengshu.setOnClickListener(this);
        reCourse.setOnClickListener(this);
        reSubject.setOnClickListener(this);
        reIncreate.setOnClickListener(this);
        getQRCode.setOnClickListener(this);
        re_info.setOnClickListener(this);
        reStudy.setOnClickListener(this);
        reStudyExam.setOnClickListener(this);
        reStudyHourse.setOnClickListener(this);
        re_roll.setOnClickListener(this);
        re_colleciton_list.setOnClickListener(this);
        re_ceritificate_search.setOnClickListener(this);
        re_resource_manage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_danan:
                //档案
                startActivity(new Intent(getActivity(), MineDananActivity.class));
                break;
            case R.id.re_increate:
                //增加课程--------考试
                mainActivity.switchTab(1, 2);
                break;
            case R.id.re_subject:
                //专题页面--------题库
                mainActivity.switchTab(2, 3);
                break;
            case R.id.re_course:
                //课程
                mainActivity.switchTab(1, 0);
                break;
            case R.id.re_mine_head:
                //个人信息
                startActivity(new Intent(getActivity(), MineInfoActivity.class));
                break;
            case R.id.re_setting:
                //个人设置
                startActivity(new Intent(getActivity(), MineSettingActivity.class));
                break;
            case R.id.re_zhengshu:
                //证书
                String url = "http://learning.example:8089/#/dz?username=" + PreferenceUtils.getInstance(getActivity()).getUserName() + "&userId=" + PreferenceUtils.getInstance(getActivity()).getUserId() + "&type=0&userid=" + PreferenceUtils.getInstance(getActivity()).getUserId() + "&from=mine";
                Intent intent = new Intent(getActivity(), ZhengshuActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("url", url);
                startActivity(intent);
                break;

            case R.id.re_info:
                //积分
                startActivity(new Intent(getActivity(), MinePointActivity.class));
                break;
            case R.id.qr_code:
                qrCodeDialog = new QrCodeDialog(getActivity());
                // Creating the QR bitmap happens off the main thread. The thread stores the result
                // in qrBitmap and sends message 0, so the dialog is created and shown on the main
                // thread by handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String code = PreferenceUtils.getInstance(getActivity()).getQRCODE();
                        Log.e("二维码信息", "run: " + code);
                        qrBitmap = QRCodeUtil.createQRCode(code);
                        handler.sendEmptyMessage(0);
                    }
                }).start();
                break;

            // The three history rows fall into one case, and the inner switch picks the matching
            // history screen by id.
            case R.id.re_study_hourse:
            case R.id.re_study:
            case R.id.re_study_exam:
                //学习历史
                switch (v.getId()){
                    case R.id.re_study_hourse:
                        startActivity(new Intent(getActivity(), StudyHoursHistoryActivity.class));
                        break;
                    case R.id.re_study:
                        startActivity(new Intent(getActivity(), StudyPracticeHistoryActivity.class));
                        break;
                    case R.id.re_study_exam:
                        startActivity(new Intent(getActivity(), StudyExamHistoryActivity.class));
                        break;
                }
                break;
            case R.id.re_roll:
                //课堂点名
                startActivity(new Intent(getActivity(), MineRollActivity.class));
                break;
            case R.id.re_colleciton_list:
                //收藏
                startActivity(new Intent(getActivity(), MineCollectionActivity.class));
                break;
            case R.id.re_ceritificate_search:
                startActivity(new Intent(getActivity(), CertificateSearchActivity.class));
                break;
            case R.id.re_resource_manage:
                //人员资源管理
                startActivity(new Intent(getActivity(), SourceManageActivity.class));
                break;
        }
    }

    // 二维码生成后在主线程弹出二维码窗口
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message is acted on only while the fragment is still attached and its activity
            // is not finishing. Showing a dialog on a finishing activity would fail because its
            // window is going away.
            if (msg.what == 0 && getActivity() != null && !getActivity().isFinishing()) {
                qrCodeDialog = new QrCodeDialog(getActivity());
                qrCodeDialog.setBitmap(qrBitmap);
                qrCodeDialog.show();
            }
        }
    };


    /**
     * Public entry point that re-runs the user-info request, repeating the same fetch initView
     * performs.
     */
    public void isUserVisible() {
        isParentNotVisible();
    }

    /**
     * 获取个人信息数据
     */
    private void isParentNotVisible() {
        // Progress is turned on here and turned off only inside bindUserInfo, that is, once a
        // reply reaches onNext.
        getHostActivity().showProgress(true);
        ByteEncoder byteEncoder = new ByteEncoder();
        // The username's bytes are encoded by ByteEncoder. getBytes() uses the platform default
        // charset. The same encoded value is sent by both request branches.
        String userCode = byteEncoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // When OtherUtils.isSafe returns false, the dedicated getUserInfo call is used. Otherwise
        // the encoded name is posted as a form to a fixed path.
        if(!OtherUtils.isSafe(getActivity())){
             new RetrofitClient()
                    .getApiService()
                    .getUserInfo(userCode)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            // The reply is cast to CommenBean<UserBean> without a check, so the
                            // API call must deliver that type.
                            bindUserInfo((CommenBean<UserBean>) o);
                        }

                        public void bindUserInfo(CommenBean<UserBean> bean) {
                            // Progress is hidden before the base observer's onNext runs, and the
                            // views are updated after it.
                            getHostActivity().showProgress(false);
                            super.onNext(bean);
                            // A null bean or null data leaves the photo, name and organisation as
                            // they were.
                            if (null != bean && null != bean.getData()) {
                                // OtherUtils.loadBase64Pic turns the user image value into a
                                // bitmap. A null result keeps whatever image the view already
                                // shows.
                                Bitmap userBitmap=OtherUtils.loadBase64Pic(bean.getData().getUserImagePath());
                                if(null!=userBitmap){
                                    igHead.setImageBitmap( userBitmap);
                                }
                                tvName.setText(bean.getData().getXm());
                                tvOrgname.setText(bean.getData().getSsdw());
                            }

                        }
                    });
        }else{
            // The form body is built by OtherUtils.appendStr from a single entry whose key is
            // "username" and whose value is the encoded name.
            Map<String,String> params=new HashMap<>();
            params.put("username", userCode);
            String temp=OtherUtils.appendStr(params);
            new RetrofitClient()
                    .getApiService()
                    .postFormUserInfo("whj/mobile/my/userinfo.html",temp)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            bindUserInfo((CommenBean<UserBean>) o);
                        }

                        // Same binding as the first branch; any change to how user data is shown
                        // must be made in both copies.
                        public void bindUserInfo(CommenBean<UserBean> bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);
                            if (null != bean && null != bean.getData()) {
                                Bitmap userBitmap=OtherUtils.loadBase64Pic(bean.getData().getUserImagePath());
                                if(null!=userBitmap){
                                    igHead.setImageBitmap(userBitmap);
                                }
                                tvName.setText(bean.getData().getXm());
                                tvOrgname.setText(bean.getData().getSsdw());
                            }

                        }
                    });
        }

    }

    /**
     * 获取证书查询状态
     */
    private void loadCertificateState() {
        // Progress is turned on again, independently of the user-info request, and hidden in
        // bindCertificateState.
        getHostActivity().showProgress(true);
        if(!OtherUtils.isSafe(getActivity())){
            new RetrofitClient()
                    .getApiService()
                    .isCertificateAllowed(BaseApplication.getInstance().getUser_2().getUserId())
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            bindCertificateState((CommenBean<String>) o);
                        }

                        public void bindCertificateState(CommenBean<String> bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);
                            // Only data exactly equal to "1" shows the certificate-search row. A
                            // null bean, null data, or any other value such as "0" hides it.
                            if (null != bean && TextUtils.equals(bean.getData(), "1")) {
                                re_ceritificate_search.setVisibility(View.VISIBLE);
                            } else {
                                re_ceritificate_search.setVisibility(View.GONE);
                            }

                        }
                    });
        }else{
            Map<String,String> params=new HashMap<>();
            // Unlike the user-info request, the user id is sent as it is, without ByteEncoder,
            // under the key "userid".
            params.put("userid", BaseApplication.getInstance().getUser_2().getUserId());
            String temp=OtherUtils.appendStr(params);
            new RetrofitClient()
                    .getApiService()
                    .postFormStringValue("/system/whjScanning/certificateIsAllow.html",temp)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            bindCertificateState((CommenBean<String>) o);
                        }

                        // Duplicate of the first branch's binding; the show/hide rule must stay
                        // identical in both.
                        public void bindCertificateState(CommenBean<String> bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);
                            if (null != bean && TextUtils.equals(bean.getData(), "1")) {
                                re_ceritificate_search.setVisibility(View.VISIBLE);
                            } else {
                                re_ceritificate_search.setVisibility(View.GONE);
                            }

                        }
                    });
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps handleMessage from running after the fragment is
        // destroyed, for example when a QR bitmap finishes late.
        handler.removeCallbacksAndMessages(null);
    }
}
