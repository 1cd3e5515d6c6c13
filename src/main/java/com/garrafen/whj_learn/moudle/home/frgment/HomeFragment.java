/*
 * Builds the home tab shown inside MainActivity. initView first wires a fading toolbar, a banner
 * pager and two RecyclerViews, then starts five server loads: banners, in-progress courses, the
 * latest exam notice, the message count and a featured interact-course list. Each of those loaders
 * picks one of two request shapes: when PreferenceUtils.getNight_theme() equals "1" it calls a
 * postForm method with an explicit path, otherwise a parameterized ApiService method; the response
 * handling is largely the same for both. Responses pass through IoMainTransformer and a
 * CommenObserver and are written straight into bound views and into the interactList and examId
 * fields, which click handlers read later. Pull-to-refresh repeats the same load sequence.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeDetailActivity;
import com.garrafen.whj_learn.moudle.home.activity.NoticeActivity;
import com.garrafen.whj_learn.moudle.home.activity.OnlineTrainDeatilActivity;
import com.garrafen.whj_learn.moudle.home.adapter.InteractNewsAdapter;
import com.garrafen.whj_learn.moudle.home.adapter.OnlineInteractAdapter;
import com.garrafen.whj_learn.moudle.home.adapter.UltraPagerAdapter;
import com.garrafen.whj_learn.moudle.home.bean.BannerBean;
import com.garrafen.whj_learn.moudle.home.bean.ExamNewsListBean;
import com.garrafen.whj_learn.moudle.home.bean.MoreInteractListBean;
import com.garrafen.whj_learn.moudle.home.bean.NewsCountBean;
import com.garrafen.whj_learn.moudle.home.bean.TrainListBean;
import com.garrafen.whj_learn.moudle.home.bean.TrainListBean1;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.UnderTrainDetailActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.MyCourseListBean;
import com.garrafen.whj_learn.ui.MainActivity;
import com.garrafen.whj_learn.utils.GlideUtils;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.view.FScrollView;
import com.garrafen.whj_learn.widget.UIndicator;
import com.garrafen.whj_learn.zbar.CaptureActivity;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 首页
 */

public class HomeFragment extends CommenBaseFragment<MainActivity> {


