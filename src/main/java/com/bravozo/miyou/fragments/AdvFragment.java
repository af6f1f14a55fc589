/*
 * Lists advertorials from the local database and lets the user filter them by category, recommend
 * or unrecommend them, search them and share them. onCreateView binds the header views.
 * onActivityCreated builds the list, the category grid and two filter grids, then starts
 * background work. Every background load is a Runnable task started on a new thread, and a Handler
 * receives numbered messages. Those tasks, the handler and the listeners all take this fragment
 * and share its package-visible fields. refreshList re-reads the database with the current
 * filterTag and pageOffset, and sharing builds one content object per platform from three share
 * fields.
 */
package com.bravozo.miyou.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.SearchAdvertorialActivity;
import com.bravozo.miyou.adapter.AdvertAdapter;
import com.bravozo.miyou.adapter.CategorySortAdapter;
import com.bravozo.miyou.adapter.AdvTypeAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.IOSAlertDialog;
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
 * 专题主页
 */
public class AdvFragment extends Fragment implements View.OnClickListener, AdvertAdapter.AdvertListener {
    private View rootView;
    private ImageView backButtonImage;
    private ImageView searchImage;
    LinearLayout categoryLayout;
    RelativeLayout statusLayout;
    TextView statusText;
    private LinearLayout allPromoteLayout;
    private LinearLayout allCancelLayout;
    private GridView categoryTypeGrid;
    private GridView promoteGrid;
    private GridView newGrid;
    XListView advListView;
    private RelativeLayout emptyLayout;
    TextView emptyText;
    Button refreshButton;
    private View footerEmptyView;

    LayoutAnimationController inAnimation;
    LayoutAnimationController outAnimation;

    /**
     * Backing list of the AdvertAdapter; refreshList clears and refills this same object, so the
     * adapter never needs to be replaced.
     */
    ArrayList<HashMap<String, String>> advList;
    private ArrayList<HashMap<String, String>> promoteList;
    private ArrayList<HashMap<String, String>> newList;
    ArrayList<HashMap<String, String>> categoryList;
    AdvTypeAdapter categoryAdapter;
    SimpleAdapter adapter;

    AppPreferences userManager;
    ShopApi configManager;
    AppDatabase dataManager;
    Dialog loadingDialog = null;

    int pageNumber;
    /**
     * Paging offset; refreshList passes pageOffset + 10 to the query as a string, so 0 gives "10"
     * and 20 gives "30". It is reset to 0 on create and by the refresh button.
     */
    int pageOffset;
    /**
     * Never assigned in this class, so it stays 0 until other package code sets it; while below
     * 10, refreshList shows the footer and keeps pull-to-load off.
     */
    int resultCount;
    /**
     * Label handed to AdvTypeAdapter; onActivityCreated replaces it with the intent's
     * category_name before the adapter is built.
     */
    String allTypeLabel = "全部专题";
    /**
     * Category filter passed to getChoiceAdvertorials; overwritten from the "category_id" extra
     * when present.
     */
    String filterTag = "";
    String allPromoteLabel = "全部";
    String extraFilter = "";
    /**
     * Each name becomes one item of the promote grid under the key "promote", giving three items.
     */
    String[] promoteStatusNames = {"全部", "已推荐", "未推荐"};
    /**
     * Only one entry, so the sort grid shows a single item.
     */
    String[] sortNames = {"按最新"};

    /**
     * One share service is used by onShareClick, shareAdvertorial and onActivityResult, so SSO
     * results reach the same instance that opened the share panel.
     */
    final UMSocialService shareService = UMServiceFactory.getUMSocialService("专题分享");

