/*
 * Shows a searchable, paged list of hot questions and links to two other screens. initView sets
 * the title and refresh layout, wires the RecyclerView and adapter, then loads through
 * onRefreshData; the search button and isUserVisible go through that method too. onRefreshData
 * encodes the user name and current keyword, sends them by one of two request forms chosen by
 * OtherUtils.isSafe, and merges the reply into questionList. The adapter displays that list and
 * the item click handler reads it by position. pageIndex and pageSize are inherited from the base
 * fragment, and pageIndex == 1 makes a reply replace the list instead of extending it.
 */
package com.garrafen.whj_learn.moudle.hudong.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.hudong.activity.OnlineAnswerActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.QuestionDetailActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.SurceyActivity;
import com.garrafen.whj_learn.moudle.hudong.adapter.HotListAdapter;
import com.garrafen.whj_learn.moudle.hudong.bean.HotQuestionListBean;
import com.garrafen.whj_learn.ui.MainActivity;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;

public class HudongFragment extends CommenBaseFragment<CommenBaseActivity> {

    @BindView(R.id.ig_1)
    ImageView ig1;
    @BindView(R.id.ig_2)
    ImageView ig2;
    @BindView(R.id.recyclerView_list)
    RecyclerView rcy;
    @BindView(R.id.re_1)
    RelativeLayout re1;
    @BindView(R.id.re_2)
    RelativeLayout re2;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.et_mine_search)
    EditText etMineSearch;
    @BindView(R.id.ll_btn_search)
    LinearLayout llBtnSearch;

    @BindView(R.id.ig_cancle_pw)
    ImageView ig_cancle_pw;

    private MainActivity mainActivity;
    private HotListAdapter hotListAdapter;
    /**
     * Shared by the adapter through setItems and by the item click handler. It is cleared only on
     * a page-1 reply and otherwise grows by appending each reply's items.
     */
    private List<HotQuestionListBean.DataListBean> questionList = new ArrayList<>();
    /**
     * Starts empty, so the first load sends an encoded empty keyword. It keeps the last searched
     * text until the next search click, so later reloads repeat that search.
     */
    private String searchKeyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.hudong_fragment_home_new;
    }

    @Override
    public void initView(View view) {
        mainActivity = (MainActivity) getActivity();
        // backView is made visible here and invisible again below, and the later call wins, so the
        // back view ends up hidden.
        backView.setVisibility(View.VISIBLE);
        setTitleText("互动");
        initRefreshLayout(true, true);

        backView.setVisibility(View.INVISIBLE);
        isParentNotVisible();

        // Loads with whatever pageIndex the base class starts with; only the search click and
        // isUserVisible set it to 1 explicitly.
        onRefreshData();
    }

    /**
     * Must run before any reply arrives, since onNext calls hotListAdapter.setItems and would fail
     * on a null adapter; initView calls it before onRefreshData for that reason.
     */
    private void isParentNotVisible() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcy.setLayoutManager(linearLayoutManager);
        hotListAdapter = new HotListAdapter(getActivity());
        hotListAdapter.setOnItemClickListener(new HotListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getHostActivity(), QuestionDetailActivity.class);
                // A fixed extra sent with every detail launch, alongside the clicked question's id
                // and user.
                intent.putExtra("index", "11");
                intent.putExtra("id", questionList.get(position).getId());
                intent.putExtra("username", questionList.get(position).getQuser());
                startActivity(intent);
            }

        });
        rcy.setAdapter(hotListAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etMineSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (etMineSearch.isFocused()) {
                    ig_cancle_pw.setVisibility(View.VISIBLE);
                } else {
                    ig_cancle_pw.setVisibility(View.GONE);
                }
            }
        });

        ig_cancle_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the text. searchKeyword and the shown list stay as they were until
                // the search button is pressed again.
                etMineSearch.setText("");
            }
        });
    }

    /**
     * Each icon and its surrounding layout open the same screen, so ig_1/re_1 and ig_2/re_2 behave
     * identically.
     */
    @OnClick({R.id.ig_1, R.id.ig_2, R.id.re_1, R.id.re_2, R.id.ll_btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ig_1:
            case R.id.re_1:
                startActivity(new Intent(getHostActivity(), SurceyActivity.class));
                break;
            case R.id.ig_2:
            case R.id.re_2:
                startActivity(new Intent(getHostActivity(), OnlineAnswerActivity.class));
                break;
            case R.id.ll_btn_search:
                // The text is trimmed before it is stored, so a box holding only spaces searches
                // with an empty keyword.
                searchKeyword = etMineSearch.getText().toString().trim();
                // Resetting to page 1 makes the reply replace the old results instead of appending
                // to them.
                pageIndex = 1;
                onRefreshData();
                break;
        }
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Every callback below hides the indicator again in both branches: onNext, onFailure and
        // onError.
        getHostActivity().showProgress(true);

        ByteEncoder byteEncoder = new ByteEncoder();

        // The user name is read fresh on every call and turned into bytes with the platform
        // default charset before encoding.
        final String username = byteEncoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        final String keyword = byteEncoder.encode(searchKeyword.getBytes());

        // Which request form is used depends on OtherUtils.isSafe; both send the encoded values
        if (!OtherUtils.isSafe(getActivity())) {
            // pageSize is already a String (it goes into a Map<String, String> below), while
            // pageIndex is converted, so both travel as text.
            new RetrofitClient().getApiService().getHotQuestionList(username, pageSize, String.valueOf(pageIndex), keyword)
                    .compose(new IoMainTransformer<CommenBean<HotQuestionListBean>>())
                    .subscribe(new CommenObserver<CommenBean<HotQuestionListBean>>(getHostActivity()) {
                        @Override
                        public void onFailure(CommenBean<HotQuestionListBean> HotQuestionListBean) {
                            super.onFailure(HotQuestionListBean);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                        @Override
                        public void onNext(CommenBean<HotQuestionListBean> psNewsListBeanCommenBean) {
                            super.onNext(psNewsListBeanCommenBean);
                            getHostActivity().showProgress(false);

                            // On page 1 the list is emptied and the adapter refreshed before new
                            // items are added, so an empty first page shows no rows rather than
                            // stale ones.
                            if (pageIndex == 1) {
                                questionList.clear();
                                hotListAdapter.setItems(questionList);
                                hotListAdapter.notifyDataSetChanged();
                            }
                            // Items are appended only when the whole chain is non-null and
                            // non-empty. For example, with 20 rows shown and page 2 returning 0,
                            // the list stays at 20.
                            if (psNewsListBeanCommenBean != null && psNewsListBeanCommenBean.getData() != null && psNewsListBeanCommenBean.getData().getDataList() != null && psNewsListBeanCommenBean.getData().getDataList().size() > 0) {
                                questionList.addAll(psNewsListBeanCommenBean.getData().getDataList());
                                hotListAdapter.setItems(questionList);
                                hotListAdapter.notifyDataSetChanged();
                            }
                            // Both finish calls run after every successful reply, whether it came
                            // from a refresh or a load-more.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();

                            // Decided from the accumulated list, not from this reply: page 3
                            // returning nothing while 40 rows remain keeps the empty view hidden.
                            if (questionList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Failure paths call finishRefreshing and leave questionList and the
                            // empty view untouched, so the rows already shown stay.
                            finishRefreshing();
                            getHostActivity().showProgress(false);

                        }

                    });
        } else {
            // These keys carry the same four values the other branch passes as arguments, with the
            // page number named currentPage and the keyword named keyWord.
            Map<String, String> signMap = new HashMap<>();
            signMap.put("username", username);
            signMap.put("pageSize", pageSize);
            signMap.put("currentPage", String.valueOf(pageIndex));
            signMap.put("keyWord", keyword);
            // appendStr turns the map into a single string, which is sent as the form body for the
            // path given below.
            String finalUrl = OtherUtils.appendStr(signMap);

            // Logs the built string and the path at error level on every call through this branch.
            Log.e("内网穿透", "getData: " + finalUrl + "===+whj/onlineanswer/HotQuestionList.html");

            // This observer repeats the one above line for line, so any change to reply handling
            // has to be made in both branches.
            new RetrofitClient().getApiService().postFormHotQuestionList("whj/onlineanswer/HotQuestionList.html", finalUrl).compose(new IoMainTransformer<CommenBean<HotQuestionListBean>>())
                    .subscribe(new CommenObserver<CommenBean<HotQuestionListBean>>(getHostActivity()) {
                        @Override
                        public void onFailure(CommenBean<HotQuestionListBean> HotQuestionListBean) {
                            super.onFailure(HotQuestionListBean);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                        @Override
                        public void onNext(CommenBean<HotQuestionListBean> psNewsListBeanCommenBean) {
                            super.onNext(psNewsListBeanCommenBean);
                            getHostActivity().showProgress(false);

                            if (pageIndex == 1) {
                                questionList.clear();
                                hotListAdapter.setItems(questionList);
                                hotListAdapter.notifyDataSetChanged();
                            }
                            if (psNewsListBeanCommenBean != null && psNewsListBeanCommenBean.getData() != null && psNewsListBeanCommenBean.getData().getDataList() != null && psNewsListBeanCommenBean.getData().getDataList().size() > 0) {
                                questionList.addAll(psNewsListBeanCommenBean.getData().getDataList());
                                hotListAdapter.setItems(questionList);
                                hotListAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();

                            if (questionList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            getHostActivity().showProgress(false);

                        }

                    });
        }
    }




    /**
     * Restarts from the first page, replacing the list with a fresh reply for the current
     * searchKeyword.
     */
    public void isUserVisible() {
        pageIndex = 1;
        onRefreshData();
    }
}
