/*
 * Acts as the entry screen. It drops a duplicate launcher start and marks the night_theme
 * preference as "1", which LoginActivity later reads to choose its login request. It then moves
 * straight to LoginActivity, or, when OtherUtils.canUserJs() is false, shows a dialog whose button
 * closes this activity.
 */
package com.garrafen.whj_learn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.AppDialog;

import org.peltevia.bean.PreferenceUtils;

public class LaunchActivity extends AppCompatActivity {
	private SplashTimer timer;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 已有任务栈时从桌面再次启动，直接关闭
		if (!isTaskRoot()) {
			Intent intent = getIntent();
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
				finish();
				return;
			}
		}
		setContentView(R.layout.activity_launch);
		// Written on every start, so the check for "1" in LoginActivity picks the form-post path
		// unless something changes the preference in between.
		PreferenceUtils.getInstance(this).setNight_theme("1");

		startNextScreen();
	}

	protected void startNextScreen() {

		if (OtherUtils.canUserJs()) {

			/**
			 * Sets up a new 5 second CountDownTimer without starting it
			 */
			timer = new SplashTimer(5000, 1000);

			String userName = PreferenceUtils.getInstance(LaunchActivity.this).getUserName();
			String pwd = PreferenceUtils.getInstance(LaunchActivity.this).getPassWord();
			String login_status = PreferenceUtils.getInstance(LaunchActivity.this).getLogin_status();
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		} else {
			//启用js异常提示框
			AppDialog appDialog = new AppDialog(this, false);
			appDialog.setButtonListener(new AppDialog.ButtonListener() {
				@Override
				public void onButtonClick(AppDialog dialog) {
					LaunchActivity.this.finish();
				}
			});
			appDialog.show();
		}
	}


	/**
	 * Counts down for the given time, ignores each tick, and on finish opens LoginActivity and
	 * closes this screen.
	 */
	class SplashTimer extends CountDownTimer {

		public SplashTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
			finish();
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}
}