    /**
     * Set by onShareClick from the tapped item and read by shareAdvertorial; all three stay null
     * until the first share.
     */
    private String shareTitle = null;
    private String shareLink = null;
    private String shareImageUrl = null;
    /**
     * Built with this fragment during construction; SuppressLint only silences lint's handler-leak
     * warning and changes nothing at run time.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new AdvFragmentHandler(this);

    /**
     * Only inflates the layout, gets the three singletons and binds the header views; the list and
     * grids are bound in onActivityCreated, which runs after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_adv, container, false);
        configManager = ShopApi.getInstance(getActivity());
        userManager = AppPreferences.getInstance(getActivity());
        dataManager = AppDatabase.getInstance(getActivity());
        // Inflated once without a parent and kept, so refreshList can add and remove the same
        // footer instance.
        footerEmptyView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.view_foot_empty, null, false);

        backButtonImage = (ImageView) rootView.findViewById(R.id.activity_adv_back_iv);
        searchImage = (ImageView) rootView.findViewById(R.id.activity_adv_search_iv);
        categoryLayout = (LinearLayout) rootView.findViewById(R.id.activity_adv_category_ly);
        statusLayout = (RelativeLayout) rootView.findViewById(R.id.activity_adv_show_status_ry);
        statusText = (TextView) rootView.findViewById(R.id.activity_adv_show_status_tv);
        allPromoteLayout = (LinearLayout) rootView.findViewById(R.id.activity_adv_all_promote_ly);
        allCancelLayout = (LinearLayout) rootView.findViewById(R.id.activity_adv_all_cancel_ly);

        allPromoteLayout.setOnClickListener(this);
        allCancelLayout.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
        backButtonImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);

        return rootView;
    }

    // 初始界面
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opened for one category (AdvManageActivity's grid, MainHandler 30008): show that category
        // on this page, page 1 of GoodsAndAdvActivity's pager, which holds this fragment's view.
        Intent intent = getActivity().getIntent();
        // The extras are read before the first load and before the category adapter is built, so
        // filterTag and allTypeLabel already hold the chosen category when they are used.
        if (intent.hasExtra("category_id")) {
            allTypeLabel = intent.getStringExtra("category_name");
            filterTag = intent.getStringExtra("category_id");
            ((ViewPager) rootView.getParent()).setCurrentItem(1);
        }
        // sendEmptyMessage only enqueues 30004; it is not handled inside this call.
        handler.sendEmptyMessage(30004);

        categoryTypeGrid = (GridView) rootView.findViewById(R.id.adv_category_type_gridview);
        promoteGrid = (GridView) rootView.findViewById(R.id.adv_category_promote_gridview);
        newGrid = (GridView) rootView.findViewById(R.id.adv_category_new_gridview);
        advListView = (XListView) rootView.findViewById(R.id.activity_adv_lv);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.activity_adv_empty_rl);
        emptyText = (TextView) rootView.findViewById(R.id.activity_adv_empty_tv);
        refreshButton = (Button) rootView.findViewById(R.id.activity_adv_refresh_btn);
        emptyText.setText("暂无此类专题信息哦！");
        // The refresh button starts hidden, so its case in onClick runs only once something makes
        // it visible.
        refreshButton.setVisibility(View.INVISIBLE);

        // The list hides itself and shows emptyLayout whenever the adapter has no rows, for
        // example before any query has returned data.
        advListView.setEmptyView(emptyLayout);
        refreshButton.setOnClickListener(this);
        // Pull-to-load starts off; refreshList turns it on only once resultCount reaches 10.
        advListView.setPullLoadEnable(false);
        advListView.setPullRefreshEnable(true);
        pageOffset = 0;
        advList = new ArrayList<HashMap<String, String>>();
        advList.clear();
        // AdvertAdapter is stored in a SimpleAdapter field, so it must extend SimpleAdapter; this
        // fragment is its listener for the favour and share callbacks below.
        adapter = new AdvertAdapter(getActivity(), advList, this);
        advListView.setAdapter(adapter);
        advListView.setXListViewListener(new AdvListListener(this));
        advListView.setOnScrollListener(new AdvScrollListener(this));

        Animation animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.type_in);
        inAnimation = new LayoutAnimationController(animIn);
        // ORDER_NORMAL animates the children first to last.
        inAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        Animation animOut = AnimationUtils.loadAnimation(getActivity(), R.anim.type_out);
        outAnimation = new LayoutAnimationController(animOut);
        outAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        advListView.setOnItemClickListener(new AdvItemClickListener(this));
        loadAdvertorialData();

        categoryList = new ArrayList<HashMap<String, String>>();
        categoryList.clear();
        categoryList.addAll(dataManager.getAdvertorialTypes());
        categoryAdapter = new AdvTypeAdapter(getActivity(), categoryList, allTypeLabel);
        categoryTypeGrid.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        categoryTypeGrid.setOnItemClickListener(new AdvTypeSelectListener(this, categoryAdapter));
        // The stored categories show at once; the server's list replaces them (20009).
        new Thread(new AdvCategoryTask(this)).start();

        promoteList = new ArrayList<HashMap<String, String>>();
        promoteList.clear();
        // With the three names this yields [{promote=全部}, {promote=已推荐}, {promote=未推荐}].
        for (int i = 0; i < promoteStatusNames.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("promote", promoteStatusNames[i]);
            promoteList.add(map);
        }
        // The label "全部" equals the first item, and "promote" is the same key used in the maps
        // above.
        final CategorySortAdapter promoteAdapter = new CategorySortAdapter(getActivity(), promoteList, allPromoteLabel, "promote");
        promoteGrid.setAdapter(promoteAdapter);
        promoteAdapter.notifyDataSetChanged();
        promoteGrid.setOnItemClickListener(new PromoteItemClickListener(this, promoteAdapter));

        newList = new ArrayList<HashMap<String, String>>();
        newList.clear();
        for (int i = 0; i < sortNames.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("new", sortNames[i]);
            newList.add(map);
        }
        // The single "按最新" entry is also its own label; newGrid gets no item-click listener, so
        // taps on it trigger nothing here.
        final CategorySortAdapter newAdapter = new CategorySortAdapter(getActivity(), newList, sortNames[0], "new");
        newGrid.setAdapter(newAdapter);
        newAdapter.notifyDataSetChanged();
    }

    // ListView刷新数据
    @Override
    public void onResume() {
        // Re-queries the database whenever the fragment resumes, for example after returning from
        // search. This works because onActivityCreated runs first and creates the advList and
        // adapter that refreshList uses.
        this.refreshList();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Only drops the reference; the dialog is not dismissed here.
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looks up the SSO handler that the share service registered for this requestCode; other
        // request codes give null and are ignored.
        UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 专题分享
     */
    private void shareAdvertorial(){
        // Builds each platform's content from shareTitle, shareLink and shareImageUrl, so those
        // must be set first, as onShareClick does. The general share text is the bare link.
        shareService.setShareContent(shareLink);
        // 微信分享
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setTitle("推荐你看看这个~");
        weixinContent.setShareContent(shareTitle);
        weixinContent.setShareImage(new UMImage(getActivity(), shareImageUrl));
        weixinContent.setTargetUrl(shareLink);
        shareService.setShareMedia(weixinContent);
        // 微信朋友圈互动
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setTitle("[推荐] " + shareTitle);
        circleMedia.setShareContent(shareTitle);
        circleMedia.setTargetUrl(shareLink);
        circleMedia.setShareImage(new UMImage(getActivity(), shareImageUrl));
        shareService.setShareMedia(circleMedia);
        // QQ空间分享
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setTitle("推荐你看看这个~");
        qzone.setShareContent(shareTitle);
        qzone.setShareImage(new UMImage(getActivity(), shareImageUrl));
        qzone.setTargetUrl(shareLink);
        shareService.setShareMedia(qzone);
        // 腾讯QQ分享
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setTitle("推荐你看看这个~");
        qqShareContent.setShareContent(shareTitle);
        qqShareContent.setShareImage(new UMImage(getActivity(), shareImageUrl));
        qqShareContent.setTargetUrl(shareLink);
        shareService.setShareMedia(qqShareContent);
        // 新浪微博分享
        SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.setTitle("推荐你看看这个~");
        // Sina and Tencent Weibo also put the link into the text body after the title.
        sinaContent.setShareContent(shareTitle + "链接：" + shareLink);
        sinaContent.setShareImage(new UMImage(getActivity(), shareImageUrl));
        sinaContent.setTargetUrl(shareLink);
        shareService.setShareMedia(sinaContent);
        // 腾讯微博分享
        TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();
        tencentWbShareContent.setTitle("推荐你看看这个~");
        tencentWbShareContent.setShareContent("【推荐你看看这个~】" + shareTitle + " 链接：" + shareLink);
        tencentWbShareContent.setShareImage(new UMImage(getActivity(), shareImageUrl));
        tencentWbShareContent.setTargetUrl(shareLink);
        shareService.setShareMedia(tencentWbShareContent);
        // 短信分享
        SmsShareContent sms = new SmsShareContent();
        // SMS gets no title, image or target URL, so the link appears only in the text.
        sms.setShareContent("【推荐你看看这个~】" + shareTitle + " 链接：" + shareLink);
        shareService.setShareMedia(sms);
    }

