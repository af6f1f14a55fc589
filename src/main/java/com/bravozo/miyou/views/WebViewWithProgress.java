package com.bravozo.miyou.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.DensityUtils;

/**
 * A WebView with a loading bar over it. Attribute progressStyle picks a thin bar along the top
 * (horizontal, the default) or a spinner in the middle (circle); barHeight sets the thin bar's
 * height. The bar follows the page's progress through this view's own WebChromeClient and hides
 * when the page has loaded. Callers set their own WebViewClient and settings on getWebView().
 */
public class WebViewWithProgress extends FrameLayout {

	private static final int STYLE_HORIZONTAL = 0;

	private WebView webView;
	private ProgressBar progressBar;

	public WebViewWithProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WebViewWithProgress);
		int progressStyle = a.getInt(R.styleable.WebViewWithProgress_progressStyle, STYLE_HORIZONTAL);
		int barHeight = a.getDimensionPixelSize(R.styleable.WebViewWithProgress_barHeight,
				DensityUtils.dip2px(context, 3));
		a.recycle();

		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		if (progressStyle == STYLE_HORIZONTAL) {
			progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
			progressBar.setMax(100);
			addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
		} else {
			progressBar = new ProgressBar(context);
			addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.CENTER));
		}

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
