/*
 * Settings screen that shows the app version and the cache size, and handles four rows: logout,
 * update check, cache clearing and password change. initView fills the two labels, and
 * initListener attaches one click handler to each row. The update check sends one of two requests,
 * chosen by a stored preference. Both requests feed identical handling that compares the server
 * version with the installed one, then shows either an update dialog or a toast.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.bean.AppVersion;
import com.garrafen.whj_learn.ui.LoginActivity;
import com.garrafen.whj_learn.utils.DataClearUtils;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.PackageUtils;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.PromptDialog;
import com.test.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import org.peltevia.bean.PreferenceUtils;

public class MineSettingActivity extends CommenBaseActivity {

    @BindView(R.id.re_info)
    RelativeLayout reInfo;
    @BindView(R.id.re_clear)
    RelativeLayout reClear;
    @BindView(R.id.re_password)
    RelativeLayout rePassword;
    @BindView(R.id.re_out)
    RelativeLayout reOut;

    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Shows the cache size text. It is set in initView and overwritten when the cache is cleared.
     */
    @BindView(R.id.tv_delete)
    TextView tvdelete;
    @Override
    public void initView() {
        setTitleText("设置");
        initRefreshLayout(false ,false);
        tvVersion.setText(PackageUtils.getVersion(this));
        // Any exception while computing the cache size is only printed, and the label keeps the
        // text it already had.
        try {
          tvdelete.setText(DataClearUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_setting;
    }

    @Override
    public void initData() {



    }

    @Override
    public void initListener() {
        // Logout posts an Intent with exit "01" to the default EventBus for its subscribers. It
        // then clears the stored login status, starts LoginActivity with exit "1" and finishes
        // this screen.
        reOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("exit","01");
                EventBus.getDefault().post(intent);

                Intent intent1 = new Intent(MineSettingActivity.this, LoginActivity.class);
                intent1.putExtra("exit","1");
                PreferenceUtils.getInstance(MineSettingActivity.this).setLogin_status("");
                startActivity(intent1);
                finish();
            }
        });
        reInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //版本更新
                checkAppVersion();
            }
        });
        reClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, the label is set to a fixed text instead of being recomputed
                // from the cache.
                DataClearUtils.clearAllCache(MineSettingActivity.this);
                tvdelete.setText("0K");
                Toast.makeText(MineSettingActivity.this, "缓存已被清理！", Toast.LENGTH_SHORT).show();
            }
        });
        rePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改密码
                Intent intent = new Intent(MineSettingActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Shows the progress indicator, then asks the server for the latest "apk" version. If the
     * stored night-theme value is anything other than "1", including null or empty, it calls
     * getAppVersion("apk"). Otherwise it builds form data from type=apk and posts it to the
     * selectAppVersion.html path.
     */
    private void checkAppVersion() {

        showProgress(true);

        //根据配置选择接口
        if(!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())){
            new RetrofitClient().getApiService().getAppVersion("apk")
                    .compose(new IoMainTransformer<CommenBean<AppVersion>>())
                    .subscribe(new CommenObserver<CommenBean<AppVersion>>(this) {
                        @Override
                        public void onNext(CommenBean<AppVersion> appVersionCommenBean) {
                            handleVersionResult(appVersionCommenBean);
                        }

                        // Progress is hidden first, so the indicator also clears when the response
                        // is null or not successful. A dialog appears only when state is
                        // "success", data is present, the installed version is non-empty and
                        // compareVersion returns 1. Any other return value shows the up-to-date
                        // toast.
                        public void handleVersionResult(CommenBean<AppVersion> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            Log.e("版本更新","11111111111");
                            if (bean != null && TextUtils.equals("success",bean.getState()) && bean.getData() != null) {
                                String version = bean.getData().getVersion();
                                String currentVersion = PackageUtils.getVersion(MineSettingActivity.this);
                                // An empty installed version ends the check with neither a dialog
                                // nor a toast.
                                if(TextUtils.isEmpty(currentVersion)) return;
                                int flag = PackageUtils.compareVersion(version, currentVersion);
                                if(flag == 1){

                                    final PromptDialog dialog = new PromptDialog(MineSettingActivity.this, false);
                                    dialog.setTitleText("新版本");
                                    // Only an isForce value of exactly "1" makes the dialog
                                    // forced. Null or any other value leaves it as constructed.
                                    if(TextUtils.equals(bean.getData().getIsForce(),"1")){
                                        dialog.setForce(true);
                                    }
                                    dialog.setMessage("为了方便您的使用，请先更新最新版本");
                                    dialog.setButtonListener(new PromptDialog.OnButtonClickListener() {
                                        @Override
                                        public void onCancelClick(PromptDialog versionDialog) {
                                            // Cancel dismisses the dialog through the captured
                                            // dialog variable, not through the versionDialog
                                            // argument.
                                            dialog.dismissDialog();
                                        }

                                        @Override
                                        public void onConfirmClick(PromptDialog versionDialog) {

                                            //跳转浏览器
                                            Intent intent = new Intent();
                                            // Confirm opens the server-supplied url with the VIEW
                                            // action, so an installed app that handles that URI
                                            // receives it. The dialog is not dismissed here.
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(bean.getData().getUrl());
                                            intent.setData(content_url);
                                            startActivity(intent);

                                        }
                                    });
                                    dialog.showDialog();



                                } else {
                                    Toast.makeText(MineSettingActivity.this, "已是最新版本！", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    });

        } else {

            // OtherUtils.appendStr builds the form body from the single type=apk pair, and it is
            // posted to a relative path.
            Map<String, String> map2 = new HashMap<>();
            map2.put("type", "apk");
            String resultData5 = OtherUtils.appendStr(map2);
            new RetrofitClient().getApiService().postFormAppVersion("whj/mobile/AppVersion/selectAppVersion.html", resultData5)
                    .compose(new IoMainTransformer<CommenBean<AppVersion>>())
                    .subscribe(new CommenObserver<CommenBean<AppVersion>>(this) {
                        @Override
                        public void onNext(CommenBean<AppVersion> appVersionCommenBean) {
                            handleVersionResult(appVersionCommenBean);
                        }

                        // Repeats the handler in the other branch step for step. A change to one
                        // needs the same change in the other, so that both endpoints behave alike.
                        public void handleVersionResult(CommenBean<AppVersion> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            Log.e("版本更新","11111111111");
                            if (bean != null && TextUtils.equals("success",bean.getState()) && bean.getData() != null) {
                                String version = bean.getData().getVersion();
                                String currentVersion = PackageUtils.getVersion(MineSettingActivity.this);
                                if(TextUtils.isEmpty(currentVersion)) return;
                                int flag = PackageUtils.compareVersion(version, currentVersion);
                                if(flag == 1){

                                    final PromptDialog dialog = new PromptDialog(MineSettingActivity.this, false);
                                    dialog.setTitleText("新版本");
                                    if(TextUtils.equals(bean.getData().getIsForce(),"1")){
                                        dialog.setForce(true);
                                    }
                                    dialog.setMessage("为了方便您的使用，请先更新最新版本");
                                    dialog.setButtonListener(new PromptDialog.OnButtonClickListener() {
                                        @Override
                                        public void onCancelClick(PromptDialog versionDialog) {
                                            dialog.dismissDialog();
                                        }

                                        @Override
                                        public void onConfirmClick(PromptDialog versionDialog) {

                                            //跳转浏览器
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(bean.getData().getUrl());
                                            intent.setData(content_url);
                                            startActivity(intent);

                                        }
                                    });
                                    dialog.showDialog();



                                } else {
                                    Toast.makeText(MineSettingActivity.this, "已是最新版本！", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    });



        }

    }
}
