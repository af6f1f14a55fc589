/*
 * Lets a shop owner pick a shop-name text color from a five-color grid, open
 * ShopDecorateTemplateActivity for top template 1 or 2, or preview the shop in MyShopActivity.
 * Shop info and layout are fetched on worker threads (ShopInfoFetchTask, ShopLayoutFetchTask) on
 * every onResume, and a color pick is saved by a ShopDecorateSaveTask thread; results come back
 * through the ShopDecorateHandler. For images it implements CropHandler and
 * UploadUtil.UploadCallback: showPhotoChooser starts album or camera capture, ImagePicker sends
 * the cropped or compressed result to onPhotoCropped or onCompressed, those start an upload
 * thread, and the upload's answer is turned into handler message codes in onMessage.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.ColorPickerAdapter;
import com.bravozo.miyou.uploadimage.CropHandler;
import com.bravozo.miyou.uploadimage.CropParams;
import com.bravozo.miyou.uploadimage.ImagePicker;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.utils.UploadUtil;
import com.bravozo.miyou.views.ActionSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 店铺装修页面
 *
 */
public class ShopDecorateActivity extends Activity implements View.OnClickListener,ColorPickerAdapter.OnColorClickListener,CropHandler,UploadUtil.UploadCallback{

	ShopApi configManager;
	AppPreferences resourceManager;
	private ImageView backView;// 返回按钮
	private TextView previewView;// 预览按钮
	private ImageView template1View;//顶部模板图一
	private ImageView template2View;//顶部模板图
	private GridView colorGrid;// 文字颜色表格
	RelativeLayout template1Layout;//模板1控件的布局
	RelativeLayout template2Layout;//模板2控件的布局
	private Intent launchIntent;
	/* 文字颜色 */
	private String[] textColors = { "#000000", "#FFFFFF",
			"#F9BBC8", "#FEA57B", "#91AEFE" };
	ColorPickerAdapter colorAdapter;
	Dialog actionDialog = null;
	UploadUtil uploadManager;
    CropParams cropParams;
    /**
     * Static, so it is shared by every instance; it is set just before each upload thread starts.
     */
    static String imagePath = "";//图片Path
    /**
     * Set to -1 whenever an upload answer arrives.
     */
    int uploadState;
	@SuppressLint("HandlerLeak")
	Handler handler = new ShopDecorateHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_decorate);
		configManager = ShopApi.getInstance(this);
		resourceManager = AppPreferences.getInstance(this);
		uploadManager = UploadUtil.getInstance();
		// UploadUtil is a single shared instance, so the callback points at the latest activity
		// that set it.
		uploadManager.setCallback(this);
		cropParams = new CropParams(this);
		backView = (ImageView) findViewById(R.id.activity_shop_decorate_back_iv);
		previewView = (TextView) findViewById(R.id.activity_shop_decorate_preview_tv);
		colorGrid = (GridView) findViewById(R.id.activity_shop_decorate_textcolor_gridview);
		template1View = (ImageView) findViewById(R.id.activity_shop_decorate_top_template1_iv);
		template2View = (ImageView) findViewById(R.id.activity_shop_decorate_top_template2_iv);
		template1Layout = (RelativeLayout) findViewById(R.id.item_decorate_template_top_template1_rl);
		template2Layout = (RelativeLayout) findViewById(R.id.item_decorate_template_top_template2_rl);
		backView.setOnClickListener(this);
		previewView.setOnClickListener(this);
		template1View.setOnClickListener(this);
		template2View.setOnClickListener(this);
		// Three codes are queued in the order 20001, 20000, 20003; they are handled on the main
		// thread after onCreate returns.
		handler.sendEmptyMessage(20001);
		handler.sendEmptyMessage(20000);
		handler.sendEmptyMessage(20003);
		// The stored name color from AppPreferences is passed to the adapter along with the
		// palette.
		colorAdapter = new ColorPickerAdapter(this,this, textColors,
				resourceManager.getNameColor());
		colorGrid.setAdapter(colorAdapter);
		colorAdapter.notifyDataSetChanged();
		colorGrid.setOnItemClickListener(new EmptyItemClickListener(this));
	}
	
	private void loadDecorateConfig() {
		new Thread(new ShopInfoFetchTask(this)).start();
	}
	
	private void loadDecorateImages() {
		new Thread(new ShopLayoutFetchTask(this)).start();
	}
	
	/*
	 * 保存文字颜色
	 */
	private void saveTextColor(String textColor) {
		new Thread(new ShopDecorateSaveTask(this, textColor)).start();
	}

	@Override
	protected void onResume() {
		// Runs on first start and on every return, e.g. after changing a template, so shown data
		// is refetched.
		loadDecorateConfig();
		loadDecorateImages();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// An upload still running (its dialog not yet closed by 30001) keeps the callback, so its
		// answer is not taken for a failure.
		if (actionDialog == null) {
			uploadManager.setCallback(null);
		}
		super.onDestroy();
	}
	
    /**
     * 点击返回按钮
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回操作
		if (keyCode == KeyEvent.KEYCODE_BACK) {  //•返回至上一个Activity
			finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 初始化组件事件方法
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_shop_decorate_back_iv://点击了返回按钮
				finish();	
				this.overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			break;
		case R.id.activity_shop_decorate_preview_tv://预览店铺
			launchIntent = new Intent(this,MyShopActivity.class);
			startActivity(launchIntent);
			this.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;	
		case R.id.activity_shop_decorate_top_template1_iv:
 
			launchIntent = new Intent(ShopDecorateActivity.this,ShopDecorateTemplateActivity.class);
			launchIntent.putExtra("top_template", 1);
			startActivity(launchIntent);
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			break;				
		case R.id.activity_shop_decorate_top_template2_iv:
			launchIntent = new Intent(ShopDecorateActivity.this,ShopDecorateTemplateActivity.class);
			launchIntent.putExtra("top_template", 2);
		    startActivity(launchIntent);
		    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			break;			
		default:
			break;
		}
	}
		
	// 跳转至拍照或相册选择照片
    public void showPhotoChooser() {
        // The back key does not cancel the sheet, but a touch outside it does.
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Orange, new AlbumPickListener(this))
                .addSheetItem("开启相机", ActionSheetDialog.SheetItemColor.Orange, new CameraCaptureListener(this))
                .show();
    }
 
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//交给裁剪工具处理回调结果
		ImagePicker.handleResult(this, requestCode, resultCode, data);
	    if (requestCode == 1) {
	        Log.e("账户设置","");
	    }
    }

	/**
	 * 根据当前时间命名上传的图片文件名称
	 * 
	 * @return 时间戳
	 */
	@SuppressLint("SimpleDateFormat")
	private String formatTimestamp() {
		// Produces a 14-digit local-time string, year through second.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date(System.currentTimeMillis()));
		return timeStamp;
	}
	/**
	 * 通过Uri获取文件路径
	 * @param contentUri
	 * @return
	 */
    public String getImagePath(Uri contentUri) {
        // Reads the MediaStore DATA column; if anything throws, such as a null cursor or missing
        // column, it falls back to the URI's own path.
        String path;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualImageCursor = managedQuery(contentUri, proj, null, null, null);
            int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualImageCursor.moveToFirst();
            path = actualImageCursor.getString(actual_image_column_index);
        } catch (Exception e) {
            path = contentUri.getPath();
        }
        return path;
    }
    
    /*
     * 图片上传
     * @param URI
     */
	@Override
	public void onPhotoCropped(Uri uri) {
		android.util.Log.d("图片剪切", "Crop Uri in path: " + uri.getPath());
		// The path is stored in the static field before the thread starts.
		imagePath =this.getImagePath(uri);
	    //上传图片
	    new Thread(new CoverUploadTask(this)).start();  
	}
	
	//图片压缩
	@Override
	public void onCompressed(Uri uri) {
		// Same flow as onPhotoCropped but for the compressed image and with CoverUploadAltTask.
		imagePath=this.getImagePath(uri);
		android.util.Log.d("图片压缩", "Compressed Uri in path: " + imagePath);
		//上传图片
		new Thread(new CoverUploadAltTask(this)).start();
	}

	
	@Override
	public void onCancel() {
		Toast.makeText(this, "已取消上传!", Toast.LENGTH_SHORT).show();
	}
	
	//图片上传失败
	@Override
	public void onFailed(String msg) {
		Toast.makeText(this, "上传失败咯: " + msg, Toast.LENGTH_SHORT).show();	
	}
	
	@Override
	public void handleIntent(Intent intent, int code) {
		startActivityForResult(intent, code);
	}

	@Override
	public CropParams getCropParams() {
		return cropParams;
	}
	
	@Override
	public void onMessage(int resultCode,String result) {
		// HTTP 200 with "success" true sends 30000; "success" false or any other status sends
		// 30003; a body that is not parseable JSON sends 40000.
		uploadState=-1;		
		if(resultCode==200){	
			JSONObject rootJsonObject = null;
	      	 try {				 
				 rootJsonObject = new JSONObject(result);				 
				 if(rootJsonObject.getBoolean("success")){//请求成功
					 handler.sendEmptyMessage(30000);					 
				 }else{//请求失败
					 handler.sendEmptyMessage(30003); 
				 }				 
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(40000); 
			}
		}else{
			handler.sendEmptyMessage(30003);	
		}
	}
	
	@Override
	public void onCode(int percent) {
		// Both progress callbacks send 30002 and ignore the value given.
		handler.sendEmptyMessage(30002);
	}

	@Override
	public void onProgress(long progress) {
		handler.sendEmptyMessage(30002);
	}

	@Override
	public void onColorClick(int position) {
		saveTextColor(textColors[position]);
		
	}

		
}
