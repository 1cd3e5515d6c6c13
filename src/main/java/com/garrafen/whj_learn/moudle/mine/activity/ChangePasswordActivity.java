/*
 * Lets the logged-in user change their password. A click on submit_button runs clearDisposables,
 * which checks the three fields in a fixed order and shows a toast for the first problem found.
 * Only input that passes every check reaches submitPasswordChange. That method encrypts the user
 * name and both passwords with AESEncryptUtil and sends them by one of two request styles, chosen
 * by the night-theme preference. Either response handler shows the server message, and it closes
 * the screen only when the state is "success".
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.utils.AESEncryptUtil;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

//重新设置密码
public class ChangePasswordActivity extends CommenBaseActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.new_password)
    EditText new_password;

    @BindView(R.id.old_password)
    EditText old_Password;

    @BindView(R.id.repeat_password)
    EditText repeat_password;

    @BindView(R.id.submit_button)
    Button submit_button;


    @Override
    public int getLayoutId() {
        return R.layout.mine_settingactivity_change_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The activity is itself the click listener; onClick acts only on submit_button and
        // ignores other IDs.
        submit_button.setOnClickListener(this);
        setTitleText("修改密码");
    }


    @Override
    public void initListener() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Checks run in this order: both new fields non-empty, then the old password non-empty, then
     * the two new entries equal, then the pattern. Fields are not trimmed, so spaces count both as
     * content and as characters of the password.
     */
    public void clearDisposables() {
        String newPassword = new_password.getText().toString();
        String repeatPassword = repeat_password.getText().toString();

        if (newPassword.length() <= 0 || repeatPassword.length() <= 0) {
            Toast.makeText(ChangePasswordActivity.this,"新密码和确认密码不能为空！",Toast.LENGTH_LONG).show();
        }else {
            if(TextUtils.isEmpty(old_Password.getText().toString())){
                Toast.makeText(ChangePasswordActivity.this, "请输入旧密码！", Toast.LENGTH_LONG).show();
            }else {
                if (!newPassword.equals(repeatPassword)) {
                    Toast.makeText(ChangePasswordActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // 8-20 characters containing upper case, lower case, digits and symbols
                    if (newPassword.matches("^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{8,20}$")) {
                        // The four lookaheads reject, in turn, a password with no symbol, no
                        // upper-case letter, no digit or no lower-case letter. For example,
                        // "Abcdef1!" passes and "Abcdefg1" fails for lacking a symbol. An
                        // underscore is neither \W nor in the letter and digit ranges, so any
                        // password containing one fails.
                        submitPasswordChange(repeatPassword, old_Password.getText().toString());
                    } else {
                        Toast.makeText(ChangePasswordActivity.this, "新密码不符合密码规则！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                clearDisposables();
                break;
            default:
                break;
        }
    }

    /**
     * Called only after validation has passed; password is the confirmed new password, and the
     * user name comes from BaseApplication's current user.
     */
    public void submitPasswordChange( String password, String oldPassword) {
        String oldPasswordenStr = AESEncryptUtil.encode(oldPassword);
        String newPass=AESEncryptUtil.encode(password);
        showProgress(true);
        String userName=AESEncryptUtil.encode(BaseApplication.getInstance().getUser_2().getUserName());
        // A night-theme value of exactly "1" selects the form post; any other value, null
        // included, selects changePassword.
        if(!TextUtils.equals("1", PreferenceUtils.getInstance(ChangePasswordActivity.this).getNight_theme())) {
            new RetrofitClient().getApiService().changePassword(
                    userName,//加密后用户名
                    oldPasswordenStr,//加密后的旧密码
                    newPass)//加密后的新密码
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public  void onNext(Object baseBean) {
                            handleResponse((CommenBean<ResponseBody>) baseBean);
                        }

                        // Hides the progress indicator before the base observer sees the response;
                        // a null response leaves the screen open and shows no message.
                        public void handleResponse(CommenBean<ResponseBody> data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null) {
                                if (TextUtils.equals(data.getState(), "success")) {
                                    Toast.makeText(ChangePasswordActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(ChangePasswordActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }


                        }

                    });
        }else {
            // The form body carries the same three encrypted values under username, oldPassword
            // and newPassword, joined by OtherUtils.appendStr; the handler below is identical to
            // the one above.
            Map<String,String> map=new HashMap<>();
            map.put("username", userName);
            map.put("oldPassword",oldPasswordenStr);
            map.put("newPassword",newPass);
            String detailStr= OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormActionResult("whj/mobile/my/modifyPasswordAPP.html",detailStr)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public  void onNext(Object baseBean) {
                            handleResponse((CommenBean<ResponseBody>) baseBean);
                        }

                        public void handleResponse(CommenBean<ResponseBody> data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null) {
                                if (TextUtils.equals(data.getState(), "success")) {
                                    Toast.makeText(ChangePasswordActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(ChangePasswordActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }


                        }

                    });
        }
    }


}
