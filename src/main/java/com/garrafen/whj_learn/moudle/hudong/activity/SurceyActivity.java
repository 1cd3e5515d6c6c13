/*
 * Shows a searchable, paged list of surveys and opens the chosen one in SurceyActivityDetaila2.
 * initView builds the list and requests the first page. onRefreshData sends the encoded user name,
 * keyword, page size and page index, and its callbacks merge the results into dataList, which the
 * adapter and the item click handler share. The search button resets to page 1 with the trimmed
 * text, so the next response replaces the list instead of being appended to it. The request goes
 * either to getSurveyList or to a form post, depending on a stored preference.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.hudong.adapter.SurceyListAdapter;
import com.garrafen.whj_learn.moudle.hudong.bean.SurceyListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

public class SurceyActivity extends CommenBaseActivity {


    @BindView(R.id.et_mine_search)
    EditText etMineSearch;
    @BindView(R.id.rcy_interact)
    RecyclerView rcyInteract;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ig_cancle_pw)
    ImageView ig_cancle_pw;
      @BindView(R.id.ll_btn_search)
    LinearLayout llBtnSearch;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Created once in clearDisposables and always handed dataList, so it renders the same list
     * that the click handler indexes.
     */
    private SurceyListAdapter adapter;

    /**
     * Search text sent with every request. It stays empty until the search button is pressed, and
     * then persists across later refreshes and pages.
     */
    private String keyword = "";


    /**
     * Rows accumulated across pages. It is cleared only when page 1 comes back, whether or not
     * that page has data.
     */
    private List<SurceyListBean.DataListBean> dataList = new ArrayList<>();

    @Override
    public void initView() {
        // The order matters: the adapter must exist before onRefreshData runs, because its
        // callbacks call setItems on it.
        initRefreshLayout(true, true);
        setTitleText("问卷调查");
        clearDisposables();
        onRefreshData();



    }


    /**
     * Sets up the RecyclerView with a vertical linear layout and the adapter, and wires item
     * clicks to the detail screen.
     */
    private void clearDisposables() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcyInteract.setLayoutManager(layoutManager);
        adapter = new SurceyListAdapter(this);
        adapter.setOnItemClickListener(new SurceyListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Intent intent = new Intent(SurceyActivity.this, SurceyActivityDetaila2.class);
                intent.putExtra("id", dataList.get(position).getId());
                intent.putExtra("title", dataList.get(position).getName());
                intent.putExtra("type", "question");  //问卷调查归类
                startActivity(intent);
            }
        });
        rcyInteract.setAdapter(adapter);


    }

    @Override
    public void initData() {


    }


    @Override
    public void initListener() {
        etMineSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is visible only while the search field holds focus.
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
                // Only empties the field; requests keep using the last keyword until search is
                // pressed again.
                etMineSearch.setText("");
            }
        });

    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);

        // The user name and the keyword are both encoded with ByteEncoder before either request
        // form uses them.
        ByteEncoder byteEncoder = new ByteEncoder();
        String username = byteEncoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        String e_keyword = byteEncoder.encode(keyword.getBytes());


        // When the night_theme preference is anything but "1", the list comes from getSurveyList;
        // when it is "1", the same fields are form-posted instead. Both branches handle the
        // response identically.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(SurceyActivity.this).getNight_theme())) {
            new RetrofitClient().getApiService().getSurveyList(username, e_keyword, pageSize, String.valueOf(pageIndex))
                    .compose(new IoMainTransformer<CommenBean<SurceyListBean>>())

                    .subscribe(new CommenObserver<CommenBean<SurceyListBean>>(this) {


                        @Override
                        public void onNext(CommenBean<SurceyListBean> bean) {
                            super.onNext(bean);
                            showProgress(false);

                            // A response counts as data only when its list is non-empty. Page 1
                            // replaces dataList and later pages append, so loading page 3 after
                            // two pages of 10 rows leaves 30 rows.
                            if (bean != null && bean.getData() != null && bean.getData().getDataList() != null && bean.getData().getDataList().size() > 0) {
                                if (pageIndex == 1) {
                                    dataList.clear();
                                }
                                dataList.addAll(bean.getData().getDataList());

                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty later page steps pageIndex back, for example from 3 to
                                // 2, so the counter again points at the last page that returned
                                // rows. An empty page 1 clears the list instead.
                                if (pageIndex > 1) pageIndex--;
                                else if (pageIndex == 1) {
                                    dataList.clear();
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Both indicators are finished whichever pull started the load, so
                            // neither the header nor the footer keeps spinning.
                            srl.finishLoadMore();
                            srl.finishRefresh();

                            // Visibility follows dataList, not the response, so an empty later
                            // page keeps the earlier rows visible and the empty view hidden.
                            if (dataList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }

                        }


                        @Override
                        public void onFailure(CommenBean<SurceyListBean> bean) {
                            super.onFailure(bean);
                            // On failure, dataList and pageIndex are left untouched; only the
                            // refresh indicators and the progress view are stopped.
                            finishRefreshing();
                            showProgress(false);


                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }

                    });

        } else {


            // Carries the same values as the other branch under the keys the form endpoint
            // expects, joined into one string by OtherUtils.appendStr.
            Map<String, String> map = new HashMap<>();
            map.put("username", username);
            map.put("name", e_keyword);
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            String info = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormSurveyList("whj/qnSurvey/getQnSurveyList.html", info)
                    .compose(new IoMainTransformer<CommenBean<SurceyListBean>>())

                    .subscribe(new CommenObserver<CommenBean<SurceyListBean>>(this) {


                        @Override
                        public void onNext(CommenBean<SurceyListBean> bean) {
                            super.onNext(bean);
                            showProgress(false);

                            if (bean != null && bean.getData() != null && bean.getData().getDataList() != null && bean.getData().getDataList().size() > 0) {
                                if (pageIndex == 1) {
                                    dataList.clear();
                                }
                                dataList.addAll(bean.getData().getDataList());

                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // The same page rollback as the other branch: an empty later page
                                // steps pageIndex back, and an empty first page clears the list.
                                if (pageIndex > 1) pageIndex--;
                                else if (pageIndex == 1) {
                                    dataList.clear();
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            srl.finishLoadMore();
                            srl.finishRefresh();

                            if (dataList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }

                        }


                        @Override
                        public void onFailure(CommenBean<SurceyListBean> bean) {
                            super.onFailure(bean);
                            finishRefreshing();
                            showProgress(false);


                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }

                    });

        }


    }


    /**
     * Nothing here reacts to the event that the detail page posts; only the base class handling
     * runs.
     */
    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);

    }

    @OnClick(R.id.ll_btn_search)
    public void onClick() {
        // Resetting pageIndex to 1 is what makes onNext replace dataList with the new search
        // results instead of appending them.
        keyword = etMineSearch.getText().toString().trim();
        pageIndex = 1;
        onRefreshData();


    }


    @Override
    public int getLayoutId() {
        return R.layout.hudong_frgment_survey_activity_list;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
