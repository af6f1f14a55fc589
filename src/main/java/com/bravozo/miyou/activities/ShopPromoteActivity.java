/*
 * Shows a shop's logo, name, share text and link, lets the user edit the share text, and sends
 * that content to several social platforms, the clipboard or a saved QR image. onCreate binds
 * views and listeners, then posts message 20000 to messageHandler. initImageOptions must run
 * before refreshViews, and buildShareContents registers one content object per platform with
 * socialService, which the share clicks later send. The four strings shopName, shareContent,
 * logoUrl and websiteUrl start null and are shared by refreshViews, buildShareContents and
 * onClick. Share outcomes arrive at shareListener, and single sign-on results are routed through
 * onActivityResult.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.ToastHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Acts as the click listener for every tappable view, so onClick dispatches on the view id.
 */
public class ShopPromoteActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;//返回按钮
	private TextView shopNameText;//店铺名称文本
	private TextView websiteText;//店铺链接文本
	private ImageView logoImage;//店铺LOGO
	/**
	 * Disabled in onCreate; only the edit button enables it, and only while editMode is true.
	 */
	EditText shareContentEdit;//编辑框
	ImageView editButton;
	private LinearLayout wechatShareLayout;//微信好友分享
	private LinearLayout circleShareLayout;//微信朋友圈分享
	private LinearLayout qqZoneShareLayout;//QQ空间分享
	private LinearLayout qqShareLayout;//QQ分享
	private LinearLayout sinaShareLayout;//新浪微博分享
	private LinearLayout tencentShareLayout;//腾讯微博分享
	private LinearLayout smsShareLayout;//短信分享
	private LinearLayout websiteShareLayout;//网站地址分享
	private LinearLayout qrcodeShareLayout;//二维码分享
	
	private ImageLoader imageLoader;//图片加载器
	private DisplayImageOptions displayOptions;//图片显示设置
	AppPreferences appSettings;//本地缓存读写
	AppDatabase dataManager;//数据库
	
	private InputMethodManager inputMethodManager;//软键盘
	
	// 分享控制器
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("店铺分享");
	
	/**
	 * All four start null. refreshViews and buildShareContents read them as they are, so a null
	 * shows up as the text "null" wherever it is concatenated; for example, websiteText becomes
	 * "店铺链接：null".
	 */
	String shopName = null;//店铺名称
	String shareContent = null;//分享文字
	String logoUrl = null;//店铺LOGO链接
	String websiteUrl = null;//店铺链接
	/**
	 * True between the first and second tap of editButton. While it is true, both the back key and
	 * the back button ask to save instead of leaving.
	 */
	private boolean editMode = false;//编辑模式
	
	/**
	 * Relative to the external storage root; saveQrCode creates it on demand.
	 */
	private static final String SHOP_IMG_CACHE_DIR = "ugeshop_cache/shopImg_cache";
	
	/**
	 * Static, so it keeps the last saved file path across instances of the activity; saveQrCode
	 * sets it before the file is written.
	 */
	private static String qrCodePath = "";//二维码路径
	
	/**
	 * Receives the message codes posted by onCreate (20000) and by the QR click (30001); the
	 * handling lives in SharePromoteHandler, which is given this activity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new SharePromoteHandler(this);
	
	/**
	 * 分享回调
	 * 
	 */
	SocializeListeners.SnsPostListener shareListener = new ShareResultListener(this);
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_promote);
		
		appSettings = AppPreferences.getInstance(this);
		dataManager = AppDatabase.getInstance(this);
		
		backButton = (ImageView) findViewById(R.id.activity_shop_promote_back_iv);
		
		logoImage = (ImageView) findViewById(R.id.activity_promote_shop_top_logo_iv);
		shopNameText = (TextView) findViewById(R.id.activity_promote_shop_top_shopName_tv);
		shareContentEdit = (EditText) findViewById(R.id.activity_promote_shop_top_shareContent_et);
		editButton = (ImageView) findViewById(R.id.activity_promote_shop_top_edit_iv);
		websiteText = (TextView) findViewById(R.id.activity_promote_shop_website_tv);
		
		wechatShareLayout = (LinearLayout) findViewById(R.id.activity_promote_shop_sharewechat_ly);
		circleShareLayout = (LinearLayout) findViewById(R.id.activity_promote_shop_sharecircle_ly);
		qqZoneShareLayout = (LinearLayout) findViewById(R.id.activity_promote_shop_shareqqzone_ly);
		qqShareLayout = (LinearLayout) findViewById(R.id.activity_promote_shop_shareqq_ly);
		sinaShareLayout = (LinearLayout) findViewById(R.id.activity_promote_shop_sharesina_ly);
		tencentShareLayout = (LinearLayout) findViewById(R.id.activity_promote_shop_sharetencent_ly);
		smsShareLayout = (LinearLayout) findViewById(R.id.activity_promote_shop_sharesms_ly);
		websiteShareLayout = (LinearLayout) findViewById(R.id.activity_promote_shop_sharewebsite_ly);
		qrcodeShareLayout = (LinearLayout) findViewById(R.id.activity_promote_shop_shareqrcode_ly);
		
		backButton.setOnClickListener(this);
		logoImage.setOnClickListener(this);
		
		wechatShareLayout.setOnClickListener(this);
		circleShareLayout.setOnClickListener(this);
		qqZoneShareLayout.setOnClickListener(this);
		qqShareLayout.setOnClickListener(this);
		sinaShareLayout.setOnClickListener(this);
		tencentShareLayout.setOnClickListener(this);
		smsShareLayout.setOnClickListener(this);
		websiteShareLayout.setOnClickListener(this);
		qrcodeShareLayout.setOnClickListener(this);
		
		editButton.setOnClickListener(this);
		
		// The field starts read-only; editing is only reachable through the edit button.
		shareContentEdit.setEnabled(false);
		
		// Kept for the edit button, which toggles the soft keyboard on each press.
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// Posted after every view and listener is bound, so the views are ready when the handler
		// runs; the message is handled later on the main loop, not inside onCreate.
		messageHandler.sendEmptyMessage(20000);
	}
	
	/**
	 * Builds the loader options: white while loading, the square default logo for an empty URI or
	 * a failure, memory and disk caching, EXIF rotation honored, and corner radius 0 so the logo
	 * stays square. RGB_565 uses two bytes per pixel instead of four for ARGB_8888. refreshViews
	 * uses imageLoader and displayOptions, so this has to run first.
	 */
	final void initImageOptions(){
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.color.white).
		showImageForEmptyUri(R.drawable.default_logo_square).
		showImageOnFail(R.drawable.default_logo_square).
		resetViewBeforeLoading(false).
		cacheInMemory(true).
		cacheOnDisk(true).
		considerExifParams(true).
		displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0)).
		bitmapConfig(Bitmap.Config.RGB_565).
		build();
	}
	
	/**
	 * Pushes the four shared strings into the views. The logo URL goes through the image loader,
	 * so a null or empty logoUrl shows the default square logo.
	 */
	final void refreshViews(){
		imageLoader.displayImage(logoUrl, logoImage, displayOptions);
		shopNameText.setText(shopName);
		shareContentEdit.setText(shareContent);
		websiteText.setText("店铺链接："+websiteUrl);
	}
	
	/**
	 * 创建并设置分享内容
	 * 
	 */
	final void buildShareContents() {
		// 添加微信平台
		WeiXinShareContent wechatCircle = new WeiXinShareContent();
		// Each platform gets its own content object built from the same four fields, and each
		// object is passed to socialService. A share click later sends what was registered for its
		// platform, so this must run again after the text changes for the new text to go out.
		wechatCircle.setTitle(shopName);
		wechatCircle.setShareContent(shareContent);
		UMImage logoImg = new UMImage(this, logoUrl);
		wechatCircle.setShareImage(logoImg);
		wechatCircle.setTargetUrl(websiteUrl);
		socialService.setShareMedia(wechatCircle);

		// 添加微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		// The Moments title puts the shop name in brackets before the text; for example, shopName
		// "A" and shareContent "B" give "【A】B".
		circleMedia.setTitle("【" + shopName + "】" + shareContent);
		circleMedia.setShareContent(shareContent);
		UMImage logoImgCircle = new UMImage(this, logoUrl);
		circleMedia.setShareImage(logoImgCircle);
		circleMedia.setTargetUrl(websiteUrl);
		socialService.setShareMedia(circleMedia);

		// QZone分享
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setTitle(shopName);
		// QZone appends the link to the body as well as setting it as the target URL, giving "B
		// 链接：u".
		qzone.setShareContent(shareContent+" 链接："+websiteUrl);
		UMImage qzoneImg = new UMImage(this, logoUrl);
		qzone.setShareImage(qzoneImg);
		qzone.setTargetUrl(websiteUrl);
		socialService.setShareMedia(qzone);

		// qq

		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(shareContent);
		qqShareContent.setTitle(shopName);
		UMImage qqImage = new UMImage(ShopPromoteActivity.this, logoUrl);
		qqShareContent.setShareImage(qqImage);
		qqShareContent.setTargetUrl(websiteUrl);
		socialService.setShareMedia(qqShareContent);

		SinaShareContent sinaContent = new SinaShareContent();
		// Sina puts everything in one body, e.g. "【A】B 链接：u", plus the logo image.
		sinaContent.setShareContent("【" + shopName + "】"
				+ shareContent + " 链接："+websiteUrl);
		UMImage sinaImage = new UMImage(ShopPromoteActivity.this, logoUrl);
		sinaContent.setShareImage(sinaImage);
		sinaContent.setTargetUrl(websiteUrl);
		socialService.setShareMedia(sinaContent);

		TencentWbShareContent tencentContent = new TencentWbShareContent();
		// Tencent Weibo uses the bare share text as its title and the same combined body as Sina.
		tencentContent.setTitle(shareContent);
		tencentContent.setShareContent("【" + shopName + "】"
				+ shareContent + " 链接："+websiteUrl);
		UMImage tencentImage = new UMImage(ShopPromoteActivity.this, logoUrl);
		tencentContent.setShareImage(tencentImage);
		tencentContent.setTargetUrl(websiteUrl);
		socialService.setShareMedia(tencentContent);

		SmsShareContent smsContent = new SmsShareContent();
		// SMS gets no image or target URL, so the link reaches the recipient only inside this
		// text.
		smsContent.setShareContent("【" + shopName + "】"
				+ shareContent + " 链接："+websiteUrl);
		socialService.setShareMedia(smsContent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		/** SSO授权回调 */
		UMSsoHandler ssoHandler = socialService.getConfig()
				.getSsoHandler(requestCode);
		// Only a platform that started single sign-on has a handler for this request code; other
		// results go to super alone.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Writes the bitmap as a JPEG at quality 100 under a fixed file name in the cache directory,
	 * so each save replaces the previous file. It then adds the file to the media store and asks
	 * the media scanner to index it.
	 */
	final void saveQrCode(Bitmap bitmap){
		
		String path = Environment.getExternalStorageDirectory()+"/"+SHOP_IMG_CACHE_DIR;
		File destDir = new File(path);
		if (!destDir.exists()) {
			// mkdirs also creates any missing parent folders.
			destDir.mkdirs();
		}
		
		// Set before writing, so qrCodePath names the file even if the write then fails.
		qrCodePath = Environment.getExternalStorageDirectory()+"/"+SHOP_IMG_CACHE_DIR+"/shop_qrcode.jpg";
		
		File file = new File(qrCodePath);
		FileOutputStream fos = null;

		try {
			// createNewFile does nothing when the file already exists; the stream opened next
			// truncates it.
			file.createNewFile();
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

			fos.flush();
			fos.close();
			ToastHelper.getInstance().show(this, "二维码已保存至相册");
		} catch (IOException e) {
			e.printStackTrace();
			ToastHelper.getInstance().show(this, "保存失败");
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		try {
			// insertImage copies the file into the media store under the title shop_qrcode.jpg; a
			// missing file is only logged.
			MediaStore.Images.Media
					.insertImage(this.getContentResolver(),
							file.getAbsolutePath(),
							"shop_qrcode.jpg", null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		this.sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
						.parse("file://"
								+ Environment
										.getExternalStorageDirectory()+"/"+SHOP_IMG_CACHE_DIR+"/shop_qrcode.jpg")));
	}
	
	/**
	 * Shown when leaving while editMode is true. The dialog cannot be cancelled, so the user must
	 * pick 取消 (PromoteBackListener) or 确定 (SaveTextClickListener).
	 */
	private void showExitDialog(){
		new IOSAlertDialog(this).builder().setTitle("客官，等一下撒~").setMsg("保存当前编辑的内容？").setCancelable(false).
		setNegativeButton("取消", new PromoteBackListener(this)).
		setPositiveButton("确定", new SaveTextClickListener(this)).show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is always consumed and returns true. In edit mode the dialog decides what
			// happens next; otherwise the activity closes with the right-slide animation.
			if(editMode){
				showExitDialog();
			}else{
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
			ret = true;
			break;
		default:
			// Other keys keep their default handling.
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_shop_promote_back_iv:
			// Follows the same rule as the hardware back key in onKeyDown.
			if(editMode){
				showExitDialog();
			}else{
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
			break;
		case R.id.activity_promote_shop_top_logo_iv:
			Intent showImage = new Intent(ShopPromoteActivity.this,
					ShowImageActivity.class);
			// Passes logoUrl as the image_url extra for the full-size view.
			showImage.putExtra("image_url", logoUrl);
			startActivity(showImage);
			break;
		case R.id.activity_promote_shop_top_edit_iv:
			// Toggles the keyboard on both taps: it opens as editing starts and closes as editing
			// ends.
			inputMethodManager.toggleSoftInput(
					0, InputMethodManager.HIDE_NOT_ALWAYS); 
			// First tap: enables the field, focuses it, puts the caret after the last character
			// and swaps the icon to the save image.
			if (!editMode) {
				shareContentEdit.setEnabled(true);
				shareContentEdit.setFocusable(true);
				shareContentEdit.requestFocus();
				shareContentEdit.setSelection(shareContentEdit.getText().length());
				editButton.setBackgroundResource(R.drawable.btn_save_edit);
				editMode = true;
			} else {
				// Second tap: editMode is cleared and the field is disabled right away. What
				// happens to the text is left to ResetTextClickListener or
				// SaveAndRefreshClickListener.
				editMode = false;
				new IOSAlertDialog(this).builder().setTitle("保存此分享内容？").setCancelable(false).
				setNegativeButton("取消", new ResetTextClickListener(this)).
				setPositiveButton("确定", new SaveAndRefreshClickListener(this)).show();
				shareContentEdit.setEnabled(false);
			}
			break;
		case R.id.activity_promote_shop_sharewechat_ly:
			// WeChat and QQ use directShare; the other platforms use postShare. All of them report
			// through shareListener.
			socialService.directShare(this, SHARE_MEDIA.WEIXIN, shareListener);
			break;
		case R.id.activity_promote_shop_sharecircle_ly:
			socialService.postShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
			break;
		case R.id.activity_promote_shop_sharesina_ly:
			socialService.postShare(this, SHARE_MEDIA.SINA, shareListener);
			break;
		case R.id.activity_promote_shop_shareqq_ly:
			socialService.directShare(this, SHARE_MEDIA.QQ, shareListener);
			break;
		case R.id.activity_promote_shop_shareqqzone_ly:
			socialService.postShare(this, SHARE_MEDIA.QZONE, shareListener);
			break;
		case R.id.activity_promote_shop_sharetencent_ly:
			socialService.postShare(this, SHARE_MEDIA.TENCENT, shareListener);
			break;
		case R.id.activity_promote_shop_sharesms_ly:
			socialService.postShare(this, SHARE_MEDIA.SMS, shareListener);
			break;
		case R.id.activity_promote_shop_shareqrcode_ly:
			// The QR case only posts 30001; the rest is left to messageHandler.
			messageHandler.sendEmptyMessage(30001);
			break;
		case R.id.activity_promote_shop_sharewebsite_ly:
			try{
				ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// An empty string and the literal text "null" both count as no link. A null
				// websiteUrl makes equals throw; the catch logs it and no dialog appears.
				if(websiteUrl.equals("")||websiteUrl.equals("null")){
					new IOSAlertDialog(this).builder().setTitle("链接复制失败！").setCancelable(false).
					setNegativeButton("确定", new ShopPromoteLinkCopyFailedOkListener(this)).show();
				}else{
					// Copies the bare URL as plain text with the label "uge".
					cmb.setPrimaryClip(ClipData.newPlainText("uge", websiteUrl));
					new IOSAlertDialog(this).builder().setTitle("链接复制成功").setCancelable(false).
					setNegativeButton("确定", new ShopPromoteLinkCopiedOkListener(this)).show();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		}
	}
}
