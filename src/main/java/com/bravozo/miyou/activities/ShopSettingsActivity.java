/*
 * Loads the shop's current name, phone, QQ, logo and cover on a background thread, lets each text
 * field be edited in a dialog and saved on another thread, and replaces the logo or cover by
 * picking, cropping and uploading an image. pickSource records which picture the user chose to
 * replace. The crop or compress callback stores the result path in croppedImagePath and starts an
 * upload thread, and onMessage later reads pickSource to decide whether the returned path becomes
 * logoUrl or coverUrl. Worker threads and upload callbacks report through messageHandler codes
 * rather than touching views.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Images;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.uploadimage.CropHandler;
import com.bravozo.miyou.uploadimage.CropParams;
import com.bravozo.miyou.uploadimage.ImagePicker;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.DensityUtils;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.utils.UploadUtil;
import com.bravozo.miyou.views.ActionSheetDialog;
import com.bravozo.miyou.views.IOSEditDialog;
import com.bravozo.miyou.views.ToastHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Edits the shop's name, phone and QQ through an input dialog, and its logo and cover through
 * pick, crop and upload. It receives crop results as the CropHandler and upload results as the
 * upload listener.
 */
public class ShopSettingsActivity extends Activity implements View.OnClickListener, CropHandler, UploadUtil.UploadCallback {

	private ImageView backButton;//返回按钮
	private RelativeLayout shopNameLayout;//店铺名称布局
	private RelativeLayout qqLayout;//QQ布局
	private RelativeLayout logoLayout;//店铺LOGO布局
	private RelativeLayout phoneLayout;//联系电话布局
	private RelativeLayout coverLayout;//店铺封面布局
	
	ImageView coverImage;//店铺封面
	TextView shopNameText;//店铺名称文本
	ImageView logoImage;//店铺LOGO
	TextView qqText;//QQ文本
	TextView phoneText;//电话文本
	
	ShopApi imageUrlBuilder;//图片路径
	AppDatabase dataManager;//数据库
	AppPreferences appSettings;//本地缓存读写
	ImageLoader imageLoader;//图片加载器
	DisplayImageOptions logoOptions;//LOGO图片显示设置
	DisplayImageOptions coverOptions;//店铺封面显示设置
	
	private PopupWindow palettePopup;//配色方案界面
	
