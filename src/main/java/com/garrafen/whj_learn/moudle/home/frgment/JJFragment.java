/*
 * Shows a block of text in the tv_content view of the learn_frament_jj layout; the lifecycle hooks
 * do nothing, and the text arrives only through setContent.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeDetailActivity;

public class JJFragment extends CommenBaseFragment<ExamNoticeDetailActivity> {

    @Override
    public int getLayoutId() {
        return R.layout.learn_frament_jj;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }
    private String content;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * tvContent must be bound before this runs. Null or empty content shows a fixed fallback
     * message, and any other text is shown after two leading spaces.
     */
    public void setContent(String content) {
        this.content=content;

        if(TextUtils.isEmpty(content)){
            tvContent.setText("  暂无数据");
        }else{
            tvContent.setText("  "+content);
        }
    }
}
