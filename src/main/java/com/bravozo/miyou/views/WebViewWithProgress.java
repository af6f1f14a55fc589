package com.bravozo.miyou.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bravozo.miyou.utils.DensityUtils;

/**
 * A WebView with a thin loading bar (3dp) along its top. The bar follows the page's progress
 * through this view's own WebChromeClient and hides when the page has loaded. Callers set their
 * own WebViewClient and settings on getWebView().
 */
public class WebViewWithProgress extends FrameLayout {

	private WebView webView;
	private ProgressBar progressBar;

	public WebViewWithProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 3),
				Gravity.TOP));

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
				super.onProgressChanged(view, newProgress);
			}
		});
	}

	public WebView getWebView() {
		return webView;
	}
}
