/*
 * A HorizontalScrollView that, on every scroll, shows or hides left and right arrow images
 * according to which side still has content. It acts only while the activity is not finishing and
 * the content view and both arrows are set.
 */
package com.garrafen.whj_learn.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class SyncHorizontalScrollView extends HorizontalScrollView {
	private int viewportWidth=0;
	private ImageView leftArrow;
	private int scrollTarget;
	private int lastScrollX=0;
	private ImageView rightArrow;
	private View contentView;
	private Activity activity;
	private int indicatorWidth;

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (activity != null && !activity.isFinishing() && contentView!=null && rightArrow!=null && leftArrow!=null) {
			int totalWidth=contentView.getWidth();
			// Example with content 1500px and viewport 500. At l=0 only the right arrow shows, at
			// l=1000 only the left, and anywhere between both. Content no wider than the viewport
			// hides both. The right-edge case needs totalWidth - l to equal viewportWidth exactly.
			if(contentView.getWidth()<=viewportWidth) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.GONE);
			}
			else if(l==0){
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			else if(totalWidth-l==viewportWidth){
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
			}
			else {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * When run, smoothly scrolls to scrollTarget, keeping y at 0.
	 */
	private  Runnable scrollToTarget=new Runnable() {

		@Override
		public void run() {
			smoothScrollTo(scrollTarget, 0);
		}
	};
	public int getIndicatorWidth(){
		return indicatorWidth;
	}
}
