/*
 * Shows a course catalogue: three horizontal filter rows sit above a paged vertical course list,
 * with a keyword search panel. The first row holds six fixed categories, the second holds ranks
 * loaded from the server, and the third holds lower levels loaded after a rank is picked. Each
 * filter click stores its selection in shared fields (categoryType, subjects, cata001, cata004,
 * keyword), resets pageIndex to 1 and calls loadCourseList, whose handler replaces or extends
 * courseItems and toggles the empty view. The row builders and response handlers write into
 * adapters that initRecyclers creates in initView, so those loads rely on initView having run
 * first.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.CourseCenterListAdapter;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.CourseCenterSearchAdapter1;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.CourseCenterSearchAdapter2;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.CourseCenterSearchAdapter3;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterSearch1Bean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterSearch2Bean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterSearch3Bean;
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

public class CourseCenterFrgment extends CommenBaseFragment {
    @BindView(R.id.empty_view)
    View empty;
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;
    /**
     * Backing list for the top row, filled with six fixed entries by isUserVisible; its check
     * flags mark the single selected entry.
     */
    private List<CourseCenterSearch1Bean> searchItems1 = new ArrayList<>();
    /**
     * Backing list for the rank row: a synthetic first entry labelled 全部 followed by the server
     * ranks, rebuilt on each successful rank response.
     */
    private List<CourseCenterSearch2Bean.CourseRankBean> rankItems = new ArrayList<>();
    /**
     * Backing list for the third row. It is replaced only when a lower-level response carries at
     * least one entry, so an empty response hides the row but leaves the previous items in place.
     */
    private List<CourseCenterSearch3Bean.LowerlevelBean> lowerLevelItems = new ArrayList<>();
    /**
     * Accumulated course pages: cleared when page 1 arrives with data or arrives empty, and
     * appended to for later pages.
     */
    private List<CourseCenterBean.AppListBean> courseItems = new ArrayList<>();
    private CourseCenterSearchAdapter1 searchAdapter1;
    private CourseCenterSearchAdapter2 searchAdapter2;
    private CourseCenterSearchAdapter3 searchAdapter3;
    private CourseCenterListAdapter courseListAdapter;
    /**
     * Set by the top row; sent as pctype in the gateway request.
     */
    private String categoryType = "";
    /**
     * cata002 of the last picked rank or lower-level entry; for the rank row's first entry this is
     * the label 全部.
     */
    private String subjects = "";
    /**
     * Taken from the last picked rank or lower-level entry; loadCourseList turns a null value into
     * an empty string.
     */
    private String cata004 = "";
    /**
     * cata001 of the last picked rank or lower-level entry. It is passed to every course-list
     * reload after a filter click and starts empty.
     */
    private String cata001 = "";
    /**
     * Mirrors subjects only while a rank entry other than the first is selected. Picking the first
     * rank entry clears it, and lower-level clicks leave it unchanged.
     */
    private String subjectFilter = "";
    private String sortOrder = "newest";
    private int clickedIndex;
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Trimmed search-box text, captured only when the search button is pressed; every filter-row
     * click clears both it and the box.
     */
    private String keyword = "";
    @BindView(R.id.et_mine_search)
    EditText etMineSearch;
    @BindView(R.id.ig_seach)
    ImageView igSeach;
    @BindView(R.id.ll_btn_search)
    LinearLayout llBtnSearch;
    @BindView(R.id.ig_cancle_pw)
    ImageView ig_cancle_pw;
    @BindView(R.id.ll_mine_search)
    RelativeLayout llMineSearch;
    @BindView(R.id.ll_seach)
    LinearLayout llSeach;
    @BindView(R.id.recy_1)
    RecyclerView recy1;
    @BindView(R.id.recy_2)
    RecyclerView recy2;
    @BindView(R.id.recy_3)
    RecyclerView recy3;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.rcy_interact)
    RecyclerView rcyInteract;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @Override
    public void initData() {

    }


    @Override
    public void initView(View view) {
        initRefreshLayout(true, true);
        // The third row and its divider stay hidden until loadLowerLevel receives a successful,
        // non-empty response.
        rl3.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        initRecyclers();

    }

    /**
     * On first display the top row is filled locally and the rank row is requested. Page 1 of the
     * course list is then loaded with an empty category id and the stored keyword.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        isUserVisible();
        loadRankData();
        loadCourseList("", keyword);
    }

    /**
     * Wires four recyclers: three horizontal filter rows, each with a single-select click handler,
     * and the vertical course list, whose clicks open the detail screen.
     */
    private void initRecyclers() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy1.setLayoutManager(gridLayoutManager);
        searchAdapter1 = new CourseCenterSearchAdapter1(getActivity());
        searchAdapter1.setOnItemClickListener(new CourseCenterSearchAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Single selection: the clicked entry is checked and every other entry unchecked,
                // and the reload runs once, when the loop reaches the clicked index. Example:
                // clicking position 2 sets categoryType to that entry's type, resets to page 1,
                // clears the search text and reloads with the current cata001, so the rank
                // selection is kept.
                for (int index = 0; index < searchItems1.size(); ++index) {
                    if (index == position) {
                        searchItems1.get(index).setCheck(true);
                        categoryType = searchItems1.get(position).getType();
                        pageIndex = 1;
                        etMineSearch.setText("");
                        keyword = "";
                        loadCourseList(cata001, keyword);
                    } else {
                        searchItems1.get(index).setCheck(false);
                    }
                }
                searchAdapter1.setItems(searchItems1);
                searchAdapter1.notifyDataSetChanged();

            }
        });
        recy1.setAdapter(searchAdapter1);

        LinearLayoutManager gridLayoutManager1 = new LinearLayoutManager(getActivity());
        gridLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy2.setLayoutManager(gridLayoutManager1);
        searchAdapter2 = new CourseCenterSearchAdapter2(getActivity());
        searchAdapter2.setOnItemClickListener(new CourseCenterSearchAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picking a rank stores its cata002, cata004 and cata001, requests that rank's
                // lower levels, and reloads page 1 of the course list filtered by the new cata001.
                for (int index = 0; index < rankItems.size(); ++index) {
                    if (index == position) {
                        rankItems.get(index).setCheck(true);
                        subjects = rankItems.get(position).getCata002();
                        cata004 = rankItems.get(position).getCata004();
                        cata001 = rankItems.get(position).getCata001();
                        pageIndex = 1;
                        // The rank's cata002 goes in as loadLowerLevel's second parameter, which
                        // that method encodes and sends as subjecs. The lower-level request and
                        // the list request run independently, so either may answer first.
                        loadLowerLevel(rankItems.get(position).getCata001(), rankItems.get(position).getCata002());
                        // Index 0 is the synthetic 全部 entry built in loadRankData, which sets only
                        // cata002 and the check flag. Its cata001 and cata004 therefore come from
                        // whatever the bean holds by default, and subjectFilter is cleared.
                        if (index != 0) {
                            subjectFilter = subjects;
                        } else {
                            subjectFilter = "";
                        }
                        // The rank and lower-level handlers hide the search panel after a click;
                        // the top-row handler leaves the panel as it is.
                        llSeach.setVisibility(View.GONE);
                        etMineSearch.setText("");
                        keyword = "";
                        loadCourseList(cata001, keyword);
                    } else {
                        rankItems.get(index).setCheck(false);
                    }
                }
                searchAdapter2.setItems(rankItems);
                searchAdapter2.notifyDataSetChanged();
            }
        });
        recy2.setAdapter(searchAdapter2);

        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(getActivity());
        gridLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy3.setLayoutManager(gridLayoutManager2);
        searchAdapter3 = new CourseCenterSearchAdapter3(getActivity());
        searchAdapter3.setOnItemClickListener(new CourseCenterSearchAdapter3.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Same single-select pattern as the rank row. It narrows the list by the lower
                // level's cata001 without issuing another lower-level request and without touching
                // subjectFilter.
                for (int index = 0; index < lowerLevelItems.size(); ++index) {
                    if (index == position) {
                        lowerLevelItems.get(index).setCheck(true);
                        subjects = lowerLevelItems.get(position).getCata002();
                        cata004 = lowerLevelItems.get(position).getCata004();
                        cata001 = lowerLevelItems.get(position).getCata001();
                        pageIndex = 1;
                        etMineSearch.setText("");
                        keyword = "";
                        llSeach.setVisibility(View.GONE);
                        loadCourseList(cata001, keyword);
                    } else {
                        lowerLevelItems.get(index).setCheck(false);
                    }
                }
                searchAdapter3.setItems(lowerLevelItems);
                searchAdapter3.notifyDataSetChanged();
            }
        });
        recy3.setAdapter(searchAdapter3);

        // Vertical list of courses; this manager keeps its default orientation, unlike the three
        // rows above.
        LinearLayoutManager gridLayoutManager3 = new LinearLayoutManager(getActivity());
        rcyInteract.setLayoutManager(gridLayoutManager3);
        courseListAdapter = new CourseCenterListAdapter(getActivity());
        courseListAdapter.setOnItemClickListener(new CourseCenterListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position is stored in clickedIndex and also passed to the detail
                // screen as the index extra.
                clickedIndex = position;
                Intent intent = new Intent(getHostActivity(), CourseDeatilActivity_new.class);
                // The course id comes from leac001 of the tapped item. The other extras are fixed
                // strings plus the current user's name, read from BaseApplication at click time.
                intent.putExtra("currId", courseItems.get(position).getLeac001());
                intent.putExtra("learnType", "0");
                intent.putExtra("username", BaseApplication.getInstance().getUser_2().getUserName());
                intent.putExtra("type", "2");
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
        rcyInteract.setAdapter(courseListAdapter);
    }

    @Override
    public void initListener() {
        // The clear icon is visible only while the search box holds focus.
        etMineSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etMineSearch.isFocused()) {
                    ig_cancle_pw.setVisibility(View.VISIBLE);
                } else {
                    ig_cancle_pw.setVisibility(View.GONE);
                }
            }
        });
        ig_cancle_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box neither resets keyword nor reloads. The old keyword stays in
                // effect until the search button is pressed again or a filter is clicked.
                etMineSearch.setText("");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.learn_home_frgment_classcenter;
    }

    /**
     * Appends the six fixed top-row entries, with the first (全部) checked, and pushes the list to
     * the adapter. searchItems1 is not cleared first, so each call adds six more entries;
     * onFirstVisible calls it once.
     */
    public void isUserVisible() {
        CourseCenterSearch1Bean searchItem1 = new CourseCenterSearch1Bean();
        searchItem1.setName("全部");
        // Each entry's type string becomes categoryType when that entry is clicked.
        searchItem1.setType("8");
        searchItem1.setCheck(true);
        searchItems1.add(searchItem1);
        CourseCenterSearch1Bean searchItem2 = new CourseCenterSearch1Bean();
        searchItem2.setName("最热");
        searchItem2.setType("9");
        searchItem2.setCheck(false);
        searchItems1.add(searchItem2);
        CourseCenterSearch1Bean searchItem3 = new CourseCenterSearch1Bean();
        searchItem3.setName("推荐");
        searchItem3.setType("10");
        searchItem3.setCheck(false);
        searchItems1.add(searchItem3);
        CourseCenterSearch1Bean searchItem4 = new CourseCenterSearch1Bean();
        searchItem4.setName("未学习");
        searchItem4.setType("5");
        searchItem4.setCheck(false);
        searchItems1.add(searchItem4);
        CourseCenterSearch1Bean searchItem5 = new CourseCenterSearch1Bean();
        searchItem5.setName("学习中");
        searchItem5.setType("6");
        searchItem5.setCheck(false);
        searchItems1.add(searchItem5);
        CourseCenterSearch1Bean searchItem6 = new CourseCenterSearch1Bean();
        searchItem6.setName("已完成");
        searchItem6.setType("7");
        searchItem6.setCheck(false);
        searchItems1.add(searchItem6);
        searchAdapter1.setItems(searchItems1);
        searchAdapter1.notifyDataSetChanged();
    }


    /**
     * Requests the rank list for the second row with the fixed values -1 and 13, sent as cata004
     * and cata008 in the form variant. On success rankItems is rebuilt with a checked 全部 entry in
     * front.
     */
    private void loadRankData() {
        // The progress indicator is shown here and hidden when handleRankResult runs.
        getHostActivity().showProgress(true);
        // A night_theme preference of "1" selects the form-post variant, which sends its
        // parameters as one string built by OtherUtils.appendStr. Any other value uses the direct
        // API method. Both variants handle the response the same way.
        if (TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())){
            Map<String, String> map = new HashMap<>();
            map.put("cata004", "-1");
            map.put("cata008", "13");
            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormCourseSearch2("whj/mobile/learn/getLearnByRank.html",params)
                    .compose(new IoMainTransformer())
                    .subscribe(new CommenObserver<CourseCenterSearch2Bean>(getHostActivity()) {
                        @Override
                        public void onNext(CourseCenterSearch2Bean courseCenterSearch2Bean) {
                            handleRankResult(courseCenterSearch2Bean);
                        }

                        public void handleRankResult(CourseCenterSearch2Bean bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);
                            // The row is rebuilt only for a non-null bean whose state is success
                            // and whose rank list is present; otherwise the previous row stays.
                            // Example: a response with three ranks yields four entries, with 全部
                            // first and checked.
                            if (bean != null && TextUtils.equals(bean.getState(), "success") && bean.getCourseRank() != null) {
                                rankItems.clear();
                                CourseCenterSearch2Bean.CourseRankBean rankBean = new CourseCenterSearch2Bean.CourseRankBean();
                                rankBean.setCata002("全部");
                                rankBean.setCheck(true);
                                rankItems.add(rankBean);
                                rankItems.addAll(bean.getCourseRank());
                                searchAdapter2.setItems(rankItems);
                                searchAdapter2.notifyDataSetChanged();
                            }
                        }

                    });

        }else {
            new RetrofitClient().getApiService().getLearnByRank("-1", "13")
                    .compose(new IoMainTransformer<CourseCenterSearch2Bean>())
                    .subscribe(new CommenObserver<CourseCenterSearch2Bean>(getHostActivity()) {
                        @Override
                        public void onNext(CourseCenterSearch2Bean courseCenterSearch2Bean) {
                            handleRankResult(courseCenterSearch2Bean);
                        }

                        public void handleRankResult(CourseCenterSearch2Bean bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);
                            if (bean != null && TextUtils.equals(bean.getState(), "success") && bean.getCourseRank() != null) {
                                rankItems.clear();
                                CourseCenterSearch2Bean.CourseRankBean rankBean = new CourseCenterSearch2Bean.CourseRankBean();
                                rankBean.setCata002("全部");
                                rankBean.setCheck(true);
                                rankItems.add(rankBean);
                                rankItems.addAll(bean.getCourseRank());
                                searchAdapter2.setItems(rankItems);
                                searchAdapter2.notifyDataSetChanged();
                            }
                        }
                    });
        }

    }

    /**
     * Loads the third row for a picked rank. The caller passes the rank's cata002 as the second
     * argument; its bytes are encoded with ByteEncoder and sent as subjecs. The first argument is
     * sent as cata004 in the form variant. No progress indicator is shown for this request.
     */
    public void loadLowerLevel(String cata001, String cata004) {
        ByteEncoder encoder = new ByteEncoder();
        // getBytes uses the platform default charset before encoding.
        String subjectParam = encoder.encode(cata004.getBytes());
        // The same preference switch as in loadRankData chooses between the form post and the
        // direct API method.
        if (TextUtils.equals("1",PreferenceUtils.getInstance(getActivity()).getNight_theme())){
            Map<String, String> map = new HashMap<>();
            map.put("cata004", cata001);
            map.put("subjecs", subjectParam);
            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormCourseSearch3("whj/mobile/learn/getLowerLevel.html",params)
                    .compose(new IoMainTransformer())
                    .subscribe(new CommenObserver<CourseCenterSearch3Bean>(getHostActivity()) {

                        @Override
                        public void onNext(CourseCenterSearch3Bean courseCenterSearch2Bean) {
                            handleLowerLevelResult(courseCenterSearch2Bean);
                        }

                        public void handleLowerLevelResult(CourseCenterSearch3Bean bean) {
                            super.onNext(bean);
                            // A successful response with a list shows the row, and an empty list
                            // hides it again. A failed or incomplete response leaves the row's
                            // visibility and items as they were.
                            if (bean != null && TextUtils.equals(bean.getState(), "success") && bean.getLowerlevel() != null) {
                                rl3.setVisibility(View.VISIBLE);
                                v3.setVisibility(View.VISIBLE);
                                if (bean.getLowerlevel().size() > 0) {
                                    lowerLevelItems.clear();
                                    lowerLevelItems.addAll(bean.getLowerlevel());
                                    searchAdapter3.setItems(lowerLevelItems);
                                    searchAdapter3.notifyDataSetChanged();
                                } else {
                                    rl3.setVisibility(View.GONE);
                                    v3.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

        }else {
            new RetrofitClient().getApiService().getLowerLevelCourses(cata001, subjectParam)
                    .compose(new IoMainTransformer<CourseCenterSearch3Bean>())
                    .subscribe(new CommenObserver<CourseCenterSearch3Bean>(getHostActivity()) {

                        @Override
                        public void onNext(CourseCenterSearch3Bean courseCenterSearch2Bean) {
                            handleLowerLevelResult(courseCenterSearch2Bean);
                        }

                        public void handleLowerLevelResult(CourseCenterSearch3Bean bean) {
                            super.onNext(bean);
                            if (bean != null && TextUtils.equals(bean.getState(), "success") && bean.getLowerlevel() != null) {
                                rl3.setVisibility(View.VISIBLE);
                                v3.setVisibility(View.VISIBLE);
                                if (bean.getLowerlevel().size() > 0) {
                                    lowerLevelItems.clear();
                                    lowerLevelItems.addAll(bean.getLowerlevel());
                                    searchAdapter3.setItems(lowerLevelItems);
                                    searchAdapter3.notifyDataSetChanged();
                                } else {
                                    rl3.setVisibility(View.GONE);
                                    v3.setVisibility(View.GONE);
                                }
                            }
                        }

                    });
        }

    }

    /**
     * Reloads the course list for the current pageIndex. Callers reset pageIndex to 1 before a new
     * filter or search, so page 1 replaces the list while higher pages append. The cata001
     * argument shadows the field, and keyWords is the raw search text.
     */
    public void loadCourseList(String cata001, String keyWords) {
        // Every reload posts an Intent carrying refresh_count on the default EventBus, for
        // subscribers elsewhere.
        EventBus.getDefault().post(new Intent().putExtra("refresh_count", "1"));
        Log.e("123", "课程列表subjects=" + subjects + "pctype=" + categoryType);
        getHostActivity().showProgress(true);
        ByteEncoder encoder = new ByteEncoder();
        if (subjects != null && !TextUtils.equals(subjects, "全部")) {
            encoder.encode(subjects.getBytes());
        }
        if (subjectFilter != null && !TextUtils.equals(subjectFilter, "全部")) {
            encoder.encode(subjectFilter.getBytes());
        }
        // Null guard on the argument; the field cata004 is guarded separately on the next lines.
        if (cata001 == null)
            cata001 = "";
        if (cata004 == null)
            cata004 = "";
        // The local keyword shadows the field: it holds the ByteEncoder form of keyWords, and that
        // is what both request variants send.
        String keyword = encoder.encode(keyWords.getBytes());
        // OtherUtils.isSafe decides the transport. False uses getLearnList, which takes the user
        // id, cata001, keyword, pageSize and page but no pctype. True posts the same values plus
        // pctype (categoryType) to the learnList path.
        if (!OtherUtils.isSafe(getActivity())) {
            new RetrofitClient().getApiService().getLearnList(BaseApplication.getInstance().getUser_2().getUserId(), cata001, keyword, pageSize, String.valueOf(pageIndex))
                    .compose(new IoMainTransformer<CourseCenterBean>())
                    .subscribe(new CommenObserver<CourseCenterBean>(getHostActivity()) {
                        @Override
                        public void onFailure(CourseCenterBean data) {
                            handleFailure(data);
                        }

                        @Override
                        public void onNext(CourseCenterBean courseCenterBean) {
                            handleSuccess(courseCenterBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Beyond the base handling, errors only hide the progress indicator;
                            // pageIndex and the list are not touched here.
                            super.onError(e);
                            getHostActivity().showProgress(false);
                        }

                        public void handleSuccess(CourseCenterBean bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);
                            // Three outcomes. If data is present it is appended, after clearing on
                            // page 1. If a later page is empty, pageIndex steps back by one so the
                            // counter does not stay past the last page with results. If page 1 is
                            // empty, the list is emptied. Example: pageIndex 3 with an empty
                            // response becomes 2, and the list keeps its items.
                            if (TextUtils.equals(bean.getState(), "success") && bean != null && bean.getAppList() != null && bean.getAppList().size() > 0) {
                                if (pageIndex == 1) {
                                    courseItems.clear();
                                }
                                courseItems.addAll(bean.getAppList());
                                courseListAdapter.setItems(courseItems);
                                // The file server path is handed over with each page that has
                                // data, so the adapter holds the value from the latest such
                                // response.
                                courseListAdapter.setFtpServicePath(bean.getFileServer());
                                courseListAdapter.notifyDataSetChanged();
                            } else if (pageIndex > 1) {
                                pageIndex--;
                            } else {
                                courseItems.clear();
                                courseListAdapter.setItems(courseItems);
                                courseListAdapter.notifyDataSetChanged();
                            }
                            // The empty view follows the list size after the update, so an empty
                            // later page still keeps it hidden while earlier pages are shown.
                            if (courseItems.size() > 0) {
                                empty.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                            // Both finish calls run on every successful response, whether it came
                            // from pull-to-refresh or load-more.
                            srl.finishLoadMore();
                            srl.finishRefresh();
                        }

                        // A failure response ends refreshing through the base class and hides the
                        // progress indicator, without changing the list or pageIndex.
                        public void handleFailure(CourseCenterBean bean) {
                            super.onFailure(bean);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                    });
        } else {
            // The map keys are the server's form field names. keyword here is the encoded local
            // value, not the field.
            Map<String, String> map = new HashMap<>();
            map.put("userid", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("cata001", cata001);
            map.put("keyword", keyword);
            map.put("pctype", categoryType);
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormCourseCenter("whj/mobile/learn/learnList.html",params)
                    .compose(new IoMainTransformer<CourseCenterBean>())
                    .subscribe(new CommenObserver<CourseCenterBean>(getHostActivity()) {

                        @Override
                        public void onFailure(CourseCenterBean data) {
                            handleFailure(data);
                        }

                        @Override
                        public void onNext(CourseCenterBean courseCenterBean) {
                            handleSuccess(courseCenterBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getHostActivity().showProgress(false);
                        }

                        public void handleSuccess(CourseCenterBean bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);
                            // Response handling here matches the direct-API variant exactly.
                            if (TextUtils.equals(bean.getState(), "success") && bean != null && bean.getAppList() != null && bean.getAppList().size() > 0) {
                                if (pageIndex == 1) {
                                    courseItems.clear();
                                }
                                courseItems.addAll(bean.getAppList());
                                courseListAdapter.setItems(courseItems);
                                courseListAdapter.setFtpServicePath(bean.getFileServer());
                                courseListAdapter.notifyDataSetChanged();
                            } else if (pageIndex > 1) {
                                pageIndex--;
                            } else {
                                courseItems.clear();
                                courseListAdapter.setItems(courseItems);
                                courseListAdapter.notifyDataSetChanged();
                            }
                            if (courseItems.size() > 0) {
                                empty.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                            srl.finishLoadMore();
                            srl.finishRefresh();
                        }

                        public void handleFailure(CourseCenterBean bean) {
                            super.onFailure(bean);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                    });
        }

    }


    /**
     * Reloads with the current cata001 and keyword at whatever pageIndex the base class left. On
     * page 1 it also posts an Intent with count 01 on EventBus, in addition to the refresh_count
     * event that loadCourseList posts.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        loadCourseList(cata001, keyword);
        if (pageIndex == 1) {
            Intent it = new Intent();
            it.putExtra("count", "01");
            EventBus.getDefault().post(it);
        }
    }

    /**
     * Forces a page-1 reload with the current filters and keyword, so the list is replaced rather
     * than extended.
     */
    public void isParentNotVisible() {
        pageIndex = 1;
        loadCourseList(cata001, keyword);
    }

    /**
     * The search icon only toggles the search panel. The button trims the box text into keyword
     * and reloads page 1 with the current cata001 and category.
     */
    @OnClick({R.id.ig_seach, R.id.ll_btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ig_seach:
                if (llSeach.getVisibility() == View.VISIBLE) {
                    llSeach.setVisibility(View.GONE);
                } else {
                    llSeach.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_btn_search:
                keyword = etMineSearch.getText().toString().trim();
                pageIndex = 1;
                loadCourseList(cata001, keyword);
                break;
            default:
                break;
        }
    }

    /**
     * Both arguments are ignored; every call resets to page 1 and sends a new course-list request
     * through isParentNotVisible.
     */
    public void onHeaderMoving(int drawDragOffset, float drawDragPercent) {
        isParentNotVisible();
    }
}