    /**
     * Dispatches on the view id; the header views and the refresh button each registered this
     * fragment as their click listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.activity_adv_back_iv:
                getActivity().finish();
                // Called after finish so the closing activity uses the push-right animation.
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            // 搜索
            case R.id.activity_adv_search_iv:
                startActivity(new Intent(getActivity(), SearchAdvertorialActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            case R.id.activity_adv_show_status_ry:
                handler.sendEmptyMessage(30003);
                break;

            // 全部推荐
            case R.id.activity_adv_all_promote_ly:
                // Bulk recommend: confirm goes to PromoteConfirmListener and cancel to
                // AdvPlaceholderClickListener, the same negative listener as the single-item
                // recommend dialog.
                new IOSAlertDialog(getActivity()).builder().setTitle("【一键推荐】").setMsg("推荐当前分类的所有专题？").setNegativeButton("取消", new AdvPlaceholderClickListener(this)).setPositiveButton("确定", new PromoteConfirmListener(this)).show();
                break;

            // 取消推荐
            case R.id.activity_adv_all_cancel_ly:
                // Bulk cancel: confirm goes to AdvDetailClickListener and cancel to
                // AdvIdleClickListener, matching the single-item cancel dialog.
                new IOSAlertDialog(getActivity()).builder().setTitle("【一键取消】").setMsg("取消当前分类的所有专题推荐？").setNegativeButton("取消", new AdvIdleClickListener(this)).setPositiveButton("确定", new AdvDetailClickListener(this)).show();
                break;

            // 刷新按钮
            case R.id.activity_adv_refresh_btn:
                // Resets paging before reloading, so the next query starts again from the first
                // page (offset 0 gives "10").
                pageOffset = 0;
                loadAdvertorialData();
                handler.sendEmptyMessage(30002);
                break;

            default:
                break;
        }
    }

    /**
     * Starts AdvFavoriteTask on a fresh thread and returns at once; nothing here stops several of
     * these from running at the same time.
     */
    final void loadPromoteData() {
        Thread thread = new Thread(new AdvFavoriteTask(this));
        thread.start();
    }

