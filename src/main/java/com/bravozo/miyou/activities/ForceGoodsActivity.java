/*
 * Shows the signed-in user's goods as a pull-to-refresh list read from the local AppDatabase
 * cache, filtered by category, with a header holding category and status grids and drop-down sort
 * and status menus. Each row's buttons lead to price editing, recommending, listing or unlisting,
 * the goods detail screen and social sharing. Slow work runs in task runnables, each on its own
 * new Thread and each handed this activity. The activity's ForceGoodsHandler takes the numeric
 * message codes sent here. goodsList, pageOffset and lastPageSize are shared state between the
 * loaders, refreshGoodsList and the list view.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.CategoryAdapter;
import com.bravozo.miyou.adapter.CategorySortAdapter;
import com.bravozo.miyou.adapter.GoodsListAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.DensityUtils;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.IOSEditDialog;
import com.bravozo.miyou.views.XListView;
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品（全部商品）
 *
 */
@SuppressLint({ "NewApi", "ResourceAsColor", "InflateParams" })
public class ForceGoodsActivity  extends Activity implements View.OnClickListener, GoodsListAdapter.GoodsActionListener{
	RelativeLayout statusLayout;
	LinearLayout categoryLayout;
	// These grids sit in the activity's own category layout and are given the same adapters as the
	// header grids, but with different click listeners.
	private GridView typeGridView, inshopGridView;
	TextView sortText, inshopText;
	TextView statusText;
	
	//=====================================================//
	private GridView headerTypeGridView, headerInshopGridView;
	// These labels in the list header open the filter and sort listeners set in initHeaderViews.
	TextView headerSortText, headerInshopText;
	
	//=====================================================//
	ArrayList<HashMap<String, String>> categoryList;
	// Built in onCreate with one map per inshopStatusNames entry, each under the key "inshop",
	// which is the key given to CategorySortAdapter.
	private ArrayList<HashMap<String, String>> inshopList;

	private ImageView backImage, searchImage;

	XListView goodsListView;
	private View headerView;

	Button refreshButton;
	TextView  emptyText;

	private RelativeLayout emptyLayout;
	
	//=====================================================//
	Dialog dialog = null;
	
	// refreshGoodsList asks the cache for pageOffset + 10 rows. When lastPageSize is under 10,
	// pull-to-load-more is turned off.
	int pageOffset, lastPageSize;
	int loadedCount;
	String defaultCategory = "全部商品";
	// Passed to getChoiceGoods as the category filter; it starts empty.
	String categoryId = "";
	String defaultInshop = "全部";
	String inshopId = "";
	String sortOrder = "按最新";
	String keyword = "";
	String searchText = "";
	// Its order sets the order of the status grid, and "全部" matches defaultInshop.
	String[] inshopStatusNames = new String[] { "全部","已上架", "未上架" };
	String[] sortNames = new String[] { "按最新", "价格↑", "价格↓", "销量↑", "销量↓" };
	String[] shelfStatusNames = new String[] { "全上架", "全下架" };
	
	private LayoutInflater inflater;
	LayoutAnimationController inAnimation;
	private LayoutAnimationController outAnimation;
	
	//for sharing
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("商品分享");
	// Set by onShareClick just before buildShareMedia reads them, so they hold only the most
	// recently shared good.
	private String goodsName = null, shareUrl = null, goodsImageUrl = null;
	
	//=====================================================//
	private SimpleAdapter goodsAdapter;
	AppDatabase goodsCache;
	AppPreferences userSession;
	// The adapter is built over this list, so refreshGoodsList and the refresh button clear and
	// refill this instance instead of replacing it.
	ArrayList<HashMap<String,String>> goodsList;
	Intent intent;
	ShopApi shareHelper;
	
	//=====================================================//
	@SuppressLint("HandlerLeak")
	Handler handler = new ForceGoodsHandler(this);
	
	//=====================================================//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_froce);
		
		shareHelper = ShopApi.getInstance(this);
		userSession = AppPreferences.getInstance(this);
		goodsCache = AppDatabase.getInstance(this);
		

