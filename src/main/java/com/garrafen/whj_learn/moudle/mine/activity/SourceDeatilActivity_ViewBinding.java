/*
 * Binds the activity's view fields for ButterKnife. The constructor looks up each id under the
 * given root view and casts it to the field's type, and unbind clears them again.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, naming the field in
 * its message.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.learn.new_learn.videoplayer.SampleControlVideo;

public class SourceDeatilActivity_ViewBinding implements Unbinder {
  private SourceDeatilActivity target;

  @UiThread
  public SourceDeatilActivity_ViewBinding(SourceDeatilActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SampleControlVideo.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'tvSourceTitle'", TextView.class);
    target.tvSourceWorker = Utils.findRequiredViewAsType(source, R.id.tv_source_worker, "field 'tvSourceWorker'", TextView.class);
    target.tvSourceTime = Utils.findRequiredViewAsType(source, R.id.tv_source_time, "field 'tvSourceTime'", TextView.class);
    target.tvSourceIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_source_introduce, "field 'tvSourceIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceDeatilActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the binding no longer holds the activity; the fields are then
    // nulled so the activity drops its view references.
    this.target = null;

    target.ivBack = null;
    target.videoView = null;
    target.tvSourceTitle = null;
    target.tvSourceWorker = null;
    target.tvSourceTime = null;
    target.tvSourceIntroduce = null;
  }
}
