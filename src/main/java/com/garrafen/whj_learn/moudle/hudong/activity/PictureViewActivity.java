/*
 * Shows a single image in a zoomable PhotoView, loading it through GlideUtils from the "url" extra
 * of the launching Intent.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import butterknife.BindView;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.utils.GlideUtils;

public class PictureViewActivity extends CommenBaseActivity {
    @BindView(R.id.ph_view)
    PhotoView phView;

    private String imageUrl;
    @Override
    public int getLayoutId() {
        return R.layout.hudong_fragment_pictureview;
    }

    @Override
    public void initData() {
        // Stored in a field so initView can pass it to the loader, which relies on this having run
        // first; a missing extra leaves it null.
        imageUrl=getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        setTitleText("查看");
        initRefreshLayout(false, false);
        GlideUtils.loadImage(PictureViewActivity.this, imageUrl, phView);

    }

    @Override
    public void initListener() {

    }
}
