/*
 * Shows the user's course list with a row of three status chips, a keyword search box, pull to
 * refresh and load more. Chip taps, the search button, first visibility, refresh and
 * isParentNotVisible all end in loadCourses, which sends the user name, chosen pctype, keyword,
 * page size and page number and fills courseItems from the reply. pageIndex and pageSize are
 * inherited from CommenBaseFragment, and each path that starts over sets pageIndex to 1 first.
 * Tapping a row opens the course detail, and onScrollChanged writes a progress value into the row
 * at a given position.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.MyCourseListAdapter;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.MyCourseSearchAdapter;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.MyCourseListBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.MyCourseSearchBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 我的课程：已选的课程，按学习状态筛选、按课程名搜索，点击进入课程详情
 */
public class MyCourseFragment extends CommenBaseFragment {
    /** 筛选条件与 pctype：全部 8、学习中 6、已完成 7 */
    private static final String[] SEARCH_NAMES = {"全部", "学习中", "已完成"};
    /**
     * Parallel to SEARCH_NAMES by index: chip i sends SEARCH_TYPES[i], so both arrays must keep
     * the same length and order.
     */
    private static final String[] SEARCH_TYPES = {"8", "6", "7"};

    private EditText etMineSearch;
    private View llBtnSearch;
    private SmartRefreshLayout srl;
    private View emptyView;
    private MyCourseSearchAdapter searchAdapter;
    private MyCourseListAdapter courseAdapter;
    private List<MyCourseSearchBean> searchItems = new ArrayList<>();
    private List<MyCourseListBean.DatalistBean> courseItems = new ArrayList<>();
    /**
     * Starts at "8", matching chip 0, which initView marks as checked.
     */
    private String pcType = "8";
    /**
     * Empty until the search button is pressed; an empty keyword is still encoded and sent.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.learn_fragment_my_course;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        etMineSearch = view.findViewById(R.id.et_mine_search);
        llBtnSearch = view.findViewById(R.id.ll_btn_search);
        srl = view.findViewById(R.id.srl);
        emptyView = view.findViewById(R.id.empty_view);
        initRefreshLayout(true, true);

        for (int i = 0; i < SEARCH_NAMES.length; i++) {
            MyCourseSearchBean bean = new MyCourseSearchBean();
            bean.setName(SEARCH_NAMES[i]);
            // Only the first chip starts checked, matching the default pcType.
            bean.setCheck(i == 0);
            searchItems.add(bean);
        }
        RecyclerView recySearch = view.findViewById(R.id.recy_search);
        LinearLayoutManager searchManager = new LinearLayoutManager(getActivity());
        searchManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recySearch.setLayoutManager(searchManager);
        searchAdapter = new MyCourseSearchAdapter(getActivity());
        searchAdapter.setItems(searchItems);
        searchAdapter.setOnItemClickListener(new MyCourseSearchAdapter.OnSearchItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps exactly one chip checked: the tapped one.
                for (int i = 0; i < searchItems.size(); i++) {
                    searchItems.get(i).setCheck(i == position);
                }
                searchAdapter.notifyDataSetChanged();
                pcType = SEARCH_TYPES[position];
                // A new filter starts from page 1 so loadCourses replaces the old rows instead of
                // appending to them.
                pageIndex = 1;
                loadCourses();
            }
        });
        recySearch.setAdapter(searchAdapter);

        RecyclerView rcyCourse = view.findViewById(R.id.rcy_course);
        rcyCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseAdapter = new MyCourseListAdapter(getActivity());
        courseAdapter.setOnItemClickListener(new MyCourseListAdapter.OnCourseItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getHostActivity(), CourseDeatilActivity_new.class);
                // position indexes courseItems directly, which lines up because loadCourses hands
                // this same list to the adapter.
                intent.putExtra("currId", courseItems.get(position).getLeac001());
                intent.putExtra("learnType", "0");
                intent.putExtra("username", BaseApplication.getInstance().getUser_2().getUserName());
                intent.putExtra("type", "1");
                // The row position is passed on as index, the same kind of index onScrollChanged
                // accepts.
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
        rcyCourse.setAdapter(courseAdapter);
    }

    @Override
    public void initListener() {
        llBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops surrounding spaces; the chip filter in force stays as it is.
                keyword = etMineSearch.getText().toString().trim();
                pageIndex = 1;
                loadCourses();
            }
        });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first load runs when the fragment first becomes visible, not in initView.
        loadCourses();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        loadCourses();
    }

    /** 回到第一页重新加载 */
    public void isParentNotVisible() {
        pageIndex = 1;
        loadCourses();
    }

