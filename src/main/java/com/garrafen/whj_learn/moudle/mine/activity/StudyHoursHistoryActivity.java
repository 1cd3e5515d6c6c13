/*
 * Lists study hour records for one year, filtered by type, page by page. initView closes both
 * filter panels, sets up the record list and a three-column type grid, then starts loadTypes and
 * the first onRefreshData independently. onClick opens or closes the year and type panels and
 * moves the year. Choosing a type in the grid marks it, closes the panel and reloads. Year and
 * type feed every onRefreshData request together with the inherited pageIndex and pageSize.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.adapter.StudyHoursHistoryAdapter;
import com.garrafen.whj_learn.moudle.mine.adapter.StudyHoursSearchAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.LearnHoursHistoryBean;
import com.garrafen.whj_learn.moudle.mine.bean.LearnHoursTypeBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 学时记录：年份面板（re_btn1）切换年份，类型面板（re_btn2）按学时类型筛选，列表按页加载
 */
public class StudyHoursHistoryActivity extends CommenBaseActivity {

    /**
     * llYear and llType are the two panels; each igDown/igTop pair is the closed and open arrow of
     * re_btn1 and re_btn2.
     */
    ImageView igDown1;
    ImageView igTop1;
    RelativeLayout reBtn1;
    ImageView igDown2;
    ImageView igTop2;
    RelativeLayout reBtn2;
    ImageView igBtnLast;
    TextView tvYear;
    ImageView igBtnNext;
    LinearLayout llYear;
    RecyclerView recy2;
    LinearLayout llType;
    RecyclerView rcyClass;
    SmartRefreshLayout srl;
    View empty;

