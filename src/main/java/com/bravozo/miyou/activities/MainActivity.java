/*
 * Home screen with a side drawer of account entries. onCreate binds the layout, gets the three
 * singleton stores, signs in Umeng analytics and checks for updates, and binds the views;
 * initViews ends by starting a MainCategoryLoader thread. It then builds the image options and
 * configures the shop, goods and topic share services. Every onResume starts a ShopInfoLoader
 * thread, so a fresh launch runs both loaders. Most clicks become message codes sent to
 * mainHandler, and drawer entries open activities directly. Exiting takes two back presses,
 * tracked in the static backPressedOnce and a shared passwordTimer.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.BasicActivity;
import com.bravozo.miyou.utils.ClickGuard;
import com.bravozo.miyou.utils.DensityUtils;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ToastHelper;
import com.bravozo.miyou.views.ActionSheetDialog;
import com.bravozo.miyou.views.SwitchButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class MainActivity extends BasicActivity implements View.OnClickListener {
    
    private LinearLayout shopManageLayout;
    private LinearLayout orderManageLayout;
    private LinearLayout profitLayout;
    private LinearLayout goodsManageLayout;
    private Button myShareButton;
    private LinearLayout shopShareLayout;
    private LinearLayout mySailLayout;
    private LinearLayout dynamicLayout;
    private LinearLayout rankingLayout;
    private LinearLayout interactiveLayout;
    DrawerLayout drawerLayout;
    ScrollView rightScrollView;
    private RelativeLayout bindingAccountLayout;
    private RelativeLayout accountSettingsLayout;
    private RelativeLayout threeGuideLayout;
    private RelativeLayout helpLayout;
    private RelativeLayout userSettingsLayout;
    private RelativeLayout aboutAppLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout exitLayout;
    private SwitchButton pushSwitch;
    ImageView shopLogoImage;
    TextView monthProfitText;
    TextView levelNameText;
    TextView levelText;
    ProgressBar progressBar;
    TextView totalProfitText;
    TextView withdrawalNumText;
    TextView titleText;
    
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    Intent navIntent;
    
    ShopApi settingsStore;
    AppDatabase dataStore;
    AppPreferences accountStore;
    int pendingCount;
    
    String shopLogoUrl = null;
    String shopName = null;
    String levelIconUrl = null;
    String shareTitle = null;
    String shareUrl = null;

    /**
     * Defaults the screen holds until other values are assigned.
     */
    String points = "0";
    String totalProfitValue = "100";
    String emptyText = "";
    
    /**
     * Receives the message codes that onClick sends; the handler is bound to this activity.
     */
    @SuppressLint("HandlerLeak")
    Handler mainHandler = new MainHandler(this);
    /**
     * Static, so the flag belongs to the class rather than to one instance and survives recreation
     * of the activity. onDestroy resets it only when passwordTimer exists.
     */
    static Boolean backPressedOnce = false;
    private Timer passwordTimer;

    /**
     * Three separate share services: shop sharing is set up in initSocialSdk, goods sharing in
     * configureShopShare and topic sharing in configureTopicShare.
     */
    final UMSocialService shopShareService = UMServiceFactory
            .getUMSocialService("店铺分享");// 参数为标识符, 用于区分多个UMSocialService实例
    final UMSocialService goodsShareService = UMServiceFactory
            .getUMSocialService("商品分享");// 参数为标识符, 用于区分多个UMSocialService实例
    final UMSocialService topicShareService = UMServiceFactory
            .getUMSocialService("专题分享");// 参数为标识符, 用于区分多个UMSocialService实例

    Map<String, SHARE_MEDIA> platformMap = new HashMap<String, SHARE_MEDIA>();
    
    /**
     * The call order matters: the stores must exist before initUmeng and initViews read
     * accountStore, and initSocialSdk registers the platform handlers before the later configure
     * calls set platform order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_main);
        settingsStore = ShopApi.getInstance(this);
        dataStore = AppDatabase.getInstance(this);
        accountStore = AppPreferences.getInstance(this);

        initUmeng();
        initViews();
        initImageLoader();
        initSocialSdk();
        configureShopShare();
        configureTopicShare();
    }
    
    @Override
    protected void onResume() {
        // refreshData runs on every return to the foreground, including the first one right after
        // onCreate, so shop data is reloaded each time.
        refreshData();
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so analytics can measure how long the page
        // is visible.
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps a scheduled task from running against a destroyed activity.
        // The static flag is reset because it would otherwise carry over to the next instance in
        // the same process.
        if (passwordTimer != null) {
            passwordTimer.cancel();
            passwordTimer = null;
            backPressedOnce = false;
        }
        super.onDestroy();
    }

    /** ========================================================================
     * Initialization functions
     * ======================================================================== */
    
    /**
     * 初始化友盟统计及自动更新
     */
    private void initUmeng() {
        // Signs the analytics profile in under the stored user name; the second back press in
        // handleBackPress signs it off.
        MobclickAgent.onProfileSignIn(accountStore.getUserName());
        /*非wifi网络环境下也会弹出更新框*/
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // With the wifi-only restriction lifted, the update check and its prompt also run on
        // mobile data.
        UmengUpdateAgent.update(this);
    }
    
    protected void initViews() {
        shopManageLayout = (LinearLayout) findViewById(R.id.main_shop_manage_ly);
        orderManageLayout = (LinearLayout) findViewById(R.id.main_order_manage_ly);
        profitLayout = (LinearLayout) findViewById(R.id.main_my_profit_ly);
        goodsManageLayout = (LinearLayout) findViewById(R.id.main_goods_manage_ly);
        myShareButton = (Button) findViewById(R.id.main_my_share_ly);
        shopShareLayout = (LinearLayout) findViewById(R.id.main_shop_share_ly);
        mySailLayout = (LinearLayout) findViewById(R.id.main_my_sail_ly);
        dynamicLayout = (LinearLayout) findViewById(R.id.main_dynamic_ly);
        rankingLayout = (LinearLayout) findViewById(R.id.main_ranking_ly);
        interactiveLayout = (LinearLayout) findViewById(R.id.main_interactive_ly);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        rightScrollView = (ScrollView) findViewById(R.id.right_rl);
        bindingAccountLayout = (RelativeLayout) findViewById(R.id.activity_my_info_binding_account_rl);
        accountSettingsLayout = (RelativeLayout) findViewById(R.id.activity_my_info_account_settings_rl);
        threeGuideLayout = (RelativeLayout) findViewById(R.id.activity_my_info_three_rl);
        helpLayout = (RelativeLayout) findViewById(R.id.activity_my_info_help_rl);
        userSettingsLayout = (RelativeLayout) findViewById(R.id.activity_my_info_user_settings_rl);
        pushSwitch = (SwitchButton) findViewById(R.id.activity_my_info_push_notification_switch);
        aboutAppLayout = (RelativeLayout) findViewById(R.id.activity_my_info_about_app_rl);
        feedbackLayout = (RelativeLayout) findViewById(R.id.activity_my_info_feedback_rl);
        exitLayout = (RelativeLayout) findViewById(R.id.activity_my_info_exit_rl);
        shopLogoImage = (ImageView) findViewById(R.id.activity_main_shop_logo_iv);
        titleText = (TextView) findViewById(R.id.activity_main_title_tv);
        monthProfitText = (TextView) findViewById(R.id.activity_main_shop_month_profit_tv);
        totalProfitText = (TextView) findViewById(R.id.activity_main_shop_total_profit_tv);
        withdrawalNumText = (TextView) findViewById(R.id.activity_my_profit_withdrawal_num_tv);
        progressBar = (ProgressBar) findViewById(R.id.pb_progressbar);
        levelNameText = (TextView) findViewById(R.id.activity_main_shop_levelname_tv);
        levelText = (TextView) findViewById(R.id.activity_main_shop_level_tv);
        
        // The push switch starts from the stored preference; the listener, built with this
        // activity, is attached afterwards.
        pushSwitch.setCheck(accountStore.isOpenPush());
        pushSwitch
        .setOnChangeListener(new MainPushSwitchListener(this));
        
        shopLogoImage.setOnClickListener(this);
        shopManageLayout.setOnClickListener(this);
        orderManageLayout.setOnClickListener(this);
        profitLayout.setOnClickListener(this);
        goodsManageLayout.setOnClickListener(this);
        
        myShareButton.setOnClickListener(this);
        withdrawalNumText.setOnClickListener(this);
        
        shopShareLayout.setOnClickListener(this);
        mySailLayout.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        rankingLayout.setOnClickListener(this);
        interactiveLayout.setOnClickListener(this);
        // Registering the drawer's scroll view gives it a matching empty case in onClick, so
        // clicks on the drawer background do nothing instead of reaching the default toast.
        rightScrollView.setOnClickListener(this);
        bindingAccountLayout.setOnClickListener(this);
        accountSettingsLayout.setOnClickListener(this);
        threeGuideLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        userSettingsLayout.setOnClickListener(this);
        aboutAppLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        
        // Started last, after every view has been bound, and once per onCreate.
        loadShopInfo();
    }
    
    /** 
     * 初始化ImageLoader 
     */  
    private void initImageLoader() {  
        // Universal Image Loader is a process-wide singleton, so this only takes a reference and
        // builds the options to pass when displaying images.
        imageLoader = ImageLoader.getInstance();
          
        // The same default_logo_circle drawable is shown while loading, for an empty uri and on
        // failure. The rounded display is sized from 80 dp converted by DensityUtils.dip2px.
        displayOptions = new DisplayImageOptions.Builder()  
            .showImageOnLoading(R.drawable.default_logo_circle)  
            .showImageForEmptyUri(R.drawable.default_logo_circle)
            .showImageOnFail(R.drawable.default_logo_circle)
            .resetViewBeforeLoading(true)  
            .cacheInMemory(true)  
            .cacheOnDisk(true)  
            .considerExifParams(true)  
            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(DensityUtils.dip2px(this, 80.0F)))  
            .bitmapConfig(Bitmap.Config.RGB_565)  
            .build();  
    }
    
    /**
     * 加载店铺信息
     */
    private void loadShopInfo() {
        // Runs off the UI thread; the loader is handed this activity.
        new Thread(new MainCategoryLoader(this)).start();
    }  
    
    /**
     * Data loading
     */
    private void refreshData() {
        // A new thread is started on every call, so quickly repeated resumes can run several
        // loaders at once.
        new Thread(new ShopInfoLoader(this)).start();
    }
    
    /** ========================================================================
     * Activity functions
     * ======================================================================== */
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, returns false from here; back additionally goes through
        // handleBackPress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        
        return false;
    }
    
    /**
     * 处理点击返回按钮的事件
     */
    private void handleBackPress() {
        // The first press only arms the exit: it sets the flag, shows "press again to exit" and
        // schedules a ClearLoadingFlagTask 2000 ms later. One Timer is created lazily and reused
        // for later schedules. If the flag is still set at the next press, for example a press at
        // 0 s and another at 1.5 s, the second press signs off analytics and finishes.
        if (!backPressedOnce) {
            backPressedOnce = true;
            ToastHelper.getInstance().show(this, "再按一次退出程序");
            if (passwordTimer == null) {
                passwordTimer = new Timer();
            }
            passwordTimer.schedule(new ClearLoadingFlagTask(this), 2000);
        } else {
            MobclickAgent.onProfileSignOff();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard reports as rapid are dropped entirely, so a double tap cannot
        // open two screens or send two messages.
        if (!ClickGuard.isRapidClick()) {
            switch (v.getId()) {
            // Main-panel items send a distinct message code for mainHandler to act on. The shop
            // logo sends 10003, the four management tiles send 30000 to 30003, shop share sends
            // 30004, my-share sends 30005 and the withdrawal count sends 10004.
            case R.id.activity_main_shop_logo_iv:
                mainHandler.sendEmptyMessage(10003);
                break;
            case R.id.main_shop_manage_ly:
                mainHandler.sendEmptyMessage(30000);
                break;
            case R.id.main_order_manage_ly:
                mainHandler.sendEmptyMessage(30001);
                break;
            case R.id.main_my_profit_ly:
                mainHandler.sendEmptyMessage(30002);
                break;
            case R.id.main_goods_manage_ly:
                mainHandler.sendEmptyMessage(30003);
                break;
            case R.id.main_my_share_ly:
                mainHandler.sendEmptyMessage(30005);
                break;
            case R.id.main_shop_share_ly:
                mainHandler.sendEmptyMessage(30004);
                break;
            // An empty case, so drawer background clicks are swallowed.
            case R.id.right_rl:
                break;
            case R.id.activity_my_profit_withdrawal_num_tv:
                mainHandler.sendEmptyMessage(10004);
                break;
            // Each drawer entry opens its activity with a left-push transition and then posts code
            // 50000 to mainHandler one second later. The same pattern repeats for every drawer
            // entry below.
            case R.id.activity_my_info_about_app_rl:
                navIntent = new Intent(this, AboutAppActivity.class);
                startActivity(navIntent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                mainHandler.sendEmptyMessageDelayed(50000, 1000L);
                break;
            case R.id.activity_my_info_binding_account_rl:
                navIntent = new Intent(this, BindingListActivity.class);
                startActivity(navIntent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                mainHandler.sendEmptyMessageDelayed(50000, 1000L);
                break;
            case R.id.activity_my_info_account_settings_rl:
                navIntent = new Intent(this, ShopSettingsActivity.class);
                startActivity(navIntent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                mainHandler.sendEmptyMessageDelayed(50000, 1000L);
                break;
            case R.id.activity_my_info_three_rl:
                navIntent = new Intent(this, ThreeGuideActivity.class);
                // ThreeGuideActivity is opened with an int "type" extra of 1.
                navIntent.putExtra("type", 1);
                startActivity(navIntent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                mainHandler.sendEmptyMessageDelayed(50000, 1000L);
                break;
            case R.id.activity_my_info_feedback_rl:
                navIntent = new Intent(this, FeedbackActivity.class);
                startActivity(navIntent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                mainHandler.sendEmptyMessageDelayed(50000, 1000L);
                break;
            case R.id.activity_my_info_help_rl:
                navIntent = new Intent(this, NewbieAcademyActivity.class);
                startActivity(navIntent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                mainHandler.sendEmptyMessageDelayed(50000, 1000L);
                break;
            case R.id.activity_my_info_user_settings_rl:
                navIntent = new Intent(this, UserSettingActivity.class);
                startActivity(navIntent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                mainHandler.sendEmptyMessageDelayed(50000, 1000L);
                break;
            case R.id.activity_my_info_exit_rl:
                // Logging out needs confirmation: a cancelable action sheet offers one red "退出登录"
                // item, and only tapping it runs MainLogoutListener. Back or a touch outside
                // closes the sheet without logging out.
                new ActionSheetDialog(MainActivity.this).builder().setTitle("确定退出此账号？")
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("退出登录", ActionSheetDialog.SheetItemColor.Red, 
                        new MainLogoutListener(this)).show();
                break;
            default:
                // Any registered view without its own case, such as the my-sail, dynamic, ranking
                // and interactive tiles, shows the "under development" toast.
                ToastHelper.getInstance().show(this, "此功能正在开发，敬请期待！");
                break;
            }
        }
    }
    
    /**
     * 配置商品分享相关平台的参数
     */
    public void configureShopShare() {  
        // The custom copy-link platform is added to the goods share service only; its clicks go to
        // CopyLinkClickListener with this activity.
        CustomPlatform copyLinkPlatform = new CustomPlatform("copy_link", 
                "复制链接", R.drawable.umeng_socialize_copy_on);
        copyLinkPlatform.mClickListener = new CopyLinkClickListener(this);

        // Fixed default text and a bundled image serve as the goods share content until they are
        // replaced.
        goodsShareService.setShareContent("看看这个宝贝吧~");
        goodsShareService.setShareMedia(new UMImage(this,
                R.drawable.default_logo_commend));
        goodsShareService.getConfig().setSsoHandler(new SinaSsoHandler());
        goodsShareService.getConfig().setSinaCallbackUrl(
                "http://sns.whalecloud.com/sina2/callback");
        goodsShareService.getConfig().addCustomPlatform(copyLinkPlatform);
        // Email is removed from this service's panel even though initSocialSdk registers an email
        // handler for the SDK as a whole. The remaining seven platforms are shown in the given
        // order.
        goodsShareService.getConfig().removePlatform(SHARE_MEDIA.EMAIL);
        goodsShareService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, 
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, 
                SHARE_MEDIA.TENCENT, SHARE_MEDIA.SMS);
    }
    
    /**
     * 配置专题分享相关平台的参数
     */
    public void configureTopicShare() {  
        // Same setup as goods sharing, with a different Sina callback and no copy-link entry.
        topicShareService.setShareContent("看看这个宝贝吧~");
        topicShareService.setShareMedia(new UMImage(this,
                R.drawable.default_logo_commend));
        topicShareService.getConfig().setSsoHandler(new SinaSsoHandler());
        topicShareService.getConfig().setSinaCallbackUrl(
                "http://sns.whalecloud.com/");
        topicShareService.getConfig().removePlatform(SHARE_MEDIA.EMAIL);
        topicShareService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, 
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, 
                SHARE_MEDIA.TENCENT, SHARE_MEDIA.SMS);
    } 

    /**
     * 配置分享平台参数</br>
     */
    public void initSocialSdk() {
        // 添加QQ支持
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        // Each addToSocialSDK call registers a platform handler with the SDK as a whole rather
        // than with one service, so all three share services can use QQ, QZone, WeChat, SMS and
        // email unless a service removes them.
        qqSsoHandler.addToSocialSDK();

        // 添加QZone平台
        new QZoneSsoHandler(this, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY").addToSocialSDK();  

        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(this,
                "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // A second WeChat handler with setToCircle(true) supplies the moments target, separate
        // from the plain chat handler above.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
        
        // 添加短信
        SmsHandler smsHandler = new SmsHandler();
        smsHandler.addToSocialSDK();  
        
        // 添加邮件
        EmailHandler emailHandler = new EmailHandler();
        emailHandler.addToSocialSDK();  
        
        // Unlike goods and topic sharing, the shop share text comes from stored preferences, and
        // email stays enabled for this service.
        shopShareService.setShareContent(accountStore.getShareContent());
        shopShareService.setShareMedia(new UMImage(this,
                R.drawable.default_logo_commend));
        shopShareService.getConfig().setSsoHandler(new SinaSsoHandler());
    }
}