    /**
     * Custom scroll view; initView registers an OnScrollListener whose reported alpha is applied
     * to ll_toolbar, so the toolbar's opacity follows the scroll position that FScrollView
     * computes.
     */
    @BindView(R.id.srollview)
    FScrollView srollview;
    @BindView(R.id.ig_study1)
    ImageView igStudy1;
    @BindView(R.id.tv_study_title1)
    TextView tvStudyTitle1;
    @BindView(R.id.tv_teach_time1)
    TextView tvTeachTime1;
    @BindView(R.id.tv_teach_name1)
    TextView tvTeachName1;
    /**
     * First in-progress course card; loadCourses fills it from datalist index 0 and attaches a
     * click that opens that course's detail screen.
     */
    @BindView(R.id.card_view_1)
    CardView cardView1;
    @BindView(R.id.ig_study2)
    ImageView igStudy2;
    @BindView(R.id.tv_study_title2)
    TextView tvStudyTitle2;
    @BindView(R.id.tv_teach_time2)
    TextView tvTeachTime2;
    @BindView(R.id.tv_teach_name2)
    TextView tvTeachName2;
    /**
     * Second course card; loadCourses shows it only for a two-item response and fills it from
     * datalist index 1.
     */
    @BindView(R.id.card_view_2)
    CardView cardView2;
    @BindView(R.id.tv_btn_study)
    TextView tvBtnStudy;
    @BindView(R.id.re_dongtai)
    RelativeLayout reDongtai;
    /**
     * Tapping this label calls mainActivity.switchTab(1, 3).
     */
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;
    @BindView(R.id.recy_honor)
    RecyclerView recyHonor;
    @BindView(R.id.rcy_interact)
    RecyclerView rcyInteract;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager vp_banner;
    @BindView(R.id.indicator4)
    UIndicator indicator4;
    @BindView(R.id.ll_toolbar)
    LinearLayout ll_toolbar;
    /**
     * loadExamNotice loads the first notice's TACT041 image into this view through
     * GlideUtils.loadRidus1.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    /**
     * Made visible by loadExamNotice when the first notice's isread value is "0", hidden for any
     * other value.
     */
    @BindView(R.id.iv2)
    ImageView iv2;
    /**
     * Receives "开考 " followed by the first notice's TACT006, formatted as yyyy-MM-dd HH:mm.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_oline_interact)
    TextView tvOlineInteract;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Message badge driven by loadMessageCount: it shows the count, shows "99+" for large counts,
     * and is hidden for zero, for a non-success state or for null data.
     */
    @BindView(R.id.tv_news_count)
    TextView tv_news_count;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Tapping the exam notice area opens ExamNoticeDetailActivity with whatever examId currently
     * holds.
     */
    @BindView(R.id.cons_examnews)
    ConstraintLayout cons_examnews;
    /**
     * Only the honor row's click handler reads this list, indexing it by adapter position.
     * resetHonorList points it at a new empty list on every initial load and every refresh.
     */
    List<TrainListBean1.TrainListBean> honorList = new ArrayList<>();//荣誉称号
    private List<String> titleList = new ArrayList<>();
    private List<TrainListBean.TrainBean> trainList = new ArrayList<>();
    /**
     * Holds the list from the last non-empty interact response. The row click reads the id at the
     * tapped position, so this list and the adapter's items are replaced together in
     * loadInteractList to stay in step.
     */
    private List<MoreInteractListBean.DatalistBean> interactList = new ArrayList<>();// 互动
    /**
     * The first instance comes from isUserVisible and holds local drawables. Each successful
     * banner response replaces it with a new instance rather than updating the existing one.
     */
    private UltraPagerAdapter bannerAdapter;
    private InteractNewsAdapter newsAdapter;
    private OnlineInteractAdapter interactAdapter;
    /**
     * Cast of getActivity() assigned in initView; the tab-switching click handlers call switchTab
     * on it.
     */
    private MainActivity mainActivity;
    /**
     * TACT001 of the first exam notice from the latest successful response. It is null, Java's
     * default for a field, until such a response arrives, and the notice click passes whatever it
     * holds as the "id" extra.
     */
    private String examId;


    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    /**
     * Setup order matters here: the adapters from isParentNotVisible and the placeholder banner
     * from isUserVisible exist before any loader runs, because the interact callback calls
     * interactAdapter.replaceItems. The toolbar starts at alpha 0, fully transparent, and the
     * scroll listener then sets its alpha on each scroll event.
     */
    @Override
    public void initView(View view) {
        // Cached before initListener's handlers can fire, since those handlers dereference
        // mainActivity without a null check.
        mainActivity = (MainActivity) getActivity();
        ivMessage.setVisibility(View.VISIBLE);
        backView.setVisibility(View.INVISIBLE);
        ll_toolbar.setAlpha(0);
        srollview.setListener(new FScrollView.OnScrollListener() {
            @Override
            public void onScroll(float alpha) {
                ll_toolbar.setAlpha(alpha);
            }
        });
        initRefreshLayout(false, false);
        // Creates both list adapters with their click handlers; loadInteractList needs
        // interactAdapter to exist before its response arrives.
        isParentNotVisible();
        // Puts the five bundled banner images on screen until loadBanner's response replaces them.
        isUserVisible();
        setTitleText("首页");
        loadBanner();
        resetHonorList();//荣誉称号
        loadCourses();// 课程
        loadExamNotice();//考试通知
        loadMessageCount();//消息通知
        // Loads the first page of interact courses with enrolled "1" and empty class-name and
        // course-type filters; onRefreshData repeats the same call.
        loadInteractList("1", "", "");// 互动精品课
        ivScan.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh reissues every home request. refreshLayout.finishRefresh() runs right after the requests
     * are issued, not from their callbacks.
     */
    @Override
    public void onRefreshData() {
        // After the base class's refresh handling, each loader below calls showProgress(true)
        // again and reissues its request.
        super.onRefreshData();
        loadBanner();
        resetHonorList();//荣誉称号
        loadCourses();// 课程
        loadExamNotice();//考试通知
        loadMessageCount();//消息通知
        loadInteractList("1", "", "");// 互动精品课
        refreshLayout.finishRefresh();
    }

    /**
     * Only delegates to the base class. Nothing in this class reloads on resume, so home data
     * changes only through initView and pull-to-refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Left empty; every request is started from initView or onRefreshData instead.
     */
    @Override
    public void initData() {

    }

    /**
     * Registers taps that either switch MainActivity tabs through switchTab(1, n) or start detail
     * activities. All of the tab switches go through mainActivity, which initView assigns.
     */
    @Override
    public void initListener() {
        tvOlineInteract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The online-interact heading passes 2 as the second argument; the dynamics label
                // passes 3 and the study button passes 0.
                mainActivity.switchTab(1, 2);
            }
        });
        tv_dongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.switchTab(1, 3);
            }
        });
        //考试通知
        cons_examnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // examId comes from the first notice of the latest successful exam response;
                // before one arrives, the extra is null.
                Intent intent = new Intent(getActivity(), ExamNoticeDetailActivity.class);
                intent.putExtra("id", examId);
                startActivity(intent);

            }
        });
        //  消息
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the notice list with no extras; the badge count is read again only on the
                // next loadMessageCount.
                startActivity(new Intent(getActivity(), NoticeActivity.class));

            }
        });

        //马上去学
        tvBtnStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.switchTab(1, 0);
            }
        });
        //扫码
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started with startActivity, not startActivityForResult, so no scan result comes
                // back to this fragment.
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Installs a banner adapter holding five bundled drawables, in the order listed, and ties
     * indicator4 to vp_banner. loadBanner replaces this adapter only when the response state is
     * "success" and its data is non-null; otherwise these local images stay on screen.
     */
    private void isUserVisible() {
        bannerAdapter = new UltraPagerAdapter(false, getActivity());
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.icon_banner5);
        list.add(R.drawable.icon_banner4);
        list.add(R.drawable.icon_banner3);
        list.add(R.drawable.icon_banner6);
        list.add(R.drawable.icon_banner1);
        bannerAdapter.setImageList(list);
        vp_banner.setAdapter(bannerAdapter);
        // indicator4 follows the inner ViewPager rather than the UltraViewPager itself; loadBanner
        // repeats this call after every adapter swap so the indicator tracks the new adapter.
        indicator4.setViewPager(vp_banner.getViewPager());
    }

    /**
     * Configures both RecyclerViews and their item clicks. The honor row gets a horizontal
     * LinearLayoutManager, while the interact list keeps the default vertical one. Both click
     * handlers look up the tapped position in a field list (honorList, interactList) rather than
     * in the adapter, so each field list has to match its adapter's contents.
     */
    private void isParentNotVisible() {
        LinearLayoutManager honorManager = new LinearLayoutManager(getActivity());
        honorManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyHonor.setLayoutManager(honorManager);
        newsAdapter = new InteractNewsAdapter(getActivity());
        newsAdapter.setOnItemClickListener(new InteractNewsAdapter.InteractNewsItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // UnderTrainDetailActivity receives index "2" and the ID of the honor entry at the
                // tapped position.
                Intent intent = new Intent(getHostActivity(), UnderTrainDetailActivity.class);
                intent.putExtra("index", "2");
                intent.putExtra("id", honorList.get(position).getID());

                startActivity(intent);
            }
        });
        recyHonor.setAdapter(newsAdapter);

        LinearLayoutManager interManager = new LinearLayoutManager(getActivity());
        rcyInteract.setLayoutManager(interManager);
        interactAdapter = new OnlineInteractAdapter(getActivity());
        interactAdapter.setOnItemClickListener(new OnlineInteractAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The id comes from interactList at the tapped position; the detail screen also
                // gets type "1".
                String id = interactList.get(position).getId();
                Intent intent = new Intent(getHostActivity(), OnlineTrainDeatilActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        rcyInteract.setAdapter(interactAdapter);
    }

    //请求banner图
    private void loadBanner() {
        // Shows progress, then requests the carousel list in the shape chosen by getNight_theme().
        // Both callbacks hide progress before anything else, pass the response to CommenObserver,
        // and act only on state "success" with non-null data: they build a new UltraPagerAdapter
        // from the returned list, set it on vp_banner and rebind indicator4.
        getHostActivity().showProgress(true);
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(getActivity());
        if (TextUtils.equals("1", preferenceUtils.getNight_theme())) {
            // Form variant: an explicit path plus a single "1" argument.
            new RetrofitClient().getApiService().postFormBannerList("whj/mobile/TrainGraduation/getRoundSowingList.html", "1")
                    .compose(new IoMainTransformer<CommenBean<BannerBean>>())
                    .subscribe(new CommenObserver<CommenBean<BannerBean>>(getHostActivity()) {
                        @Override
                        public void onNext(CommenBean<BannerBean> info) {
                            ((MainActivity) getHostActivity()).showProgress(false);
                            super.onNext(info);
                            // Any other state, or null data, leaves the current banner adapter and
                            // its images in place.
                            if (info != null && TextUtils.equals(info.getState(), "success")) {
                                if (info.getData() != null) {
                                    List<BannerBean.DataBean> imgLsit = new ArrayList<>();
                                    imgLsit = info.getData().getData();
                                    bannerAdapter = new UltraPagerAdapter(false, getActivity());
                                    bannerAdapter.setBannerList(imgLsit, true);
                                    vp_banner.setAdapter(bannerAdapter);
                                    indicator4.setViewPager(vp_banner.getViewPager());
                                }
                            }
                        }
                    });
        } else {
            // Parameterized variant takes no arguments; the callback below repeats the handling of
            // the one above.
            new RetrofitClient().getApiService().getRoundSowingList()
                    .compose(new IoMainTransformer<CommenBean<BannerBean>>())
                    .subscribe(new CommenObserver<CommenBean<BannerBean>>(getHostActivity()) {
                        @Override
                        public void onNext(CommenBean<BannerBean> info) {
                            ((MainActivity) getHostActivity()).showProgress(false);
                            super.onNext(info);
                            if (info != null && TextUtils.equals(info.getState(), "success")) {
                                if (info.getData() != null) {
                                    List<BannerBean.DataBean> imgLsit = new ArrayList<>();
                                    imgLsit = info.getData().getData();
                                    bannerAdapter = new UltraPagerAdapter(false, getActivity());
                                    bannerAdapter.setBannerList(imgLsit, true);
                                    vp_banner.setAdapter(bannerAdapter);
                                    indicator4.setViewPager(vp_banner.getViewPager());
                                }
                            }
                        }
                    });
        }
    }

    //荣誉列表
    private void resetHonorList() {
        // Makes no request. It shows the progress indicator and replaces honorList with a new
        // empty list.
        getHostActivity().showProgress(true);
        honorList = new ArrayList<>();
    }


    //获取互动精品课
    private void loadInteractList(String enrolled, String className, String trainingCourseType) {
        // Fetches page 1 of the interact-course list for the current user. className is passed
        // through ByteEncoder before sending, while enrolled and trainingCourseType go out as
        // given. A non-empty datalist replaces interactList and the adapter's items together and
        // gives the adapter the response's ftpServicePath; a null or empty list leaves both
        // unchanged. Progress is hidden after every onNext, whatever the response held.
        getHostActivity().showProgress(true);
        // The user id is read from the application-wide user object at call time, so each refresh
        // uses the current user.
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        String classname = new ByteEncoder().encode(className.getBytes());
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(getActivity());
        if (!TextUtils.equals("1", preferenceUtils.getNight_theme())) {
            // The trailing "3", "1", "1" are the same values the form variant sends as pageSize,
            // currentPage and isFront.
            new RetrofitClient().getApiService().getClassCenterList(userId, enrolled, classname, trainingCourseType, "3", "1", "1")
                    .compose(new IoMainTransformer<MoreInteractListBean>())
                    .subscribe(new CommenObserver<MoreInteractListBean>(getHostActivity()) {


                        @Override
                        public void onNext(MoreInteractListBean shadowBean) {
                            super.onNext(shadowBean);
                            // All three conditions must hold before anything is replaced, which
                            // keeps the previous rows on screen when a later response comes back
                            // empty.
                            if (shadowBean != null && shadowBean.getDatalist() != null && shadowBean.getDatalist().size() > 0) {
                                interactList = shadowBean.getDatalist();
                                // The raw Collection cast lets the DatalistBean list pass to
                                // replaceItems; notifyDataSetChanged then redraws the rows.
                                interactAdapter.replaceItems((Collection) interactList);
                                interactAdapter.setFtpServicePath(shadowBean.getFtpServicePath());
                                interactAdapter.notifyDataSetChanged();
                            }
                            ((MainActivity) getHostActivity()).showProgress(false);

                        }

                    });
        } else {
            // Form variant: the same values go into a map, and OtherUtils.appendStr turns that map
            // into the body string sent with the explicit path.
            Map<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("enrolled", enrolled);
            map.put("classname", classname);
            map.put("types_of_training_courses", trainingCourseType);
            map.put("pageSize", "3");
            map.put("currentPage", "1");
            map.put("isFront", "1");
            String body = OtherUtils.appendStr(map);
            // The callback below repeats the handling of the parameterized variant, including
            // hiding progress after onNext.
            new RetrofitClient().getApiService().postFormInteractList("whj/mobile/TrainOnline/classCenterList.html", body)
                    .compose(new IoMainTransformer<MoreInteractListBean>())
                    .subscribe(new CommenObserver<MoreInteractListBean>(getHostActivity()) {


                        @Override
                        public void onNext(MoreInteractListBean shadowBean) {
                            super.onNext(shadowBean);
                            if (shadowBean != null && shadowBean.getDatalist() != null && shadowBean.getDatalist().size() > 0) {
                                interactList = shadowBean.getDatalist();
                                interactAdapter.replaceItems((Collection) interactList);
                                interactAdapter.setFtpServicePath(shadowBean.getFtpServicePath());
                                interactAdapter.notifyDataSetChanged();
                            }
                            ((MainActivity) getHostActivity()).showProgress(false);

                        }

                    });
        }
    }

    //考试通知
    private void loadExamNotice() {
        // Requests the first page of exam notices for the ByteEncoder-encoded user name, using the
        // inherited pageSize, and shows only the first entry. Unlike the other loaders in this
        // class, it also hides progress in onFailure and onError, so a failed request does not
        // leave the indicator showing.
        super.onRefreshData();
        getHostActivity().showProgress(true);
        // The user name is encoded here for the request; the course-card intents later send the
        // plain getUserName() value instead.
        String username = BaseApplication.getInstance().getUser_2().getUserName();
        String parseName = new ByteEncoder().encode(username.getBytes());
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(getActivity());
        if (!TextUtils.equals("1", preferenceUtils.getNight_theme())) {
            // The "1", "1", pageSize, "1" arguments are the values the form variant sends as
            // exer011, type, pageSize and currentPage, after the encoded name.
            new RetrofitClient().getApiService().getExamNoticePage(parseName, "1", "1", pageSize, "1")
                    .compose(new IoMainTransformer<CommenBean<ExamNewsListBean>>())
                    .subscribe(new CommenObserver<CommenBean<ExamNewsListBean>>(getActivity()) {


                        @Override
                        public void onNext(CommenBean<ExamNewsListBean> userInfo) {
                            ((MainActivity) getHostActivity()).showProgress(false);
                            super.onNext(userInfo);
                            if (userInfo != null && TextUtils.equals(userInfo.getState(), "success")) {
                                // A null or empty page leaves the previously shown notice, the
                                // image and examId unchanged.
                                if (userInfo.getData().getPageObject() != null && userInfo.getData().getPageObject().size() > 0) {
                                    // The first entry supplies examId (TACT001) and tvContent
                                    // (trimmed TACT004); tvTime gets TACT006 formatted as
                                    // yyyy-MM-dd HH:mm after the "开考 " prefix.
                                    examId = userInfo.getData().getPageObject().get(0).getTACT001();
                                    tvContent.setText(userInfo.getData().getPageObject().get(0).getTACT004().trim());
                                    tvTime.setText("开考 " + OtherUtils.getDataFormatString(userInfo.getData().getPageObject().get(0).getTACT006(), "yyyy-MM-dd HH:mm"));
                                    // Only an isread value of exactly "0" shows iv2; any other
                                    // value, including null, hides it.
                                    if (TextUtils.equals("0", userInfo.getData().getPageObject().get(0).getIsread())) {
                                        iv2.setVisibility(View.VISIBLE);
                                    } else {
                                        iv2.setVisibility(View.GONE);
                                    }
                                    // icon_home_test is passed for both drawable arguments of
                                    // loadRidus1.
                                    GlideUtils.loadRidus1(getActivity(), userInfo.getData().getPageObject().get(0).getTACT041(), iv1, R.drawable.icon_home_test, R.drawable.icon_home_test);
                                }
                            }
                        }

                        // CommenObserver handles the failure first, then the progress indicator is
                        // hidden.
                        @Override
                        public void onFailure(CommenBean<ExamNewsListBean> examNewsListBeanCommenBean) {
                            super.onFailure(examNewsListBeanCommenBean);
                            ((MainActivity) getHostActivity()).showProgress(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((MainActivity) getHostActivity()).showProgress(false);
                        }
                    });
        } else {
            // Form variant: the map keys name the values that the parameterized call passes by
            // position.
            Map<String, String> map = new HashMap<>();
            map.put("username", parseName);
            map.put("exer011", "1");
            map.put("type", "1");
            map.put("pageSize", pageSize);
            map.put("currentPage", "1");

            String body = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormExamNewsList("whj/mobile/exam/examNotice.html", body)
                    .compose(new IoMainTransformer<CommenBean<ExamNewsListBean>>())
                    .subscribe(new CommenObserver<CommenBean<ExamNewsListBean>>(getActivity()) {


                        // Same handling as the parameterized variant's callback above.
                        @Override
                        public void onNext(CommenBean<ExamNewsListBean> userInfo) {
                            ((MainActivity) getHostActivity()).showProgress(false);
                            super.onNext(userInfo);
                            if (userInfo != null && TextUtils.equals(userInfo.getState(), "success")) {
                                if (userInfo.getData().getPageObject() != null && userInfo.getData().getPageObject().size() > 0) {
                                    examId = userInfo.getData().getPageObject().get(0).getTACT001();
                                    tvContent.setText(userInfo.getData().getPageObject().get(0).getTACT004().trim());
                                    tvTime.setText("开考 " + OtherUtils.getDataFormatString(userInfo.getData().getPageObject().get(0).getTACT006(), "yyyy-MM-dd HH:mm"));
                                    if (TextUtils.equals("0", userInfo.getData().getPageObject().get(0).getIsread())) {
                                        iv2.setVisibility(View.VISIBLE);
                                    } else {
                                        iv2.setVisibility(View.GONE);
                                    }
                                    GlideUtils.loadRidus1(getActivity(), userInfo.getData().getPageObject().get(0).getTACT041(), iv1, R.drawable.icon_home_test, R.drawable.icon_home_test);
                                }
                            }
                        }

                        // Failure and error paths hide progress here too.
                        @Override
                        public void onFailure(CommenBean<ExamNewsListBean> examNewsListBeanCommenBean) {
                            super.onFailure(examNewsListBeanCommenBean);
                            ((MainActivity) getHostActivity()).showProgress(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((MainActivity) getHostActivity()).showProgress(false);
                        }
                    });
        }

    }

    //获取消息数量
    private void loadMessageCount() {
        // Fetches the message total for the encoded user name and turns getMagSum() into the
        // badge. Above 99 shows "99+", 1 through 99 shows the number, and anything else, a
        // non-success state or null data hides tv_news_count. For example, 150 gives "99+", 7
        // gives "7" and 0 hides the badge.
        getHostActivity().showProgress(true);
        String username = BaseApplication.getInstance().getUser_2().getUserName();
        String parseName = new ByteEncoder().encode(username.getBytes());
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(getActivity());
        if (!TextUtils.equals("1", preferenceUtils.getNight_theme())) {
            new RetrofitClient().getApiService().getMessageCount(parseName)
                    .compose(new IoMainTransformer<CommenBean<NewsCountBean>>())
                    .subscribe(new CommenObserver<CommenBean<NewsCountBean>>(getHostActivity()) {


                        @Override
                        public void onNext(CommenBean<NewsCountBean> examNewsListBeanCommenBean) {
                            ((MainActivity) getHostActivity()).showProgress(false);
                            super.onNext(examNewsListBeanCommenBean);
                            Log.e("消息数量", "11111111111");
                            // A sum of 0 or less fails this test and goes to the else branch,
                            // which hides the badge.
                            if (examNewsListBeanCommenBean != null && TextUtils.equals("success", examNewsListBeanCommenBean.getState()) && examNewsListBeanCommenBean.getData() != null && examNewsListBeanCommenBean.getData().getMagSum() > 0) {
                                tv_news_count.setVisibility(View.VISIBLE);
                                // Caps the text so a large count such as 1200 still fits, shown as
                                // "99+".
                                if (examNewsListBeanCommenBean.getData().getMagSum() > 99) {
                                    tv_news_count.setText("99+");
                                } else if (examNewsListBeanCommenBean.getData().getMagSum() < 1) {
                                    tv_news_count.setVisibility(View.GONE);
                                } else {
                                    // Concatenation with "" converts the int sum to its decimal
                                    // text, for example 42 becomes "42".
                                    tv_news_count.setText(examNewsListBeanCommenBean.getData().getMagSum() + "");
                                }
                            } else {
                                tv_news_count.setVisibility(View.GONE);
                            }
                        }

                    });
        } else {
            // Form variant sends only the encoded user name, as the appendStr body for the
            // explicit path.
            Map<String, String> map = new HashMap<>();
            map.put("username", parseName);
            String bodyStr = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormNewsCount("whj/mobile/message/getMsgNum.html", bodyStr)
                    .compose(new IoMainTransformer<CommenBean<NewsCountBean>>())
                    .subscribe(new CommenObserver<CommenBean<NewsCountBean>>(getHostActivity()) {


                        @Override
                        public void onNext(CommenBean<NewsCountBean> examNewsListBeanCommenBean) {
                            ((MainActivity) getHostActivity()).showProgress(false);
                            super.onNext(examNewsListBeanCommenBean);
                            Log.e("消息数量", "11111111111");
                            // This variant has no sum test: for a sum of 0 the badge is made
                            // visible, then the < 1 branch hides it again, ending in the same
                            // state as the other variant.
                            if (examNewsListBeanCommenBean != null && TextUtils.equals("success", examNewsListBeanCommenBean.getState()) && examNewsListBeanCommenBean.getData() != null) {
                                tv_news_count.setVisibility(View.VISIBLE);
                                if (examNewsListBeanCommenBean.getData().getMagSum() > 99) {
                                    tv_news_count.setText("99+");
                                } else if (examNewsListBeanCommenBean.getData().getMagSum() < 1) {
                                    tv_news_count.setVisibility(View.GONE);
                                } else {
                                    tv_news_count.setText(examNewsListBeanCommenBean.getData().getMagSum() + "");
                                }
                            } else {
                                tv_news_count.setVisibility(View.GONE);
                            }
                        }

                    });
        }
    }

    //获取正在学习的课
    private void loadCourses() {
        // Requests up to two in-progress courses (pageSize "2") for the encoded user name and
        // fills the two course cards with title Leac004, date Leac030 as yyyy-MM-dd and teacher
        // Cour008text. Acts only on state "success": one item shows cardView1 and hides cardView2,
        // two items show both, a null datalist hides both, and an empty list leaves the cards as
        // they were. Progress is hidden after each onNext.
        getHostActivity().showProgress(true);
        String parseName = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // Sent as ip_url, and the same address replaces the #{webServicePath} token in each cover
        // path below.
        String url = "http://learn.example:8089/";
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(getActivity());
        if (!TextUtils.equals("1", preferenceUtils.getNight_theme())) {
            // Positional variant; these are the values the form variant sends as username, pctype
            // "8", leacName "", pageSize "2", currentPage "1", ip_url and isFront "1".
            new RetrofitClient().getApiService().getLessonsInLearning(parseName, "8", "", "2", "1", url, "1")
                    .compose(new IoMainTransformer<CommenBean<MyCourseListBean>>())
                    .subscribe(new CommenObserver<CommenBean<MyCourseListBean>>(getHostActivity()) {


                        @Override
                        public void onNext(CommenBean<MyCourseListBean> commenBean) {
                            super.onNext(commenBean);
                            if (TextUtils.equals(commenBean.getState(), "success")) {
                                if (commenBean != null && commenBean.getData() != null && commenBean.getData().getDatalist() != null) {
                                    if (commenBean.getData().getDatalist().size() > 0) {
                                        if (commenBean.getData().getDatalist().size() == 1) {
                                            cardView1.setVisibility(View.VISIBLE);
                                            cardView2.setVisibility(View.GONE);
                                            // The cover path is built from Leac009 with two token
                                            // replacements. For example,
                                            // "#{ftpServicePath}c/1.png" becomes getFileServer() +
                                            // "c/1.png", and a null Leac009 becomes "".
                                            String url1 = commenBean.getData().getDatalist().get(0).getLeac009() == null ? "" : commenBean.getData().getDatalist().get(0).getLeac009().replace("#{webServicePath}", "http://learn.example:8089/").
                                                    replace("#{ftpServicePath}", commenBean.getFileServer());
                                            GlideUtils.loadRidus2(getActivity(), url1, igStudy1);
                                            tvStudyTitle1.setText(commenBean.getData().getDatalist().get(0).getLeac004());
                                            tvTeachTime1.setText(OtherUtils.getDataFormatString(commenBean.getData().getDatalist().get(0).getLeac030(), "yyyy-MM-dd"));
                                            tvTeachName1.setText(commenBean.getData().getDatalist().get(0).getCour008text());
                                        } else if (commenBean.getData().getDatalist().size() == 2) {
                                            cardView1.setVisibility(View.VISIBLE);
                                            cardView2.setVisibility(View.VISIBLE);
                                            String url1 = commenBean.getData().getDatalist().get(0).getLeac009() == null ? "" : commenBean.getData().getDatalist().get(0).getLeac009().replace("#{webServicePath}", "http://learn.example:8089/").
                                                    replace("#{ftpServicePath}", commenBean.getFileServer());
                                            GlideUtils.loadRidus2(getActivity(), url1, igStudy1);
                                            Log.e("123", "onNext: " + url1);
                                            tvStudyTitle1.setText(commenBean.getData().getDatalist().get(0).getLeac004());
                                            tvTeachTime1.setText(OtherUtils.getDataFormatString(commenBean.getData().getDatalist().get(0).getLeac030(), "yyyy-MM-dd"));
                                            tvTeachName1.setText(commenBean.getData().getDatalist().get(0).getCour008text());
                                            String url2 = commenBean.getData().getDatalist().get(1).getLeac009() == null ? "" : commenBean.getData().getDatalist().get(1).getLeac009().replace("#{webServicePath}", "http://learn.example:8089/").
                                                    replace("#{ftpServicePath}", commenBean.getFileServer());
                                            GlideUtils.loadRidus2(getActivity(), url2, igStudy2);
                                            Log.e("123", "onNext: " + url2);
                                            tvStudyTitle2.setText(commenBean.getData().getDatalist().get(1).getLeac004());
                                            tvTeachTime2.setText(OtherUtils.getDataFormatString(commenBean.getData().getDatalist().get(1).getLeac030(), "yyyy-MM-dd"));
                                            tvTeachName2.setText(commenBean.getData().getDatalist().get(1).getCour008text());
                                        }
                                        // The listeners capture this response, so a tap opens the
                                        // course from the response that last reached this point;
                                        // both listeners are reattached on every non-empty load.
                                        cardView1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getHostActivity(), CourseDeatilActivity_new.class);
                                                // Extras for the course detail: Leac001 as currId,
                                                // learnType "0", the plain user name and type "1".
                                                intent.putExtra("currId", commenBean.getData().getDatalist().get(0).getLeac001());
                                                intent.putExtra("learnType", "0");
                                                intent.putExtra("username", BaseApplication.getInstance().getUser_2().getUserName());
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            }
                                        });
                                        // A GONE view receives no taps, and cardView2 is visible
                                        // only after a two-item response, so this get(1) runs only
                                        // when index 1 exists.
                                        cardView2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getHostActivity(), CourseDeatilActivity_new.class);
                                                intent.putExtra("currId", commenBean.getData().getDatalist().get(1).getLeac001());
                                                intent.putExtra("learnType", "0");
                                                intent.putExtra("username", BaseApplication.getInstance().getUser_2().getUserName());
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            }
                                        });
                                    }

                                } else {
                                    // Reached when the data or its datalist is null; both cards
                                    // are hidden.
                                    cardView1.setVisibility(View.GONE);
                                    cardView2.setVisibility(View.GONE);

                                }


                            }
                            ((MainActivity) getHostActivity()).showProgress(false);
                        }
                    });
        } else {
            // Form variant: the map carries the same values as the positional call, serialized by
            // OtherUtils.appendStr for the explicit path.
            Map<String, String> map = new HashMap<>();
            map.put("username", parseName);
            map.put("pctype", "8");
            map.put("leacName", "");
            map.put("pageSize", "2");
            map.put("currentPage", "1");
            map.put("isFront", "1");
            map.put("ip_url", url);
            String body = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormMyCourseList("whj/mobile/learn/lessonsInLearning.html", body)
                    .compose(new IoMainTransformer<CommenBean<MyCourseListBean>>())
                    .subscribe(new CommenObserver<CommenBean<MyCourseListBean>>(getHostActivity()) {


                        // Same handling as the positional variant's callback above, with the same
                        // one-card and two-card cases.
                        @Override
                        public void onNext(CommenBean<MyCourseListBean> commenBean) {
                            super.onNext(commenBean);
                            if (TextUtils.equals(commenBean.getState(), "success")) {
                                if (commenBean != null && commenBean.getData() != null && commenBean.getData().getDatalist() != null) {
                                    if (commenBean.getData().getDatalist().size() > 0) {
                                        if (commenBean.getData().getDatalist().size() == 1) {
                                            cardView1.setVisibility(View.VISIBLE);
                                            cardView2.setVisibility(View.GONE);
                                            // The same token replacement as above:
                                            // #{webServicePath} becomes the fixed address,
                                            // #{ftpServicePath} becomes getFileServer(), and a
                                            // null Leac009 becomes "".
                                            String url = commenBean.getData().getDatalist().get(0).getLeac009() == null ? "" : commenBean.getData().getDatalist().get(0).getLeac009().replace("#{webServicePath}", "http://learn.example:8089/").
                                                    replace("#{ftpServicePath}", commenBean.getFileServer());
                                            GlideUtils.loadRidus2(getActivity(), url, igStudy1);
                                            tvStudyTitle1.setText(commenBean.getData().getDatalist().get(0).getLeac004());
                                            tvTeachTime1.setText(OtherUtils.getDataFormatString(commenBean.getData().getDatalist().get(0).getLeac030(), "yyyy-MM-dd"));
                                            tvTeachName1.setText(commenBean.getData().getDatalist().get(0).getCour008text());
                                        } else if (commenBean.getData().getDatalist().size() == 2) {
                                            cardView1.setVisibility(View.VISIBLE);
                                            cardView2.setVisibility(View.VISIBLE);
                                            String url = commenBean.getData().getDatalist().get(0).getLeac009() == null ? "" : commenBean.getData().getDatalist().get(0).getLeac009().replace("#{webServicePath}", "http://learn.example:8089/").
                                                    replace("#{ftpServicePath}", commenBean.getFileServer());
                                            GlideUtils.loadRidus2(getActivity(), url, igStudy1);
                                            Log.e("123", "onNext: " + url);
                                            tvStudyTitle1.setText(commenBean.getData().getDatalist().get(0).getLeac004());
                                            tvTeachTime1.setText(OtherUtils.getDataFormatString(commenBean.getData().getDatalist().get(0).getLeac030(), "yyyy-MM-dd"));
                                            tvTeachName1.setText(commenBean.getData().getDatalist().get(0).getCour008text());
                                            String url2 = commenBean.getData().getDatalist().get(1).getLeac009() == null ? "" : commenBean.getData().getDatalist().get(1).getLeac009().replace("#{webServicePath}", "http://learn.example:8089/").
                                                    replace("#{ftpServicePath}", commenBean.getFileServer());
                                            GlideUtils.loadRidus2(getActivity(), url2, igStudy2);
                                            Log.e("123", "onNext: " + url2);
                                            tvStudyTitle2.setText(commenBean.getData().getDatalist().get(1).getLeac004());
                                            tvTeachTime2.setText(OtherUtils.getDataFormatString(commenBean.getData().getDatalist().get(1).getLeac030(), "yyyy-MM-dd"));
                                            tvTeachName2.setText(commenBean.getData().getDatalist().get(1).getCour008text());
                                        }
                                        // Reattached on each non-empty response, with the same
                                        // extras as the positional variant.
                                        cardView1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getHostActivity(), CourseDeatilActivity_new.class);
                                                intent.putExtra("currId", commenBean.getData().getDatalist().get(0).getLeac001());
                                                intent.putExtra("learnType", "0");
                                                intent.putExtra("username", BaseApplication.getInstance().getUser_2().getUserName());
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            }
                                        });
                                        // Reached by taps only when cardView2 is visible, which
                                        // happens only after a two-item response.
                                        cardView2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getHostActivity(), CourseDeatilActivity_new.class);
                                                intent.putExtra("currId", commenBean.getData().getDatalist().get(1).getLeac001());
                                                intent.putExtra("learnType", "0");
                                                intent.putExtra("username", BaseApplication.getInstance().getUser_2().getUserName());
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            }
                                        });
                                    }

                                } else {
                                    // A null data object or datalist hides both cards here as
                                    // well.
                                    cardView1.setVisibility(View.GONE);
                                    cardView2.setVisibility(View.GONE);

                                }


                            }
                            ((MainActivity) getHostActivity()).showProgress(false);
                        }
                    });
        }
    }


}
