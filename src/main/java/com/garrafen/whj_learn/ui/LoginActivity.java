/*
 * Collects a username and password, checks that both are filled, and sends them, encoded by
 * AESEncryptUtil, to the server through RetrofitClient. doLogin picks one of two request forms
 * from the night_theme preference, shows progress, and hands the UserBean answer to
 * handleLoginResult. On result "2", handleLoginResult stores the user in BaseApplication and
 * PreferenceUtils, sets the push alias and opens MainActivity; on any other result it shows an
 * error text. Saved credentials pre-fill the fields in initView, and focus listeners show a clear
 * icon only beside the focused field.
 */
package com.garrafen.whj_learn.ui;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.utils.AESEncryptUtil;
import com.garrafen.whj_learn.utils.BaseConfig;
import com.garrafen.whj_learn.utils.NewStatusBarUtil;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.StringUtil;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;
import org.peltevia.bean.UserBean;
import org.peltevia.utils.SharedPreferencesHelper;

public class LoginActivity extends CommenBaseActivity {
	private EditText usernameField;
	private EditText passwordField;

	private Button loginButton;
	private TextView registerView;
	/**
	 * Set to this activity in initView; the click listener uses it for package-manager lookups.
	 */
	private Activity activity;
	SharedPreferencesHelper prefHelper;

	/**
	 * Filled from the COMPANY_ID meta-data on each login click; if the lookup fails it keeps its
	 * previous value, which is null at first.
	 */
	private String companyId;

	/**
	 * Cleared on each click and then set to the validation or server error message.
	 */
	private TextView errorText;
	private ImageView clearPasswordIcon, clearUsernameIcon;

