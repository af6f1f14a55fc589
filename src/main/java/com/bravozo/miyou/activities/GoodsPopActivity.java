/*
 * Runs a goods list screen: an XListView whose header holds a category grid and a recommend-state
 * grid, mirrored by a second pair of grids on the activity layout that share the same two
 * adapters. Loading, searching, saving and recommend changes run task objects on new threads with
 * the activity passed in, while UI steps are driven by numeric messages sent to messageHandler.
 * goodsList, pageOffset, totalCount and categoryId are shared across these paths, and onResume
 * rebuilds goodsList from the local database. Per-row actions arrive through the
 * GoodsActionListener callbacks, which open dialogs, start tasks or fill share content.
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

// 我的推荐
@SuppressLint({"NewApi", "ResourceAsColor", "InflateParams"})
public class GoodsPopActivity extends Activity implements View.OnClickListener,
        GoodsListAdapter.GoodsActionListener {

    // 标题
    private TextView titleText;

    // header对象
    private LayoutInflater inflater;

    // 刷新控件
    XListView listView;

    // 商品列表数据
    private SimpleAdapter listAdapter;
    // Rows shown by the list; reloadGoodsList and the refresh click change it in place with clear
    // and addAll, so the object handed to GoodsListAdapter in onCreate is never replaced.
    ArrayList<HashMap<String, String>> goodsList;

    // 头部分类和分类数据
    private View headerView;
    private GridView headerTypeGrid;
    private GridView headerInshopGrid;
    private ArrayList<HashMap<String, String>> headerInshopData;
    TextView headerSortText;
    TextView headerInshopText;

    // 滑动后的分类
    LinearLayout categoryLayout;
    private GridView categoryTypeGrid;
    private GridView categoryInshopGrid;
    TextView sortText;
    TextView inshopText;
    RelativeLayout statusLayout;
    TextView statusText;

    // 空数据视图和按钮
    private RelativeLayout emptyLayout;
    TextView emptyText;
    Button refreshButton;

    // 商品分类适配器
    CategoryAdapter goodsAdapter;
    // Starts empty in onCreate; both category grids read it through the single goodsAdapter.
    ArrayList<HashMap<String, String>> headerTypeData;

    // 动画效果
    private LayoutAnimationController outAnimation;
    LayoutAnimationController inAnimation;

    // 关闭按钮和搜索按钮
    private ImageView backImage;
    private ImageView searchImage;

    // allCategory is given to CategoryAdapter and recommendState to CategorySortAdapter as their
    // starting selections.
    String allCategory = "全部商品";
    // Passed as the category argument of getChoiceGoods in reloadGoodsList; it stays empty unless
    // something assigns it.
    String categoryId = "";
    String recommendState = "已推荐";
    String filterKeyword = "";
    String filterValue = "";
    String sortOrder = "按最新";
    String inshopFilter = "";
    String statusFilter = "";
    // Each entry becomes one row of headerInshopData in onCreate, so the recommend-state grids
    // show three cells.
    String[] inshopStates = {"已推荐", "未推荐", "未上架"};
    String[] sortOptions = {"按最新", "价格↑", "价格↓", "销量↑", "销量↓"};
    String[] listingOptions = {"上架", "下架"};

    // 商品总数和加载商品数
    int totalCount;
    int loadedCount;

    // 加载偏移量
    int pageOffset;

    // 服务器交互类
    ShopApi shareHelper;
    // Queried on the main thread by reloadGoodsList, unlike the server work, which runs on
    // background threads.
    AppDatabase dbHelper;
    AppPreferences userManager;

    // 分享相关
    // 分享主体
    final UMSocialService shareService = UMServiceFactory.getUMSocialService("商品分享");

    // 分享消息
    private String shareText = null;
    // 分享链接
    private String shareUrl = null;
    // 分享图片
    private String shareImageUrl = null;
    // 进度对话框
    Dialog dialog = null;

    // Reused for both the search screen and GoodsInshopActivity; each launch overwrites it.
    Intent intent;

    // Created at field initialisation with this activity, before onCreate runs; every numeric code
    // in this class is sent here.
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new GoodsPopHandler(GoodsPopActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);

        // 初始化服务调用类
        shareHelper = ShopApi.getInstance(this);
        userManager = AppPreferences.getInstance(this);
        dbHelper = AppDatabase.getInstance(this);

        // 设置标题
        titleText = (TextView) findViewById(R.id.activity_goods_title_tv);
        titleText.setText("我的推荐");

        // 初始化界面
        initTitleViews();
        // initTitleViews must run first because it finds listView, which initHeaderView and
        // initEmptyViews then use, and the header is added before setAdapter below, which older
        // ListView versions require.
        initCategoryViews();
        initHeaderView();
        initEmptyViews();
        initAnimations();

        // sendEmptyMessage only queues the code, so it is not handled inside this call.
        messageHandler.sendEmptyMessage(30004);

        // 无加载更多
        listView.setPullLoadEnable(false);
        // Pull-to-load stays off until reloadGoodsList sees totalCount of at least 10.
        listView.setPullRefreshEnable(true);
        // 初始化商品数量
        pageOffset = 0;

        // 适配器和数据
        goodsList = new ArrayList<HashMap<String, String>>();
        goodsList.clear();

        // The activity is passed both as context and as the GoodsActionListener whose callbacks
        // are implemented below.
        listAdapter = new GoodsListAdapter(GoodsPopActivity.this, goodsList,
                GoodsPopActivity.this);
        listView.setAdapter(listAdapter);


        // 设置翻页监听
        listView.setXListViewListener(new ListRefreshListener(this));

        // 设置滚动监听
        listView.setOnScrollListener(new GoodsPopListScrollListener(this));

        // 设置点击模式
        listView.setOnItemClickListener(new GoodsPopItemClickListener(this));

        // 商品分类-分类
        headerTypeData = new ArrayList<HashMap<String, String>>();
        // 商品分类-数据
        headerTypeData.clear();
        // 分类适配器
        goodsAdapter = new CategoryAdapter(this,
                headerTypeData, allCategory);
        // headerTypeGrid and categoryTypeGrid share goodsAdapter, so one notifyDataSetChanged, as
        // in refreshGoodsList, updates both grids.
        headerTypeGrid.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();

        // 设置点击模式
        headerTypeGrid.setOnItemClickListener(new GoodsPopCategoryClickListener(this));

        // 滑动后的商品分类
        categoryTypeGrid.setAdapter(goodsAdapter);

        // 设置点击模式
        categoryTypeGrid.setOnItemClickListener(new CategoryResetClickListener(this));

        // 商品分类-商品是否上架
        headerInshopData = new ArrayList<HashMap<String, String>>();
        headerInshopData.clear();

        // Builds one map per state under the key "inshop", the same key string handed to
        // CategorySortAdapter; with three states the list ends with three maps.
        for (int m = 0; m < inshopStates.length; m++) {
            HashMap<String, String> inshopMap = new HashMap<String, String>();
            inshopMap.put("inshop", inshopStates[m]);
            headerInshopData.add(inshopMap);
        }

        // 商品分类适配器
        CategorySortAdapter inshopAdapter = new CategorySortAdapter(
                GoodsPopActivity.this, headerInshopData, recommendState,"inshop");
        // The same inshopAdapter backs both recommend-state grids; the header grid gets
        // FilterItemClickListener and the other gets FilterItemResetClickListener, each given the
        // adapter.
        headerInshopGrid.setAdapter(inshopAdapter);
        inshopAdapter.notifyDataSetChanged();

        // 设置点击模式
        headerInshopGrid
                .setOnItemClickListener(new FilterItemClickListener(this, inshopAdapter));

        // 滑动后的商品分类-上架
        categoryInshopGrid.setAdapter(inshopAdapter);
        // 设置点击模式
        categoryInshopGrid
                .setOnItemClickListener(new FilterItemResetClickListener(this, inshopAdapter));

        // 加载商品
        loadGoods();
        // 后台加载商品分类
        startBackgroundLoad();
    }


    // 后台加载
    private void startBackgroundLoad() {
        // Each call starts a new thread, so calling twice runs two CategoryLoader instances at
        // once.
        new Thread(new CategoryLoader(this)).start();
    }


    // 刷新分类适配器
    final void refreshGoodsList() {
        // Notifies goodsAdapter, the adapter behind both category grids, not the goods list
        // adapter; callers on other threads must get here on the main thread.
        goodsAdapter.notifyDataSetChanged();
    }


    // 绑定标题
    private void initTitleViews() {
        // Status bar, back and search clicks all route to this activity's onClick switch.
        listView = (XListView) findViewById(R.id.activity_goods_lv);
        statusLayout = (RelativeLayout) findViewById(R.id.activity_goods_show_status_ry);
        statusText = (TextView) findViewById(R.id.activity_goods_show_status_tv);
        // 状态栏点击
        statusLayout.setOnClickListener(this);
        backImage = (ImageView) findViewById(R.id.activity_goods_back_iv);
        searchImage = (ImageView) findViewById(R.id.activity_goods_search_iv);
        backImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);
    }


    // 绑定控件
    private void initCategoryViews() {
        // 下拉分类
        categoryLayout = (LinearLayout) findViewById(R.id.activity_goods_category_ly);
        categoryTypeGrid = (GridView) findViewById(R.id.activity_goods_category_type_gridview);
        categoryInshopGrid = (GridView) findViewById(R.id.activity_goods_category_inshop_gridview);
        // 分类-排序和上架
        sortText = (TextView) findViewById(R.id.activity_goods_sort_tv);
        inshopText = (TextView) findViewById(R.id.activity_goods_inshop_tv);
        // sortText and inshopText each get their own listener with the activity, separate from the
        // header copies wired in initHeaderView.
        sortText.setOnClickListener(new GoodsPopFilterListener(this));
        inshopText.setOnClickListener(new GoodsPopShelfListener(this));
    }


    /**
     * 初始化头部布局
     */
    private void initHeaderView() {
        // Inflated with a null root so the list supplies the header's layout parameters.
        inflater = LayoutInflater.from(getApplicationContext());
        // 头部分类
        headerView = inflater.inflate(R.layout.view_goods_header, null, false);
        headerTypeGrid = (GridView) headerView
                .findViewById(R.id.goods_category_type_gridview);
        headerInshopGrid = (GridView) headerView
                .findViewById(R.id.goods_category_inshop_gridview);
        headerSortText = (TextView) headerView.findViewById(R.id.goods_sort_tv);
        headerInshopText = (TextView) headerView.findViewById(R.id.goods_inshop_tv);
        headerSortText.setOnClickListener(new GoodsPopSortListener(this));
        headerInshopText.setOnClickListener(new GoodsPopBulkShelfListener(this));
        // The header takes list position 0, so item click positions passed to listeners count it.
        listView.addHeaderView(headerView);
    }


    private void initEmptyViews() {
        // 加载
        emptyLayout = (RelativeLayout) findViewById(R.id.activity_goods_empty_rl);
        emptyText = (TextView) findViewById(R.id.activity_goods_empty_tv);
        // The refresh button starts invisible; an invisible view gets no clicks, so its onClick
        // case only fires once it is shown.
        refreshButton = (Button) findViewById(R.id.activity_goods_refresh_btn);
        emptyText.setText("暂无此类商品信息哦！");
        // 按钮消失
        refreshButton.setVisibility(View.INVISIBLE);
        // 列表绑定
        listView.setEmptyView(emptyLayout);
        // 刷新事件
        refreshButton.setOnClickListener(this);
    }


    // 初始化动画效果
    private void initAnimations() {
        // 入场
        Animation in = AnimationUtils.loadAnimation(this, R.anim.type_in);
        // ORDER_NORMAL animates child views in their natural order; both controllers are only
        // built here.
        inAnimation = new LayoutAnimationController(in);
        inAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // 出场
        Animation out = AnimationUtils.loadAnimation(this, R.anim.type_out);
        outAnimation = new LayoutAnimationController(out);
        outAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
    }


    // Runs after onCreate and on every return to this screen, for example back from
    // GoodsInshopActivity, so the rows are rebuilt from the database each time.
    @Override
    protected void onResume() {
        // 刷新商品列表
        reloadGoodsList();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Queued messages go and the dialog closes; threads started by this screen still run.
        messageHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling does not also run, and
        // finish uses the slide-right transition instead.
        boolean isBack = false;
        // 判断点击的键是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 关闭页面
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            // 事件发生
            isBack = true;
        } else {
            // 其他按键正常执行
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }


    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 刷新商品列表
            case R.id.activity_goods_refresh_btn:
                // Sends 30000, empties the rows and resets pageOffset to 0 before starting a fresh
                // load, so the first page is requested again.
                messageHandler.sendEmptyMessage(30000);
                goodsList.clear();
                // 初始化商品数量
                pageOffset = 0;
                // 刷新商品
                loadGoods();
                break;
            // 返回
            case R.id.activity_goods_back_iv:
                finish();
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;
            // 跳转搜索页面
            case R.id.activity_goods_search_iv:
                // An empty searchName extra opens the search screen with no preset keyword.
                intent = new Intent(GoodsPopActivity.this,
                        SearchGoodsActivity.class);
                intent.putExtra("searchName", "");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            // 状态栏点击
            case R.id.activity_goods_show_status_ry:
                // The status bar only sends 30003; whatever it toggles is handled by
                // messageHandler.
                messageHandler.sendEmptyMessage(30003);
                break;
            default:
                break;
        }
    }


    // 自定义排序
    void showSortPopup(TextView view, String[] options) {
        // Width is the anchor text's layout width; height is options.length times (text height +
        // 1) plus 1, converted from dip, so five sort options at text height 40 give 5 * 41 + 1 =
        // 206 dip.
        View contentView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.popup_window, null, false);
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(
                GoodsPopActivity.this, R.layout.simple_spinner_gray_item, options);
        ListView sortList = (ListView) contentView
                .findViewById(R.id.popup_window_lv);
        sortList.setAdapter(sortAdapter);
        int width = view.getLayout().getWidth();
        int height = DensityUtils.dip2px(GoodsPopActivity.this,
                options.length * (view.getLayout().getHeight() + 1) + 1);
        PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.color.transparent));
        // The transparent background with outside-touchable and focusable lets a touch outside the
        // window or the back key close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Drops the popup 1 dip below the anchor; the item listener receives the window itself.
        popupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(GoodsPopActivity.this, 1.0F));
        // 点击事件
        sortList.setOnItemClickListener(new GoodsPopSortItemListener(this,
                popupWindow));
    }


    // 自定义状态分类
    void showStatusPopup(TextView view, String[] options) {
        // Sized and shown exactly like showSortPopup; only the item listener,
        // GoodsPopActionItemListener, differs.
        View contentView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.popup_window, null, false);
        ArrayAdapter<String> pendingAdapter = new ArrayAdapter<String>(
                GoodsPopActivity.this, R.layout.simple_spinner_gray_item, options);
        ListView pendingList = (ListView) contentView
                .findViewById(R.id.popup_window_lv);
        pendingList.setAdapter(pendingAdapter);
        int width = view.getLayout().getWidth();
        int height = DensityUtils.dip2px(GoodsPopActivity.this,
                options.length * (view.getLayout().getHeight() + 1) + 1);
        PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(GoodsPopActivity.this, 1.0F));
        // 监听事件
        pendingList.setOnItemClickListener(new GoodsPopActionItemListener(this,
                popupWindow));
    }


    // 搜索功能
    void searchGoods(String keyWord) {
        // Only the literal empty string sends 20009 and starts nothing; null is not equal to "",
        // so it goes to the thread.
        if ("".equals(keyWord)) {
            messageHandler.sendEmptyMessage(20009);
        } else {
            new Thread(new GoodsPopSingleShelfTask(GoodsPopActivity.this, keyWord)).start();
        }
    }


    // 加载更多商品
    final void loadMoreGoods() {
        // Starts a new GoodsPopAllOffShelfTask thread on each call; concurrent calls are not
        // blocked.
        new Thread(new GoodsPopAllOffShelfTask(GoodsPopActivity.this)).start();
    }


    // 加载商品
    final void loadGoods() {
        // Starts a GoodsPageLoader thread; onCreate and the refresh click both come here.
        new Thread(new GoodsPageLoader(this)).start();
    }


    // 重新加载商品列表
    final void reloadGoodsList() {
        // Fetches up to pageOffset + 10 rows as a string limit, so offset 0 asks for "10" and
        // offset 20 for "30"; with totalCount still 0, as on the first resume, pull-to-load is
        // disabled.
        goodsList.clear();
        goodsList.addAll(dbHelper.getChoiceGoods(userManager.getUserName(),
                categoryId, (pageOffset + 10) + ""));
        if (totalCount < 10) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        listAdapter.notifyDataSetChanged();
    }


    // 分享回调函数
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the share SSO handler registered for this requestCode; if none is
        // registered only super handles it.
        super.onActivityResult(requestCode, resultCode, data);
        // 根据requestCode获取对应的SsoHandler
        UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    // 设置各平台分享内容
    private void shareRecommendedGoods() {
        // 设置分享内容
        shareService.setShareContent(shareUrl);
        // 设置微信好友分享内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        // 设置分享文字
        weixinContent.setTitle("推荐你看看这个~");
        // Every platform object below reads shareText, shareUrl and shareImageUrl, so onShareClick
        // assigns those before calling here.
        weixinContent.setShareContent(shareText);
        // 设置分享图片
        weixinContent.setShareImage(new UMImage(GoodsPopActivity.this, shareImageUrl));
        // 设置分享内容跳转URL
        weixinContent.setTargetUrl(shareUrl);
        // 设置分享内容
        shareService.setShareMedia(weixinContent);
        // 设置朋友圈分享内容
        CircleShareContent circleMedia = new CircleShareContent();
        // Moments use shareText as the title with a "[推荐商品] " prefix, while WeChat friends, QZone,
        // QQ, Sina and Tencent Weibo use the fixed title.
        circleMedia.setTitle("[推荐商品] " + shareText);
        circleMedia.setShareContent(shareText);
        // 设置朋友圈分享的内容跳转url
        circleMedia.setTargetUrl(shareUrl);
        // 设置朋友圈分享图片
        circleMedia.setShareImage(new UMImage(GoodsPopActivity.this, shareImageUrl));
        shareService.setShareMedia(circleMedia);
        // 设置QQ空间分享内容
        QZoneShareContent qzone = new QZoneShareContent();
        // 设置分享图片
        qzone.setShareImage(new UMImage(GoodsPopActivity.this, shareImageUrl));
        qzone.setTitle("推荐你看看这个~");
        qzone.setShareContent(shareText);
        qzone.setTargetUrl(shareUrl);
        shareService.setShareMedia(qzone);
        //设置QQ分享内容
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setTitle("推荐你看看这个~");
        qqShareContent.setShareContent(shareText);
        qqShareContent.setShareImage(new UMImage(GoodsPopActivity.this, shareImageUrl));
        qqShareContent.setTargetUrl(shareUrl);
        shareService.setShareMedia(qqShareContent);
        // 设置新浪微博分享内容
        SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.setTitle("推荐你看看这个~");
        // Sina, Tencent Weibo and SMS put the link inside the message text itself as well; the SMS
        // content has no separate target URL.
        sinaContent.setShareContent("【推荐你看看这个~】" + shareText + " 链接：" + shareUrl);
        sinaContent.setShareImage(new UMImage(GoodsPopActivity.this, shareImageUrl));
        // 设置sina weibo跳转url
        sinaContent.setTargetUrl(shareUrl);
        shareService.setShareMedia(sinaContent);
        // 设置腾讯微博分享内容
        TencentWbShareContent tencentWBContent = new TencentWbShareContent();
        tencentWBContent.setTitle("推荐你看看这个~");
        tencentWBContent.setShareContent("【推荐你看看这个~】" + shareText + " 链接：" + shareUrl);
        tencentWBContent.setShareImage(new UMImage(GoodsPopActivity.this, shareImageUrl));
        tencentWBContent.setTargetUrl(shareUrl);
        shareService.setShareMedia(tencentWBContent);
        // 设置短信话分享
        SmsShareContent sms = new SmsShareContent();
        sms.setShareContent("【推荐你看看这个~】" + shareText + " 链接：" + shareUrl);
        // Seven platform media objects end up registered on shareService, on top of the plain
        // content set to shareUrl at the start.
        shareService.setShareMedia(sms);
    }


    // 上架操作
    public void openInshopActivity(String inshopType, String goodsId, HashMap<String, String> goodsMap) {
        // The started screen receives only goodsMap, as the serializable extra "goodsHashmap", and
        // slides up over an unanimated exit.
        intent = new Intent(GoodsPopActivity.this, GoodsInshopActivity.class);
        Bundle goodsBundle = new Bundle();
        goodsBundle.putSerializable("goodsHashmap", goodsMap);
        intent.putExtras(goodsBundle);
        startActivity(intent);
        overridePendingTransition(R.anim.push_up, R.anim.no_animation);
    }


    // 本地单项保存操作
    public void saveGoodsInfo(String goodsid, String orderId, String goodsBulk) {
        // GoodsStatusUpdater receives orderId before goodsid, the reverse of this method's
        // parameter order.
        new Thread(new GoodsStatusUpdater(this, orderId, goodsid, goodsBulk)).start();
    }


    // 取消推荐操作
    public void cancelRecommendAsync(String favourFlag, String goodsId) {
        // 取消商品推荐
        new Thread(new GoodsPopCancelRecommendTask(GoodsPopActivity.this, goodsId)).start();
    }


    public void setGoodsOffShelf(String goodsId, String offshopFlag) {
        new Thread(new FetchDataTask(GoodsPopActivity.this, goodsId)).start();
    }


    // 设置价格对话框
    private void setupPriceInput(String saleprice, EditText userinput) {
        // The caret goes after the preset text, e.g. "12.50" leaves it at index 5; it must come
        // after setText.
        userinput.setText(saleprice);
        userinput.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        userinput.setSelection(userinput.getText().toString().length());
        // 限制小数点位数
        userinput.addTextChangedListener(new DecimalTextWatcher(this, userinput));
    }


    // 设置商品数量对话框
    void setupCountInput(String salescount, EditText userinput) {
        // Integer-only input capped at 4 characters, so at most 9999; each call adds one more
        // watcher to the same EditText.
        userinput.setText(salescount);
        userinput.setInputType(InputType.TYPE_CLASS_NUMBER);
        userinput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        userinput.setSelection(userinput.getText().toString().length());
        // 商品数量监听
        userinput.addTextChangedListener(new GoodsPopRatioInputWatcher(this, userinput));
    }


    // 保存修改后的信息
    final void saveEditedValue(String goodsBuyPrice, String orderId) {
        // An empty value sends 20002 and starts nothing; otherwise 30001 is queued, the thread is
        // started, and 30000 is queued at once without waiting for the thread.
        if (goodsBuyPrice.equals("")) {
            messageHandler.sendEmptyMessage(20002);
        } else {
            messageHandler.sendEmptyMessage(30001);
            new Thread(new PriceProfitLoader(GoodsPopActivity.this, orderId, goodsBuyPrice)).start();
            messageHandler.sendEmptyMessage(30000);
        }
    }


    // 修改商品价格
    @Override
    public void onModifyClick(View v, String goodsBuyPrice, String orderId, String salePrice, String goodsProfit, String changeMode) {

        // Only a changeMode of exactly "price" shows the locked-price alert; any other value, null
        // included, opens the price editor prefilled with salePrice.
        System.out.println(changeMode);

        // 可以改价时显示改价对话框
        if (!"price".equals(changeMode)) {
            IOSEditDialog iosEditDialog = new IOSEditDialog(GoodsPopActivity.this).builder();
            EditText customText = (EditText) iosEditDialog.getEditText();
            // 初始化标价以及限制数字
            setupPriceInput(salePrice, customText);
            // The hint shows goodsProfit as the lower limit; the confirm listener gets the edit
            // field and orderId.
            iosEditDialog.setMsg("必须大于供货价格：￥" + goodsProfit).setPositiveButton("确定",
                    new GoodsPopEditPriceConfirmListener(this, customText, orderId)).setNegativeButton("取消", new GoodsPopEditPriceCancelListener(this)).show();
        } else {
            IOSAlertDialog alertDialog = new IOSAlertDialog(GoodsPopActivity.this).builder();
            alertDialog.setMsg("该商品不可以改价")
                    .setNegativeButton("确定", new GoodsPopPriceLockedOkListener(this)).show();
        }
    }


    // 推荐操作
    @Override
    public void onFavourClick(View v, String favourFlag, String orderId, String goodsBulk, HashMap<String, String> goodsMap) {
        // favourFlag "0" leads to recommending, gated by goodsBulk; any other flag asks to confirm
        // cancelling the recommendation.
        IOSAlertDialog alertDialog;
        // 未推荐
        if (favourFlag.equals("0")) {
            // 未上架
            if (goodsBulk.equals("不进店")) {
                // 提示上架
                alertDialog = new IOSAlertDialog(GoodsPopActivity.this).builder();
                alertDialog.setMsg("请先上架该商品再推荐哦~")
                        .setNegativeButton("取消", new GoodsPopShelveFirstCancelListener(this))
                        .setPositiveButton("去上架", new ShopFilterClickListener(this, orderId, goodsMap)).show();
            } else {
                // Goods not marked "不进店" go straight to setGoodsOffShelf with orderId as the goods
                // id.
                setGoodsOffShelf(orderId, goodsBulk);
            }
        } else {
            // 确定取消
            alertDialog = new IOSAlertDialog(GoodsPopActivity.this).builder();
            alertDialog.setMsg("确定取消这个推荐吗？")
                    .setNegativeButton("取消", new GoodsPopCancelRecommendCancelListener(this))
                    .setPositiveButton("确定", new TypeFilterClickListener(this, favourFlag, orderId)).show();
        }
    }


    // 进店操作
    @Override
    public void onInshopClick(View v, String orderId, String goodsid, String goodsBulk, HashMap<String, String> goodsMap) {
        // "不进店" opens GoodsInshopActivity with the goods map; any other goodsBulk asks to confirm
        // before NoShopFilterClickListener gets orderId and goodsid.
        IOSAlertDialog alertDialog;
        // 取消类型
        if (goodsBulk.equals("不进店")) {
            // 开始进店
            openInshopActivity("进店", orderId, goodsMap);
        } else {
            // 取消进店
            alertDialog = new IOSAlertDialog(GoodsPopActivity.this).builder();
            alertDialog.setMsg("确定下架这个商品吗？")
                    .setNegativeButton("取消", new GoodsPopOffShelfCancelListener(this))
                    .setPositiveButton("确定", new NoShopFilterClickListener(this, orderId, goodsid)).show();
        }
    }


    // 分享操作
    @Override
    public void onShareClick(HashMap<String, String> goodsMap) {
        // The share fields come from the map keys "goodsId", "goodsFn" and "image", and the link
        // is built from the user's encrypted id.
        shareService.openShare(GoodsPopActivity.this, false);
        String goodsId = goodsMap.get("goodsId");
        shareText = goodsMap.get("goodsFn");
        shareImageUrl = goodsMap.get("image");
        shareUrl = shareHelper.goodDetailUrl(userManager.getEncryptId(), goodsId);
        shareRecommendedGoods();
    }

}