    /**
     * Starts at the current year and changes by one per arrow tap, without a bound.
     */
    private int year;
    /** 选中的学时类型，空串为全部 */
    private String type = "";
    private StudyHoursHistoryAdapter adapter;
    private StudyHoursSearchAdapter typeAdapter;
    /**
     * Holds all rows loaded for the current year and type; page 1 clears it, later pages append.
     */
    private List<LearnHoursHistoryBean.PageObjectBean> pageObjects = new ArrayList<>();
    /**
     * Shared with typeAdapter: loadTypes fills it, onItemClick indexes it by adapter position and
     * flips check flags in place, and each change is pushed with replaceItems.
     */
    private List<LearnHoursTypeBean.TypeBean> types = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_studyhours_list;
    }

    @Override
    public void initView() {
        setTitleText("学时记录");
        initRefreshLayout(true, true);
        year = Calendar.getInstance().get(Calendar.YEAR);
        tvYear.setText("" + year);
        // Starts with both panels closed and both down arrows shown.
        showPanel(null);
        rcyClass.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyHoursHistoryAdapter(this);
        rcyClass.setAdapter(adapter);
        recy2.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter = new StudyHoursSearchAdapter(this);
        typeAdapter.setOnItemClickListener(new StudyHoursSearchAdapter.SearchItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 只选中点到的类型，按它从第一页重新加载
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setCheck(i == position);
                }
                // Example: with three types and position 1 tapped, only the second is checked and
                // type becomes its name. The position indexes types directly, so the grid must
                // show types in list order.
                type = types.get(position).getName();
                typeAdapter.replaceItems(types);
                showPanel(null);
                // pageObjects is not cleared here, unlike a year change, so the previous rows stay
                // until the page 1 reply replaces them, and stay on failure.
                pageIndex = 1;
                onRefreshData();
            }
        });
        recy2.setAdapter(typeAdapter);
        // The two requests are independent; the first record load uses type "" whatever loadTypes
        // later returns.
        loadTypes();
        onRefreshData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 显示一个筛选面板（null 则都收起），箭头跟着面板的开合
     */
    private void showPanel(View panel) {
        // Example: showPanel(llType) hides llYear, shows llType, shows igDown1 and igTop2 and
        // hides igTop1 and igDown2; each panel's down and up arrows are always opposite.
        llYear.setVisibility(panel == llYear ? View.VISIBLE : View.GONE);
        llType.setVisibility(panel == llType ? View.VISIBLE : View.GONE);
        igDown1.setVisibility(panel == llYear ? View.GONE : View.VISIBLE);
        igTop1.setVisibility(panel == llYear ? View.VISIBLE : View.GONE);
        igDown2.setVisibility(panel == llType ? View.GONE : View.VISIBLE);
        igTop2.setVisibility(panel == llType ? View.VISIBLE : View.GONE);
    }

    /**
     * 学时类型
     */
    private void loadTypes() {
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        Observable<CommenBean<LearnHoursTypeBean>> request;
        // A stored value of "1" posts a form with only UserId; otherwise getHoursType takes the
        // user id directly.
        if (TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            Map<String, String> map = new HashMap<>();
            map.put("UserId", userId);
            request = new RetrofitClient().getApiService().postFormHoursType("whj/record/getType.html", OtherUtils.appendStr(map));
        } else {
            request = new RetrofitClient().getApiService().getHoursType(userId);
        }
        request.compose(new IoMainTransformer<>()).subscribe(new CommenObserver<CommenBean<LearnHoursTypeBean>>(this) {
            @Override
            public void onSuccess(CommenBean<LearnHoursTypeBean> response) {
                // Every success reply replaces the whole type list, so a reply without data leaves
                // the grid empty and earlier check flags are gone.
                types.clear();
                if (response.getData() != null && response.getData().getType() != null) {
                    types.addAll(response.getData().getType());
                }
                typeAdapter.replaceItems(types);
            }
        });
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        Observable<CommenBean<LearnHoursHistoryBean>> request;
        // Same choice as loadTypes: "1" posts five fields joined by OtherUtils.appendStr. Anything
        // else calls getLearnRecord with userId, year, type, pageSize and pageIndex in that order.
        if (TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            Map<String, String> map = new HashMap<>();
            map.put("UserId", userId);
            map.put("year", String.valueOf(year));
            map.put("type", type);
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            request = new RetrofitClient().getApiService().postFormHoursHistory("whj/record/learnRecord.html", OtherUtils.appendStr(map));
        } else {
            request = new RetrofitClient().getApiService().getLearnRecord(userId, String.valueOf(year), type, pageSize, String.valueOf(pageIndex));
        }
        request.compose(new IoMainTransformer<>()).subscribe(new CommenObserver<CommenBean<LearnHoursHistoryBean>>(this) {
            @Override
            public void onFailure(CommenBean<LearnHoursHistoryBean> response) {
                // Both failure paths keep pageObjects and pageIndex and only end the refresh state
                // and progress.
                super.onFailure(response);
                finishRefreshing();
                showProgress(false);
            }

            @Override
            public void onNext(CommenBean<LearnHoursHistoryBean> response) {
                showProgress(false);
                super.onNext(response);
                if (!TextUtils.equals("success", response.getState())) {
                    return;
                }
                // 第一页替换列表，之后的页追加；空页把页码退回
                if (pageIndex == 1) {
                    pageObjects.clear();
                }
                // Null data, a null pageObject or an empty list count as an empty page. Example:
                // an empty page 2 sets pageIndex back to 1 and the page 1 rows stay shown.
                if (response.getData() != null && response.getData().getPageObject() != null && response.getData().getPageObject().size() > 0) {
                    pageObjects.addAll(response.getData().getPageObject());
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
                adapter.replaceItems(pageObjects);
                empty.setVisibility(pageObjects.size() > 0 ? View.GONE : View.VISIBLE);
                srl.finishLoadMore();
                srl.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishRefreshing();
                showProgress(false);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_btn1:
                // Tapping re_btn1 closes every panel if the year panel is open, else opens it and
                // closes the type panel; re_btn2 works the same for types.
                showPanel(llYear.getVisibility() == View.VISIBLE ? null : llYear);
                break;
            case R.id.re_btn2:
                showPanel(llType.getVisibility() == View.VISIBLE ? null : llType);
                break;
            case R.id.ig_btn_last:
            case R.id.ig_btn_next:
                // Next adds one and last subtracts one. The year panel stays open because
                // showPanel is not called, and the list is cleared so page 1 loads fresh.
                year += view.getId() == R.id.ig_btn_next ? 1 : -1;
                tvYear.setText("" + year);
                pageIndex = 1;
                pageObjects.clear();
                adapter.replaceItems(pageObjects);
                onRefreshData();
                break;
        }
    }
}
