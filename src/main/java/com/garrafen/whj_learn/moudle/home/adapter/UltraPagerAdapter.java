/*
 * Supplies the pages of a ViewPager banner, either from local drawable IDs or from banner entries
 * whose photos are decoded from base64, chosen by the useBanner flag. getCount and instantiateItem
 * both read that flag, so the page count and the page content come from the same list. Each page
 * is a freshly inflated layout that is added to the container and returned as its own key;
 * isViewFromObject matches it by identity and destroyItem removes it.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.home.bean.BannerBean;
import com.garrafen.whj_learn.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Integer> imageList = new ArrayList<>();
    private List<BannerBean.DataBean> bannerList = new ArrayList<>();
    private boolean loop;
    /**
     * False until setBannerList is called with true; it decides which list feeds the pages.
     */
    private boolean useBanner = false;

    public UltraPagerAdapter(boolean loop, Context context) {
        this.loop = loop;
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        if (useBanner) {
            return bannerList != null ? bannerList.size() : 0;
        } else {
            return imageList != null ? imageList.size() : 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with a null root leaves the layout unattached until addView below puts it into
        // the container.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_iv, null, false);
        ImageView imageView = (ImageView) ll.findViewById(R.id.iv);
        if (useBanner) {
            // A photo that decodes to null falls back to icon_banner5.
            Bitmap bitmap = OtherUtils.loadBase64Pic(bannerList.get(position).getPhoto());
            if (bitmap == null) {
                imageView.setImageResource(R.drawable.icon_banner5);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } else {
            imageView.setImageResource(imageList.get(position));
        }
        ll.setId(R.id.item_id);
        container.addView(ll);
        return ll;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Null or empty lists are ignored and the previous list is kept; no refresh is triggered, so
     * the caller must call notifyDataSetChanged.
     */
    public void setImageList(List<Integer> list) {
        if (list != null && list.size() > 0) {
            imageList = list;
        }
    }

    /**
     * The flag is set even when the list is rejected, so calling setBannerList(empty, true) before
     * any banners have been set switches to the initially empty list and the pager shows 0 pages.
     */
    public void setBannerList(List<BannerBean.DataBean> list, boolean useBanner) {
        this.useBanner = useBanner;
        if (list != null && list.size() > 0) {
            bannerList = list;
        }
    }
}
