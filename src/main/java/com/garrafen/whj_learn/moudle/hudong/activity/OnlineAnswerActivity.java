/*
 * Shows three tabbed pages in a ViewPager, each an OnlineAnswerFragment told apart only by its
 * "type" argument, under a header of three tappable tabs. initView builds the fragment list and
 * adapter first, then attaches them to the pager. Tab clicks move the pager, and swipes arrive
 * through onPageSelected, so both paths restyle the header with the same mapping of indices 0, 1
 * and 2. An Intent posted to onEventMainThread with extra "hudong" equal to "1" triggers a call on
 * the first page's fragment.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.moudle.hudong.fragment.OnlineAnswerFragment;
import com.garrafen.whj_learn.ui.MyPageFragmentAdapter;

import java.util.ArrayList;

public class OnlineAnswerActivity extends CommenBaseActivity {


    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.v_question)
    View vQuestion;
    @BindView(R.id.cl_question)
    ConstraintLayout clQuestion;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.v_answer)
    View vAnswer;
    @BindView(R.id.newMsgVp)
    ViewPager newMsgVp;
    @BindView(R.id.cl_answer)
    ConstraintLayout clAnswer;
    @BindView(R.id.tv_classicproblem)
    TextView tvClassicproblem;
    @BindView(R.id.v_classicproblem)
    View vClassicproblem;
    @BindView(R.id.cl_classicproblem)
    ConstraintLayout clClassicproblem;


    /**
     * Pages in adapter order; each fragment's index here is the index used by the tab listeners
     * and by onPageSelected.
     */
    private ArrayList<CommenBaseFragment> fragments = new ArrayList<>();
    private MyPageFragmentAdapter pageAdapter;
    /**
     * Kept as fields as well as in the list so onEventMainThread can reach the first page
     * directly.
     */
    private OnlineAnswerFragment questionFragment, answerFragment, classicFragment;


    @Override
    public int getLayoutId() {
        return R.layout.hudong_online_activity_answer;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {

        initRefreshLayout(false, false);
        setTitleText("在线答疑");
        // Must run before initViewPager, which hands pageAdapter to the pager; in the reverse
        // order the pager would get a null adapter and show no pages.
        initFragments();
        initViewPager();
    }

    private void initFragments() {

        //我的问题
        questionFragment = new OnlineAnswerFragment();
        Bundle questionBundle = new Bundle();
        // Each fragment gets its own Bundle with a different "type" value, and that value is all
        // that distinguishes the three pages.
        questionBundle.putString("type", "question");
        questionFragment.setArguments(questionBundle);
        fragments.add(questionFragment);
        //我的回答
        answerFragment = new OnlineAnswerFragment();
        Bundle answerBundle = new Bundle();
        answerBundle.putString("type", "answer");
        answerFragment.setArguments(answerBundle);
        fragments.add(answerFragment);
        //经典问题
        classicFragment = new OnlineAnswerFragment();
        Bundle classicBundle = new Bundle();
        classicBundle.putString("type", "class");
        classicFragment.setArguments(classicBundle);
        fragments.add(classicFragment);

        // The adapter is built from the list as it stands, so all three fragments must be added
        // before this line.
        pageAdapter = new MyPageFragmentAdapter(getSupportFragmentManager(), fragments);

    }

    @Override
    public void initListener() {

        // Each tab click highlights its own label and underline and hides the other two, then
        // moves the pager; when the index changes, onPageSelected applies the same styling again.
        clQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvQuestion.setTextColor(getResources().getColor(R.color.tabcolor));
                vQuestion.setVisibility(View.VISIBLE);
                tvAnswer.setTextColor(getResources().getColor(R.color.black));
                vAnswer.setVisibility(View.GONE);
                tvClassicproblem.setTextColor(getResources().getColor(R.color.black));
                vClassicproblem.setVisibility(View.GONE);
                newMsgVp.setCurrentItem(0);
            }
        });
        clAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                tvQuestion.setTextColor(getResources().getColor(R.color.black));
                vQuestion.setVisibility(View.GONE);
                tvAnswer.setTextColor(getResources().getColor(R.color.tabcolor));
                vAnswer.setVisibility(View.VISIBLE);
                tvClassicproblem.setTextColor(getResources().getColor(R.color.black));
                vClassicproblem.setVisibility(View.GONE);

                newMsgVp.setCurrentItem(1);

            }
        });
        clClassicproblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvAnswer.setTextColor(getResources().getColor(R.color.black));
                vAnswer.setVisibility(View.GONE);
                tvQuestion.setTextColor(getResources().getColor(R.color.black));
                vQuestion.setVisibility(View.GONE);
                tvClassicproblem.setTextColor(getResources().getColor(R.color.tabcolor));
                vClassicproblem.setVisibility(View.VISIBLE);

                newMsgVp.setCurrentItem(2);
            }
        });

    }


    private void initViewPager() {

        // The listener is registered before the adapter is set, so both swipes and setCurrentItem
        // calls reach it; only onPageSelected does any work.
        newMsgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

                // An index outside 0 to 2 matches no branch and leaves the header unchanged; with
                // three pages that case does not arise.
                if (i == 0) {

                    tvQuestion.setTextColor(getResources().getColor(R.color.tabcolor));
                    vQuestion.setVisibility(View.VISIBLE);
                    tvAnswer.setTextColor(getResources().getColor(R.color.black));
                    vAnswer.setVisibility(View.GONE);
                    tvClassicproblem.setTextColor(getResources().getColor(R.color.black));
                    vClassicproblem.setVisibility(View.GONE);

                } else if (i == 1) {

                    tvQuestion.setTextColor(getResources().getColor(R.color.black));
                    vQuestion.setVisibility(View.GONE);
                    tvAnswer.setTextColor(getResources().getColor(R.color.tabcolor));
                    vAnswer.setVisibility(View.VISIBLE);
                    tvClassicproblem.setTextColor(getResources().getColor(R.color.black));
                    vClassicproblem.setVisibility(View.GONE);

                } else if (i == 2) {

                    tvQuestion.setTextColor(getResources().getColor(R.color.black));
                    vQuestion.setVisibility(View.GONE);
                    tvAnswer.setTextColor(getResources().getColor(R.color.black));
                    vAnswer.setVisibility(View.GONE);
                    tvClassicproblem.setTextColor(getResources().getColor(R.color.tabcolor));
                    vClassicproblem.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        newMsgVp.setAdapter(pageAdapter);
        // With three pages, a limit of 3 covers every page other than the current one, so no
        // fragment is torn down while moving between tabs.
        newMsgVp.setOffscreenPageLimit(3);
        // The pager is already on page 0 after setAdapter, so no page-change event fires here and
        // the header keeps the styling the layout gives it.
        newMsgVp.setCurrentItem(0);

    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);

        //是否刷新
        if (intent != null) {
            // A missing extra comes back as null, which TextUtils.equals never matches with "1",
            // so only intents carrying exactly "1" reach the call below.
            if (TextUtils.equals(intent.getStringExtra("hudong"), "1")) {
                // Only the first page's fragment is called; the other two pages are not touched by
                // this event.
                questionFragment.isUserVisible();
            }

        }
    }
}
