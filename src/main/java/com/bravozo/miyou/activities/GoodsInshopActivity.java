/*
 * Lets the user add a product to their shop at a retail price of their choosing. onCreate reads a
 * HashMap passed as "goodsHashmap", fills the image, name, stock, category and supply price views
 * from it, and pre-fills the price field. Tapping the top area opens GoodsDetailActivity for the
 * same product. Submitting reads the price field; an empty field posts 20000 to messageHandler,
 * and anything else starts a GoodsInshopLoader thread built from this activity. Both the back icon
 * and the back key close the screen with a downward animation.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 加入店铺Activity
 * */
public class GoodsInshopActivity extends Activity implements View.OnClickListener{
	/**返回键*/
	private ImageView backView;
	/**商品图片*/
	private ImageView goodsImageView;
	/**商品名称*/
	private TextView nameView;
	/**商品库存*/
	private TextView storageView;
	/**商品分类*/
	private TextView categoryView;
	/**商品供货价*/
	private TextView supplyPriceView;
	/**商品零售价格编辑框*/
	EditText salePriceEdit;
	/**提交零售价格按钮*/
	private Button submitButton;
	/**商品图片及商品名称所在的区域布局*/
	private RelativeLayout goodsTopLayout;
	
	/**商品地址工具实例*/
	ShopApi goodsUrlUtil;
	/**全局帐号工具*/
	AppPreferences accountUtil;
	/**数据库调用实例*/
	AppDatabase configHelper;
	
	/**异步加载与显示*/
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	/**要加入商品的状态值*/
	int pendingStatus;
	
	/**传递要查看的商品信息*/
	private Intent detailIntent;
	
	/**传递过来的要加入店铺的商品信息*/
	private HashMap<String, String> goodsMap = null;
	/**商品id*/
	String goodsId = null;
	private String goodsName = null;
	private String imageUrl = null;
	String salePrice = null;
	
	/**
	 * 处理提交操作等发来的消息
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new GoodsInshopHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_inshop);
		
		goodsUrlUtil = ShopApi.getInstance(this);
		accountUtil = AppPreferences.getInstance(this);
		configHelper = AppDatabase.getInstance(this);
		
		backView = (ImageView) findViewById(R.id.activity_inshop_back_iv);
		goodsImageView = (ImageView) findViewById(R.id.activity_inshop_goods_iv);
		nameView = (TextView) findViewById(R.id.activity_inshop_goods_name_tv);
		storageView = (TextView) findViewById(R.id.activity_inshop_goods_storage_tv);
		categoryView = (TextView) findViewById(R.id.activity_inshop_goods_category_tv);
		supplyPriceView = (TextView) findViewById(R.id.activity_inshop_goods_supplyPrice_tv);
		salePriceEdit = (EditText) findViewById(R.id.activity_inshop_goods_salePrice_et);
		submitButton = (Button) findViewById(R.id.activity_inshop_btn);
		goodsTopLayout = (RelativeLayout) findViewById(R.id.activity_inshop_goods_top_rl);
		
		backView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		goodsTopLayout.setOnClickListener(this);
		
		//接收从上一个Activity传递过来的商品信息map
		try {
			Bundle extras = getIntent().getExtras();
			Serializable tempSerializable = extras.getSerializable("goodsHashmap");
			// Without the map, onCreate stops here. The views stay at their layout defaults and no
			// price watcher is attached, though the click listeners above are already set.
			if (tempSerializable == null) {
				return;
			}
			@SuppressWarnings("unchecked")
			HashMap<String, String> toInshopGoods = (HashMap<String, String>) tempSerializable;
			goodsMap = toInshopGoods;
		} catch (Exception e) {
			// Failures while reading the extras are only logged at verbose level.
			Log.v("GoodsInshopActivity", e.toString());
		}
		
		// Must run before bindGoodsData, which uses imageLoader and displayOptions.
		initImageOptions();
		bindGoodsData();
		
		// Attached after bindGoodsData's setText, so the pre-filled price is not reported to the
		// watcher.
		salePriceEdit.addTextChangedListener(new GoodsInshopSalePriceWatcher(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.no_animation, R.anim.push_down);
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * 该方法用于初始化图片加载器以及商品图片的显示参数
	 */
	private void initImageOptions() {
		imageLoader = ImageLoader.getInstance();
		// A corner radius of 0 keeps square corners, and RGB_565 uses less memory than ARGB_8888
		// at the cost of alpha. Loading, empty-URI and failure states all show default_loading.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_loading)
				.showImageForEmptyUri(R.drawable.default_loading)
				.showImageOnFail(R.drawable.default_loading)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0))
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	
	/**
	 * 该方法将传递过来的商品信息显示到界面上, 并加载商品图片
	 */
	private void bindGoodsData() {
		// Each of these keys except "image" must be present, since toString is called on the
		// value; "image" is read as is, so a missing one reaches the loader as null.
		goodsId = goodsMap.get("goodsId").toString();
		goodsName = goodsMap.get("goodsFn").toString();
		salePrice = goodsMap.get("goodsPrice").toString();
		imageUrl = goodsMap.get("image");
		imageLoader.displayImage(imageUrl, goodsImageView, displayOptions);
		nameView.setText(goodsName);
		// Stock gets the 件 suffix and supply price the ¥ prefix; for example, stock "12" shows as
		// "12件".
		storageView.setText(goodsMap.get("storage").toString()+"件");
		categoryView.setText(goodsMap.get("categoryName").toString());
		supplyPriceView.setText("¥"+goodsMap.get("supplyPrice").toString());
		salePriceEdit.setText(salePrice);
	}
	
	/**
	 * 该方法通过编辑框的文本域获取到用户提交的零售价格，并执行提交操作
	 * */
	private void submitSalePrice() {
		// Only emptiness is checked here, with no trimming: "" posts 20000, while " " or "0" start
		// the submit thread.
		salePrice = salePriceEdit.getText().toString();
		if (salePrice.equals("")) {
			messageHandler.sendEmptyMessage(20000);
		}else {
			//执行提交操作事件
			new Thread(new GoodsInshopLoader(this)).start();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回
		case R.id.activity_inshop_back_iv:
			finish();
			overridePendingTransition(R.anim.no_animation, R.anim.push_down);
			break;
		case R.id.activity_inshop_goods_top_rl:
			// Uses the same three extra keys that GoodsDetailActivity reads in its onCreate.
			detailIntent = new Intent(this, GoodsDetailActivity.class);
			detailIntent.putExtra("g_id", goodsId);
			detailIntent.putExtra("g_imageUrl", imageUrl);
			detailIntent.putExtra("g_name", goodsName);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.activity_inshop_btn:
			submitSalePrice();
			break;
		default:
			break;
		}
	}
}
