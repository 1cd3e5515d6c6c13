/*
 * Builds the home tab of MainActivity: a banner pager, a short training list, an
 * online-interaction list, a course list and an unread-message badge, plus a toolbar that fades in
 * as the page scrolls. initView wires the views and adapters and then starts the load methods.
 * Each load picks one of two request forms: a direct API call, or a form post to a path with its
 * parameters joined by OtherUtils.appendStr, chosen by OtherUtils.isSafe or by the stored
 * getNight_theme value. Successful responses fill trainList, interactList and courseList and go to
 * their adapters, and the row click handlers read those same fields by position to build the
 * Intent for a detail screen. The host activity can trigger single reloads through the public
 * refresh methods, and pull-to-refresh reruns four of the five loads.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.activity.NoticeActivity;
import com.garrafen.whj_learn.moudle.home.activity.OnlineTrainDeatilActivity;
import com.garrafen.whj_learn.moudle.home.adapter.CourseAdapter_new;
import com.garrafen.whj_learn.moudle.home.adapter.InteractNewsAdapter_new;
import com.garrafen.whj_learn.moudle.home.adapter.OnlineInteractAdapter_new;
import com.garrafen.whj_learn.moudle.home.adapter.UltraPagerAdapter;
import com.garrafen.whj_learn.moudle.home.bean.BannerBean;
import com.garrafen.whj_learn.moudle.home.bean.MoreInteractListBean;
import com.garrafen.whj_learn.moudle.home.bean.NewsCountBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.UnderTrainDetailActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.MyCourseListBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.UnderLineListBean_New;
import com.garrafen.whj_learn.ui.MainActivity;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.view.FScrollView;
import com.garrafen.whj_learn.widget.UIndicator;
import com.garrafen.whj_learn.zbar.CaptureActivity;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.KeyboardHeightMonitor;
import com.test.KeyboardMonitor;
import com.test.RetrofitClient;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class HomeFragment_new extends CommenBaseFragment<MainActivity> {
    /**
     * Starts fully transparent in initView; after that its alpha follows the value srollview
     * reports while scrolling.
     */
    @BindView(R.id.ll_toolbar)
    LinearLayout ll_toolbar;
    @BindView(R.id.tv_class)
    TextView tvClass;

    @BindView(R.id.tv_btn_study)
    TextView tvBtnStudy;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_land)
    TextView tvLand;
    @BindView(R.id.tv_oline_interact)
    TextView tvOlineInteract;

    /**
     * FScrollView hands its listener a float alpha, which goes straight to ll_toolbar with no
     * clamping here.
     */
    @BindView(R.id.srollview)
    FScrollView srollview;
    @BindView(R.id.iv_message)
    ImageView ivMessage;   //通知
    /**
     * Its text and visibility are set only by the loadNewsCount callbacks.
     */
    @BindView(R.id.tv_news_count)
    TextView tv_news_count; //消息提示数
    @BindView(R.id.iv_scan)
    ImageView ivScan;//扫一扫
    /**
     * On every successful banner response its adapter is replaced rather than updated, so
     * indicator4 has to be rebound each time.
     */
    @BindView(R.id.ultra_viewpager)
    UltraViewPager vp_banner;
    @BindView(R.id.indicator4)
    UIndicator indicator4;

    @BindView(R.id.recy_honor)
    RecyclerView recyHonor;     //荣誉榜
    @BindView(R.id.rcy_interact)
    RecyclerView rcyInteract;  //在线互动
    @BindView(R.id.rcy_class)
    RecyclerView rcy_class;  //我的课件
    /**
     * Holds courseList. Its click handler reads courseList by adapter position.
     */
    private CourseAdapter_new courseAdapter;

    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;

    /**
     * Found with findViewById rather than bound. Its height is set from the rect heights the
     * KeyboardMonitor reports.
     */
    private View toolbarPlaceholder;
    private UltraPagerAdapter bannerAdapter;
    /**
     * Reassigned to a new list on each non-empty training response. An empty or failed response
     * leaves both this list and the adapter contents as they were.
     */
    List<UnderLineListBean_New.DataBean.TrainListBean> trainList = new ArrayList<>();
    private InteractNewsAdapter_new interactNewsAdapter;
    private OnlineInteractAdapter_new onlineInteractAdapter;
    /**
     * Takes the response's own list object on success. It is not copied into.
     */
    private List<MoreInteractListBean.DatalistBean> interactList = new ArrayList<>();
    /**
     * Unlike trainList, this list object is kept and refilled in place with clear and addAll, so
     * the adapter is given the same reference each time.
     */
    private List<MyCourseListBean.DatalistBean> courseList = new ArrayList<>();
    /**
     * Set in initView by casting getActivity(), so this fragment must be attached to a
     * MainActivity. The tab-switch click handlers depend on it.
     */
    private MainActivity mainActivity;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_new;
    }


    /**
     * All loading starts from initView, so nothing is needed here.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        toolbarPlaceholder = view.findViewById(R.id.ve_hight);
        // A host activity that is not a MainActivity makes this cast throw ClassCastException.
        mainActivity = (MainActivity) getActivity();
        ivMessage.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the inherited back control's space in the toolbar
        // layout.
        backView.setVisibility(View.INVISIBLE);
        // Alpha 0 hides the toolbar at the top of the page until the first scroll event raises it.
        ll_toolbar.setAlpha(0);
        srollview.setListener(new FScrollView.OnScrollListener() {
            @Override
            public void onScroll(float alpha) {
                ll_toolbar.setAlpha(alpha);
            }
        });
        initRefreshLayout(false, false);

        initRecyclerViews();

        // Runs after initRecyclerViews. The banner shows four bundled drawables until loadBanners
        // gets a successful response.
        initBanner();

        setTitleText("首页");
        statusBarHelper.attach(getActivity());
        // The callback may report several rects, and each one overwrites the placeholder height,
        // so the last rect's height is the one that stays. For example, rects of heights 0 and 96
        // leave the placeholder at 96 px. Nothing changes when available is false.
        statusBarHelper.requestHeightInfo(getActivity(), new KeyboardHeightMonitor.HeightListener() {
            @Override
            public void onHeightInfo(KeyboardHeightMonitor.HeightInfo heightInfo) {

                if (heightInfo.available) {
                    for (Rect rect : heightInfo.rects) {
                        // rect.height()正是Toolbar的高度
                        final int toolbarHeight = rect.height();
                        Log.i("toolbarHeight", "toolbar height is " + toolbarHeight);
                        ViewGroup.LayoutParams layoutParams = toolbarPlaceholder.getLayoutParams();
                        layoutParams.height = toolbarHeight;
                        toolbarPlaceholder.setLayoutParams(layoutParams);
                    }
                }
            }
        });
        // Five independent requests start together. Their callbacks may complete in any order.
        loadBanners();
        loadTrainList();
        loadMyCourses(); //课程列表
        // Passes id "1" with an empty class name and an empty training type. The empty name still
        // goes through ByteEncoder inside loadInteractList.
        loadInteractList("1", "", "");
        // Only initView and refreshNewsCount load the message count; onRefreshData does not.
        loadNewsCount();
        // The scan icon is shown here, and its click handler in initListener opens
        // CaptureActivity.
        ivScan.setVisibility(View.VISIBLE);
    }


    /**
     * Reruns the banner, training, course and interaction loads, but not loadNewsCount.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        loadBanners();
        loadTrainList(); //荣誉榜
        loadMyCourses(); //我的课件
        loadInteractList("1", "", ""); //在线互动
        // finishRefresh runs as soon as the four requests are started, so the refresh indicator
        // closes without waiting for their responses.
        refreshLayout.finishRefresh();
    }

    /**
     * Field initializers run when the fragment is constructed, before any lifecycle method. So
     * this is already set when initView calls attach, even though it is declared below that
     * method.
     */
    private KeyboardMonitor statusBarHelper = KeyboardMonitor.getInstance();

    /**
     * Adds nothing to the base behaviour. Returning to this screen does not reload anything;
     * reloads come from pull-to-refresh or the public refresh methods.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The handlers read mainActivity only when clicked, so they rely on initView having set it
     * first.
     */
    @Override
    public void initListener() {

        // tvOlineInteract, tv_dongtai and tvBtnStudy all call switchTab with first argument 1 and
        // differ only in the second: 2, 3 and 0.
        tvOlineInteract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.switchTab(1, 2);
            }
        });
        tv_dongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.switchTab(1, 3);
            }
        });
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {    //消息通知
                startActivity(new Intent(getActivity(), NoticeActivity.class));
            }
        });
        tvBtnStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.switchTab(1, 0);
            }
        });
        // Starts CaptureActivity with no extras and without asking for a result, so nothing in
        // this fragment reads what the scan returns.
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent openCameraIntent = new Intent(getActivity(),
                        CaptureActivity.class);
                startActivity(openCameraIntent);

            }
        });

    }

    /**
     * The false flag passed to UltraPagerAdapter here is the same one loadBanners uses when it
     * rebuilds the adapter from server data.
     */
    private void initBanner() {
        bannerAdapter = new UltraPagerAdapter(false, getActivity());
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.icon_banner5);
        list.add(R.drawable.icon_banner4);
        list.add(R.drawable.icon_banner3);
        list.add(R.drawable.icon_banner1);
        bannerAdapter.setImageList(list);
        vp_banner.setAdapter(bannerAdapter);
        // indicator4 follows the inner ViewPager of UltraViewPager rather than the wrapper. It
        // must be rebound whenever the adapter is swapped.
        indicator4.setViewPager(vp_banner.getViewPager());
    }

    /**
     * Each of the three lists gets its own LinearLayoutManager, because RecyclerView does not
     * allow one layout manager to be attached to two views.
     */
    private void initRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyHonor.setLayoutManager(layoutManager);
        interactNewsAdapter = new InteractNewsAdapter_new(getActivity());
        interactNewsAdapter.setOnItemClickListener(new InteractNewsAdapter_new.InteractNewsNewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sends index "2" and the clicked training's ID to UnderTrainDetailActivity. The
                // position indexes trainList, so the field must hold the same items that
                // replaceItems was given.
                Intent intent = new Intent(getHostActivity(), UnderTrainDetailActivity.class);
                intent.putExtra("index", "2");
                intent.putExtra("id", trainList.get(position).getID());
                startActivity(intent);
            }
        });
        recyHonor.setAdapter(interactNewsAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        rcyInteract.setLayoutManager(layoutManager1);
        onlineInteractAdapter = new OnlineInteractAdapter_new(getActivity());
        onlineInteractAdapter.setOnItemClickListener(new OnlineInteractAdapter_new.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked class id is passed on with type "1".
                String id = interactList.get(position).getId();
                Intent intent = new Intent(getHostActivity(), OnlineTrainDeatilActivity.class);
                intent.putExtra("id", id);  //传培训班id
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        rcyInteract.setAdapter(onlineInteractAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        rcy_class.setLayoutManager(layoutManager2);
        courseAdapter = new CourseAdapter_new(getActivity());
        courseAdapter.setOnItemClickListener(new CourseAdapter_new.CourseItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The course id comes from getLeac001 of the clicked row. The username is read
                // from the logged-in user at click time, not stored with the row.
                Intent intent = new Intent(getHostActivity(), CourseDeatilActivity_new.class);
                intent.putExtra("currId", courseList.get(position).getLeac001());  //传课程id
                intent.putExtra("learnType", "0");
                intent.putExtra("username", BaseApplication.getInstance().getUser_2().getUserName());
                intent.putExtra("type", "1");

                startActivity(intent);
            }
        });
        rcy_class.setAdapter(courseAdapter);

    }


    /**
     * When OtherUtils.isSafe is true, this posts to a path with the single argument "1"; otherwise
     * it calls getRoundSowingList with no arguments. Both callbacks then do the same work.
     */
    private void loadBanners() {
        // Each callback hides the progress in onNext before it checks the response.
        getHostActivity().showProgress(true);
        if (OtherUtils.isSafe(getActivity())) {
            new RetrofitClient().getApiService().postFormBannerList("whj/mobile/TrainGraduation/getRoundSowingList.html", "1")
                    .compose(new IoMainTransformer<CommenBean<BannerBean>>()).subscribe(new CommenObserver<CommenBean<BannerBean>>(getHostActivity()) {

                @Override
                public void onNext(CommenBean<BannerBean> bannerBeanCommenBean) {
                    ((MainActivity) getHostActivity()).showProgress(false);
                    super.onNext(bannerBeanCommenBean);
                    //we have success ,and then get the object Banner
                    if (null != bannerBeanCommenBean && TextUtils.equals(bannerBeanCommenBean.getState(), "success") && bannerBeanCommenBean.getData() != null) {
                        List<BannerBean.DataBean> banners = new ArrayList<>();
                        banners = bannerBeanCommenBean.getData().getData();
                        // A new adapter is built instead of the old one being updated, and
                        // indicator4 is rebound two lines below so it tracks the new pages.
                        bannerAdapter = new UltraPagerAdapter(false, getActivity());
                        //banner初始化
                        bannerAdapter.setBannerList(banners, true);
                        vp_banner.setAdapter(bannerAdapter);
                        indicator4.setViewPager(vp_banner.getViewPager());
                    }
                }
            });

        } else {
            new RetrofitClient().getApiService().getRoundSowingList().compose(new IoMainTransformer<CommenBean<BannerBean>>()).subscribe(new CommenObserver<CommenBean<BannerBean>>(getHostActivity()) {

                @Override
                public void onNext(CommenBean<BannerBean> bannerBeanCommenBean) {
                    ((MainActivity) getHostActivity()).showProgress(false);
                    super.onNext(bannerBeanCommenBean);
                    //we have success ,and then get the object Banner
                    if (null != bannerBeanCommenBean && TextUtils.equals(bannerBeanCommenBean.getState(), "success") && bannerBeanCommenBean.getData() != null) {
                        List<BannerBean.DataBean> banners = new ArrayList<>();
                        banners = bannerBeanCommenBean.getData().getData();
                        bannerAdapter = new UltraPagerAdapter(false, getActivity());
                        //banner初始化
                        bannerAdapter.setBannerList(banners, true);
                        vp_banner.setAdapter(bannerAdapter);
                        indicator4.setViewPager(vp_banner.getViewPager());
                    }
                }
            });
        }

    }

    /**
     * 加载培训班
     */
    private void loadTrainList() {
        getHostActivity().showProgress(true);
        // A fresh list is made in each callback that has items, so its add() calls never pile onto
        // the previous result. The item click handler reads this field by position, so it must stay
        // in step with what the adapter was given.
        // TextUtils.equals tolerates null, so only a stored value of exactly "1" takes the by-URL
        // request. Any other value, including none, uses the direct call.
        if (TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())) {
            // Form branch: userId, pageSize "3" and currentPage "1" are joined by
            // OtherUtils.appendStr into one string and posted to the train-list path.
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            mapParam.put("pageSize", "3");
            mapParam.put("currentPage", "1");
            String param = OtherUtils.appendStr(mapParam);
            new RetrofitClient().getApiService().postFormUnderLineList("whj/mobile/Train/trainList.html", param)
                    .compose(new IoMainTransformer<UnderLineListBean_New>()).subscribe(new CommenObserver<UnderLineListBean_New>(getHostActivity()) {
                @Override
                public void onNext(UnderLineListBean_New data) {
                    super.onNext(data);
                    // Nothing is replaced when the response, its data or its train list is null or
                    // empty. The progress is still hidden after the check.
                    if (data != null && data.getData() != null && data.getData().getTrainList() != null && data.getData().getTrainList().size() > 0) {
                        List<UnderLineListBean_New.DataBean.TrainListBean> refreshList = data.getData().getTrainList();
                        trainList = new ArrayList<>();
                        if (refreshList.size() > 0) {
                            // This branch keeps at most the first five items. For example, 7
                            // returned items leave 5, and 2 returned items leave both.
                            if (refreshList.size() > 5) {
                                for (int i = 0; i < 5; i++) {
                                    UnderLineListBean_New.DataBean.TrainListBean trainListBean = refreshList.get(i);
                                    // Each kept item is marked with setNew(true) before it reaches
                                    // the adapter.
                                    trainListBean.setNew(true);
                                    trainList.add(trainListBean);
                                }
                            } else {
                                for (int i = 0; i < refreshList.size(); i++) {
                                    UnderLineListBean_New.DataBean.TrainListBean trainListBean = refreshList.get(i);
                                    trainListBean.setNew(true);
                                    trainList.add(trainListBean);
                                }
                            }

                        }
                        interactNewsAdapter.replaceItems(trainList);
                    }
                    ((MainActivity) getHostActivity()).showProgress(false);
                }
            });
        } else {
            // Direct branch: the same user id, page size "3" and page "1" are passed as separate
            // arguments.
            new RetrofitClient().getApiService().getTrainPage(BaseApplication.getInstance().getUser_2().getUserId(), "3", "1").compose(new IoMainTransformer<UnderLineListBean_New>()).subscribe(new CommenObserver<UnderLineListBean_New>(getHostActivity()) {
                @Override
                public void onNext(UnderLineListBean_New data) {
                    super.onNext(data);
                    if (data != null && data.getData() != null && data.getData().getTrainList() != null && data.getData().getTrainList().size() > 0) {
                        List<UnderLineListBean_New.DataBean.TrainListBean> refreshList = data.getData().getTrainList();
                        trainList = new ArrayList<>();
                        if (refreshList.size() > 0) {
                            // This branch caps the list at three items, so 4 returned items keep
                            // the first 3.
                            if (refreshList.size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    UnderLineListBean_New.DataBean.TrainListBean trainListBean = refreshList.get(i);
                                    trainListBean.setNew(true);
                                    trainList.add(trainListBean);
                                }
                            } else {
                                for (int i = 0; i < refreshList.size(); i++) {
                                    UnderLineListBean_New.DataBean.TrainListBean trainListBean = refreshList.get(i);
                                    trainListBean.setNew(true);
                                    trainList.add(trainListBean);
                                }
                            }

                        }
                        interactNewsAdapter.replaceItems(trainList);
                    }
                    ((MainActivity) getHostActivity()).showProgress(false);
                }
            });
        }
    }

    /**
     * 加载在线互动列表
     */
    private void loadInteractList(String id, String name, String trainingType) {
        // In the form branch, id is sent as enrolled, the encoded name as classname and
        // trainingType as types_of_training_courses. The direct branch passes the same values by
        // position, followed by page size "3", page "1" and "1".
        getHostActivity().showProgress(true);
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        // name must be non-null because getBytes is called on it, and every caller here passes an
        // empty string. getBytes uses the platform default charset.
        String userName = new ByteEncoder().encode(name.getBytes());
        if (!OtherUtils.isSafe(getActivity())) {//不加密请求
            new RetrofitClient().getApiService().getClassCenterList(userId, id, userName, trainingType, "3", "1", "1")
                    .compose(new IoMainTransformer<MoreInteractListBean>()).subscribe(new CommenObserver<MoreInteractListBean>(getHostActivity()) {
                @Override
                public void onNext(MoreInteractListBean o) {
                    super.onNext(o);
                    if (o != null && o.getDatalist() != null && o.getDatalist().size() > 0) {
                        // Assigns the response list itself, so the adapter and the click handler
                        // read the same row objects.
                        interactList = o.getDatalist();
                        onlineInteractAdapter.replaceItems(interactList);
                        // notifyDataSetChanged comes after setFtpServicePath, so the final redraw
                        // uses the path from this response.
                        onlineInteractAdapter.setFtpServicePath(o.getFtpServicePath());
                        onlineInteractAdapter.notifyDataSetChanged();
                    }
                    ((MainActivity) getHostActivity()).showProgress(false);
                }
            });
        } else {//加密请求
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("userId", userId);
            mapParam.put("enrolled", id);
            mapParam.put("classname", userName);
            mapParam.put("types_of_training_courses", trainingType);
            mapParam.put("pageSize", "3");
            mapParam.put("currentPage", "1");
            mapParam.put("isFront", "1");
            String param = OtherUtils.appendStr(mapParam);
            new RetrofitClient().getApiService().postFormInteractList("whj/mobile/TrainOnline/classCenterList.html", param)
                    .compose(new IoMainTransformer<MoreInteractListBean>()).subscribe(new CommenObserver<MoreInteractListBean>(getHostActivity()) {
                @Override
                public void onNext(MoreInteractListBean o) {
                    super.onNext(o);
                    if (o != null && o.getDatalist() != null && o.getDatalist().size() > 0) {
                        interactList = o.getDatalist();
                        onlineInteractAdapter.replaceItems(interactList);
                        onlineInteractAdapter.setFtpServicePath(o.getFtpServicePath());
                        onlineInteractAdapter.notifyDataSetChanged();
                    }
                    ((MainActivity) getHostActivity()).showProgress(false);
                }
            });


        }
    }

    /**
     * 加载消息数量
     */
    private void loadNewsCount() {
        // The user name is encoded with ByteEncoder and sent as the only argument. When
        // getNight_theme is "1", it is sent as the username form field instead.
        getHostActivity().showProgress(true);
        // getUserName must return non-null here, because getBytes is called on its result.
        String userName = BaseApplication.getInstance().getUser_2().getUserName();
        String obj = new ByteEncoder().encode(userName.getBytes());
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())) {
            new RetrofitClient().getApiService().getMessageCount(obj).compose(new IoMainTransformer<CommenBean<NewsCountBean>>()).subscribe(new CommenObserver<CommenBean<NewsCountBean>>(getHostActivity()) {

                @Override
                public void onNext(CommenBean<NewsCountBean> data) {
                    ((MainActivity) getHostActivity()).showProgress(false);
                    super.onNext(data);
                    Log.e("消息数量", "11111111111");

                    // Badge rule: a count above 99 shows "99+", a count below 1 hides the badge,
                    // and anything in between shows the number. For example, 150 gives "99+", 0
                    // hides it and 42 shows "42". A failed or data-less response also hides it.
                    if (data != null && TextUtils.equals("success", data.getState()) && data.getData() != null) {

                        // The badge is made visible first and hidden again in the below-1 case, so
                        // it stays shown only for counts from 1 up.
                        tv_news_count.setVisibility(View.VISIBLE);
                        if (data.getData().getMagSum() > 99) {
                            tv_news_count.setText("99+");
                        } else {
                            if (data.getData().getMagSum() < 1) {
                                tv_news_count.setVisibility(View.GONE);
                            } else {
                                tv_news_count.setText(data.getData().getMagSum() + "");
                            }
                        }
                    } else {
                        tv_news_count.setVisibility(View.GONE);
                    }
                }
            });
        } else {//加密请求数据
            // The form branch applies the same badge rule as the direct branch above.
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("username", obj);
            String param = OtherUtils.appendStr(mapParam);
            new RetrofitClient().getApiService().postFormNewsCount("whj/mobile/message/getMsgNum.html", param)
                    .compose(new IoMainTransformer<CommenBean<NewsCountBean>>()).subscribe(new CommenObserver<CommenBean<NewsCountBean>>(getHostActivity()) {
                @Override
                public void onNext(CommenBean<NewsCountBean> data) {
                    ((MainActivity) getHostActivity()).showProgress(false);
                    super.onNext(data);
                    Log.e("消息数量", "11111111111");

                    if (data != null && TextUtils.equals("success", data.getState()) && data.getData() != null) {

                        tv_news_count.setVisibility(View.VISIBLE);
                        if (data.getData().getMagSum() > 99) {
                            tv_news_count.setText("99+");
                        } else {
                            if (data.getData().getMagSum() < 1) {
                                tv_news_count.setVisibility(View.GONE);
                            } else {
                                tv_news_count.setText(data.getData().getMagSum() + "");
                            }
                        }
                    } else {
                        tv_news_count.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    /**
     * Public hook that reloads only the online-interaction list with the default arguments "1", ""
     * and "".
     */
    public void isUserVisible() {
        loadInteractList("1", "", ""); //在线互动
    }

    /**
     * Public hook that reloads only the course list.
     */
    public void isParentNotVisible() {
        loadMyCourses();
    }

    /**
     * 刷新培训班
     */
    public void refreshTrains() {
        // Reuses loadTrainList, including its choice of branch by getNight_theme and that branch's
        // item cap.
        loadTrainList();
    }

    /**
     * 刷新消息
     */
    public void refreshNewsCount() {
        // Lets the host update the badge, which pull-to-refresh does not reload.
        loadNewsCount();
    }

    /**
     * 加载课程
     */
    private void loadMyCourses() {
        // Requests page "1" with page size "3", pctype "8", an empty course name and isFront "1".
        // The direct branch passes the same values by position, together with the ip_url value.
        getHostActivity().showProgress(true);
        // The user name is encoded with ByteEncoder before it is sent, in both branches.
        String username = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        if (!OtherUtils.isSafe(getActivity())) {
            //不加密请求
            new RetrofitClient().getApiService().getLessonsInLearning(username, "8", "", "3", "1", "http://learning.example:8089/", "1").compose(new IoMainTransformer<CommenBean<MyCourseListBean>>()).subscribe(new CommenObserver<CommenBean<MyCourseListBean>>(getHostActivity()) {
                @Override
                public void onNext(CommenBean<MyCourseListBean> myCourseListBeanCommenBean) {
                    super.onNext(myCourseListBeanCommenBean);
                    // The list is refilled only when the state is "success" and the data list is
                    // non-empty. Otherwise the previous courses stay on screen.
                    if (TextUtils.equals(myCourseListBeanCommenBean.getState(), "success") && myCourseListBeanCommenBean != null && myCourseListBeanCommenBean.getData() != null && myCourseListBeanCommenBean.getData().getDatalist() != null && myCourseListBeanCommenBean.getData().getDatalist().size() > 0) {
                        // clear followed by addAll keeps the same courseList object, so the
                        // reference the adapter already holds stays current.
                        courseList.clear();
                        courseList.addAll(myCourseListBeanCommenBean.getData().getDatalist());
                        // Copies the response's top-level getFileServer value onto every row
                        // through setFileServer1, so each item carries it when the adapter binds
                        // it.
                        for (int i = 0; i < courseList.size(); i++) {
                            courseList.get(i).setFileServer1(myCourseListBeanCommenBean.getFileServer());
                        }
                        courseAdapter.setItems(courseList);
                        courseAdapter.notifyDataSetChanged();
                    }
                    ((MainActivity) getHostActivity()).showProgress(false);

                }
            });
        } else {
            //加密请求
            Map<String, String> mapParam = new HashMap<>();
            // Form branch: the same values as the direct call, keyed by name and joined by
            // OtherUtils.appendStr before they are posted to the lessons path.
            mapParam.put("username", username);
            mapParam.put("pctype", "8");
            mapParam.put("leacName", "");
            mapParam.put("pageSize", "3");
            mapParam.put("currentPage", "1");
            mapParam.put("isFront", "1");
            mapParam.put("ip_url", "http://learning.example:8089/");
            String param = OtherUtils.appendStr(mapParam);
            new RetrofitClient().getApiService().postFormMyCourseList("whj/mobile/learn/lessonsInLearning.html", param)
                    .compose(new IoMainTransformer<CommenBean<MyCourseListBean>>()).subscribe(new CommenObserver<CommenBean<MyCourseListBean>>(getHostActivity()) {

                @Override
                public void onNext(CommenBean<MyCourseListBean> o) {
                    super.onNext(o);
                    if (TextUtils.equals(o.getState(), "success") && o != null && o.getData() != null && o.getData().getDatalist() != null && o.getData().getDatalist().size() > 0) {
                        courseList.clear();
                        courseList.addAll(o.getData().getDatalist());
                        for (int i = 0; i < courseList.size(); i++) {
                            courseList.get(i).setFileServer1(o.getFileServer());
                        }
                        courseAdapter.setItems(courseList);
                        courseAdapter.notifyDataSetChanged();
                    }
                    ((MainActivity) getHostActivity()).showProgress(false);
                }
            });
        }


    }

}
