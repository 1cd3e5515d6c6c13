/*
 * Connects the exam menu fragment to its layout. For each of the eight image and row views it
 * finds the view, casts it into the matching fragment field, keeps a private reference and sets a
 * click listener that forwards to the fragment's onClick. unbind reverses this: it nulls the
 * fragment fields, then removes every listener through the kept references, so no view keeps
 * pointing at the fragment. The constructor must run before unbind, since unbind dereferences the
 * kept views.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class NewExamFragment_new_ViewBinding implements Unbinder {
  private NewExamFragment_new target;

  /**
   * Kept only so unbind can detach the listener from the same view; the fragment's own field is
   * nulled first, so it cannot be used for that.
   */
  private View igOneView;

  private View igTwoView;

  private View reOneView;

  private View reTwoView;

  private View igThreeView;

  private View igFourView;

  private View reThreeView;

  private View reFourView;

  @UiThread
  public NewExamFragment_new_ViewBinding(final NewExamFragment_new target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the message names both the field and the onClick method
    // that depend on it. The same find, cast, store and listen sequence repeats for each of the
    // other seven ids.
    view = Utils.findRequiredView(source, R.id.ig_1, "field 'ig1' and method 'onClick'");
    target.ig1 = Utils.castView(view, R.id.ig_1, "field 'ig1'", ImageView.class);
    igOneView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main thread
    // has run, then calls doClick for the accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onClick can choose its action by view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_2, "field 'ig2' and method 'onClick'");
    target.ig2 = Utils.castView(view, R.id.ig_2, "field 'ig2'", ImageView.class);
    igTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_1, "field 're1' and method 'onClick'");
    target.re1 = Utils.castView(view, R.id.re_1, "field 're1'", RelativeLayout.class);
    reOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_2, "field 're2' and method 'onClick'");
    target.re2 = Utils.castView(view, R.id.re_2, "field 're2'", RelativeLayout.class);
    reTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_3, "field 'ig3' and method 'onClick'");
    target.ig3 = Utils.castView(view, R.id.ig_3, "field 'ig3'", ImageView.class);
    igThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_4, "field 'ig4' and method 'onClick'");
    target.ig4 = Utils.castView(view, R.id.ig_4, "field 'ig4'", ImageView.class);
    igFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_3, "field 're3' and method 'onClick'");
    target.re3 = Utils.castView(view, R.id.re_3, "field 're3'", RelativeLayout.class);
    reThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_4, "field 're4' and method 'onClick'");
    target.re4 = Utils.castView(view, R.id.re_4, "field 're4'", RelativeLayout.class);
    reFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExamFragment_new target = this.target;
    // Guards against a second unbind: target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ig1 = null;
    target.ig2 = null;
    target.re1 = null;
    target.re2 = null;
    target.ig3 = null;
    target.ig4 = null;
    target.re3 = null;
    target.re4 = null;

    // Listeners are removed after the fields are nulled; setting each listener to null drops the
    // anonymous class and with it the captured reference to the fragment.
    igOneView.setOnClickListener(null);
    igOneView = null;
    igTwoView.setOnClickListener(null);
    igTwoView = null;
    reOneView.setOnClickListener(null);
    reOneView = null;
    reTwoView.setOnClickListener(null);
    reTwoView = null;
    igThreeView.setOnClickListener(null);
    igThreeView = null;
    igFourView.setOnClickListener(null);
    igFourView = null;
    reThreeView.setOnClickListener(null);
    reThreeView = null;
    reFourView.setOnClickListener(null);
    reFourView = null;
  }
}
