/*
 * Shows the details of one offline training class. initData reads the class id from the launching
 * intent's "id" extra. initView sets the title, calls initRefreshLayout(false, false) and then
 * loadDetail. loadDetail sends that id with the encoded user name through one of two
 * RetrofitClient endpoints, picked by the stored night_theme preference. Both subscribers hide the
 * progress indicator and pass the response to handleDetail, which copies the enrollment detail
 * fields into the bound views.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.UnderTrainDetailBeanNew;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

//线下培训班详情
public class UnderTrainDetailActivity extends CommenBaseActivity {
    @BindView(R.id.tv_title11)
    TextView tv_title11;
    @BindView(R.id.tv_num_data)
    TextView tvNumData;
    @BindView(R.id.tv_day_data)
    TextView tvDayData;
    @BindView(R.id.tv_hourse_data)
    TextView tvHourseData;
    @BindView(R.id.tv_method_data)
    TextView tvMethodData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ig_2)
    ImageView ig2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.ig_4)
    ImageView ig4;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_introduces)
    TextView tvIntroduces;
    @BindView(R.id.tv_value6)
    TextView tv_value6;//联系电话
    @BindView(R.id.tv_value7)
    TextView tv_value7;//授课地点
    @BindView(R.id.tv_value8)
    TextView tv_value8;//要求
    /**
     * Id of the class to show. initData takes it from the intent, and it is sent as classId in
     * either request.
     */
    private String classId;

    @Override
    public void initView() {
        setTitleText("培训班详情");
        initRefreshLayout(false, false);
        clearDisposables();
        loadDetail();
    }

    /**
     * Shows the progress indicator, then issues one request. The branch depends on whether the
     * night_theme preference equals "1" exactly; TextUtils.equals treats a null preference as not
     * equal, so null takes the first branch.
     */
    private void loadDetail() {
        showProgress(true);
        // The user name bytes go through ByteEncoder, and the same encoded string is sent in both
        // branches.
        String userName = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            // When the preference is not "1", the encoded user name and classId are passed as
            // separate arguments to getTrainTrendDetail, and IoMainTransformer is applied before
            // subscribing.
            new RetrofitClient().getApiService().getTrainTrendDetail(userName, classId).compose(new IoMainTransformer<UnderTrainDetailBeanNew>())
                    .subscribe(new CommenObserver<UnderTrainDetailBeanNew>(this) {
                        @Override
                        public void onNext(UnderTrainDetailBeanNew value) {
                            // The indicator is hidden first, before CommenObserver's own onNext
                            // and the view update run.
                            UnderTrainDetailActivity.this.showProgress(false);
                            super.onNext(value);
                            handleDetail(value);
                        }
                    });
        } else {
            // When the preference is "1", userName and classId go into a map. OtherUtils.appendStr
            // turns the map into one params string, which postFormUnderTrainDetail posts together
            // with a fixed relative path.
            Map<String, String> map=new HashMap<>();
            map.put("userName",userName);
            map.put("classId",classId);
            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormUnderTrainDetail("whj/mobile/Train/trainTrendDetail.html", params).compose(new IoMainTransformer<UnderTrainDetailBeanNew>())
                    .subscribe(new CommenObserver<UnderTrainDetailBeanNew>(this) {
                        @Override
                        public void onNext(UnderTrainDetailBeanNew value) {
                            UnderTrainDetailActivity.this.showProgress(false);
                            super.onNext(value);
                            handleDetail(value);
                        }
                    });
        }
    }

    /**
     * Does nothing for a null response or one without data. Otherwise it fills the text views from
     * the enrollment detail, and most string fields go through a null check that substitutes an
     * empty string.
     */
    private void handleDetail(UnderTrainDetailBeanNew bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                UnderTrainDetailBeanNew.DataBean.EnrollDetailBean data = bean.getData().getEnrollDetail();
                tv_title11.setText(data.getClassname());//培训班名称
                // Prepending "" builds a String, so setText receives text whatever the field's
                // numeric type. A bare int would be read as a string resource id.
                tvNumData.setText("" + data.getTrainingnumber());//报名人数
                tvDayData.setText("" + data.getDaycount());//培训天数
                tvHourseData.setText("" + data.getTotal_hours());//培训学时
                // Uses isEmpty rather than a null check, so both null and "" leave the view empty.
                tvMethodData.setText(TextUtils.isEmpty(data.getTrain_mode()) ? "" : data.getTrain_mode());//培训方式
                // The start and end dates are joined with a single hyphen: start A and end B show
                // as "A-B".
                tvTime.setText(data.getStartdate() + "-" + data.getEnddate());
                tvObject.setText(data.getClassinfo() == null ? "" : data.getClassinfo());//培训对象
                tvIntroduces.setText(data.getContacts() == null ? "" : data.getContacts());//联系人
                // tvOrg shows the reporting deadline and tvOption the place, so these view names
                // do not describe their content.
                tvOrg.setText(data.getReporting_date() == null ? "" : data.getReporting_date());//上报截至日期
                tvOption.setText(data.getPlace() == null ? "" : data.getPlace());//授课地点,上报地点
                tv_value6.setText(data.getCtactsPhone() == null ? "" : data.getCtactsPhone());
                tv_value7.setText(data.getSkdd() == null ? "" : data.getSkdd());
                tv_value8.setText(data.getYgyq() == null ? "" : data.getYgyq());
            }
        }
    }

    @Override
    public void initData() {
        // Reads the "id" extra. loadDetail sends this value, so it must be set before initView
        // starts the request.
        classId = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {

    }

    private void clearDisposables() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_interact_class_detail;
    }
}
