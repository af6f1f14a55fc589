/*
 * Shows the signed-in user's shop page in a WebView and lets the user share whatever page is
 * currently open. onCreate reads the shop's name and URL from the local database, sets up the
 * WebView's cache and JavaScript, and loads the shop. The custom WebViewClient keeps links on the
 * shop's host inside the view and hands all other links to outside apps. After each finished load
 * it records the page URL and title, then injects a script that reports the first data-src image
 * back through ImageJsBridge. The share button reads these recorded values, so what it shares
 * depends on the last page that finished loading.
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
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.NetworkStatusUtil;
import com.bravozo.miyou.views.WebViewWithProgress;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.HashMap;

public class MyShopActivity extends Activity implements View.OnClickListener {
	private WebViewWithProgress webViewWithProgress;
	private WebView webView;
	private TextView titleView;
	private ImageView shareIcon;
	private RelativeLayout exitLayout;
	RelativeLayout topBar;
	private AppDatabase dataStore;
	private AppPreferences userSession;
	private NetworkStatusUtil networkStatusUtil;
	/**
	 * Set once in onCreate from the database. Its host decides which links stay in the WebView,
	 * and it is the address passed to the promotion screen.
	 */
	private String shopUrl;
	/**
	 * Null until the first page finishes loading. While it is null, the share button falls back to
	 * the promotion screen.
	 */
	private String currentUrl;
	private static final String webCachePath = "/webcache";
	/**
	 * Taken from the page title on each finished load. shareToPlatforms replaces a null, empty or
	 * "null" value with a fixed recommendation text.
	 */
	private String shareText;
	/**
	 * Cleared on each finished load and filled later by the injected script through ImageJsBridge.
	 * If it is still empty when sharing, the shop's stored logo is used instead.
	 */
	private String logoUrl = "";

	/**
	 * A single share-service instance. onClick opens its panel, and onActivityResult routes
	 * sign-on callbacks through it.
	 */
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("商品分享");

	@SuppressLint("HandlerLeak")
	private Handler handler = new MyShopHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_shop);

		networkStatusUtil = new NetworkStatusUtil(this);
		userSession = AppPreferences.getInstance(this);
		dataStore = AppDatabase.getInstance(this);

		topBar = (RelativeLayout) findViewById(R.id.activity_my_shop_top);
		titleView = (TextView) findViewById(R.id.activity_my_shop_title_tv);
		shareIcon = (ImageView) findViewById(R.id.activity_my_shop_share_iv);
		exitLayout = (RelativeLayout) findViewById(R.id.activity_my_shop_exit_rly);
		webViewWithProgress = (WebViewWithProgress) findViewById(R.id.activity_webview_relative);
		webView = webViewWithProgress.getWebView();

		// 设置事件响应
		exitLayout.setOnClickListener(this);
		shareIcon.setOnClickListener(this);

		// 设置微店信息
		HashMap<String, String> shop = dataStore.getShop(userSession
				.getUserName());
		// The shop record is looked up by the stored user name. Its "shopUrl" and "name" entries
		// set the first page and the title.
		shopUrl = shop.get("shopUrl");
		titleView.setText(shop.get("name"));

		// 配置 WebView 加载
		configureWebView();

		// 读取微店 URL 并且加载
		webView.loadUrl(shopUrl);
		// Link routing, the share button's state and the error page all come from this client.
		webView.setWebViewClient(new MyWebViewClient());
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void configureWebView() {
		// When online, default HTTP caching is used and the cache, including disk files, is
		// cleared first. When offline, cached copies are preferred and the network is used only
		// when no copy exists.
		if (networkStatusUtil.isNetworkAvailable()) {
			// 当使用默认的 WebSettings.LOAD_DEFAULT 策略时, 只有当缓存不存在或是过期(由HTTP头中的expires或者max-age指定)
			// , WebView 才会从网络获取数据. 如果网络报文显示数据还未改变, 缓存将会被重新验证
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			webView.clearCache(true);
		} else {
			// 优先从缓存中加载页面
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		// 启用 JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// 注册 JavaScript 接口
		webView.addJavascriptInterface(new ImageJsBridge(this),
				"imagelistner");
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 使用 localStorage
		webView.getSettings().setDomStorageEnabled(true);
		// 使用数据库
		webView.getSettings().setDatabaseEnabled(true);
		// 使用缓存策略
		String databasePath = getFilesDir().getAbsolutePath() + webCachePath;
		// Database storage and the application cache share one directory under the app's private
		// files folder, which is the files dir followed by /webcache.
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setAppCachePath(databasePath);
		webView.getSettings().setAppCacheEnabled(true);
	}

	@JavascriptInterface
	private void injectImageScript() {
		// The script walks every div in document order and sends the first data-src value it finds
		// to onLogoUrlReceived through the bridge registered as "imagelistner", then stops. If no
		// div has data-src, nothing is sent and logoUrl stays empty.
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"div\");  var imgScr = '';  for(var i=0;i<objs.length;i++){   imgScr = objs[i].getAttribute(\"data-src\");  if(imgScr == null){continue;}else{ window.imagelistner.onLogoUrlReceived(imgScr); break;} }"
				+ "})()");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView history first. Only when there is no earlier page does it
		// close the activity with the right-slide animation.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// 实现 View.OnClickListener 接口，点击事件响应
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_my_shop_exit_rly:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_my_shop_share_iv:
			// 在商品详情页分享时，用分享抽屉进行分享
			if (currentUrl != null && currentUrl.contains("goodDetail")) {
				socialService.openShare(MyShopActivity.this, false);
				shareToPlatforms();
				// 在 showAdvertorial 页面分享时，用分享抽屉进行分享
			} else if (currentUrl != null && currentUrl.contains("showAdvertorial")) {
				socialService.openShare(MyShopActivity.this, false);
				shareToPlatforms();
				// 其他情况打开分享自定义页面
			} else {
				// 分享自定义页面
				Intent shareIntent = new Intent(MyShopActivity.this,
						ShopPromoteActivity.class);
				shareIntent.putExtra("uri", shopUrl);
				startActivity(shareIntent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(
				requestCode);
		// Only request codes that the share service knows as sign-on logins return a handler;
		// other results are ignored here.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	// 分享设置
	private void shareToPlatforms() {
		// 获取微店信息
		HashMap<String, String> shop = dataStore.getShop(userSession
				.getUserName());
		
		// Falls back to the shop's stored "logo" entry when the script reported nothing. The
		// string "null" is treated as empty too.
		if (logoUrl == null || "".equals(logoUrl) || "null".equals(logoUrl)) {
			logoUrl = shop.get("logo").toString();
		}
		if (shareText == null || "".equals(shareText)
				|| "null".equals(shareText)) {
			shareText = "推荐你看看这个~";
		}
		System.out.println(logoUrl);
		System.out.println(shareText);
		// Every platform below gets the same image and target URL, and they differ only in title
		// and text. For example, with text "Shop" and URL "u", the Sina text is "Shop 链接：u" and
		// the Tencent text is "【推荐你看看这个~】Shop 链接：u".
		String mTitle = "推荐你看看这个~";

		// 微信平台
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setTitle(mTitle);
		weixinContent.setShareContent(shareText);
		UMImage trmImage1 = new UMImage(this, logoUrl);
		weixinContent.setShareImage(trmImage1);
		weixinContent.setTargetUrl(currentUrl);
		socialService.setShareMedia(weixinContent);

		// 微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		// Moments uses the page text as its title, prefixed with "[推荐] ".
		circleMedia.setTitle("[推荐] " + shareText);
		circleMedia.setShareContent(shareText);
		circleMedia.setTargetUrl(currentUrl);
		UMImage trmImage2 = new UMImage(this, logoUrl);
		circleMedia.setShareImage(trmImage2);
		socialService.setShareMedia(circleMedia);

		// QQ空间
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setTitle(mTitle);
		qzone.setShareContent(shareText);
		UMImage trmImage3 = new UMImage(this, logoUrl);
		qzone.setShareImage(trmImage3);
		qzone.setTargetUrl(currentUrl);
		socialService.setShareMedia(qzone);

		// QQ
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle(mTitle);
		qqShareContent.setShareContent(shareText);
		UMImage trmImage4 = new UMImage(this, logoUrl);
		qqShareContent.setShareImage(trmImage4);
		qqShareContent.setTargetUrl(currentUrl);
		socialService.setShareMedia(qqShareContent);

		// 微博分享
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setTitle(mTitle);
		sinaContent.setShareContent(shareText + " 链接：" + currentUrl);
		UMImage trmImage5 = new UMImage(this, logoUrl);
		sinaContent.setShareImage(trmImage5);
		sinaContent.setTargetUrl(currentUrl);
		socialService.setShareMedia(sinaContent);

		// 腾讯微博
		TencentWbShareContent tweiboContent = new TencentWbShareContent();
		tweiboContent.setTitle(mTitle);
		tweiboContent.setShareContent("【" + mTitle + "】" + shareText + " 链接："
				+ currentUrl);
		UMImage trmImage6 = new UMImage(this, logoUrl);
		tweiboContent.setShareImage(trmImage6);
		tweiboContent.setTargetUrl(currentUrl);
		socialService.setShareMedia(tweiboContent);

		// 短信分享
		SmsShareContent smsContent = new SmsShareContent();
		// SMS carries only text and no image, so the link is written into the message body.
		smsContent.setShareContent("【" + mTitle + "】" + shareText + " 链接："
				+ currentUrl);
		socialService.setShareMedia(smsContent);
	}

	// 自定义 WebViewClient
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Hosts are compared ignoring case. A URL with no host, such as mailto: or tel:,
			// yields null and is sent to an outside app.
			String host = Uri.parse(url).getHost();
			if (host != null && shopUrl != null && host.equalsIgnoreCase(Uri.parse(shopUrl).getHost())) {
				view.loadUrl(url);
				// Share stays disabled until onPageFinished turns it back on, so it cannot act on
				// the previous page's URL and title.
				shareIcon.setEnabled(false);
			} else {
				// mailto:, tel:, geo: and other sites go to the app that takes them, if there is one
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			// Returning true in both branches stops the WebView from navigating on its own;
			// in-shop pages are loaded explicitly above.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			shareIcon.setEnabled(false);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs after every load, including loads of the bundled error page. The URL, title and
			// logo recorded here are what the next share uses.
			shareIcon.setEnabled(true);
			// 设置当前页面的 URL
			currentUrl = url;
			shareText = view.getTitle();
			handler.sendEmptyMessage(20002);
			// Cleared before the script runs so a logo from the previous page is not reused. The
			// bridge callback that fills it arrives asynchronously.
			logoUrl = "";
			injectImageScript();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Replaces the failed page with a bundled error page. That load also triggers
			// onPageFinished, so currentUrl then points at the asset.
			view.loadUrl("file:///android_asset/network_error.html");
		}

	}

	/**
	 * Its methods are exposed to page scripts under the name "imagelistner" and run on a WebView
	 * background thread, not the UI thread.
	 */
	public class ImageJsBridge {
		private Context context;

		public ImageJsBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void openImageViewer(String url) {
			// Opens ShowWebImageActivity with the image URL in the "image" extra, started from the
			// context given to the constructor.
			System.out.println(url);
			Intent intent = new Intent();
			intent.putExtra("image", url);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
		}

		@JavascriptInterface
		public void onLogoUrlReceived(String logo) {
			// Only stores the value; the next share reads it.
			System.out.println(logo);
			logoUrl = logo;
		}

	}
}
