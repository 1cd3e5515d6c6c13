/*
 * Binds the six view fields of NoticeActivity to views found by id in a source view, and unbind
 * sets them back to null so the activity no longer holds those views.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different type, makes the constructor
    // throw with the field name in the message.
    target.reExam = Utils.findRequiredViewAsType(source, R.id.re_exam, "field 'reExam'", RelativeLayout.class);
    target.reTrain = Utils.findRequiredViewAsType(source, R.id.re_train, "field 'reTrain'", RelativeLayout.class);
    target.tvNewsCount1 = Utils.findRequiredViewAsType(source, R.id.tv_news_count1, "field 'tvNewsCount1'", TextView.class);
    target.re_news_count1 = Utils.findRequiredViewAsType(source, R.id.re_news_count1, "field 're_news_count1'", RelativeLayout.class);
    target.tvNewsCount2 = Utils.findRequiredViewAsType(source, R.id.tv_news_count2, "field 'tvNewsCount2'", TextView.class);
    target.re_news_count2 = Utils.findRequiredViewAsType(source, R.id.re_news_count2, "field 're_news_count2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reExam = null;
    target.reTrain = null;
    target.tvNewsCount1 = null;
    target.re_news_count1 = null;
    target.tvNewsCount2 = null;
    target.re_news_count2 = null;
  }
}
