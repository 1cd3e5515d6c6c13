/*
 * Loads the current user's skill-competition records from the server into a vertical list, and
 * opens a detail screen when a row is tapped. The screen title comes from the launching intent and
 * is reused, with "详情" appended, as the detail screen's title. loadData picks one of two request
 * paths from a stored preference. Both paths replace dataList, toggle the empty view and end the
 * refresh. Pull-to-refresh runs loadData again.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.mine.adapter.SkillListAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.DananSkillBean;
import com.garrafen.whj_learn.utils.OtherUtils;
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

public class Danan_SkillcompetListActivity extends CommenBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_view)
    View empty;
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;

    private SkillListAdapter adapter;
    /**
     * Holds the rows last received. The click handler indexes into it by adapter position, so it
     * must stay the same list that was handed to the adapter through setItems.
     */
    private List<DananSkillBean.DataBean> dataList = new ArrayList<>();

    /**
     * Read from the "title" extra. It is shown in the toolbar and becomes the prefix of the detail
     * title.
     */
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_info;
    }

    @Override
    public void initView() {
        setTitleText(title);
        initRefreshLayout(false, true);
        // This must run before loadData, because it creates the adapter that the response callback
        // fills.
        clearDisposables();
        loadData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Attaches a linear layout manager and a new SkillListAdapter to the list. It also registers a
     * tap handler that opens Danan_InfoActivity for the tapped record's id.
     */
    private void clearDisposables() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new SkillListAdapter(this);
        adapter.setOnItemClickListener(new SkillListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(Danan_SkillcompetListActivity.this, Danan_InfoActivity.class);
                intent.putExtra("id", dataList.get(position).getIds());
                // Danan_InfoActivity also gets index "1" from the archive menu and "4" from the
                // training list; this list sends "5".
                intent.putExtra("index", "5");
                // For example, the menu title "技能竞赛" becomes "技能竞赛详情".
                intent.putExtra("title", title + "详情");
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }


    /**
     * Shows the progress indicator and encodes the logged-in user name's default-charset bytes
     * with ByteEncoder. It then requests the list through one of the two branches below.
     */
    private void loadData() {
        showProgress(true);
        ByteEncoder byteEncoder = new ByteEncoder();
        String username = byteEncoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());

        // the stored night_theme flag decides which endpoint serves the list
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            // TextUtils.equals is null-safe, so a missing preference value also takes this branch
            // rather than the form post.
            new RetrofitClient().getApiService().getSkillCompetList(username)
                    .compose(new IoMainTransformer<DananSkillBean>())
                    .subscribe(new CommenObserver<DananSkillBean>(this) {
                        @Override
                        public void onNext(DananSkillBean baseBean) {
                            Danan_SkillcompetListActivity.this.showProgress(false);
                            super.onNext(baseBean);
                            // A null body or null data leaves the previous rows and the empty-view
                            // state as they were. In that case only the refresh is finished.
                            if (baseBean != null) {
                                if (baseBean.getData() != null) {
                                    dataList.clear();
                                    // The reference is replaced, not copied, so the adapter and
                                    // the click handler both work on the response's own list.
                                    dataList = baseBean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            refreshLayout.finishRefresh();
                        }
                    });
        } else {
            // Form-post path: the encoded user name goes into a map, and OtherUtils.appendStr
            // folds it into the single sign argument. That argument is sent to the fixed
            // skillcompetList.html path.
            Map<String, String> param = new HashMap<>();
            param.put("username", username);
            String sign = OtherUtils.appendStr(param);

            new RetrofitClient().getApiService().postFormSkillListNew("whj/mobile/archives/skillcompetList.html", sign)
                    .compose(new IoMainTransformer<DananSkillBean>())
                    .subscribe(new CommenObserver<DananSkillBean>(this) {
                        @Override
                        public void onNext(DananSkillBean baseBean) {
                            Danan_SkillcompetListActivity.this.showProgress(false);
                            super.onNext(baseBean);
                            if (baseBean != null) {
                                if (baseBean.getData() != null) {
                                    dataList.clear();
                                    dataList = baseBean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            refreshLayout.finishRefresh();
                        }
                    });
        }
    }


    /**
     * Pull-to-refresh entry point. The base class runs first, then the same request is issued
     * again; the response handler's finishRefresh call stops the spinner.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        loadData();
    }
}
