/*
 * Shows an exam reminder opened from a push notification: initView puts the "title" extra into the
 * screen title through setTitleText and the "content" extra into the tv_content view.
 */
package com.garrafen.whj_learn.ui;

import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;

public class ExamRemindDeatilActivity extends CommenBaseActivity {

    private TextView contentView;

    @Override
    public void initView() {
        contentView = findViewById(R.id.tv_content);

        // Both extras come from the reminder branch of DemoIntentService; a missing extra yields
        // null.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        setTitleText(title);
        contentView.setText(content);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_remind_deatil;
    }
}
