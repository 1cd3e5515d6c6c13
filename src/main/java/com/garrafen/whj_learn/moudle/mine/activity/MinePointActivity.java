/*
 * Shows the signed-in user's point total, progress through the current grade band and today's
 * points per rule, and opens the detail screen from a button. initView sets up the RecyclerView
 * and its adapter through clearDisposables and then calls loadPoints, so the adapter exists before
 * any response arrives. loadPoints chooses between two requests using the night_theme preference:
 * a GET, or a form POST carrying the same user id, encoded user name and date. Each observer runs
 * a near-identical handleResult that fills the grade labels, computes the progress bar percentage
 * and hands the rules list to the adapter. The two handlers differ only in the MAX fallback and in
 * reordering the rules.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.adapter.PointAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.PointRules;
import com.garrafen.whj_learn.utils.CollectionUtils;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 我的积分
 */
public class MinePointActivity extends CommenBaseActivity {

    /**
     * Created in clearDisposables and refilled by handleResult with the day's rules; it is null
     * until initView has run.
     */
    private PointAdapter adapter;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tb_title)
    TextView tbTitle;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_lastpoint)
    TextView tvLastpoint;
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R.id.tv_nextpoint)
    TextView tvNextpoint;
    @BindView(R.id.tv_lastpoint1)
    TextView tvLastpoint1;
    @BindView(R.id.tv_nextpoint1)
    TextView tvNextpoint1;
    @BindView(R.id.tv_btn_count)
    TextView tvBtnCount;
    @BindView(R.id.tv_tady_point)
    TextView tvTadyPoint;
    @BindView(R.id.recy_1)
    RecyclerView recy1;
    /**
     * Shown when the response has no rules, and hidden when at least one rule is listed.
     */
    @BindView(R.id.empty_view)
    View empty;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_point1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        setTitleText("我的积分");

        initRefreshLayout(false ,false);

        // Must run before loadPoints, because the response handlers call adapter.setItems, which
        // would throw on a null adapter.
        clearDisposables();

        loadPoints();

    }

    /**
     * Sets a vertical LinearLayoutManager on recy1 and attaches a new PointAdapter, replacing any
     * adapter set before.
     */
    protected void clearDisposables() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recy1.setLayoutManager(layoutManager);

        adapter = new PointAdapter(this);
        recy1.setAdapter(adapter);

    }

    /**
     * Bound only to tv_btn_count by the binding class; it opens MinePointDeatailActivity, which
     * loads its own data, so the Intent carries no extras.
     */
    @OnClick({R.id.tv_btn_count})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_btn_count) {
            startActivity(new Intent(this,MinePointDeatailActivity.class));
        }
    }

    /**
     * Shows the loading indicator and then issues one request; the indicator is hidden only in
     * handleResult, when onNext delivers a response.
     */
    private void loadPoints() {

        showProgress(true);

        // Sent as the time parameter in both branches.
        String time = OtherUtils.getCurDateStr("yyyy-MM-dd");
        ByteEncoder encoder = new ByteEncoder();
        // The user name's bytes, in the platform default charset, are passed through ByteEncoder
        // and the result is sent in place of the plain name; a null user or user name throws here
        // before any request is made.
        String username = encoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());


        // Any night_theme value other than "1", including null, takes the GET request; "1" takes
        // the form POST below.
        if (!TextUtils.equals("1",PreferenceUtils.getInstance(this).getNight_theme())){
            new RetrofitClient().getApiService()
                    .getPointsRules(BaseApplication.getInstance().getUser_2().getUserId(),
                            username,
                            time)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object Object) {
                            // The observer is untyped, so the response is cast to the bean this
                            // screen expects before it is handled.
                            CommenBean<PointRules> result = (CommenBean<PointRules>) Object;

                            handleResult(result);

                        }

                        public void handleResult(CommenBean<PointRules> result) {

                            // Hidden first, so the indicator clears even when the state is not
                            // success or the data is null.
                            MinePointActivity.this.showProgress(false);

                            super.onNext(result);

                            // Only a success state with data updates the views; otherwise the
                            // screen keeps what it already shows.
                            if (result != null && TextUtils.equals(result.getState(), "success")
                                    && result.getData() != null) {

                                // Grade values are strings from the server and are parsed inside
                                // the try, so one malformed value stops the later grade updates,
                                // while the rules list below is still handled.
                                if (result.getData().getAllGrade() != null) {

                                    try {

                                        if (result.getData().getAllGrade().getSubName() != null){
                                            MinePointActivity.this.tvLastpoint.setText(result.getData().getAllGrade().getSubName() + "");
                                        }

                                        // A null next-grade name is shown as MAX.
                                        if (result.getData().getAllGrade().getCurrName() != null){
                                            MinePointActivity.this.tvNextpoint.setText(result.getData().getAllGrade().getCurrName() );
                                        }else {
                                            MinePointActivity.this.tvNextpoint.setText("MAX");
                                        }

                                        // Lower bound of the current grade band, taken from
                                        // getSubPoint; it stays 0 when that value is absent.
                                        int currentNum = 0 ;

                                        if (result.getData().getAllGrade().getSubPoint() != null){

                                            MinePointActivity.this.tvLastpoint1.setText(result.getData().getAllGrade().getSubPoint() + "");

                                            // Only the integer part is parsed, so "120.5" gives
                                            // 120 and "120" is parsed as it is.
                                            int index = result.getData().getAllGrade().getSubPoint().indexOf(".");
                                            if (index == -1){

                                                currentNum = Integer.parseInt(result.getData().getAllGrade().getSubPoint());

                                            }else {

                                                currentNum = Integer.parseInt(result.getData().getAllGrade().getSubPoint().substring(0,index));

                                            }

                                        }

                                        // Upper bound of the band; it defaults to 100 when
                                        // getCurrPoint is null. That value is parsed whole, so a
                                        // decimal such as "150.0" throws NumberFormatException and
                                        // the catch skips the rest of the grade updates.
                                        int nextNum = 100 ;

                                        if (result.getData().getAllGrade().getCurrPoint() != null){

                                            nextNum = Integer.parseInt(result.getData().getAllGrade().getCurrPoint());

                                            MinePointActivity.this.tvNextpoint1.setText(result.getData().getAllGrade().getCurrPoint() + "");

                                        }

                                        // The user's total, truncated the same way; it stays 0
                                        // when absent, which leaves the computed progress at 0.
                                        int sub = 0 ;

                                        if (result.getData().getAllPoint() != null){
                                            int index = result.getData().getAllPoint().indexOf(".");
                                            if (index == -1){

                                                sub = Integer.parseInt(result.getData().getAllPoint());

                                            }else {

                                                sub = Integer.parseInt(result.getData().getAllPoint().substring(0,index));

                                            }

                                            MinePointActivity.this.tvSubject.setText(sub+"");
                                        }


                                        // The bar works in percent: its max is 100 and the
                                        // progress is scaled into that range.
                                        MinePointActivity.this.progressBar1.setMax(100);
                                        int progress = 0 ;

                                        if (sub > 0){

                                            // Share of the band already covered, using integer
                                            // division. For example, subPoint "50", currPoint
                                            // "150" and allPoint "100.5" give
                                            // 100*(100-50)/(150-50) = 50. Equal bounds divide by
                                            // zero, and the catch swallows the
                                            // ArithmeticException.
                                            progress = 100*(sub-currentNum)/(nextNum-currentNum) ;

                                        }

                                        // Only a null getCurrPoint reaches the else and fills the
                                        // bar; an empty string never gets here, because the parse
                                        // above has already thrown.
                                        if (!TextUtils.isEmpty(result.getData().getAllGrade().getCurrPoint())){
                                            MinePointActivity.this.progressBar1.setProgress(progress);
                                        }else {
                                            MinePointActivity.this.progressBar1.setProgress(100);
                                        }

                                    }catch (Exception e){
                                        // malformed point values leave the grade views as they are
                                    }




                                }

                                // A null or empty rules list shows the empty view and leaves the
                                // adapter's earlier items in place.
                                if (result.getData().getRules() != null && result.getData().getRules().size() > 0) {
                                    MinePointActivity.this.empty.setVisibility(View.GONE);

                                    int todayScore = 0;

                                    for (int i = 0; i < result.getData().getRules().size(); i++) {

                                        // Today's points are the plain sum of getGetPoint over all
                                        // rules; rules worth 5, 10 and 2 show "17积分".
                                        todayScore += result.getData().getRules().get(i).getGetPoint();

                                    }

                                    MinePointActivity.this.tvTadyPoint.setText(todayScore + "积分");

                                    // Only this GET branch reorders the rules, through
                                    // CollectionUtils.swap1 with arguments 3 and 2, before they
                                    // reach the adapter.
                                    List<PointRules.RulesBean> skipSwap = CollectionUtils.swap1(result.getData().getRules(),3,2);

                                    adapter.setItems(skipSwap);
                                    // A full refresh, since the whole list is replaced.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    MinePointActivity.this.empty.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    });
        }else {
            // The same three values as the GET query, under the keys userid, username and time,
            // joined by OtherUtils.appendStr into one form string.
            Map<String ,String >map = new HashMap<>();
            map.put("userid",BaseApplication.getInstance().getUser_2().getUserId());
            map.put("username",username);
            map.put("time",time);

            String params = OtherUtils.appendStr(map);


            // Relative path of the form endpoint; the handler below mirrors the GET handler except
            // where noted.
            new RetrofitClient().getApiService()
                    .postFormPointRules("whj/points/pointsRules.html",
                            params)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object Object) {
                            CommenBean<PointRules> result = (CommenBean<PointRules>) Object;

                            handleResult(result);

                        }

                        public void handleResult(CommenBean<PointRules> result) {

                            MinePointActivity.this.showProgress(false);

                            super.onNext(result);

                            if (result != null && TextUtils.equals(result.getState(), "success")
                                    && result.getData() != null) {

                                if (result.getData().getAllGrade() != null) {

                                    try {

                                        if (result.getData().getAllGrade().getSubName() != null){
                                            MinePointActivity.this.tvLastpoint.setText(result.getData().getAllGrade().getSubName() + "");
                                        }

                                        // Unlike the GET branch, a null next-grade name leaves
                                        // tvNextpoint unchanged instead of showing MAX.
                                        if (result.getData().getAllGrade().getCurrName() != null){
                                            MinePointActivity.this.tvNextpoint.setText(result.getData().getAllGrade().getCurrName() );
                                        }

                                        int currentNum = 0 ;

                                        if (result.getData().getAllGrade().getSubPoint() != null){

                                            MinePointActivity.this.tvLastpoint1.setText(result.getData().getAllGrade().getSubPoint() + "");

                                            int index = result.getData().getAllGrade().getSubPoint().indexOf(".");
                                            if (index == -1){

                                                currentNum = Integer.parseInt(result.getData().getAllGrade().getSubPoint());

                                            }else {

                                                currentNum = Integer.parseInt(result.getData().getAllGrade().getSubPoint().substring(0,index));

                                            }

                                        }

                                        int nextNum = 100 ;

                                        if (result.getData().getAllGrade().getCurrPoint() != null){

                                            nextNum = Integer.parseInt(result.getData().getAllGrade().getCurrPoint());

                                            MinePointActivity.this.tvNextpoint1.setText(result.getData().getAllGrade().getCurrPoint() + "");

                                        }

                                        int sub = 0 ;

                                        if (result.getData().getAllPoint() != null){
                                            int index = result.getData().getAllPoint().indexOf(".");
                                            if (index == -1){

                                                sub = Integer.parseInt(result.getData().getAllPoint());

                                            }else {

                                                sub = Integer.parseInt(result.getData().getAllPoint().substring(0,index));

                                            }

                                            MinePointActivity.this.tvSubject.setText(sub+"");
                                        }


                                        MinePointActivity.this.progressBar1.setMax(100);
                                        int progress = 0 ;

                                        if (sub > 0){

                                            // Same band formula as the GET branch, with the same
                                            // truncation and zero-width behaviour.
                                            progress = 100*(sub-currentNum)/(nextNum-currentNum) ;

                                        }

                                        if (!TextUtils.isEmpty(result.getData().getAllGrade().getCurrPoint())){
                                            MinePointActivity.this.progressBar1.setProgress(progress);
                                        }else {
                                            MinePointActivity.this.progressBar1.setProgress(100);
                                        }

                                    }catch (Exception e){
                                        // malformed point values leave the grade views as they are
                                    }




                                }

                                if (result.getData().getRules() != null && result.getData().getRules().size() > 0) {
                                    MinePointActivity.this.empty.setVisibility(View.GONE);

                                    int todayScore = 0;

                                    for (int i = 0; i < result.getData().getRules().size(); i++) {

                                        todayScore += result.getData().getRules().get(i).getGetPoint();

                                    }

                                    MinePointActivity.this.tvTadyPoint.setText(todayScore + "积分");
                                    // Rules go to the adapter in server order, without the swap
                                    // applied in the GET branch.
                                    adapter.setItems(result.getData().getRules());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    MinePointActivity.this.empty.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    });
        }


    }
}