	UploadUtil uploadManager;//图片管理
	CropParams cropParams;//图片裁切
	int uploadStatus;//上传状态
	Dialog progressDialog = null;//对话框
	String tempValue = "";
	/**
	 * These start as empty strings, not null. showEditDialog copies shopName, phoneNumber or
	 * qqNumber into the dialog, and onMessage overwrites logoUrl or coverUrl after an upload.
	 */
	String logoUrl = "";//店铺LOGO链接
	String shopName = "";//店铺名称
	String phoneNumber = "";//店铺电话
	String qqNumber = "";//QQ号码
	String coverUrl = "";//店铺封面链接
	/**
	 * Set by showLogoPicker or showCoverPicker before the picker opens, and read by onMessage when
	 * an upload answers; any value other than 1 counts as cover there.
	 */
	int pickSource = 1;//图片来源，{1，店铺LOGO；2，店铺封面}
	/**
	 * Static and shared. onPhotoCropped and onCompressed set it before starting the upload thread that
	 * reads it.
	 */
	static String croppedImagePath = "";
	
	
	/**
	 * Threads and upload callbacks report through this handler with numeric codes;
	 * ShopSettingsHandler is given the activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new ShopSettingsHandler(this);
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_settings);
		
		imageUrlBuilder = ShopApi.getInstance(this);
		dataManager = AppDatabase.getInstance(this);
		appSettings = AppPreferences.getInstance(this);
		uploadManager = UploadUtil.getInstance();
		// The callback registered here stays until onDestroy clears it; onMessage, onCode and
		// onProgress are its entry points.
		uploadManager.setCallback(this);
		// One CropParams per activity, handed out by getCropParams.
		cropParams = new CropParams(this);
		
		backButton = (ImageView) findViewById(R.id.activity_shop_settings_back_iv);//返回按钮
		shopNameLayout = (RelativeLayout) findViewById(R.id.activity_shop_settings_shopname_rl);//店铺名称布局
		qqLayout = (RelativeLayout) findViewById(R.id.activity_shop_settings_qq_rl);//QQ布局
		logoLayout = (RelativeLayout) findViewById(R.id.activity_shop_settings_logo_rl);//店铺LOGO布局
		phoneLayout = (RelativeLayout) findViewById(R.id.activity_shop_settings_phone_rl);//电话布局
		coverLayout = (RelativeLayout) findViewById(R.id.activity_shop_decorate_cover_rl);//封面布局
		
		coverImage = (ImageView) findViewById(R.id.activity_shop_decorate_cover_iv);//店铺封面图片
		shopNameText = (TextView) findViewById(R.id.activity_shop_settings_shop_name_tv);//店铺名称文本
		logoImage = (ImageView) findViewById(R.id.activity_shop_settings_logo_iv);//店铺LOGO
		qqText = (TextView) findViewById(R.id.activity_shop_settings_qq_tv);//QQ文本
		phoneText = (TextView) findViewById(R.id.activity_shop_settings_phone_tv);//电话文本
		
		backButton.setOnClickListener(this);
		shopNameLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		logoLayout.setOnClickListener(this);
		coverLayout.setOnClickListener(this);//点击事件
		
		// The display options are built before the load thread and the queued messages start.
		initImageOptions();//初始化图片显示设置
		
		loadShopInfo();
		// Both codes are queued in this order, 20001 then 20000, and run after onCreate returns;
		// the load thread started just above may finish before or after them.
		messageHandler.sendEmptyMessage(20001);
		messageHandler.sendEmptyMessage(20000);
	}
	

	/**
	 * 初始化图片加载参数
	 */
	private void initImageOptions(){
		imageLoader = ImageLoader.getInstance();
		// Logo and cover share every setting except the placeholder: 3 dp corners converted to
		// pixels by DensityUtils, the view reset to the placeholder before each load, memory and
		// disk caching, EXIF orientation honored, and RGB_565 pixels.
		logoOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_logo).showImageForEmptyUri(R.drawable.default_logo).showImageOnFail(R.drawable.default_logo).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
		.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(DensityUtils.dip2px(this, 3.0F))).bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		coverOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_cover).showImageForEmptyUri(R.drawable.default_cover).showImageOnFail(R.drawable.default_cover).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
		.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(DensityUtils.dip2px(this, 3.0F))).bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	/**
	 * 结果回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Every result goes to ImagePicker.handleResult, whatever its request code; the requests
		// come from handleIntent, which starts activities for result.
		ImagePicker.handleResult(this, requestCode, resultCode, data);
		if (requestCode == 1) {
			Log.e("账户设置", "");
		}
	} 

	/**
	 * 退出时销毁进行相关回收处理
	 */
	@Override
	protected void onDestroy() {
		// Release picker state and the upload callback before the activity is gone. While an
		// upload still runs (its dialog not yet closed by 30001) the callback stays: onMessage
		// stores the uploaded picture in the Shop row.
		ImagePicker.clearCache();
		if (progressDialog == null) {
			uploadManager.setCallback(null);
		}
		// gc is only a request to the runtime.
		System.gc();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back leaves at once with the right-slide animation and is consumed. Each field is
			// saved on its own through updateShopInfo, so there is no pending edit to confirm.
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			ret = true;
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * 按键点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_shop_settings_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_shop_settings_shopname_rl:
			// The second argument is the field code shared by showEditDialog and updateShopInfo: 1
			// is the name, 2 the phone, 3 the QQ.
			showEditDialog("修改店铺名称", 1);
			break;
		case R.id.activity_shop_settings_logo_rl:
			showLogoPicker();
			break;
		case R.id.activity_shop_settings_qq_rl:
			showEditDialog("修改QQ", 3);
			break;
		case R.id.activity_shop_decorate_cover_rl:
			showCoverPicker();
			break;
		case R.id.activity_shop_settings_phone_rl:
			showEditDialog("修改联系电话", 2);
			break;
		}
	}
	
	/**
	 * 创建配色方案选择界面
	 */
	@SuppressLint("InflateParams")
	public void showPalettePopup(){
		// Inflated with no parent, so the popup takes its size from the constructor: full width,
		// content height. A background drawable and setOutsideTouchable let a touch outside reach
		// it, and focusable lets it take key input. The method only configures the window and
		// stores it in palettePopup.
		View layout = LayoutInflater.from(this).inflate(R.layout.popup_palette, null);
		palettePopup = new PopupWindow(layout,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		palettePopup.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
		palettePopup.setOutsideTouchable(true);
		palettePopup.setAnimationStyle(R.style.ActionSheetDialogAnimation);
		palettePopup.update();
		palettePopup.setTouchable(true);
		palettePopup.setFocusable(true);
	}
		
	/**
	 * 获取店铺信息
	 */
	private void loadShopInfo(){
		// The task receives this activity. Nothing waits for it, so onCreate carries on at once.
		new Thread(new ShopSettingsLoadInfoTask(this)).start();
	}
	
	/**
	 * 保存店铺信息
	 * @param value：属性值
	 * @param field：属性
	 */
	void updateShopInfo(String value, int field){
		// Only the exact empty string is rejected with a toast; whitespace such as " " is not
		// empty and goes on to be saved.
		if(value.equals("")){
			ToastHelper.getInstance().show(this, "请输入修改信息");
		}else{
			// Each save gets its own thread with the field code and value, so two quick saves can
			// run at the same time.
			new Thread(new ShopSettingsSaveFieldTask(this, field, value)).start();
		}
	}
	
	/**
	 * 弹出修改店铺信息的编辑框
	 * @param title 标题
	 * @param type {1，店铺名称；2，联系电话；3，QQ}
	 */
	private void showEditDialog(String title, int type){
		IOSEditDialog dialog = new IOSEditDialog(this).builder();
		EditText edit = (EditText) dialog.getEditText();
		// Each field gets a matching keyboard and its current value. A type outside 1 to 3 leaves
		// the box empty with its default input type.
		if(type==1){
			edit.setInputType(InputType.TYPE_CLASS_TEXT);
			edit.setText(shopName);
		}else if(type==2){
			edit.setInputType(InputType.TYPE_CLASS_PHONE);
			edit.setText(phoneNumber);
		}else if(type==3){
			edit.setInputType(InputType.TYPE_CLASS_NUMBER);
			edit.setText(qqNumber);
		}
		// Places the caret after the prefilled text; for example, a 5-character name puts it at
		// index 5.
		edit.setSelection(edit.getText().toString().length());
		// 确定 hands the EditText and the type to ShopSettingsEmojiCheckListener, so the text is
		// read when the button is pressed, not now.
		dialog.setTitle(title).
		setPositiveButton("确定", new ShopSettingsEmojiCheckListener(this, edit, type)).
		setNegativeButton("取消", new ShopSettingsNoopClickListener(this)).show();
	}
	
	/**
	 * Logo图片选择源设置
	 */
	private void showLogoPicker(){
		// Set before the sheet opens, even if the user then dismisses it; onMessage reads it when
		// an upload answers.
		pickSource = 1;//设置图片选择源
		new ActionSheetDialog(this).
		builder().setCancelable(false).setCanceledOnTouchOutside(true).
		addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Orange, new ShopSettingsLogoGalleryListener(this)).
		addSheetItem("开启相机", ActionSheetDialog.SheetItemColor.Orange, new ShopSettingsLogoCameraListener(this)).show();
	}
	
	/**
	 * 封面图片选择源设置
	 */
	private void showCoverPicker(){
		// Same rule as for the logo, with value 2 selecting the cover.
		pickSource = 2;//设置图片选择源
		new ActionSheetDialog(this).
		builder().setCancelable(false).setCanceledOnTouchOutside(true).
		addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Orange, new ShopSettingsCoverGalleryListener(this)).
		addSheetItem("开启相机", ActionSheetDialog.SheetItemColor.Orange, new ShopSettingsCoverCameraListener(this)).show();
	}

	
	/**
	 * 以日期为图片名称
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	private String createImageFileName(){
		// Gives fourteen digits from year to second, so names made within the same second are
		// equal.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String date = dateFormat.format(new Date(System.currentTimeMillis()));
		return date;
	}
	
	
	public String getPathFromUri(Uri uri)
    {
        String path;
        try
        {
            // Asks the content resolver for the file path column of the URI.
            Cursor cursor = managedQuery(uri, new String[] { Images.Media.DATA }, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } catch (Exception e)
        {
            path = uri.getPath();
        }
        return path;
    }
	
	/**
	 * 图片裁切回调
	 */
	@Override
	public void onPhotoCropped(Uri uri) {
		Log.d("图片剪切", "Crop Uri in path: " + uri.getPath());
		// The static path is assigned before the thread starts, and Thread.start makes earlier
		// writes visible to the new thread, so the task sees this value.
		croppedImagePath = getPathFromUri(uri);
		new Thread(new ShopSettingsLogoUploadTask(this)).start();
	}

	/**
	 * 图片压缩回调
	 */
	@Override
	public void onCompressed(Uri uri) {
		croppedImagePath = getPathFromUri(uri);
		Log.d("图片压缩", "Compressed Uri in path: " + croppedImagePath);
		// Compressed images go to ShopSettingsImageUploadTask and cropped ones to
		// ShopSettingsLogoUploadTask; both read croppedImagePath.
		new Thread(new ShopSettingsImageUploadTask(this)).start();
	}
	
	
	@Override
	public void onCancel() {
		Toast.makeText(this, "已取消上传!", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onFailed(String message) {
		// The message text is appended after the prefix as given.
		Toast.makeText(this, "上传失败咯: " + message,
				Toast.LENGTH_SHORT).show();
	}


	@Override
	public void handleIntent(Intent intent, int requestCode) {
		// The request code comes back in onActivityResult, which passes the result to ImagePicker.
		startActivityForResult(intent, requestCode);
	}


	@Override
	public CropParams getCropParams() {
		// Returns the same instance for the whole activity, the one created in onCreate.
		return cropParams;
	}


	/**
	 * Results are only posted to messageHandler, never applied to views here. 200 with success
	 * true stores the cleaned picPath (field and Shop row) and posts 30000; success false or any
	 * other status posts 30003; bad JSON or a missing key posts 40000.
	 */
	@Override
	public void onMessage(int status, String response) {
		// Reset on every result before the status is examined.
		uploadStatus = -1;
		if (status == 200) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getBoolean("success")) {
					if(pickSource==1){
						// picPath goes through sanitizeAndPrint before it is stored, and the Shop
						// row is chosen by the current user name.
						logoUrl = imageUrlBuilder.sanitizeAndPrint(jsonObject.getString("picPath"));
						dataManager.updateShopLogo(appSettings.getUserName(), logoUrl);
					}else{
						coverUrl = imageUrlBuilder.sanitizeAndPrint(jsonObject.getString("picPath"));
						dataManager.updateShopCover(appSettings.getUserName(), coverUrl);
					}
					messageHandler.sendEmptyMessage(30000);
				} else {
					messageHandler.sendEmptyMessage(30003);
				}
			} catch (Exception e) {
				e.printStackTrace();
				messageHandler.sendEmptyMessage(40000);
			}
		} else {
			messageHandler.sendEmptyMessage(30003);
		}
	}


	@Override
	public void onCode(int code) {
		// Neither the code nor, in onProgress, the progress value is passed on; both only post
		// 30002.
		messageHandler.sendEmptyMessage(30002);
	};
	
	@Override
	public void onProgress(long progress) {
		messageHandler.sendEmptyMessage(30002);
	}
}