	@Override
	public void initView() {
		String encrypted = "S5/6FSCzYdJtolTH3617DTaPyNaldaDsq6+igTPdSlo=";
		String encode1 = AESEncryptUtil.str2HexStr(encrypted);
		String decode1 = AESEncryptUtil.hexStr2Str(encode1);
		Log.e("hehe", "str2HexStr = " + encode1);
		Log.e("hehe", "hexStr2Str = " + decode1);

		activity = LoginActivity.this;
		usernameField = (EditText) findViewById(R.id.username_login);
		passwordField = (EditText) findViewById(R.id.password_login);
		loginButton = (Button) findViewById(R.id.login_button);
		registerView = (TextView) findViewById(R.id.register);
		errorText = (TextView) findViewById(R.id.tv_login_error);
		clearPasswordIcon = (ImageView) findViewById(R.id.ig_cancle_pw);
		clearUsernameIcon = (ImageView) findViewById(R.id.ig_cancle_user);
		prefHelper = new SharedPreferencesHelper(BaseApplication.getInstance(), BaseConfig.SPNAME);
		NewStatusBarUtil.setTranslucentStatus(this);
		NewStatusBarUtil.setStatusBarMode(this, true, R.color.white);

		//设置之前存储的用户名密码
		String userName = PreferenceUtils.getInstance(LoginActivity.this).getUserName();
		String passWord = PreferenceUtils.getInstance(LoginActivity.this).getPassWord();
		if (!TextUtils.isEmpty(userName)) {
			usernameField.setText(userName);
		}
		if (!TextUtils.isEmpty(passWord)) {
			passwordField.setText(passWord);
		}

		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the previous error so a new attempt starts without stale text.
				errorText.setText("");

				final String username = usernameField.getText().toString();
				final String password = passwordField.getText().toString();

				// Both empty checks show the same message, and no request is sent until both
				// fields pass.
				if (StringUtil.isNull(username)) {
					errorText.setText("账号或密码不能为空");
				} else if (StringUtil.isNull(password)) {
					errorText.setText("账号或密码不能为空");
				} else {
					//从application的meta-data中获取companyId
					PackageManager pm = activity.getPackageManager();
					try {
						// If the manifest has no meta-data, metaData is null and getString throws;
						// the catch swallows it and the login still goes ahead.
						ApplicationInfo info = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
						if (info != null) {
							Bundle bundle = info.metaData;
							companyId = bundle.getString("COMPANY_ID");
						}
					} catch (Exception e) {
						e.getMessage();
					}
					doLogin(username, password);
				}
			}
		});
	}

	@Override
	public void initListener() {
		passwordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The icon shows only while this field is focused and hides when focus leaves it.
				if (passwordField.isFocused()) {
					clearPasswordIcon.setVisibility(View.VISIBLE);
				} else {
					clearPasswordIcon.setVisibility(View.GONE);
				}
			}
		});

		// Clears only the field; the password stored in PreferenceUtils stays as it is.
		clearPasswordIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				passwordField.setText("");
			}
		});

		usernameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (usernameField.isFocused()) {
					clearUsernameIcon.setVisibility(View.VISIBLE);
				} else {
					clearUsernameIcon.setVisibility(View.GONE);
				}
			}
		});

		clearUsernameIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				usernameField.setText("");
			}
		});
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}


	private void doLogin(String userName, String password) {
		// Every outcome below turns progress off again: handleLoginResult, onError and onComplete
		// each call showProgress(false).
		showProgress(true);

		String night_theme = PreferenceUtils.getInstance(LoginActivity.this).getNight_theme();
		// When the preference is "1", as LaunchActivity sets it, the encoded fields are joined by
		// OtherUtils.appendStr and posted to the login page path. Otherwise the else branch passes
		// the two encoded values to loginApp.
		if (TextUtils.equals("1", night_theme)) {
			Map<String, String> params = new HashMap<>();
			params.put("username", AESEncryptUtil.encode(userName));
			params.put("password", AESEncryptUtil.encode(password));
			String paramsEncode = OtherUtils.appendStr(params);

			new RetrofitClient().getApiService()
					.postFormLoginUser("whj/mobile/login/checkLoginApp.html", paramsEncode)
					.compose(new IoMainTransformer<>())
					.subscribe(new Observer() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(Object s) {
							// The Observer is raw, so the value arrives as Object; the cast
							// assumes the response is a UserBean.
							UserBean userBean = (UserBean) s;

							handleLoginResult(userBean);
						}

						private void handleLoginResult(UserBean userBean) {
							// A null bean shows no error and only turns progress off.
							if (userBean != null) {
								// 2	正常
								// -4	用户已被锁定
								// 1	用户已锁定
								// 0	用户名不存在
								// 其他	账号或密码错误
								if (TextUtils.equals(userBean.getResult(), "2")) {
									// Stores the bean in BaseApplication before the fields below
									// read it back through getUser_2().
									BaseApplication.getInstance().setUser(userBean);
									PreferenceUtils.getInstance(LoginActivity.this).setUserId(userBean.getUserId());
									// setUserName is called twice, first with the server's name
									// and then again below with the typed name, so the typed name
									// is what initView pre-fills next time.
									PreferenceUtils.getInstance(LoginActivity.this).setUserName(userBean.getUserName());
									PreferenceUtils.getInstance(LoginActivity.this).setLogid(userBean.getLogId());
									PreferenceUtils.getInstance(LoginActivity.this).setOrgid(userBean.getOrgId());
									PreferenceUtils.getInstance(LoginActivity.this).setLogintype(userBean.getLoginType());
									// password and userName here are the arguments of doLogin, the
									// text the user typed; the local userName declared further
									// down only takes effect from its own line.
									PreferenceUtils.getInstance(LoginActivity.this).setPassWord(password);
									PreferenceUtils.getInstance(LoginActivity.this).setUserName(userName);
									PreferenceUtils.getInstance(LoginActivity.this).setLogin_status("1");
									PreferenceUtils.getInstance(LoginActivity.this).setSafeFlag("2");
									PreferenceUtils.getInstance(LoginActivity.this).setUserStatus(userBean.getUserStatus());
									PreferenceUtils.getInstance(LoginActivity.this).setUserWorkersType(userBean.getUserWorkersType());

									//生成二维码地址
									String user_Id = BaseApplication.getInstance().getUser_2().getUserId();
									String org_id = BaseApplication.getInstance().getUser_2().getOrgId();
									String loginType = BaseApplication.getInstance().getUser_2().getLoginType();
									String logId = BaseApplication.getInstance().getUser_2().getLogId();
									String userName = BaseApplication.getInstance().getUser_2().getUserName();
									// Builds the QR address by appending the user id read back
									// from BaseApplication, then stores it with setQRCODE.
									String pkQRCODE = "http://portal.example:8089/#/dzzs?userId=" + user_Id;
									PreferenceUtils.getInstance(LoginActivity.this).setQRCODE(pkQRCODE);

									// After the alias is set, MainActivity opens and finish()
									// removes this screen from the back stack.
									OtherUtils.setAlias();
									Intent intent = new Intent(LoginActivity.this, MainActivity.class);
									startActivity(intent);
									finish();
								} else if (TextUtils.equals(userBean.getResult(), "-4")) {
									errorText.setText("用户已被锁定");
								} else if (TextUtils.equals(userBean.getResult(), "1")) {
									errorText.setText("用户已锁定");
								} else if (TextUtils.equals(userBean.getResult(), "0")) {
									errorText.setText("用户名不存在");
								} else {
									errorText.setText("账号或密码错误");
								}
							}
							showProgress(false);
						}

						@Override
						public void onError(Throwable e) {
							showProgress(false);

							// Matches by text: a java.net.SocketTimeoutException, for example,
							// prints with "Timeout" in its class name and shows the timeout
							// message, while anything else shows the generic login failure.
							if (e.toString().contains("Timeout")) {
								errorText.setText("登录超时");
							} else {
								errorText.setText("登录服务失败");
							}
						}

						@Override
						public void onComplete() {
							// Also hides progress; on a normal run handleLoginResult has already
							// done so, so the call just repeats.
							showProgress(false);
						}
					});
		} else {

			// Same flow as the form-post branch, but the encoded username and password go to
			// loginApp as two separate arguments.
			new RetrofitClient().getApiService()
					.loginApp(AESEncryptUtil.encode(userName), AESEncryptUtil.encode(password))
					.compose(new IoMainTransformer<>())
					.subscribe(new Observer() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(Object s) {
							UserBean userBean = (UserBean) s;

							handleLoginResult(userBean);
						}

						private void handleLoginResult(UserBean userBean) {
							if (userBean != null) {
								// 2	正常
								// -4	用户已被锁定
								// 1	用户已锁定
								// 0	用户名不存在
								// 其他	账号或密码错误
								if (TextUtils.equals(userBean.getResult(), "2")) {
									// Same success handling as the branch above; only the order of
									// setSafeFlag and setLogin_status differs.
									BaseApplication.getInstance().setUser(userBean);
									PreferenceUtils.getInstance(LoginActivity.this).setUserId(userBean.getUserId());
									PreferenceUtils.getInstance(LoginActivity.this).setUserName(userBean.getUserName());
									PreferenceUtils.getInstance(LoginActivity.this).setLogid(userBean.getLogId());
									PreferenceUtils.getInstance(LoginActivity.this).setOrgid(userBean.getOrgId());
									PreferenceUtils.getInstance(LoginActivity.this).setLogintype(userBean.getLoginType());
									PreferenceUtils.getInstance(LoginActivity.this).setPassWord(password);
									PreferenceUtils.getInstance(LoginActivity.this).setUserName(userName);
									PreferenceUtils.getInstance(LoginActivity.this).setSafeFlag("2");
									PreferenceUtils.getInstance(LoginActivity.this).setLogin_status("1");
									PreferenceUtils.getInstance(LoginActivity.this).setUserStatus(userBean.getUserStatus());
									PreferenceUtils.getInstance(LoginActivity.this).setUserWorkersType(userBean.getUserWorkersType());

									//生成二维码地址
									String user_Id = BaseApplication.getInstance().getUser_2().getUserId();
									String org_id = BaseApplication.getInstance().getUser_2().getOrgId();
									String loginType = BaseApplication.getInstance().getUser_2().getLoginType();
									String logId = BaseApplication.getInstance().getUser_2().getLogId();
									String userName = BaseApplication.getInstance().getUser_2().getUserName();
									String pkQRCODE = "http://portal.example:8089/#/dzzs?userId=" + user_Id;
									PreferenceUtils.getInstance(LoginActivity.this).setQRCODE(pkQRCODE);

									OtherUtils.setAlias();
									Intent intent = new Intent(LoginActivity.this, MainActivity.class);
									startActivity(intent);
									finish();
								} else if (TextUtils.equals(userBean.getResult(), "-4")) {
									errorText.setText("用户已被锁定");
								} else if (TextUtils.equals(userBean.getResult(), "1")) {
									errorText.setText("用户已锁定");
								} else if (TextUtils.equals(userBean.getResult(), "0")) {
									errorText.setText("用户名不存在");
								} else {
									errorText.setText("账号或密码错误");
								}
							}
							showProgress(false);
						}

						@Override
						public void onError(Throwable e) {
							showProgress(false);

							// Same text match as above: a message containing "Timeout" gives the
							// timeout text, and any other error gives the generic one.
							if (e.toString().contains("Timeout")) {
								errorText.setText("登录超时");
							} else {
								errorText.setText("登录服务失败");
							}
						}

						@Override
						public void onComplete() {
							showProgress(false);
						}
					});
		}
	}
}