		// This placeholder view in the shared layout is hidden on this screen.
		View invisibleView = findViewById(R.id.froce_invisible);
		invisibleView.setVisibility(View.GONE);
		
		// The order matters: initViews sets goodsListView, and both initHeaderViews and
		// initEmptyView call into it. The header grids must also exist before their adapters are
		// set below.
		initViews();
		initCategoryViews();
		initHeaderViews();
		initEmptyView();
		initAnimations();
		
		handler.sendEmptyMessage(30004);
		
		// Load-more stays off until refreshGoodsList sees a last page of 10 or more rows.
		goodsListView.setPullLoadEnable(false);
		goodsListView.setPullRefreshEnable(true);
		pageOffset = 0;
		//===================================================
		goodsList = new ArrayList<HashMap<String,String>>();
		goodsList.clear();
		goodsAdapter = new GoodsListAdapter(this, goodsList, this);
		// The header was added in initHeaderViews, so it is in place before the adapter is set.
		goodsListView.setAdapter(goodsAdapter);
		
		goodsListView.setXListViewListener(new ForceGoodsRefreshListener(this));
		goodsListView.setOnScrollListener(new GoodsListScrollListener(this));
		goodsListView.setOnItemClickListener(new GoodsItemClickListener(this));
		//======================================================
		categoryList= new ArrayList<HashMap<String,String>>();
		categoryList.clear();
		// Categories come from the local cache only. If the cache is empty, the grids show no
		// entries.
		categoryList.addAll(goodsCache.getGoodsTypes());
		// One adapter backs both category grids, so both show the same data and defaultCategory.
		CategoryAdapter typeAdapter = new CategoryAdapter(this, categoryList, defaultCategory);
		headerTypeGridView.setAdapter(typeAdapter);
		typeAdapter.notifyDataSetChanged();
		// The header grid uses CategoryItemClickListener, while the page grid below uses
		// CategoryResetItemClickListener with the same adapter.
		headerTypeGridView.setOnItemClickListener(new CategoryItemClickListener(this, typeAdapter));
		
		typeGridView.setAdapter(typeAdapter);
		typeGridView.setOnItemClickListener(new CategoryResetItemClickListener(this, typeAdapter));
		//=========================================================
		inshopList = new ArrayList<HashMap<String,String>>();
		inshopList.clear();
		for (int i = 0; i < inshopStatusNames.length; i++) {
			HashMap<String, String> inshopMap = new HashMap<String, String>();
			inshopMap.put("inshop", inshopStatusNames[i]);
			inshopList.add(inshopMap);
		}
		CategorySortAdapter inshopAdapter = new CategorySortAdapter(this, inshopList, defaultInshop, "inshop");
		headerInshopGridView.setAdapter(inshopAdapter);
		inshopAdapter.notifyDataSetChanged();
		// As with categories, one status adapter is shared by the header grid and the page grid,
		// each with its own listener.
		headerInshopGridView.setOnItemClickListener(new StatusItemClickListener(this, inshopAdapter));
		
		inshopGridView.setAdapter(inshopAdapter);
		inshopGridView.setOnItemClickListener(new StatusResetItemClickListener(this, inshopAdapter));
		
