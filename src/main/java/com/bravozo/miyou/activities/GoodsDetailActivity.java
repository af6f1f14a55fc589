/*
 * Shows one product's detail page in a WebView and offers sharing, image saving and link copying
 * around it. onCreate reads the product id, image URL and name from the launching Intent. It then
 * builds a share link from the encrypted account id and a page URL from the session id, configures
 * and loads the WebView, prepares the share contents and the popup menu. After every page load a
 * script makes each image open ShowWebImageActivity through ImageJsBridge. Navigation to the page
 * or share host stays in the WebView, and other URLs go to an outside app. Download work runs on
 * new threads built from this activity, and results come back through messageHandler.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.PopupWindowAdapter;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.DensityUtils;
import com.bravozo.miyou.utils.NetworkStatusUtil;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.ToastHelper;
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

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GoodsDetailActivity extends Activity implements View.OnClickListener{
	
	private ImageView backView;
	private ImageView moreView;
	
	/** 显示商品详情页的控件并给出加载进度条 */
	private WebViewWithProgress webViewWithProgress;
	/**
	 * The inner WebView of the progress wrapper; settings, loading and back navigation all act on
	 * this instance rather than on the wrapper.
	 */
	private WebView webView;
	private NetworkStatusUtil networkStatusUtil;
	
	AppPreferences accountUtil;
	
	/**商品地址工具实例*/
	ShopApi goodsUrlUtil;
	
	Dialog loadingDialog = null;
	
	/**图片链接数组*/
	ArrayList<String> imageList;
	
	
	/**商品id*/
	String goodsId = "";
	/**分享链接,当在微信中分享或其他第三方分享该URL的内容,可以点击跳转*/
	private String shareLink = "";
	private String goodsName = "";
	private String imageUrl = "";/**商品主图*/
	String goodsCode = "";
	String goodsTag = "";
	int flag = 0;
	
	/**
	 * Relative to the external storage root; saveBitmapToGallery builds both the file path and the
	 * media-scan URI from it, so the two always name the same file.
	 */
	private static final String IMAGE_DIR = "ugeshop/image";
	
	/**创建分享面板上的内容实体*/
	final UMSocialService shareService = UMServiceFactory.getUMSocialService("商品分享");
	/**
	 * Registered for shake-to-share only between onResume and onPause.
	 */
	UMShakeService shakeService = UMShakeServiceFactory.getShakeService("商品分享");
	UMSocialService shareServiceDefault = UMServiceFactory.getUMSocialService("com.umeng.share");
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_detail);
		
		networkStatusUtil = new NetworkStatusUtil(this);
		
		accountUtil = AppPreferences.getInstance(this);
		goodsUrlUtil = ShopApi.getInstance(this);
		
		backView = (ImageView) findViewById(R.id.activity_goods_detail_back_iv);
		moreView = (ImageView) findViewById(R.id.activity_goods_detail_more_iv);
		
		webViewWithProgress = (WebViewWithProgress) findViewById(R.id.activity_webview_relative);
		webView = webViewWithProgress.getWebView();
		imageList = new ArrayList<String>();
		imageList.clear();
		
		goodsId = getIntent().getStringExtra("g_id");
		imageUrl = getIntent().getStringExtra("g_imageUrl");
		goodsName = getIntent().getStringExtra("g_name");
		// The share link uses the encrypted account id, while the loaded page uses the session id;
		// navigation accepts the host of either URL.
		shareLink = goodsUrlUtil.goodDetailUrl(accountUtil.getEncryptId(),  goodsId);
		
		// Runs before the first loadUrl so the cache mode and the "imagelistner" bridge already
		// apply to the initial page.
		initWebView();
		webView.loadUrl(goodsUrlUtil.goodsDetailUrl(accountUtil.getSessionId(), goodsId));
		
		webView.setWebViewClient(new GoodsWebViewClient());
		
		backView.setOnClickListener(this);
		moreView.setOnClickListener(this);
		
		// Must follow the three field assignments above, because each share content takes its
		// text, image and link from them at build time; later changes to those fields do not reach
		// the shared content.
		buildShareContents();
		initPopupWindow();
	}
	
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initWebView(){
		// When online, the default cache mode plus a cache wipe forces a fresh page; when offline,
		// a cached copy is used even if it is stale.
		if(networkStatusUtil.isNetworkAvailable()){
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			webView.clearCache(true);
		}else{
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		//注册供网页图片点击时调用的JS接口
		webView.addJavascriptInterface(new ImageJsBridge(this), "imagelistner");
		
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        
	}
	
	@JavascriptInterface
	private void injectImageClickScript(){
		// The handlers are attached only to img elements present when the script runs; images
		// added to the page later get no handler until the next page finish.
		webView.loadUrl("javascript:(function(){"+
                "var objs = document.getElementsByTagName(\"img\"); "+
                "for(var i=0;i<objs.length;i++)  "+
                "{    "+
                    "objs[i].onclick=function()  "+
                    "    {  "+
                        "        window.imagelistner.openImage(this.src);  "+
                    "    }  "+
                "}"+
                "})()");
	}
	
	private class GoodsWebViewClient extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A host that matches, ignoring case, either the page host or the share host is loaded
			// in place. Everything else goes to ACTION_VIEW; for example, "tel:123" has a null
			// host and so goes out. Returning true in every branch means the WebView never
			// navigates on its own.
			String host = Uri.parse(url).getHost();
			// Recomputed on each navigation from the current session id, not cached from onCreate.
			String pageHost = Uri.parse(goodsUrlUtil.goodsDetailUrl(accountUtil.getSessionId(), goodsId)).getHost();
			String shareHost = Uri.parse(shareLink).getHost();
			if (host != null && (host.equalsIgnoreCase(pageHost) || host.equalsIgnoreCase(shareHost))) {
				view.loadUrl(url);
				return true;
			}
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (ActivityNotFoundException e) {
				// With no app able to handle the URL, the failure is only logged and the page
				// stays as it is.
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
			super.onPageFinished(view, url);
			// Runs after every page, so the image handlers come back after in-page navigation and
			// back steps.
			injectImageClickScript();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Replaces the failed page with the bundled error page, which itself triggers
			// onPageFinished and the script injection.
			view.loadUrl("file:///android_asset/network_error.html");
		}

	}
	
	/**popupWindow*/
	PopupWindow popupWindow;
	private View popupView;
	private ListView popupListView;
    
	@SuppressLint("InflateParams")
	public void initPopupWindow(){
		/**获取PopupWindow的视图*/
		popupView = LayoutInflater.from(this).inflate(R.layout.popup_window, null);
		// The list order fixes the positions the item click listener receives, so reordering these
		// entries changes which action each row triggers.
		ArrayList<String> data = new ArrayList<String>();
		data.add("商品分享到");
		data.add("分享利器");
		data.add("利器指南");
		data.add("我要评价");
		PopupWindowAdapter popupAdapter = new PopupWindowAdapter(this, data);
		popupListView = (ListView) popupView.findViewById(R.id.popup_window_lv);
		popupListView.setAdapter(popupAdapter);
		
		/**创建一个PopuWindow对象*/
		popupWindow = new PopupWindow(popupView, DensityUtils.dip2px(this, 110.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background drawable is what lets outside touches dismiss a PopupWindow on
		// older platform versions.
		popupWindow.setBackgroundDrawable(getResources().getDrawable((R.color.transparent)));
		popupWindow.setOutsideTouchable(true);

		popupWindow.setAnimationStyle(R.style.popwin_anim_style);

		popupWindow.update();
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		
		popupListView.setOnItemClickListener(new GoodsDetailMenuListener(this));
	}
	
	/**
	 * 处理后台线程发来的消息
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new GoodsDetailCopyHandler(this);
	
	/**
	 * 商品id有效时通知开始处理并启动后台加载线程, 否则提示参数不正确
	 */
	final void downloadGoodsImage() {
		if (goodsId.equals("")) {
			ToastHelper.getInstance().show(this, "参数不正确");
		}else{
			// Queued on the handler's thread just before the loader thread is started.
			messageHandler.sendEmptyMessage(30001);
			
			GoodsDetailLoader loader = new GoodsDetailLoader(this);
	        new Thread(loader).start();
		}
	}
	
	/**
	 * 在新线程中处理指定的图片链接
	 * @param imageUrl
	 */
	final void downloadImageAsync(String imageUrl) {
		GoodsDetailCopyTask copyTask = new GoodsDetailCopyTask(this, imageUrl);
        new Thread(copyTask).start();
	}

	/**
	 * 该方法利用当前的时间戳拼接得到一个图片文件名称
	 * @return 返回拼接得到的图片文件名称
	 */
	final String generateImageFileName() {
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Date date = new Date(System.currentTimeMillis()); //获取当前时间							
		String nowTime = simpleDateFormat.format(date);
		String imageName = "GoodsImg" + nowTime + ".jpg";
		return imageName;
	}
	
	/**
	 * 该方法将位图以 JPG 格式保存到本地, 并插入系统图库、通知相册更新
	 * @param bitmap
	 * @param fileName
	 * @throws IOException
	 */
	public void saveBitmapToGallery(Bitmap bitmap, String fileName) throws IOException {
		String FILE_PATH = Environment.getExternalStorageDirectory() + "/" + IMAGE_DIR;
		File dir = new File(FILE_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File imgFile = new File(FILE_PATH, fileName);
		BufferedOutputStream bos;
		bos = new BufferedOutputStream(new FileOutputStream(imgFile));
		try {
			// Quality 100 is the highest JPEG setting. The finally block closes the stream even if
			// compress or flush throws; the IOException then reaches the caller and the gallery
			// steps below are skipped.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
		} finally {
			bos.close();
		}
		// 保存图片后插入系统图库
		try {
			// Registers the saved file with the system gallery under fileName as its title; a
			// missing file here is only logged and the scan broadcast still goes out.
			MediaStore.Images.Media.insertImage(getContentResolver(), imgFile.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// 发送广播通知更新相册
		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://"
				+ Environment.getExternalStorageDirectory() + "/" + IMAGE_DIR + "/" + fileName));
		sendBroadcast(intent);
	}
	
	/**将商品名称或编码连同分享链接复制到剪贴板, 并显示一条消息的对话框*/
	@SuppressLint("NewApi")
	void copyLinkAndShowDialog(String title, String message){
		try {
			ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
			// The literal text "null" counts as no code. For example, with an empty code, name
			// "Tea" and link L, the clip is "Tea【链接】L".
			if (goodsCode.equals("") || goodsCode.equals("null")) {
				clipboardManager.setPrimaryClip(ClipData.newPlainText("uge", goodsName+"【链接】"+shareLink));
			}else{
				clipboardManager.setPrimaryClip(ClipData.newPlainText("uge", goodsCode+"【链接】"+shareLink));
			}
		} catch (Exception e) {
			// Any clipboard failure is only logged; the dialog below is shown either way.
			e.printStackTrace();
		}
		new IOSAlertDialog(this).builder().setTitle(title).setMsg(message).setPositiveButton("确定", new GoodsDetailNoopClickListener(this)).show();
	}
	
	@Override
	protected void onResume() {
		shakeService.registerShakeToOpenShare(this, true);		
		super.onResume();
	}

	@Override
	protected void onPause() {
		shakeService.unregisterShakeListener(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history; only when there is none does it close
		// the screen with the slide-right animation. Other keys go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK) && !webView.canGoBack()) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_goods_detail_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_goods_detail_more_iv:
			// The more button toggles the menu, anchoring it below moreView and shifted 8 pixels
			// up.
			if(!popupWindow.isShowing()){
				popupWindow.showAsDropDown(moreView, 0, -8);
			}else{
				popupWindow.dismiss();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Exposed to page JavaScript as "imagelistner"; openImage receives the clicked image's src and
	 * opens ShowWebImageActivity with it as the "image" extra.
	 */
	public class ImageJsBridge{
		private Context context;
		public ImageJsBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void openImage(String img) {
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
		}

	}
	
	/*
	* 根据requestCode获取对应的SsoHandler
	*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a request code with a registered SSO handler gets the authorization result; any
		// other result is ignored here.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	/*配置分享内容*/
	private void buildShareContents(){
		//配置微信分享内容
		WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
		weiXinShareContent.setTitle("推荐你看看这个~");
		weiXinShareContent.setShareContent(goodsName);
		weiXinShareContent.setShareImage(new UMImage(this, imageUrl));
		weiXinShareContent.setTargetUrl(shareLink);//设置点击消息的跳转URL
		shareService.setShareMedia(weiXinShareContent);

	    // 配置朋友圈的分享内容
	    CircleShareContent circleMedia = new CircleShareContent();
	    circleMedia.setTitle("[推荐商品] "+goodsName);
	    circleMedia.setShareContent(goodsName);
	    circleMedia.setTargetUrl(shareLink);
	    circleMedia.setShareImage(new UMImage(this, imageUrl));
	    shareService.setShareMedia(circleMedia);
	    
	    //设置QQ空间分享内容
	    QZoneShareContent qzone = new QZoneShareContent();
	    qzone.setTitle("推荐你看看这个~");
	    qzone.setShareContent(goodsName);
	    qzone.setShareImage(new UMImage(this, imageUrl));
	    qzone.setTargetUrl(shareLink);
	    shareService.setShareMedia(qzone);
	    
	    //设置QQ分享内容
	    QQShareContent qqShareContent = new QQShareContent();
	    qqShareContent.setTitle("推荐你看看这个~");
	    qqShareContent.setShareContent(goodsName);
	    qqShareContent.setShareImage(new UMImage(this, imageUrl));
	    qqShareContent.setTargetUrl(shareLink);
	    shareService.setShareMedia(qqShareContent);
	    
	    //设置新浪微博分享内容
	    SinaShareContent sinaShareContent = new SinaShareContent();
	    sinaShareContent.setTitle("推荐你看看这个~");
	    sinaShareContent.setShareContent(goodsName+" 链接："+shareLink);
	    sinaShareContent.setShareImage(new UMImage(this, imageUrl));
	    sinaShareContent.setTargetUrl(shareLink);
	    shareService.setShareMedia(sinaShareContent);
	    
	    //设置腾讯微博分享内容
	    TencentWbShareContent tencentShareContent = new TencentWbShareContent();
	    tencentShareContent.setTitle("推荐你看看这个~");
	    tencentShareContent.setShareContent("【推荐你看看这个~】"+goodsName+" 链接："+shareLink);
	    tencentShareContent.setShareImage(new UMImage(this, imageUrl));
	    tencentShareContent.setTargetUrl(shareLink);
	    shareService.setShareMedia(tencentShareContent);
	    
	    //短信分享
	    SmsShareContent sms = new SmsShareContent();
	    sms.setShareContent("【推荐你看看这个~】"+goodsName+" 链接："+shareLink);
	    shareService.setShareMedia(sms);
	}
}
