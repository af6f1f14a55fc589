/*
 * Shows an advertorial page in a WebView and lets the user share it. onCreate reads the ad id,
 * image url and title from the launching intent. It builds a share url from the encrypted user id
 * and a page url from the session id, and records the page's host. It then configures and loads
 * the WebView and fills the share service with content for each platform. Links on the page's host
 * stay in the WebView and other links go to an external viewer. After each page loads, a script
 * sends image taps to a full-screen viewer, and shake-to-share is registered only while the
 * activity is resumed.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.NetworkStatusUtil;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.WebViewWithProgress;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sensor.controller.UMShakeService;
import com.umeng.socialize.sensor.controller.impl.UMShakeServiceFactory;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class AdvDetailActivity extends Activity implements View.OnClickListener{

	private ImageView backImage,moreImage;
	private TextView titleText;
	/**
	 * These start as empty strings, but onCreate reassigns all four. getStringExtra returns null
	 * when an extra is missing, so adTitle and adImageUrl can end up null.
	 */
	private String adId="",shareUrl="",adTitle="",adImageUrl="";
	private AppPreferences userSession;
	private ShopApi urlBuilder;
	private String tag = "AdvDetailsActivity";
	private NetworkStatusUtil networkStatus;
	private WebViewWithProgress webViewContainer;
	private WebView webView;
	/**
	 * Host of the first page url. shouldOverrideUrlLoading compares link hosts against it,
	 * ignoring case.
	 */
	private String pageHost;
    private static final String cacheDir = "/webcache";
    final UMSocialService socialService = UMServiceFactory.getUMSocialService("专题分享");
    UMShakeService shakeService = UMShakeServiceFactory.getShakeService("专题分享");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adv_detail);
		networkStatus = new NetworkStatusUtil(this);
		userSession = AppPreferences.getInstance(this);
		urlBuilder = ShopApi.getInstance(this);
		backImage = (ImageView) findViewById(R.id.activity_adv_detail_back_iv);
		moreImage = (ImageView) findViewById(R.id.activity_adv_detail_more_iv);
		webViewContainer = (WebViewWithProgress) findViewById(R.id.activity_webview_relative);
		webView = webViewContainer.getWebView();
		titleText = (TextView) findViewById(R.id.activity_adv_detail_title_tv);
		
		adId = getIntent().getStringExtra("ad_id");
		adImageUrl = getIntent().getStringExtra("ad_imageUrl");
		adTitle = getIntent().getStringExtra("ad_title");
		// shareUrl is built from the encrypted id and is what prepareShare hands to every
		// platform. The page shown here is built from the session id instead.
		shareUrl = urlBuilder.showAdvertorialUrl(userSession.getEncryptId(), adId);
		titleText.setText(adTitle);
		// Runs before loadUrl, so the cache mode, JavaScript and the image bridge are in place for
		// the first page.
		configureWebView();
		String pageUrl = urlBuilder.advertorialUrl(userSession.getSessionId(),adId);
		// getHost can return null for a url without a host. In that case equalsIgnoreCase in the
		// client always fails, and every link leaves the app.
		pageHost = Uri.parse(pageUrl).getHost();
		webView.loadUrl(pageUrl);
		webView.setWebViewClient(new AdvWebViewClient());
		
		backImage.setOnClickListener(this);
		moreImage.setOnClickListener(this);
		prepareShare();
	}

	/**
	 * Decides where link taps go, re-injects the image script after each load, and replaces failed
	 * pages with a bundled error page.
	 */
	private class AdvWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Uri uri = Uri.parse(url);
			String host = uri.getHost();
			if(host != null && host.equalsIgnoreCase(pageHost)){
				view.loadUrl(url);
				return true;
			}
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The script is injected again after every page load because handlers added to the
			// previous page are lost when the page changes.
			super.onPageFinished(view, url);
			injectImageScript();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Shows the bundled error page in place of the page that failed.
			view.loadUrl("file:///android_asset/network_error.html");
		}
	}
	
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void configureWebView(){
		if(networkStatus.isNetworkAvailable()){
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			webView.clearCache(true);
		}else{
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new ImageJsInterface(this), "imagelistner");
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
	}

	//注入js函数监听
	@JavascriptInterface
	private void injectImageScript(){
	    webView.loadUrl("javascript:(function(){"+
	                    "var objs = document.getElementsByTagName(\"img\"); "+
	                    "for(var i=0;i<objs.length;i++) " +
	                    " " +
	                    "{" +
	                    "    objs[i].onclick=function() " +
	                    "    " +
	                    " {" +
	                             "          window.imagelistner.openImage(this.src);" +    //通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
	                    "      }" +
	                    "  }" +
	                    "})()");
	}
	
	public class ImageJsInterface { 
	    private Context context; 
	 
	    public ImageJsInterface(Context context) { 
	        this.context = context; 
	    } 
	 
	    @JavascriptInterface
	    public void openImage(String img) {//点击图片回调方法
	        Intent intent=new Intent(); 
	        intent.putExtra("image",img);
	        intent.setClass(context, ShowWebImageActivity.class);
	        context.startActivity(intent);
	    } 
	}

	@Override
	protected void onResume() {
		// Registration here pairs with the unregister in onPause, so shake detection runs only
		// while the screen is in front.
		shakeService.registerShakeToOpenShare(this, true);
		super.onResume();
	}

	@Override
	protected void onPause() {
		shakeService.unregisterShakeListener(this);
		super.onPause();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// b starts true, so both back branches consume the key, and only other keys reach the
		// default handling. Example: after the first page and two followed links, two back presses
		// walk the history back to the first page. A third press finds canGoBack false and closes
		// the activity.
		boolean b = true;
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
			webView.goBack();
		}else if(keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()){
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}else{
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_adv_detail_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_adv_detail_more_iv:
			// Opens the share panel filled in by prepareShare during onCreate.
			socialService.openShare(this, false);
			
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private void prepareShare(){
		// Sets the general share text to the bare share url. Each setShareMedia call below then
		// supplies content for one platform.
		socialService.setShareContent(shareUrl);
		
		
		/**
		 * 添加微信平台分享内容 为朋友圈和微信都支持一份自定义的文案
		 */
		//设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setTitle("推荐你看看这个~");
		weixinContent.setShareContent(adTitle);
		//设置分享图片
		weixinContent.setShareImage(new UMImage(this,adImageUrl));
		weixinContent.setTargetUrl(shareUrl);
		//设置分享内容
		socialService.setShareMedia(weixinContent);
		// 设置朋友圈分享内容
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setTitle("[推荐] "+adTitle);
		circleMedia.setShareContent(adTitle);
		circleMedia.setTargetUrl(shareUrl);
		circleMedia.setShareImage(new UMImage(this,adImageUrl));
		socialService.setShareMedia(circleMedia);
		
		//设置QZone分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setTitle("推荐你看看这个~");
		qzone.setShareContent(adTitle);
		qzone.setShareImage(new UMImage(this,adImageUrl));
		//设置点击消息的跳转URL
		qzone.setTargetUrl(shareUrl);
		socialService.setShareMedia(qzone);
		
		//设置QQ分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle("推荐你看看这个~");
		//设置分享文字
		qqShareContent.setShareContent(adTitle);
		//设置分享图片
		qqShareContent.setShareImage(new UMImage(this,adImageUrl));
		qqShareContent.setTargetUrl(shareUrl);
		//设置分享内容
		socialService.setShareMedia(qqShareContent);
		
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setTitle("推荐你看看这个~");
		// The text-based platforms below carry the title and the link inside the post text itself.
		// The SMS content sets neither a target url nor an image, so its link appears only in that
		// text.
		sinaContent.setShareContent(adTitle+" 链接："+shareUrl);
		sinaContent.setShareImage(new UMImage(this,adImageUrl));
		sinaContent.setTargetUrl(shareUrl);
		socialService.setShareMedia(sinaContent);
		/**
		 * 添加腾讯微博平台分享内容
		 */
		TencentWbShareContent  tencentContent = new TencentWbShareContent();
		tencentContent.setTitle("推荐你看看这个~");
		tencentContent.setShareContent("【推荐你看看这个~】"+adTitle+" 链接："+shareUrl);
		tencentContent.setShareImage(new UMImage(this,adImageUrl));
		tencentContent.setTargetUrl(shareUrl);
		socialService.setShareMedia(tencentContent);
		SmsShareContent smsContent = new SmsShareContent();
        smsContent.setShareContent("【推荐你看看这个~】"+adTitle+" 链接："+shareUrl);
        socialService.setShareMedia(smsContent);
	}
}
