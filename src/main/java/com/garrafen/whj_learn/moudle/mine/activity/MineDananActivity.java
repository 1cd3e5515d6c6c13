/*
 * Archive menu screen titled "电子档案". Eight rows all lead to onClick, which opens the screens for
 * personal info, education, jobs, two kinds of training, skill competitions, skill appraisals and
 * skill levels. Most launches pass the next screen's title as an extra, and some add an "index"
 * value. The menu itself loads no data.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;

public class MineDananActivity extends CommenBaseActivity {
    @BindView(R.id.re_info)
    RelativeLayout reInfo;
    @BindView(R.id.re_education)
    RelativeLayout reEducation;
    @BindView(R.id.re_job)
    RelativeLayout reJob;
    @BindView(R.id.re_zigexing)
    RelativeLayout reZigexing;
    @BindView(R.id.re_shiyanxing)
    RelativeLayout reShiyanxing;
    @BindView(R.id.re_kill1)
    RelativeLayout reKill1;
    @BindView(R.id.re_kill2)
    RelativeLayout reKill2;
    @BindView(R.id.re_skill_leve)
    RelativeLayout re_skill_leve;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan;
    }

    @Override
    public void initView() {
        setTitleText("电子档案");
        // Called with (false, false), whereas the two list screens pass (false, true).
        initRefreshLayout(false, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * All eight row ids lead to this one method, and the switch picks the target screen from the
     * clicked view's id.
     */
    @OnClick({R.id.re_education, R.id.re_info, R.id.re_job, R.id.re_kill1, R.id.re_kill2, R.id.re_zigexing, R.id.re_shiyanxing, R.id.re_skill_leve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_info:
                Intent intent1 = new Intent(MineDananActivity.this, Danan_InfoActivity.class);
                // The title extra becomes the next screen's toolbar text.
                // Danan_SkillcompetListActivity, for example, also appends "详情" to it for its own
                // detail screen.
                intent1.putExtra("title", "个人信息");
                // Danan_InfoActivity is opened directly here with index "1"; the competition and
                // training lists open it with "5" and "4".
                intent1.putExtra("index", "1");
                startActivity(intent1);
                break;
            case R.id.re_education:
                Intent intent2 = new Intent(MineDananActivity.this, Danan_EducatioListActivity.class);
                intent2.putExtra("title", "教育经历");
                startActivity(intent2);
                break;
            case R.id.re_job:
                Intent intent3 = new Intent(MineDananActivity.this, Danan_JobListActivity.class);
                intent3.putExtra("title", "岗位经历");
                startActivity(intent3);
                break;
            case R.id.re_zigexing:
                Intent intent4 = new Intent(MineDananActivity.this, QualificationListActivity.class);
                intent4.putExtra("title", "资格性培训");
                // The two training screens get index "1" and "2" alongside their titles.
                intent4.putExtra("index", "1");
                startActivity(intent4);
                break;
            case R.id.re_shiyanxing:
                Intent intent5 = new Intent(MineDananActivity.this, AdaptiveListActivity.class);
                intent5.putExtra("title", "适应性培训");
                intent5.putExtra("index", "2");
                startActivity(intent5);
                break;
            case R.id.re_kill1:
                Intent intent6 = new Intent(MineDananActivity.this, Danan_SkillcompetListActivity.class);
                intent6.putExtra("title", "技能竞赛");
                startActivity(intent6);
                break;
            case R.id.re_kill2:
                Intent intent7 = new Intent(MineDananActivity.this, Danan_SkillappraListActivity.class);
                intent7.putExtra("title", "技能鉴定");
                startActivity(intent7);
                break;
            case R.id.re_skill_leve:
                // This is the only row that sends neither a title nor an index extra.
                startActivity(new Intent(this, Danan_SkillLevelListActivity.class));
                break;
        }
    }
}
