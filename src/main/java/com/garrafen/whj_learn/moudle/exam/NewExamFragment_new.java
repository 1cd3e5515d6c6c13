/*
 * Exam menu screen with four image and row pairs. initView hides the inherited back view and sets
 * the title, and each click is routed by view id to onClick, which opens MineExamWebViewActivity
 * with an index extra.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.ui.MainActivity;

public class NewExamFragment_new extends CommenBaseFragment<MainActivity> {
    @BindView(R.id.ig_1)
    ImageView    ig1;
    @BindView(R.id.ig_2)
    ImageView    ig2;
    @BindView(R.id.re_1)
    RelativeLayout re1;
    @BindView(R.id.re_2)
    RelativeLayout re2;
    @BindView(R.id.ig_3)
    ImageView    ig3;
    @BindView(R.id.ig_4)
    ImageView    ig4;
    @BindView(R.id.re_3)
    RelativeLayout re3;
    @BindView(R.id.re_4)
    RelativeLayout re4;


    @Override
    public int getLayoutId() {
        return R.layout.exam_fragment_exam_new;
    }

    @Override
    public void initView(View view) {
        // INVISIBLE rather than GONE keeps the space the back view occupies.
        backView.setVisibility(View.INVISIBLE);
        setTitleText("考试");

    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }


    /**
     * The image and the row of a pair share a case, so tapping either one sends the same index;
     * for example ig_2 and re_2 both send "2".
     */
    @OnClick({R.id.ig_1, R.id.ig_2, R.id.re_1, R.id.re_2, R.id.ig_3, R.id.ig_4, R.id.re_3, R.id.re_4})
    public void onClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.re_1:
            case R.id.ig_1:
                intent=new Intent(getActivity(), MineExamWebViewActivity.class);
                intent.putExtra("index","1");
                startActivity(intent);
                break;
            case R.id.re_2:
            case R.id.ig_2:
                intent=new Intent(getActivity(), MineExamWebViewActivity.class);
                intent.putExtra("index","2");
                startActivity(intent);
                break;
            case R.id.ig_3:
            case R.id.re_3:
                intent=new Intent(getActivity(), MineExamWebViewActivity.class);
                intent.putExtra("index","3");
                startActivity(intent);
                break;
            // The fourth pair reaches break without building an Intent, so tapping it starts
            // nothing.
            case R.id.re_4:
            case R.id.ig_4:

                break;
        }

    }
}