		// Starts the background load once. onResume runs right after onCreate, so the list first
		// shows whatever the cache already holds.
		loadGoods();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		goodsListView = (XListView) findViewById(R.id.activity_goods_lv);
		statusLayout = (RelativeLayout) findViewById(R.id.activity_goods_show_status_ry);
		statusText = (TextView) findViewById(R.id.activity_goods_show_status_tv);
		statusLayout.setOnClickListener(this);
		backImage = (ImageView) findViewById(R.id.activity_goods_back_iv);
		searchImage = (ImageView) findViewById(R.id.activity_goods_search_iv);
		backImage.setOnClickListener(this);
		searchImage.setOnClickListener(this);
	}

	/**
	 * 初始化控件
	 */
	private void initCategoryViews() {
		categoryLayout = (LinearLayout) findViewById(R.id.activity_goods_category_ly);
		typeGridView = (GridView) findViewById(R.id.activity_goods_category_type_gridview);
		inshopGridView = (GridView) findViewById(R.id.activity_goods_category_inshop_gridview);
		sortText = (TextView) findViewById(R.id.activity_goods_sort_tv);
		inshopText = (TextView) findViewById(R.id.activity_goods_inshop_tv);
		sortText.setOnClickListener(new ReloadClickListener(this));
		inshopText.setOnClickListener(new ForceGoodsPriceSortListener(this));
	}

	/**
	 * 初始化HeadView控件
	 */
	private void initHeaderViews() {
		// The inflater comes from the application context and is kept in a field.
		inflater = LayoutInflater.from(getApplicationContext());
		headerView = inflater.inflate(R.layout.view_goods_header, null, false);
		LinearLayout headFilterLayout = (LinearLayout) headerView.findViewById(R.id.goods_category_inshop_ll);
		// The header's own status and sort row is hidden.
		headFilterLayout.setVisibility(View.GONE);
		headerTypeGridView = (GridView) headerView.findViewById(R.id.goods_category_type_gridview);
		headerInshopGridView = (GridView) headerView.findViewById(R.id.goods_category_inshop_gridview);
		headerSortText = (TextView) headerView.findViewById(R.id.goods_sort_tv);
		headerInshopText = (TextView) headerView.findViewById(R.id.goods_inshop_tv);
		headerSortText.setOnClickListener(new ForceGoodsFilterListener(this));
		headerInshopText.setOnClickListener(new ForceGoodsSortListener(this));
		goodsListView.addHeaderView(headerView);
	}

	private void initEmptyView() {
		emptyLayout = (RelativeLayout) findViewById(R.id.activity_goods_empty_rl);
		emptyText = (TextView) findViewById(R.id.activity_goods_empty_tv);
		refreshButton = (Button) findViewById(R.id.activity_goods_refresh_btn);
		// The refresh button is made invisible, but its click listener is still wired below.
		emptyText.setText("暂无此类商品信息哦！");
		refreshButton.setVisibility(View.INVISIBLE);
		// emptyLayout is shown whenever the adapter holds no goods.
		goodsListView.setEmptyView(emptyLayout);
		refreshButton.setOnClickListener(this);
	}

	private void initAnimations() {
		Animation inAnop = AnimationUtils.loadAnimation(this, R.anim.type_in);
		// Both controllers use ORDER_NORMAL, so children animate from first to last.
		inAnimation = new LayoutAnimationController(inAnop);
		inAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);

		Animation outAnop = AnimationUtils.loadAnimation(this, R.anim.type_out);
		outAnimation = new LayoutAnimationController(outAnop);
		outAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
	}

	//=======================================================================
	@Override
	protected void onResume() {
		
		// Every return to this screen, including from GoodsInshopActivity or the search page,
		// re-reads the cache at the current pageOffset.
		refreshGoodsList();
		
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Passing null drops every pending message and callback, so none reach the handler after
		// the activity is gone.
		handler.removeCallbacksAndMessages(null);
		// A dialog still showing is dismissed here so its window does not outlive the activity.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// Back closes the screen with the same slide-right transition as the back image, and
			// consumes the key.
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	//=======================================================================
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_goods_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_goods_search_iv:
			intent = new Intent(this, SearchGoodsActivity.class);
			// An empty search name opens the search screen with no preset query.
			intent.putExtra("searchName", "");
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.activity_goods_show_status_ry:
			// Tapping the status bar only posts message 30003 to the handler.
			handler.sendEmptyMessage(30003);
			break;
		case R.id.activity_goods_refresh_btn:
			// The refresh button posts 30000, empties the list and resets the offset to 0, then
			// reloads from the first page.
			handler.sendEmptyMessage(30000);
			goodsList.clear();
			pageOffset = 0;
			loadGoods();
			break;
		default:
			break;
		}
	}

	void showSortPopup(TextView textView, String[] sortHolder) {
		View popupWindow = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_window, null, false);
		ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_gray_item, sortHolder);
		ListView items = (ListView) popupWindow.findViewById(R.id.popup_window_lv);
		items.setAdapter(sortAdapter);
		// The height is (label line height + 1) * item count + 1, converted as dp. A label 20 high
		// with the five sortNames gives dip2px(21 * 5 + 1) = dip2px(106). getLayout() is null
		// until the TextView has been laid out, so this must only run once the label is on screen.
		final PopupWindow window = new PopupWindow(popupWindow, textView.getLayout().getWidth(), DensityUtils.dip2px(this,(textView.getLayout().getHeight()+ 1) * sortHolder.length + 1));
		// A background drawable is set so that outside touches can dismiss the popup.
		window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
		window.setOutsideTouchable(true);
		window.update();
		window.setTouchable(true);
		window.setFocusable(true);
		// The menu drops 1dp below the label, at the same width as the label's text layout.
		window.showAsDropDown(textView,0, DensityUtils.dip2px(this, 1.0F));
		items.setOnItemClickListener(new ForceGoodsSortItemListener(this, window));
	}

	// Works like showSortPopup but handles picks with ForceGoodsMenuItemListener.
	void showInshopPopup(TextView textView, String[] type) {
		View popupWindow = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_window, null, false);
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_gray_item, type);
		ListView items = (ListView) popupWindow.findViewById(R.id.popup_window_lv);
		items.setAdapter(typeAdapter);
		// The height uses the same formula as the sort popup; with the three inshopStatusNames and
		// a label 20 high it gives dip2px(21 * 3 + 1) = dip2px(64).
		final PopupWindow window = new PopupWindow(popupWindow, textView.getLayout().getWidth(), DensityUtils.dip2px(this,(textView.getLayout().getHeight() + 1) * type.length + 1));
		window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
		window.setOutsideTouchable(true);
		window.update();
		window.setTouchable(true);
		window.setFocusable(true);
		window.showAsDropDown(textView,0, DensityUtils.dip2px(this, 1.0F));
		items.setOnItemClickListener(new ForceGoodsMenuItemListener(this, window));
	}
	
	//=======================================================================
	/**
     * 读取全部分类
     */
    final void loadCategories(){
    	// Starts a ForceGoodsOneKeyOffShelfTask on a new thread and returns at once.
    	Thread thread = new Thread(new ForceGoodsOneKeyOffShelfTask(this));
		thread.start();
    }
	
	/**
	 * 一键上架: lists the category's unlisted goods at the profit ratio; an empty ratio is refused.
	 */
	final void addAllGoods(String ratio) {
		if ("".equals(ratio)) {
			// An empty ratio posts 20009 and starts no task.
			handler.sendEmptyMessage(20009);
		} else {
			new Thread(new ForceGoodsOneKeyShelfTask(this, ratio)).start();
		}
	}

	//=======================================================================
	/**
	 * 读取商品列表
	 * 
	 */
	final void loadGoods() {
		// Each call starts a new ForceGoodsLoadTask thread, and returns before any data arrives.
		Thread thread = new Thread(new ForceGoodsLoadTask(this));
		thread.start();
	}

	/**
	 * 刷新商品列表
	 * 
	 */
	final void refreshGoodsList() {
		goodsList.clear();
		// The row count is pageOffset + 10, evaluated as ints before the string join. For example,
		// pageOffset 20 yields "30", not "2010".
		goodsList.addAll(goodsCache.getChoiceGoods(userSession.getUserName(), categoryId, pageOffset + 10 + ""));
		// A last page shorter than 10 means no more rows remain, so load-more is disabled;
		// otherwise it is enabled.
		if (lastPageSize < 10) {
			goodsListView.setPullLoadEnable(false);
		} else {
			goodsListView.setPullLoadEnable(true);
		}
		goodsAdapter.notifyDataSetChanged();
	}

	//=======================================================================
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private void buildShareMedia() {
		// The default content is the share URL. Each platform's media below then overrides it with
		// title, text, image and link.
		socialService.setShareContent(shareUrl);
		
		// 1.配置微信平台
		// 设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// 设置分享文字
		weixinContent.setTitle("推荐你看看这个~");
		weixinContent.setShareContent(goodsName);
		// 设置分享图片
		weixinContent.setShareImage(new UMImage(this, goodsImageUrl));
		weixinContent.setTargetUrl(shareUrl);
		socialService.setShareMedia(weixinContent);

		// 2.配置微信朋友圈
		// 设置微信朋友圈分享内容
		CircleShareContent circleContent = new CircleShareContent();
		// 设置分享图文
		circleContent.setTitle("[推荐商品] " + goodsName);
		circleContent.setShareContent(goodsName);
		circleContent.setTargetUrl(shareUrl);
		circleContent.setShareImage(new UMImage(this, goodsImageUrl));
		socialService.setShareMedia(circleContent);

		// 3.配置QQZone
		QZoneShareContent qzone = new QZoneShareContent();
		// 设置分享文字
		qzone.setTitle("推荐你看看这个~");
		qzone.setShareContent(goodsName);
		// 设置分享图片
		qzone.setShareImage(new UMImage(this, goodsImageUrl));
		// 设置点击消息的跳转URL
		qzone.setTargetUrl(shareUrl);
		socialService.setShareMedia(qzone);

		// 4.配置QQ
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle("推荐你看看这个~");
		qqShareContent.setShareContent(goodsName);
		qqShareContent.setShareImage(new UMImage(this, goodsImageUrl));
		qqShareContent.setTargetUrl(shareUrl);
		socialService.setShareMedia(qqShareContent);

		// 5.配置新浪微博
		SinaShareContent sinaContent = new SinaShareContent();
		// 设置分享文字
		sinaContent.setTitle("推荐你看看这个~");
		// Sina Weibo, Tencent Weibo and SMS put the link inside the text itself, and SMS gets no
		// image or title.
		sinaContent.setShareContent("【推荐你看看这个~】" + goodsName+" 链接："+shareUrl);
		sinaContent.setShareImage(new UMImage(this, goodsImageUrl));
		sinaContent.setTargetUrl(shareUrl);
		socialService.setShareMedia(sinaContent);

		// 6.配置腾讯微博
		TencentWbShareContent tcwbContent = new TencentWbShareContent();
		tcwbContent.setTitle("推荐你看看这个~");
		tcwbContent.setShareContent("【推荐你看看这个~】" + goodsName+" 链接："+shareUrl);
		tcwbContent.setShareImage(new UMImage(this, goodsImageUrl));
		tcwbContent.setTargetUrl(shareUrl);
		socialService.setShareMedia(tcwbContent);

		// 7.配置短信
		SmsShareContent smsContent = new SmsShareContent();
		smsContent.setShareContent("【推荐你看看这个~】" + goodsName+" 链接："+shareUrl);
		socialService.setShareMedia(smsContent);
	}

	public void openGoodsInshop(String type, String goodsId, HashMap<String, String> good) {
		intent = new Intent(this, GoodsInshopActivity.class);
		Bundle bundle = new Bundle();
		// The whole row map goes to GoodsInshopActivity as a Serializable extra under
		// "goodsHashmap"; HashMap is Serializable.
		bundle.putSerializable("goodsHashmap", good);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.push_up, R.anim.no_animation);
	}

	public void updateGoodsField(String type, String goodsId, String online) {
		// Starts a ForceGoodsOffShelfTask on a new thread with the goods id, type and online flag.
		Thread thread = new Thread(new ForceGoodsOffShelfTask(this, goodsId, type, online));
		thread.start();
	}

	public void runGoodsAction(String action, String goodsId) {
		// Starts a ForceGoodsCancelRecommendTask on a new thread for this goods id.
		Thread thread = new Thread(new ForceGoodsCancelRecommendTask(this, goodsId));
		thread.start();
	}

	public void updateShelfStatus(String goodsId, String type) {
		// Starts a ForceGoodsRecommendTask on a new thread for this goods id.
		Thread thread = new Thread(new ForceGoodsRecommendTask(this, goodsId));
		thread.start();
	}
	
	//=======================================================================
	private void bindPriceInput(String price, EditText priceText) {
		priceText.setText(price);
		// The keyboard allows digits and a decimal point only.
		priceText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The cursor is placed at the end of the prefilled price.
		priceText.setSelection(priceText.getText().toString().length());
		// PriceTextWatcher gets the activity and the field, so it can react to each edit.
		priceText.addTextChangedListener(new PriceTextWatcher(this, priceText));
	}

	//=======================================================================
	final void submitNewPrice(String newPrice, String goodsId) {
		// An empty price posts 20002 and starts no update.
		if (newPrice.equals("")) {
			handler.sendEmptyMessage(20002);
		} else {
			// 30001 is posted before the update thread starts. 30000 is posted right after the
			// start, without waiting for the task to finish.
			handler.sendEmptyMessage(30001);
			new Thread(new PriceUpdateTask(this, goodsId, newPrice)).start();
			handler.sendEmptyMessage(30000);
		}
	}
	
	@Override
	public void onModifyClick(View v, String online, final String goodsId, String price, final String costPrice, String type) {
		System.out.println(type);
		// Any type except "price" opens an edit dialog prefilled with the current price, showing
		// costPrice in its message. Type "price" only shows an alert with a single button.
		if (!"price".equals(type)) {
			IOSEditDialog editDialog = new IOSEditDialog(this).builder();
			EditText priceText = (EditText) editDialog.getEditText();
			bindPriceInput(price, priceText);
			editDialog.setMsg("必须大于供货价格：￥" + costPrice)
					.setPositiveButton("确定", new SubmitClickListener(this, priceText, goodsId))
					.setNegativeButton("取消", new ForceGoodsEditPriceCancelListener(this)).show();
		} else {
			new IOSAlertDialog(this).builder().setMsg("该商品不可以改价")
					.setNegativeButton("确定", new ForceGoodsPriceLockedOkListener(this)).show();
		}
	}
	
	//=======================================================================
	@Override
	public void onFavourClick(View v, String online, String goodsId, final String type, HashMap<String, String> good) {
		// Online "0" with type "不进店" first prompts the user to list the goods, while any other
		// type goes straight to updateShelfStatus. Any online value other than "0" asks the user
		// to confirm cancelling the recommendation.
		if (online.equals("0")) {
			switch (type) {
			case "不进店":
				new IOSAlertDialog(this).builder().setMsg("请先上架该商品再推荐哦~")
				.setNegativeButton("取消", new ForceGoodsShelveFirstCancelListener(this)).setPositiveButton("去上架", new EnterStoreFilterClickListener(this, goodsId, good)).show();
				break;
			default:
				updateShelfStatus(goodsId, type);
				break;
			}
		} else {
			new IOSAlertDialog(this).builder().setMsg("确定取消这个推荐吗？")
			.setNegativeButton("取消", new ForceGoodsCancelRecommendCancelListener(this)).setPositiveButton("确定", new ForceGoodsCancelRecommendConfirmListener(this, online, goodsId)).show();
		}
	}

	@Override
	public void onInshopClick(View v, final String goodsId, final String online, String type, final HashMap<String, String> good) {
		// Type "不进店" opens the goods detail screen. Any other type asks the user to confirm before
		// NotEnterStoreFilterClickListener runs.
		if (type.equals("不进店")) {
			openGoodsInshop("进店", goodsId, good);
		} else {
			new IOSAlertDialog(this).builder().setMsg("确定下架这个商品吗？")
			.setNegativeButton("取消", new ForceGoodsOffShelfCancelListener(this)).setPositiveButton("确定", new NotEnterStoreFilterClickListener(this, goodsId, online)).show();
		}
	}

	@Override
	public void onShareClick(HashMap<String, String> good) {
		// The share panel is opened first, and the media for this good is built right after.
		socialService.openShare(this, false);
		String goodsId = good.get("goodsId");
		goodsName = good.get("goodsFn");
		goodsImageUrl = good.get("image");
		// The link is built from the user's encrypted id and the goods id.
		shareUrl = shareHelper.goodDetailUrl(userSession.getEncryptId(), goodsId);
		buildShareMedia();
	}
}
