/*
 * Shows one survey's title, explanation and questions as a non-scrolling list inside a scroll
 * view. initData reads the survey id from the launching intent. initView builds the list and then
 * calls onRefreshData. The response fills in the title and explanation and hands the question list
 * to the adapter. The request goes either to getSurveyDetail or to a form post, depending on the
 * night_theme preference, and both branches handle the result the same way.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.hudong.adapter.SurveyDeatilAdapter1;
import com.garrafen.whj_learn.moudle.hudong.bean.SurveyDeatilBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.view.FScrollView;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class SurceyActivityDetaila1 extends CommenBaseActivity {
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.scroll)
    FScrollView scrollView;

     /**
      * Built lazily in clearDisposables over questionList; later responses reach it only through
      * setNewData.
      */
     private SurveyDeatilAdapter1 adapter;
    private String surveyId;
    /**
     * Starts as the list the adapter is built with. A response that has questions replaces this
     * reference, so after that it points at the response's own list.
     */
    private List<SurveyDeatilBean.QnSurveyQuestionBean> questionList = new ArrayList<>();


    @Override
    public void initView() {
        initRefreshLayout(false,false);

        setTitleText("问卷调查");
        scrollView.setVerticalScrollBarEnabled(false);
        // The adapter must be attached before onRefreshData runs, because the request's callback
        // feeds it.
        clearDisposables();
        onRefreshData();

    }



    private void clearDisposables() {
        // The null check keeps a repeated call from creating and attaching a second adapter.
        if (adapter == null) {
            adapter = new SurveyDeatilAdapter1(this, questionList);
            adapter.setHasStableIds(true);

            // Vertical scrolling is switched off so that the outer FScrollView scrolls the title,
            // explanation and questions as one page.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically() {
                    //禁止recycleview滚动
                    return false;
                }
            };
            rcy.setLayoutManager(layoutManager);
            rcy.setAdapter(adapter);
            // Shown by the adapter whenever it holds no questions.
            adapter.setEmptyView(View.inflate(this, R.layout.v_empty_layout, null));
        }


    }

    @Override
    public void initData() {
        // onRefreshData sends surveyId, so this has to run before the first request.
        surveyId=getIntent().getStringExtra("id");


    }


    @Override
    public void initListener() {



    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        ByteEncoder byteEncoder = new ByteEncoder();
        String username = byteEncoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // The same preference switch as the survey list: anything but "1" uses getSurveyDetail,
        // and "1" form-posts the user name and id.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {

            new RetrofitClient().getApiService().getSurveyDetail(username,surveyId)
                    .compose(new IoMainTransformer<CommenBean<SurveyDeatilBean>>())

                    .subscribe(new CommenObserver<CommenBean<SurveyDeatilBean>>(this) {


                        @Override
                        public void onNext(CommenBean<SurveyDeatilBean> bean) {
                            showProgress(false);
                            super.onNext(bean);

                            // questionList is cleared first, so a response without questions
                            // leaves the adapter showing an empty list and its empty view.
                            if (bean != null && bean.getData() != null&&bean.getData()!=null) {
                                   questionList.clear();
                                   tvTitle1.setText(bean.getData().getName());
                                  if(bean.getData().getQnSurvey()!=null) {
                                      tvContent.setText(bean.getData().getQnSurvey().getExplain());
                                  }

                                  // Only the assignment on the next line depends on this check;
                                  // setNewData runs either way.
                                  if(bean.getData().getQnSurveyQuestion()!=null&&bean.getData().getQnSurveyQuestion().size()>0)

                                  questionList=  bean.getData().getQnSurveyQuestion();
                                if(adapter!=null) adapter.setNewData(questionList);

                               } else {
                                   // Any response without data shows the server's message as a
                                   // long toast.
                                   Toast.makeText(SurceyActivityDetaila1.this,bean.getMsg(),Toast.LENGTH_LONG).show();
                            }
                        }

                    });
        }else {
            Map<String, String> map = new HashMap<>();
            map.put("username", username);
            map.put("id", surveyId);
            String info = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormSurveyDetail("whj/qnSurvey/toDetail.html",info)
                    .compose(new IoMainTransformer<CommenBean<SurveyDeatilBean>>())

                    .subscribe(new CommenObserver<CommenBean<SurveyDeatilBean>>(this) {


                        @Override
                        public void onNext(CommenBean<SurveyDeatilBean> bean) {
                            showProgress(false);
                            super.onNext(bean);

                            if (bean != null && bean.getData() != null&&bean.getData()!=null) {
                                questionList.clear();
                                tvTitle1.setText(bean.getData().getName());
                                if(bean.getData().getQnSurvey()!=null) {
                                    tvContent.setText(bean.getData().getQnSurvey().getExplain());
                                }

                                // As in the other branch, only the assignment is conditional; the
                                // adapter is refreshed in both cases.
                                if(bean.getData().getQnSurveyQuestion()!=null&&bean.getData().getQnSurveyQuestion().size()>0)

                                    questionList=  bean.getData().getQnSurveyQuestion();
                                if(adapter!=null) adapter.setNewData(questionList);

                            } else {
                                Toast.makeText(SurceyActivityDetaila1.this,bean.getMsg(),Toast.LENGTH_LONG).show();
                            }
                        }

                    });

        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.hudong_fragment_surcey_list;
    }



}
