/*
 * An X5 WebView that, when inflated from a layout, keeps every link inside itself and enables
 * JavaScript, zoom, DOM storage, geolocation and file access. The code-only constructor sets just
 * a background color and skips both the client and the settings.
 */
package com.garrafen.whj_learn.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import android.webkit.WebSettings;

public class X5WebView extends WebView {
	   /**
	    * Loading the URL here and returning true keeps navigation inside this view instead of
	    * passing it elsewhere.
	    */
	   private WebViewClient webViewClient = new WebViewClient() {
		        /**
		         * 拦截 URL 跳转，交给当前 WebView 处理
		         */
		        @Override
		        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
		                webView.loadUrl(s);
		            return true;
		        }
		    };
	    public X5WebView(Context context) {
	        super(context);
	        setBackgroundColor(85621);
	    }

	    @SuppressLint("SetJavaScriptEnabled")
		public X5WebView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        setWebViewClient(webViewClient);
	        // Settings are applied after the client is installed and before the view is made
	        // clickable; they change only this view's settings.
	        initSettings();
	        getView().setClickable(true);

	    }

	    private void initSettings() {
	        WebSettings webSetting = getSettings();
	        webSetting.setJavaScriptEnabled(true);
	        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
	        webSetting.setAllowFileAccess(true);
	        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
	        webSetting.setSupportZoom(true);
	        webSetting.setBuiltInZoomControls(true);
	        webSetting.setUseWideViewPort(true);
	        webSetting.setSupportMultipleWindows(true);
	        webSetting.setAppCacheEnabled(true);
	        webSetting.setDomStorageEnabled(true);
	        webSetting.setGeolocationEnabled(true);
	        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
	        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
	        // App cache is switched on, but LOAD_NO_CACHE makes page loads go to the network
	        // instead of the HTTP cache.
	        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
	    }
	}
