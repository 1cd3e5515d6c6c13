/*
 * Binds the title, author and time TextViews, a RecyclerView and the WebView of
 * NewsNoticeDetailActivity from its layout, and nulls them in unbind(), which may be called only
 * once.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class NewsNoticeDetailActivity_ViewBinding implements Unbinder {
  private NewsNoticeDetailActivity target;

  @UiThread
  public NewsNoticeDetailActivity_ViewBinding(NewsNoticeDetailActivity target, View source) {
    this.target = target;

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview_1, "field 'recyclerview1'", RecyclerView.class);
    // The WebView field wv is found under the id tv_content, so that layout id must name a
    // WebView, not a TextView, or the typed lookup fails.
    target.wv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNoticeDetailActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeat unbind() is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.recyclerview1 = null;
    target.wv = null;
  }
}