    /**
     * Starts AdvUnfavoriteTask on a fresh thread and returns at once.
     */
    final void loadCategoryData() {
        Thread thread = new Thread(new AdvUnfavoriteTask(this));
        thread.start();
    }

    /**
     * Starts AdvRefreshTask on a fresh thread; called from onActivityCreated and from the refresh
     * button.
     */
    final void loadAdvertorialData() {
        Thread thread = new Thread(new AdvRefreshTask(this));
        thread.start();
    }

    /**
     * 查询专题
     */
    final void refreshList() {
        // Replaces the whole list with the query result instead of appending to it. It touches the
        // list view, so it must run on the UI thread.
        advList.clear();
        advList.addAll(dataManager.getChoiceAdvertorials(userManager.getUserName(), filterTag, String.valueOf(pageOffset + 10)));
        // Example: resultCount 7 attaches the footer and turns pull-to-load off, while 10 or more
        // removes the footer and turns it on. Removing the footer first keeps it from being
        // attached twice when this runs repeatedly.
        if (resultCount < 10) {
            advListView.removeFooterView(footerEmptyView);
            advListView.addFooterView(footerEmptyView);
            advListView.setPullLoadEnable(false);
        } else {
            advListView.removeFooterView(footerEmptyView);
            advListView.setPullLoadEnable(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes ids and promoteStatus unchanged to AdvSubmitTask on a new thread.
     */
    final void setPromoteStatus(String ids, String promoteStatus) {
        Thread thread = new Thread(new AdvSubmitTask(this, ids, promoteStatus));
        thread.start();
    }

    /**
     * Hands the raw JSON array string to AdvFetchTask on a new thread.
     */
    void loadAdvertorials(String jsonArray) {
        Thread thread = new Thread(new AdvFetchTask(this, jsonArray));
        thread.start();
    }

    @Override
    public void onFavourClick(View v, String userPromote, String favoriteId, String productId, String index) {
        // A userPromote of "-1" selects the recommend dialog; any other value selects the cancel
        // dialog and is passed with favoriteId to AdvPairClickListener. A null userPromote throws
        // here.
        if (userPromote.equals("-1")) {
            new IOSAlertDialog(getActivity()).builder().setTitle("推荐专题").setMsg("专题中包含的商品会被上架哦~").setNegativeButton("取消", new AdvPlaceholderClickListener(this)).setPositiveButton("确定", new AdvActionClickListener(this, favoriteId)).show();

        } else {
            new IOSAlertDialog(getActivity()).builder().setTitle("取消推荐").setMsg("专题中包含的商品还在店铺哦~").setNegativeButton("取消", new AdvIdleClickListener(this)).setPositiveButton("确定", new AdvPairClickListener(this, userPromote, favoriteId)).show();
        }
    }

    @Override
    public void onShareClick(HashMap<String, String> item) {
        shareService.openShare(getActivity(), false);
        // The item's "advertorialId" and the user's encrypted id build the share link; title and
        // image come straight from the item's "title" and "image" keys.
        String productId = item.get("advertorialId");
        shareTitle = item.get("title");
        shareImageUrl = item.get("image");
        shareLink = configManager.showAdvertorialUrl(userManager.getEncryptId(), productId);
        shareAdvertorial();
    }
}
