/*
 * Shows the user's goods as a pull-to-refresh list, with a category grid, an on-shelf filter and a
 * sort control above it, and handles per-item actions: price edit, recommend, shelve, unshelve and
 * share. onCreate binds views and wires adapters, then starts LoadGoodsTask and LoadCategoriesTask
 * on new threads. Results come back through goodsHandler messages. goodsList backs the list
 * adapter and is rebuilt from the local database by reloadGoodsList on every resume. Item
 * callbacks from GoodsListAdapter open IOS-style dialogs, whose listeners start more worker
 * threads. pageOffset and lastPageCount are shared with those tasks to drive paging.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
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
import com.bravozo.miyou.adapter.CategorySortAdapter;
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

//商品中心
@SuppressLint({ "NewApi", "ResourceAsColor", "InflateParams" })
public class GoodsActivity extends Activity implements View.OnClickListener, com.bravozo.miyou.adapter.GoodsListAdapter.GoodsActionListener {
	
	Intent intent;
	com.bravozo.miyou.utils.ShopApi userManager;
	com.bravozo.miyou.utils.AppPreferences sessionManager;
	private LayoutInflater inflater;
	private TextView titleTextView;
	
	private View headerView;
	com.bravozo.miyou.database.AppDatabase goodsDbHelper;
	XListView goodsListView;
	RelativeLayout statusLayout;
	TextView statusTextView;
	private ImageView backButton;//返回
	private ImageView searchButton;//搜索
	
	private RelativeLayout emptyLayout;
	TextView emptyTextView;
	Button refreshButton;
	// Pull/refresh state flag shared with the list listeners.
	private boolean refreshing;
	LayoutAnimationController inAnimation;
	// Built in initAnimations together with inAnimation.
	private LayoutAnimationController outAnimation;
	
	//主界面
	com.bravozo.miyou.adapter.CategoryAdapter goodsGridAdapter;
	private SimpleAdapter goodsListAdapter;
	// Backs the CategoryAdapter instance that both category grids share, so filling it and calling
	// refreshGoodsGrid updates both grids.
	ArrayList<HashMap<String, String>> categoryList;
	private GridView headerCategoryGridView;
	private GridView headerInshopGridView;
	TextView headerSortTextView;
	TextView headerInshopTextView;
	
	LinearLayout categoryLayout;
	private GridView categoryGridView;
	private GridView inshopGridView;
	TextView sortTextView;//排序
	TextView inshopTextView;//是否上架
	
	// Backing list of goodsListAdapter; it is cleared and refilled in place so the adapter keeps
	// the same reference.
	ArrayList<HashMap<String, String>> goodsList;
	private ArrayList<HashMap<String, String>> inshopItems;
	int pageSize;
	// Offset of the next page to load; reset to 0 whenever the list is reloaded from the start.
	int pageOffset;
	// Row count of the most recent page; reloadGoodsList allows pull-to-load only when it is 10 or
	// more.
	int lastPageCount;
	Dialog dialog = null;
	// Option shown as selected when the on-shelf adapter is first built.
	String defaultStatus = "全部";
	
	String categoryName = "全部商品";
	String categoryId = "";
	String categoryFrom = "";
	// Search text; searchGoods treats an empty keyword as invalid input.
	String searchKeyword = "";
	String sortOrder = "按最新";
	String shareLink = "";
	String shareTitle = "";
	// One grid cell is built per entry, so three options give three cells.
	String[] inshopOptions = {"全部","已上架","未上架"};
	String[] sortOptions = {"按最新", "价格↑", "价格↓", "销量↑", "销量↓"};
	String[] shelfOptions = {"上架", "下架"};
	
	//友盟分享模块
	final UMSocialService shareService = UMServiceFactory
			.getUMSocialService("商品分享");
	// Filled from the tapped row in onShareClick, just before shareGoods reads them.
	private String shareGoodsName = null;
	private String shareUrl = null;
	private String shareImageUrl = null;
	private String titleText = null;
	

	//消息处理器
	@SuppressLint("HandlerLeak")
	Handler goodsHandler = new GoodsMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods);
		// getStringExtra gives null for any extra the caller did not set, so these fields and the
		// title can be null.
		categoryName = getIntent().getStringExtra("category_name");
		categoryId = getIntent().getStringExtra("category_id");
		categoryFrom = getIntent().getStringExtra("category_from");
		titleText = getIntent().getStringExtra("title");
		userManager = ShopApi.getInstance(this);
        sessionManager = AppPreferences.getInstance(this);
		goodsDbHelper = AppDatabase.getInstance(this);
		titleTextView = (TextView)findViewById(R.id.activity_goods_title_tv);
		titleTextView.setText(titleText);
		//获取视图和加载数据
		bindMainViews();
		bindCategoryViews();
		bindHeaderViews();
		bindEmptyViews();
		initAnimations();
		// Only queued here, so it is handled after onCreate finishes setting up the list.
		goodsHandler.sendEmptyMessage(30004);
		// Pull-to-load starts off and is turned on by reloadGoodsList only once a full page of 10
		// has arrived.
		goodsListView.setPullLoadEnable(false);
		goodsListView.setPullRefreshEnable(true);
		pageOffset = 0;
		goodsList = new ArrayList<HashMap<String,String>>();
		goodsList.clear();
		goodsListAdapter = new com.bravozo.miyou.adapter.GoodsListAdapter(this, goodsList,this);
		goodsListView.setAdapter(goodsListAdapter);
		goodsListView.setXListViewListener(new GoodsListRefreshListener(this));
		goodsListView.setOnScrollListener(new ListScrollListener(this));
		goodsListView.setOnItemClickListener(new GoodsListItemClickListener(this));
		//分类商品网格
		categoryList = new ArrayList<HashMap<String, String>>();
		categoryList.clear();
		// The adapter is given categoryName, which may be null if the intent had no such extra.
		goodsGridAdapter = new com.bravozo.miyou.adapter.CategoryAdapter(this, categoryList, categoryName);
		headerCategoryGridView.setAdapter(goodsGridAdapter);
		goodsGridAdapter.notifyDataSetChanged();
		// The header grid and the standalone category grid share this adapter but have different
		// click listeners.
		headerCategoryGridView.setOnItemClickListener(new CategoryClickListener(this));
		categoryGridView.setAdapter(goodsGridAdapter);
		categoryGridView.setOnItemClickListener(new CategorySelectClickListener(this));
		//是否上架商品分类
		inshopItems = new ArrayList<HashMap<String, String>>();
		inshopItems.clear();
		for (int j = 0; j < inshopOptions.length; j++) {
			HashMap<String, String> h = new HashMap<String, String>();
			h.put("inshop", inshopOptions[j]);
			inshopItems.add(h);
		}
		// One adapter backs both on-shelf grids, so a selection change on either one is visible in
		// both.
		final CategorySortAdapter inshopAdapter = new CategorySortAdapter(this, inshopItems, defaultStatus,"inshop");
        headerInshopGridView.setAdapter(inshopAdapter);
        inshopAdapter.notifyDataSetChanged();
        headerInshopGridView.setOnItemClickListener(new TabItemClickListener(this,inshopAdapter));
        inshopGridView.setAdapter(inshopAdapter);
        inshopGridView.setOnItemClickListener(new TabItemClearClickListener(this,inshopAdapter));
		// Both loads run on separate threads with no ordering between them; each reports back
		// through goodsHandler.
		loadGoodsPage();
		loadInitialData();
	}
	
    private void loadInitialData() {
        new Thread(new LoadCategoriesTask(this)).start();
    }
	
	// Redraws both category grids at once, since they share one adapter.
	final void refreshGoodsGrid() {
		goodsGridAdapter.notifyDataSetChanged();
	}

	//获取视图
	private void bindMainViews() {
		goodsListView = (XListView)findViewById(R.id.activity_goods_lv);
		statusLayout = (RelativeLayout)findViewById(R.id.activity_goods_show_status_ry);
		statusTextView = (TextView)findViewById(R.id.activity_goods_show_status_tv);
		statusLayout.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.activity_goods_back_iv);
		searchButton = (ImageView) findViewById(R.id.activity_goods_search_iv);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
	}
	
	//商品分类
	private void bindCategoryViews() {
		//分类标签
		categoryLayout = (LinearLayout)findViewById(R.id.activity_goods_category_ly);
		categoryGridView = (GridView)findViewById(R.id.activity_goods_category_type_gridview);
		inshopGridView = (GridView)findViewById(R.id.activity_goods_category_inshop_gridview);
		sortTextView = (TextView)findViewById(R.id.activity_goods_sort_tv);
		inshopTextView = (TextView)findViewById(R.id.activity_goods_inshop_tv);
		sortTextView.setOnClickListener(new ShowGoodsSortClickListener(this));
		inshopTextView.setOnClickListener(new ListingToggleClickListener(this));
	}
	
	//商品分类头部
	private void bindHeaderViews() {
		inflater = LayoutInflater.from(getApplicationContext());
		headerView = inflater.inflate(R.layout.view_goods_header, null, false);
		headerCategoryGridView = (GridView)headerView.findViewById(R.id.goods_category_type_gridview);
		headerInshopGridView = (GridView)headerView.findViewById(R.id.goods_category_inshop_gridview);
		headerSortTextView = (TextView)headerView.findViewById(R.id.goods_sort_tv);
		headerInshopTextView = (TextView)headerView.findViewById(R.id.goods_inshop_tv);
		headerSortTextView.setOnClickListener(new ShowCategorySortClickListener(this));
		headerInshopTextView.setOnClickListener(new ListingToggleSecondClickListener(this));
		// The header scrolls with the list because it is added as a list header rather than placed
		// in the layout.
		goodsListView.addHeaderView(headerView);
	}
	
	//空显示
	private void bindEmptyViews() {
		emptyLayout = (RelativeLayout)findViewById(R.id.activity_goods_empty_rl);
		emptyTextView = (TextView)findViewById(R.id.activity_goods_empty_tv);
		refreshButton = (Button)findViewById(R.id.activity_goods_refresh_btn);
		emptyTextView.setText("暂无此类商品信息哦！");
		// Keeps the refresh button's space in the empty view while hiding it.
		refreshButton.setVisibility(View.INVISIBLE);
		// The list shows emptyLayout by itself whenever the adapter has no rows; header views are
		// not counted.
		goodsListView.setEmptyView(emptyLayout);
		refreshButton.setOnClickListener(this);
	}
	
	//初始化动画
	private void initAnimations() {
		// Both controllers animate children in normal order; they are stored for use by the list
		// and category views.
		Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.type_in);
		inAnimation = new LayoutAnimationController(inAnim);
		inAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
		Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.type_out);
		outAnimation = new LayoutAnimationController(outAnim);
		outAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
	}

	@Override
	protected void onResume() {
		// Runs after onCreate and after returning from child screens such as the detail screen, so
		// edits made there show up from the local database without waiting for the network.
		reloadGoodsList();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Drops handler messages that are already queued, so they are not handled after the
		// activity is gone.
		goodsHandler.removeCallbacksAndMessages(null);
		// Dismissing a dialog that is still showing avoids leaking its window when the activity is
		// destroyed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
		super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean isFinish = true;
    	// Back is consumed (returns true) and the screen finishes with the same slide as the back
    	// button; every other key goes to the default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		finish();
    		this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    	} else {
    		isFinish = super.onKeyDown(keyCode, event);
    	}
		return isFinish;
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_goods_back_iv:
				finish();
				this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.activity_goods_search_iv:
				intent = new Intent(this, SearchGoodsActivity.class);
				intent.putExtra("searchName", "");
				startActivity(intent);
				this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case R.id.activity_goods_refresh_btn:
				// The list is cleared and the offset reset before loading, so the first page is
				// not appended to old rows.
				goodsHandler.sendEmptyMessage(30000);
				goodsList.clear();
				pageOffset = 0;
				loadGoodsPage();
				break;
			case R.id.activity_goods_show_status_ry:
				goodsHandler.sendEmptyMessage(30003);
				break;
			default:
				break;
		}
	}
	
	//商品排序
	void showSortPopup(TextView tv,String[] sortOptions){
		//加载view
		LayoutInflater mLayoutInflater = LayoutInflater.from(getApplicationContext());
		View mView=mLayoutInflater.inflate(R.layout.popup_window, null,false);
					ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(this, 
							R.layout.simple_spinner_gray_item, sortOptions);
					ListView listView=(ListView) mView.findViewById(R.id.popup_window_lv);
					//设置适配器
					    listView.setAdapter(arr_adapter);
					    //加载PopupWindow
					    PopupWindow mPopWindow= new PopupWindow(mView,tv.getLayout().getWidth(), 
					    		DensityUtils.dip2px(this, sortOptions.length*(tv.getLayout().getHeight()+1)+1));
					    //设置背景
					    mPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
					    mPopWindow.setOutsideTouchable(true);
					    mPopWindow.update();
					    //设置焦点
					    mPopWindow.setTouchable(true);
					    mPopWindow.setFocusable(true);
					    //显示
					    mPopWindow.showAsDropDown(tv, 0,DensityUtils.dip2px(this, 1.0F));
					    //绑定事件
					    listView.setOnItemClickListener(new SortPopupItemClickListener(this, mPopWindow));
				}
	
	//商品是否上架
	void showInshopPopup(TextView tv,String[] shelfOptions){
		//加载view
		LayoutInflater mLayoutInflater = LayoutInflater.from(getApplicationContext());
		View mView=mLayoutInflater.inflate(R.layout.popup_window, null,false);
		    ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(this, 
							R.layout.simple_spinner_gray_item, shelfOptions);
					ListView listView=(ListView) mView.findViewById(R.id.popup_window_lv);
					    //设置适配器
					    listView.setAdapter(arr_adapter);

					    //加载PopupWindow
					    PopupWindow mPopWindow= new PopupWindow(mView,tv.getLayout().getWidth(), 
					    		DensityUtils.dip2px(this, shelfOptions.length*(tv.getLayout().getHeight()+1)+1));
					    //设置背景
					    mPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
					    mPopWindow.setOutsideTouchable(true);
					    mPopWindow.update();
					    //设置焦点
					    mPopWindow.setTouchable(true);
					    mPopWindow.setFocusable(true);
					    //显示
					    mPopWindow.showAsDropDown(tv, 0,DensityUtils.dip2px(this, 1.0F));
					    //绑定事件
					    listView.setOnItemClickListener(new BatchActionPopupItemClickListener(this, mPopWindow));
				}

	//搜索商品
    void searchGoods(String keyword) {
    	// An empty keyword only posts message 20009 and starts no thread.
    	if ("".equals(keyword))
    	{
    		goodsHandler.sendEmptyMessage(20009);
    	}
    	else
    	{
    		new Thread(new CollectGoodsTask(this,keyword)).start();
    	}
    }
	
	// Starts RefreshGoodsTask; callers decide when categories or goods need fetching again.
	final void loadCategoryData() {
		new Thread(new RefreshGoodsTask(this)).start();
	}
	
	final void loadGoodsPage() {
		new Thread(new LoadGoodsTask(this)).start();
	}
	
    // Runs on the calling thread and reads the database synchronously. The limit is pageOffset+10
    // passed as a string; for example, pageOffset 20 gives "30", so all pages seen so far are
    // re-read.
    final void reloadGoodsList() {
    	goodsList.clear();
		goodsList.addAll(goodsDbHelper.getChoiceGoods(sessionManager.getUserName(), categoryId, (pageOffset+10) + ""));
		// A short last page means the end was reached, so pull-to-load is turned off; for example,
		// 7 rows turns it off and 10 turns it on.
		if (lastPageCount < 10) {
			goodsListView.setPullLoadEnable(false);
		}
		else
		{
			goodsListView.setPullLoadEnable(true);
		}
		goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Returns from a platform's SSO login reach the share service only if it registered a
    	// handler for this requestCode; otherwise the result is ignored.
    	UMSsoHandler ssoHandler = shareService.getConfig()
        		.getSsoHandler(requestCode);
        if (ssoHandler != null) {
        	ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    
    //分享到社交媒体
    private void shareGoods() {
    	// Sets the default text for platforms without their own content, then one content object
    	// per platform overrides it. Weibo and SMS put the link inside the text itself, while the
    	// others pass it as a target URL.
    	shareService.setShareContent(shareUrl);
    	// 设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setTitle("推荐你看看这个~");
		weixinContent.setShareContent(shareGoodsName);
		weixinContent.setShareImage(new UMImage(this, shareImageUrl));
		weixinContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(weixinContent);

		// 设置朋友圈分享的内容
		CircleShareContent circleContent = new CircleShareContent();
		circleContent.setTitle("[推荐商品] " + shareGoodsName);
		circleContent.setShareContent(shareGoodsName);
		circleContent.setTargetUrl(shareUrl);
		circleContent.setShareImage(new UMImage(this, shareImageUrl));
		shareService.setShareMedia(circleContent);

		// 设置QQ空间分享内容
		QZoneShareContent qzoneContent = new QZoneShareContent();
		qzoneContent.setTitle("推荐你看看这个~");
		qzoneContent.setShareContent(shareGoodsName);
		qzoneContent.setShareImage(new UMImage(this, shareImageUrl));
		qzoneContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(qzoneContent);

		// 设置QQ好友分享内容
		QQShareContent qqContent = new QQShareContent();
		qqContent.setTitle("推荐你看看这个~");
		qqContent.setShareContent(shareGoodsName);
		qqContent.setShareImage(new UMImage(this, shareImageUrl));
		qqContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(qqContent);


		// 设置新浪微博分享内容
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setTitle("推荐你看看这个~");
		sinaContent.setShareContent("【推荐你看看这个~】" + shareGoodsName + " 链接：" + shareUrl);
		sinaContent.setShareImage(new UMImage(this, shareImageUrl));
		sinaContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(sinaContent);

		// 设置腾讯微博分享内容
		TencentWbShareContent tencentWbContent = new TencentWbShareContent();
		tencentWbContent.setTitle("推荐你看看这个~");
		tencentWbContent.setShareContent("【推荐你看看这个~】" + shareGoodsName + " 链接：" + shareUrl);
		tencentWbContent.setShareImage(new UMImage(this, shareImageUrl));
		tencentWbContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(tencentWbContent);

		// 设置短信分享内容
		SmsShareContent smsContent = new SmsShareContent();
		smsContent.setShareContent("【推荐你看看这个~】" + shareGoodsName + " 链接：" + shareUrl);
		shareService.setShareMedia(smsContent);
    }
    
    //商品详情
    public void openGoodsDetail(String inshopStatus, String goodsId, HashMap<String,String> goodsMap) {
    	intent = new Intent(this, GoodsInshopActivity.class);
    	Bundle bundle = new Bundle();
    	bundle.putSerializable("goodsHashmap", goodsMap);
    	intent.putExtras(bundle);
    	startActivity(intent);
    	this.overridePendingTransition(R.anim.push_up, R.anim.no_animation);
    }
    
    //修改商品属性
    public void modifyGoodsField(String goodsState, String goodsId, String shopId) {
    	// The update runs off the main thread, and its result comes back through goodsHandler.
    	new Thread(new UpdateGoodsTask(this ,goodsId, goodsState,shopId)).start();
    }
    
    //下架商品
    public void unshelveGoods(String goodsState, String goodsId) {
    	// Only goodsId reaches DeleteGoodsTask; goodsState is not used.
    	new Thread(new DeleteGoodsTask(this ,goodsId)).start();
    }
    
    //上架商品
    public void shelveGoods(String goodsId, String inshopStatus) {
    	// Only goodsId reaches LoadGoodsStateTask; inshopStatus is not used.
    	new Thread(new LoadGoodsStateTask(this,goodsId)).start();
    }

	//带小数的输入框
    private void setupDecimalInput(String text, EditText editText) {
    	editText.setText(text);
    	editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    	// Moves the cursor to the end of the pre-filled text so the user edits from there.
    	editText.setSelection(editText.getText().toString().length());
    	editText.addTextChangedListener(new PriceInputWatcher(this, editText));
    }
	
	//数字输入框
    void setupNumberInput(String text, EditText editText) {
    	editText.setText(text);
    	editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    	// At most 4 digits (up to 9999). The filter is set after setText, so the pre-filled text
    	// itself is not cut.
    	editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    	editText.setSelection(editText.getText().toString().length());
    	editText.addTextChangedListener(new ProfitInputWatcher(this, editText));
    }
    
    final void updateGoodsTitle(String text, String goodsId) {
    	// An empty title only posts 20002; text must not be null, or equals throws.
    	if (text.equals(""))
		{
    		goodsHandler.sendEmptyMessage(20002);
		}
		else
		{	
			// 30001 is posted before the thread starts and 30000 right after it, without waiting
			// for LoadPriceTask to finish.
			goodsHandler.sendEmptyMessage(30001);
			new Thread(new LoadPriceTask(this, goodsId,text)).start();
			goodsHandler.sendEmptyMessage(30000);
		}
    }

	@Override
	public void onModifyClick(View view, String text, String roleId, String price, String minPrice,String title) {
		System.out.println(title);
		// The edit dialog opens for any title other than "price"; the field starts with price and
		// the message shows minPrice for reference.
		if (!"price".equals(title)) {
			IOSEditDialog iosEdtDialog = new IOSEditDialog(this).builder();
			EditText editText = (EditText) iosEdtDialog.getEditText();
			setupDecimalInput(price, editText);
			iosEdtDialog.setMsg("必须大于供货价格：￥" + minPrice).setPositiveButton("确定",
					new GoodsEditPriceConfirmListener(this, editText, roleId)).setNegativeButton("取消", new GoodsEditPriceCancelListener(this)).show();
		}
		else
		{
			new IOSAlertDialog(this)
			.builder().setMsg("该商品不可以改价")
			.setNegativeButton("确定", new GoodsPriceLockedOkListener(this)).show();
		}
	
	}
    

    //修改设置推荐
	@Override
	public void onFavourClick(View view, String text, String goodsId,String shopId, 
			HashMap<String,String> goodsMap) {
		// For "0", the item is shelved directly unless shopId is "不进店", in which case the user is
		// asked to put it in the shop first. Any other text asks to confirm removing the
		// recommendation.
		if (text.equals("0")) {
			if (shopId.equals("不进店")) {
				new IOSAlertDialog(this)
				.builder().setMsg("请先上架该商品再推荐哦~")
				.setNegativeButton("取消", new GoodsShelveFirstCancelListener(this))
				.setPositiveButton("去上架", new OpenInStoreListener(this, goodsId, goodsMap)).show();
			}
			else
			{
				shelveGoods(goodsId, shopId);
			}
		}
		else
		{
			new IOSAlertDialog(this)
			.builder().setMsg("确定取消这个推荐吗？")
			.setNegativeButton("取消", new GoodsCancelRecommendCancelListener(this))
			.setPositiveButton("确定", new GoodsCancelRecommendConfirmListener(this, text, goodsId)).show();
		}
	}

	//是否上架
	@Override
	public void onInshopClick(View view, String text, String goodsId,
			String shopId, HashMap<String,String> goodsMap) {
		// An item whose shopId is "不进店" opens the detail screen; any other value asks to confirm
		// taking it off the shelf.
		if (shopId.equals("不进店")) {
			openGoodsDetail("进店", text, goodsMap);
		}
		else
		{
			new IOSAlertDialog(this)
			.builder().setMsg("确定下架这个商品吗？")
			.setNegativeButton("取消", new GoodsOffShelfCancelListener(this))
			.setPositiveButton("确定", new OutOfStoreClickListener(this, text, goodsId)).show();
		}
		
	}

	//分享
	@Override
	public void onShareClick(HashMap<String,String> goodsMap) {
		// The share panel opens first, and the content is filled in right after from the row's
		// goodsId, goodsFn and image.
		shareService.openShare(this, false);
		String goodsId = goodsMap.get("goodsId");
		shareGoodsName = goodsMap.get("goodsFn");
		shareImageUrl = goodsMap.get("image");
		// The link is built from the user's encrypted id and the goods id.
		shareUrl = userManager.goodDetailUrl(sessionManager.getEncryptId(), goodsId);
		shareGoods();
	}
}