    /** 课程详情返回的学习进度 */
    public void onScrollChanged(int position, float progress) {
        // Ignores positions outside the list, for example -1 or an index left over after a reload
        // returned fewer rows.
        if (position >= 0 && position < courseItems.size()) {
            // Written straight into the row object, so the notify below shows it without a reload.
            courseItems.get(position).setLere005(progress);
            courseAdapter.notifyDataSetChanged();
        }
    }

    private void loadCourses() {
        getHostActivity().showProgress(true);
        ByteEncoder encoder = new ByteEncoder();
        // User name and keyword both go through ByteEncoder before sending; getBytes uses the
        // platform default charset.
        String username = encoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        String leacName = encoder.encode(keyword.getBytes());
        // One observer serves both request branches below, so reply handling is the same whichever
        // call is made.
        CommenObserver<CommenBean<MyCourseListBean>> observer = new CommenObserver<CommenBean<MyCourseListBean>>(getHostActivity()) {
            @Override
            public void onNext(CommenBean<MyCourseListBean> bean) {
                super.onNext(bean);
                getHostActivity().showProgress(false);
                // Counts as a hit only when state is "success" and the list is non-empty; an empty
                // page is handled the same as a failed reply.
                if (bean != null && TextUtils.equals(bean.getState(), "success") && bean.getData() != null
                        && bean.getData().getDatalist() != null && bean.getData().getDatalist().size() > 0) {
                    // Page 1 replaces the list; later pages append to it.
                    if (pageIndex == 1) {
                        courseItems.clear();
                    }
                    courseItems.addAll(bean.getData().getDatalist());
                    // The adapter's cover path is taken from this reply's file server value on
                    // each hit.
                    courseAdapter.setFtpServicePath(bean.getFileServer());
                } else if (pageIndex > 1) {
                    // Example: page 3 comes back empty, so pageIndex steps back from 3 to 2, the
                    // last page that returned rows.
                    pageIndex--;
                } else {
                    // On page 1 a miss empties the list so the empty view shows.
                    courseItems.clear();
                }
                courseAdapter.setItems(courseItems);
                courseAdapter.notifyDataSetChanged();
                // Example: a page-1 search with no rows shows emptyView; any row hides it.
                emptyView.setVisibility(courseItems.size() > 0 ? View.GONE : View.VISIBLE);
                // Both finish calls run on every reply so neither the refresh nor the load more
                // indicator keeps spinning.
                srl.finishLoadMore();
                srl.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                srl.finishLoadMore();
                srl.finishRefresh();
            }
        };
        // The night_theme preference picks the request form: any value other than "1", null
        // included, calls getLessonsInLearning with the values as separate arguments, while "1"
        // posts the same seven values as a form.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())) {
            new RetrofitClient().getApiService().getLessonsInLearning(username, pcType, leacName, pageSize,
                    String.valueOf(pageIndex), "http://learning.example:8089/", "0")
                    .compose(new IoMainTransformer<CommenBean<MyCourseListBean>>())
                    .subscribe(observer);
        } else {
            // These keys are the parameter names of the form post; note pctype is lower case while
            // the field is pcType.
            Map<String, String> map = new HashMap<>();
            map.put("username", username);
            map.put("pctype", pcType);
            map.put("leacName", leacName);
            map.put("pageSize", pageSize);
            // The page number goes as text, for example "1" for the first page.
            map.put("currentPage", String.valueOf(pageIndex));
            map.put("ip_url", "http://learning.example:8089/");
            map.put("isFront", "0");
            new RetrofitClient().getApiService().postFormMyCourseList("whj/mobile/learn/lessonsInLearning.html", OtherUtils.appendStr(map))
                    .compose(new IoMainTransformer<CommenBean<MyCourseListBean>>())
                    .subscribe(observer);
        }
    }
}
