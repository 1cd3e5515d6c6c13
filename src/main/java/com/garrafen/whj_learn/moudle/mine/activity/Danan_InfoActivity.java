/*
 * Shows one section of the archive of the user held by BaseApplication in a RecyclerView, picking
 * the section from the "index" extra and, for sections 2 to 6, the record from the "id" extra.
 * initData reads the extras, then initView sets the title, installs the adapter and starts
 * loadData, which sends one request for the chosen section; section 1 also calls loadUserInfo to
 * fill the head image. Every response handler hides the progress indicator, passes the bean to
 * CommenObserver.onNext, swaps dataList for the returned list, toggles the empty view and
 * refreshes the adapter. A stored night theme preference picks, per section, between a dedicated
 * API method and a form post to a relative path.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.adapter.DanInfoAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.PersonalinfoBean;
import com.garrafen.whj_learn.moudle.mine.bean.UserBean;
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
import org.peltevia.bean.PreferenceUtils;

public class Danan_InfoActivity extends CommenBaseActivity {
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shown when a section returns an empty list and hidden when it returns rows; a null bean or
     * null data leaves it as it was.
     */
    @BindView(R.id.empty_view)
    View empty;
    /**
     * Receives the picture that loadUserInfo decodes; it keeps its previous image when decoding
     * yields null.
     */
    @BindView(R.id.ig_head)
    ImageView igHead;
    /**
     * Wraps the head image; only section 1 can make it visible, and sections 2 to 6 hide it before
     * their request.
     */
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    /**
     * Filled from the "title" extra in initData and shown by initView; stays null when there is no
     * intent.
     */
    private String title;
    /**
     * Section selector; loadData matches it against "1" to "6" as strings.
     */
    private String index;
    /**
     * Sent by sections 2 to 6, as the argument of the get methods or as the "ids" form entry;
     * section 1 ignores it.
     */
    private String recordId;
    /**
     * Created in clearDisposables; every response handler pushes dataList into it, so it must
     * exist before any request is sent.
     */
    private DanInfoAdapter adapter;

    /**
     * Relies on initData having already set title, index and recordId.
     */
    @Override
    public void initView() {
        setTitleText(title);
        initRefreshLayout(false, false);
        // Must come before loadData, because the response handlers call adapter.setItems and would
        // fail on a null adapter.
        clearDisposables();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_info1;
    }

    @Override
    public void initListener() {

    }

    /**
     * Reads the three extras that drive the screen; no extra is checked for null here.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
        // index must be non-null when loadData runs, since a switch on a null String throws
        // NullPointerException.
        index = intent.getStringExtra("index");
        recordId = intent.getStringExtra("id");
    }

    /**
     * Replaced rather than filled by each response: handlers assign the response's own list to
     * this field, so after a load it is the same list object handed to the adapter.
     */
    private List<PersonalinfoBean.DataBean> dataList = new ArrayList<>();

    /**
     * Only sets up the list: a vertical LinearLayoutManager and a fresh DanInfoAdapter, both bound
     * to this activity; no request or subscription is touched.
     */
    private void clearDisposables() {
        LinearLayoutManager manager = new LinearLayoutManager(Danan_InfoActivity.this);
        rv.setLayoutManager(manager);
        adapter = new DanInfoAdapter(Danan_InfoActivity.this);
        rv.setAdapter(adapter);
    }

    /**
     * Loads the archive section selected by the "index" extra; the night theme setting
     * chooses between the plain request and the url-based request.
     */
    private void loadData() {
        // Turned off inside each response handler; for section 1, loadUserInfo turns it on once
        // more and its own response turns it off.
        showProgress(true);
        // Encoded form of the user name, used only by section 1 but computed for every index; the
        // user and its name must be non-null or getBytes throws before any request.
        String uname = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // Values other than "1" to "6" match no case, so no request is sent and the list stays
        // empty.
        switch (index) {
            // Section 1 lists user manage info keyed by the user name, and loadUserInfo runs
            // alongside it to fetch the head image in a separate request.
            case "1":
                loadUserInfo();
                // TextUtils.equals treats null as unequal, so only the stored value "1" selects
                // the form post; any other value, including none, uses getUserManageInfo.
                if (!TextUtils.equals("1", PreferenceUtils.getInstance(Danan_InfoActivity.this).getNight_theme())) {
                    new RetrofitClient().getApiService().getUserManageInfo(uname)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                // onNext only forwards to handleBean, which calls super.onNext
                                // itself after hiding the progress indicator, so the base observer
                                // sees the bean even when it is null.
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    // A null bean or null data returns early, keeping the previous
                                    // list, empty view and header visibility unchanged.
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    // clear() empties the list held so far, which is the one the
                                    // adapter received last time; the next line then points the
                                    // field at the new response list.
                                    dataList.clear();
                                    dataList = bean.getData();
                                    // Example: 3 rows hide the empty view and show llHead; 0 rows
                                    // show the empty view and hide llHead, so the head image
                                    // appears only when the section has rows.
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                        llHead.setVisibility(View.VISIBLE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                        llHead.setVisibility(View.GONE);
                                    }
                                    adapter.setItems(dataList);
                                    // notifyDataSetChanged after setItems makes the RecyclerView
                                    // rebind every visible row, since no finer change is reported.
                                    adapter.notifyDataSetChanged();
                                }
                            });
                } else {
                    // Form variant: a one-entry map, "username" to the encoded name, is turned
                    // into a string by OtherUtils.appendStr and posted with the relative path of
                    // the user manage page.
                    Map<String, String> map = new HashMap<>();
                    map.put("username", uname);
                    String str = OtherUtils.appendStr(map);
                    new RetrofitClient().getApiService().postFormPersonalInfo("whj/mobile/archives/usermanage.html", str)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                // Same steps as the get variant of section 1, including the llHead
                                // toggle on an empty or non-empty list.
                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                        llHead.setVisibility(View.VISIBLE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                        llHead.setVisibility(View.GONE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                }
                break;
            // Sections 2 to 6 share one shape: hide llHead, then fetch by recordId; they differ
            // only in the API method and path, and their handlers toggle only the empty view.
            case "2":
                // Hidden before the request and never touched by the handlers below, so the header
                // stays hidden for this section whatever the response.
                llHead.setVisibility(View.GONE);
                if (!TextUtils.equals("1", PreferenceUtils.getInstance(Danan_InfoActivity.this).getNight_theme())) {
                    // recordId is passed as read from the "id" extra, including null when that
                    // extra was absent.
                    new RetrofitClient().getApiService().getEducation(recordId)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                // Unlike section 1, an empty list only shows the empty view;
                                // llHead keeps the hidden state set before the request.
                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                } else {
                    // The form key for sections 2 to 6 is "ids" and carries recordId, not the user
                    // name.
                    Map<String, String> map = new HashMap<>();
                    map.put("ids", recordId);
                    String str = OtherUtils.appendStr(map);
                    // The form call receives the relative page path plus the string built from the
                    // map.
                    new RetrofitClient().getApiService().postFormArchiveInfo("whj/mobile/archives/education.html", str)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                }
                break;
            // Section 3: post change records, via getPostChange or a form post to the postchange
            // page.
            case "3":
                llHead.setVisibility(View.GONE);
                if (!TextUtils.equals("1", PreferenceUtils.getInstance(Danan_InfoActivity.this).getNight_theme())) {
                    new RetrofitClient().getApiService().getPostChange(recordId)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    // Example: an empty list makes the empty view visible while
                                    // llHead stays hidden from before the request; two rows hide
                                    // the empty view and show both.
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                } else {
                    // Same "ids" form as section 2, only the API method and path differ.
                    Map<String, String> map = new HashMap<>();
                    map.put("ids", recordId);
                    String str = OtherUtils.appendStr(map);
                    new RetrofitClient().getApiService().postFormPersonalSummary("whj/mobile/archives/postchange.html", str)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                }
                break;
            // Section 4: training records, via getTrainRecord or a form post to the mtrain page.
            case "4":
                llHead.setVisibility(View.GONE);
                if (!TextUtils.equals("1", PreferenceUtils.getInstance(Danan_InfoActivity.this).getNight_theme())) {
                    new RetrofitClient().getApiService().getTrainRecord(recordId)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    // Same empty-view toggle as the other record sections;
                                    // dataList now refers to this response's list.
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                } else {
                    // Same "ids" form as sections 2 and 3, posted to the mtrain page.
                    Map<String, String> map = new HashMap<>();
                    map.put("ids", recordId);
                    String str = OtherUtils.appendStr(map);
                    new RetrofitClient().getApiService().postFormPersonalRecord("whj/mobile/archives/mtrain.html", str)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                }
                break;
            // Section 5: via getSkillCompet or a form post to the skillcompet page.
            case "5":
                llHead.setVisibility(View.GONE);
                if (!TextUtils.equals("1", PreferenceUtils.getInstance(Danan_InfoActivity.this).getNight_theme())) {
                    new RetrofitClient().getApiService().getSkillCompet(recordId)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    // Same empty-view toggle as the other record sections.
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                } else {
                    // Same "ids" form, posted to the skillcompet page through postFormSkillList.
                    Map<String, String> map = new HashMap<>();
                    map.put("ids", recordId);
                    String str = OtherUtils.appendStr(map);
                    new RetrofitClient().getApiService().postFormSkillList("whj/mobile/archives/skillcompet.html", str)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                }
                break;
            // Section 6: via getSkillAppraisal or a form post to the skillappra page.
            case "6":
                llHead.setVisibility(View.GONE);
                if (!TextUtils.equals("1", PreferenceUtils.getInstance(Danan_InfoActivity.this).getNight_theme())) {
                    new RetrofitClient().getApiService().getSkillAppraisal(recordId)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    // Same empty-view toggle as the other record sections.
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                } else {
                    // Same "ids" form, posted to the skillappra page through
                    // postFormPersonalProfile.
                    Map<String, String> map = new HashMap<>();
                    map.put("ids", recordId);
                    String str = OtherUtils.appendStr(map);
                    new RetrofitClient().getApiService().postFormPersonalProfile("whj/mobile/archives/skillappra.html", str)
                            .compose(new IoMainTransformer<>())
                            .subscribe(new CommenObserver<PersonalinfoBean>(Danan_InfoActivity.this) {
                                @Override
                                public void onNext(PersonalinfoBean bean) {
                                    handleBean(bean);
                                }

                                public void handleBean(PersonalinfoBean bean) {
                                    showProgress(false);
                                    super.onNext(bean);
                                    if (bean == null || bean.getData() == null) {
                                        return;
                                    }
                                    dataList.clear();
                                    dataList = bean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Called from section 1 of loadData only; it fetches the user record just to fill igHead and
     * does not touch dataList, the adapter or the empty view.
     */
    private void loadUserInfo() {
        showProgress(true);
        String uname = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // Here OtherUtils.isSafe, not the night theme preference, picks the variant: false uses
        // getUserInfo, true posts the username form.
        if (!OtherUtils.isSafe(Danan_InfoActivity.this)) {
            new RetrofitClient().getApiService().getUserInfo(uname)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean>(this) {
                        @Override
                        public void onNext(CommenBean bean) {
                            handleBean(bean);
                        }

                        public void handleBean(CommenBean<UserBean> bean) {
                            // Hides the progress indicator on its own, independent of the section
                            // 1 list response.
                            showProgress(false);
                            super.onNext(bean);
                            if (bean == null || bean.getData() == null) {
                                return;
                            }
                            // The image path value is decoded by OtherUtils.loadBase64Pic; a null
                            // bitmap leaves the current head image in place.
                            Bitmap bitmap = OtherUtils.loadBase64Pic(bean.getData().getUserImagePath());
                            if (bitmap != null) {
                                igHead.setImageBitmap(bitmap);
                            }
                        }
                    });
        } else {
            // Same one-entry "username" map as the section 1 form request, posted to the user info
            // page.
            Map<String, String> map = new HashMap<>();
            map.put("username", uname);
            String str = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormUserInfo("whj/mobile/my/userinfo.html", str)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean>(this) {
                        @Override
                        public void onNext(CommenBean bean) {
                            handleBean(bean);
                        }

                        // Same steps as the get variant above, including the raw-type conversion
                        // to CommenBean<UserBean>.
                        public void handleBean(CommenBean<UserBean> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean == null || bean.getData() == null) {
                                return;
                            }

                            Bitmap bitmap = OtherUtils.loadBase64Pic(bean.getData().getUserImagePath());
                            if (bitmap != null) {
                                igHead.setImageBitmap(bitmap);
                            }
                        }
                    });
        }
    }
}
