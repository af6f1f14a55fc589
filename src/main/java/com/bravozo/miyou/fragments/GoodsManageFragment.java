/*
 * Builds a goods-management screen with three grids: categories and channels, each seeded with one
 * placeholder entry with an empty id and then handed to background loaders, plus a fixed pair of
 * recommendation entries. Taps on the search icon, the bulk-listing layout and the shop layout go
 * through onClick. Grid taps, dialog buttons and the search box go to helper listener classes that
 * receive this fragment. Loading, searching and updating each start a new thread, and the refresh
 * methods redraw the grids from the shared lists. An advert share click fills the three share
 * fields, then pushes per-platform content into the single shareService.
 */
package com.bravozo.miyou.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.MyShopActivity;
import com.bravozo.miyou.activities.SearchGoodsActivity;
import com.bravozo.miyou.adapter.AdvertAdapter;
import com.bravozo.miyou.adapter.CategoryTypeAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.IOSEditDialog;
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

@SuppressLint("NewApi")
public class GoodsManageFragment extends Fragment implements
		View.OnClickListener, AdvertAdapter.AdvertListener {

	/**
	 * Package-private so other classes in this package can reach it; position 0 holds the empty-id
	 * placeholder added in onCreateView.
	 */
	ArrayList<HashMap<String, String>> categoryList;
	ArrayList<HashMap<String, String>> channelList;
	/**
	 * Private, and holds only the two fixed entries added in onCreateView; nothing in this class
	 * adds more to it.
	 */
	private ArrayList<HashMap<String, String>> recommendList;

	private ImageView backIv;
	private ImageView searchIv;
	private LinearLayout shopLayout;
	private EditText searchEdit;

	private CategoryTypeAdapter categoryAdapter;
	private CategoryTypeAdapter channelAdapter;
	private CategoryTypeAdapter recommendAdapter;

	private GridView categoryGridView;
	private GridView fromGoodsGridView;
	private GridView addGoodsGridView;
	private LinearLayout forceGoodsLayout;

	/**
	 * Package-private, like the fields after it, so the task and listener classes that are handed
	 * this fragment can use them.
	 */
	ShopApi userHelper;
	AppPreferences sessionHelper;
	AppDatabase dbHelper;
	Dialog dialog = null;
	Intent intent;
	int pendingRequest;

	/**
	 * One share service per fragment, created at construction; prepareShareContent fills its
	 * content and onActivityResult asks it for the SSO handler matching a request code.
	 */
	final UMSocialService shareService = UMServiceFactory
			.getUMSocialService("专题分享");
	/**
	 * Null until onShareClick assigns them, so prepareShareContent reads meaningful values only
	 * after that assignment.
	 */
	private String shareTitle = null;
	private String shareUrl = null;
	private String shareImageUrl = null;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment returns the view and the framework attaches
		// it to container itself.
		rootView = inflater.inflate(R.layout.activity_goods_manage, container,
				false);

		userHelper = ShopApi.getInstance(getActivity());
		sessionHelper = AppPreferences.getInstance(getActivity());
		dbHelper = AppDatabase.getInstance(getActivity());

		backIv = (ImageView) rootView
				.findViewById(R.id.activity_goods_manage_back_iv);
		searchIv = (ImageView) rootView
				.findViewById(R.id.activity_goods_manage_search_iv);
		shopLayout = (LinearLayout) rootView
				.findViewById(R.id.activity_goods_manage_shop_ly);
		searchEdit = (EditText) rootView
				.findViewById(R.id.activity_goods_manage_search_et);
		forceGoodsLayout = (LinearLayout) rootView
				.findViewById(R.id.activity_goods_manage_frocegoods_ly);
		fromGoodsGridView = (GridView) rootView
				.findViewById(R.id.activity_goods_manage_from_goods_gridview);
		categoryGridView = (GridView) rootView
				.findViewById(R.id.activity_goods_manage_category_goods_gridview);
		addGoodsGridView = (GridView) rootView
				.findViewById(R.id.activity_goods_manage_add_goods_gridview);

		backIv.setOnClickListener(this);
		searchIv.setOnClickListener(this);
		shopLayout.setOnClickListener(this);
		forceGoodsLayout.setOnClickListener(this);
		categoryGridView
				.setOnItemClickListener(new GoodsCategoryItemClickListener(this));
		fromGoodsGridView.setOnItemClickListener(new GoodsChannelItemClickListener(this));
		addGoodsGridView
				.setOnItemClickListener(new GoodsTypeItemClickListener(this));
		searchEdit.setOnClickListener(new SearchGoodsClickListener(this));

		categoryList = new ArrayList<HashMap<String, String>>();
		categoryList.clear();

		// The placeholder goes in first, so it sits at position 0 when the grid first draws.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("id", "");
		hashMap.put("type", "全部商品");
		categoryList.add(hashMap);

		categoryAdapter = new CategoryTypeAdapter(getActivity(), categoryList);
		categoryGridView.setAdapter(categoryAdapter);

		channelList = new ArrayList<HashMap<String, String>>();
		channelList.clear();

		hashMap = new HashMap<String, String>();
		hashMap.put("id", "");
		hashMap.put("type", "全部通道");
		channelList.add(hashMap);

		channelAdapter = new CategoryTypeAdapter(getActivity(), channelList);
		fromGoodsGridView.setAdapter(channelAdapter);

		recommendList = new ArrayList<HashMap<String, String>>();
		recommendList.clear();

		// Both entries carry an empty id, so the id alone cannot tell them apart.
		hashMap = new HashMap<String, String>();
		hashMap.put("id", "");
		hashMap.put("type", "我的推荐");
		recommendList.add(hashMap);

		hashMap = new HashMap<String, String>();
		hashMap.put("id", "");
		hashMap.put("type", "蜜佑推荐");
		recommendList.add(hashMap);

		recommendAdapter = new CategoryTypeAdapter(getActivity(),
				recommendList);
		addGoodsGridView.setAdapter(recommendAdapter);

		// The refreshes draw the placeholder entries before the loader threads start, so the grids
		// are not blank while data is fetched.
		refreshCategoryAdapter();
		refreshChannelAdapter();
		// Each call starts a fresh thread, so recreating the view starts another pair of loads.
		loadCategories();
		loadChannels();

		return rootView;
	}

	/**
	 * Initialized when the fragment is constructed, before onCreateView, so it already exists when
	 * searchGoods or any started task uses it.
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new GoodsManageFragmentHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_goods_manage_search_iv:
			intent = new Intent(getActivity(),
					SearchGoodsActivity.class);
			// An empty searchName opens the search screen with no query filled in.
			intent.putExtra("searchName", "");
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case R.id.activity_goods_manage_frocegoods_ly: {
			// This local dialog shadows the dialog field, which stays untouched here.
			IOSEditDialog dialog = new IOSEditDialog(getActivity()).builder();
			final EditText customText = (EditText) dialog.getEditText();
			// Pre-fills 20 as the default rate; PriceInputClickListener gets the same EditText so
			// it can read the value when the user confirms.
			initRateInput("20", customText);
			dialog.setTitle("【一键上架】设置收益比率%")
					.setMsg("(设置所有商品收益比，并重新上架)").setHint("收益=供货价×收益比率%")
					.setNegativeButton("取消", new GoodsManagePlaceholderClickListener(this))
					.setPositiveButton("确定",
							new PriceInputClickListener(this,
									customText)).show();
		}
			break;
		case R.id.activity_goods_manage_shop_ly:
			intent = new Intent(getActivity(), MyShopActivity.class);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// Finishing the host activity removes this screen from the back stack, so going back
			// from the shop does not return here.
			getActivity().finish();
			break;
		default:
			break;
		}
	}

	
	/**
	 * An empty string posts message 20009 without starting a thread; any other text, null included
	 * because "".equals(null) is false, starts a GoodsPublishTask thread.
	 */
	void searchGoods(String searchText) {
		if ("".equals(searchText)) {
			messageHandler.sendEmptyMessage(20009);
		} else {
			new Thread(new GoodsPublishTask(this,searchText)).start();
		}
	}
	
	/**
	 * Restricts input to digits and at most four characters, so the largest rate that can be typed
	 * is 9999; the cursor moves to the end, position 2 for the default "20".
	 */
	private void initRateInput(String defValue,final EditText customText) {
		customText.setText(defValue);
        customText.setInputType(InputType.TYPE_CLASS_NUMBER);
        customText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});  
        customText.setSelection(customText.getText().toString().length());
        // The watcher is added after setText, so filling in the default value does not fire it.
        customText.addTextChangedListener(new PriceInputWatcher(this,customText));
	}

	private void loadCategories() {
		new Thread(new GoodsCategoryLoader(this)).start();
	}

	private void loadChannels() {
		new Thread(new GoodsChannelLoader(this)).start();
	}

	/**
	 * notifyDataSetChanged has to run on the main thread, so worker threads must get back to the
	 * main thread before calling these.
	 */
	final void refreshChannelAdapter() {
		channelAdapter.notifyDataSetChanged();
	}

	final void refreshCategoryAdapter() {
		categoryAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 回传SSO授权结果 */
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

	}

	/**
	 * Reads shareTitle, shareUrl and shareImageUrl, so they must be set first; each platform gets
	 * its own media object built from those three values.
	 */
	private void prepareShareContent() {

		/** 设置分享内容 */
		shareService.setShareContent(shareUrl);

		/** 设置微信分享内容 */
		WeiXinShareContent weixinScreenContent = new WeiXinShareContent();
		// 设置分享标题
		weixinScreenContent.setTitle("推荐你看看这个~");
		// 设置分享内容
		weixinScreenContent.setShareContent(shareTitle);
		// 设置分享图片
		weixinScreenContent.setShareImage(new UMImage(getActivity(),shareImageUrl));
		// 设置分享内容跳转URL
		weixinScreenContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(weixinScreenContent);

		/** 设置朋友圈分享内容 */
		CircleShareContent circleMedia = new CircleShareContent();
		// 设置分享标题
		circleMedia.setTitle("["+"推荐"+"] "+shareTitle);
		// 设置分享内容
		circleMedia.setShareContent(shareTitle);
		// 设置分享内容跳转URL
		circleMedia.setTargetUrl(shareUrl);
		// 设置分享图片
		circleMedia.setShareImage(new UMImage(getActivity(),shareImageUrl));
		shareService.setShareMedia(circleMedia);

		/** 添加QZone平台 */
		QZoneShareContent qzone = new QZoneShareContent();
		// 设置分享标题
		qzone.setTitle("推荐你看看这个~");
		// 设置分享内容
		qzone.setShareContent(shareTitle);
		// 设置分享图片
		qzone.setShareImage(new UMImage(getActivity(),
				shareImageUrl));
		// 设置点击消息的跳转URL
		qzone.setTargetUrl(shareUrl);
		shareService.setShareMedia(qzone);

		/** 添加QQ平台 */
		QQShareContent qqShareContent = new QQShareContent();
		// 设置分享标题
		qqShareContent.setTitle("推荐你看看这个~");
		qqShareContent.setShareContent(shareTitle);
		// 设置分享图片
		qqShareContent.setShareImage(new UMImage(getActivity(),
				shareImageUrl));
		// 设置点击消息的跳转URL
		qqShareContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(qqShareContent);

		/** 添加新浪微博 */
		SinaShareContent sinaContent = new SinaShareContent();
		// 设置分享标题
		sinaContent.setTitle("推荐你看看这个~");
		// 设置分享内容
		sinaContent.setShareContent(shareTitle+"链接："+shareUrl);
		// 设置分享图片
		sinaContent.setShareImage(new UMImage(getActivity(),
				shareImageUrl));
		// 设置点击跳转的链接
		sinaContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(sinaContent);

		/* 添加腾讯微博 */
		TencentWbShareContent tencent = new TencentWbShareContent();
		// 设置分享标题
		tencent.setTitle("推荐你看看这个~");
		// 设置分享内容
		tencent.setShareContent("【推荐你看看这个~】"+shareTitle+" 链接："+shareUrl);
		// 设置分享图片
		tencent.setShareImage(new UMImage(getActivity(),
				shareImageUrl));
		// 设置点击消息的跳转URL
		tencent.setTargetUrl(shareUrl);
		shareService.setShareMedia(tencent);

		/* 添加短信 */
		SmsShareContent sms = new SmsShareContent();
		// 设置分享内容
		sms.setShareContent("【推荐你看看这个~】"+shareTitle+" 链接："+shareUrl);
		shareService.setShareMedia(sms);
	}

	/* 更新商品推荐 */
	void updateRecommend(final String isRecommend, final String product_id) {
		// Runs the recommendation update off the main thread, handing both arguments to the task
		// unchanged.
		new Thread(new GoodsStatusUpdater(this, isRecommend, product_id)).start();
	}

	final void loadGoodsByCategory(String typeId) {
		// Same pattern as the other loaders: one new thread per call, with typeId handed to
		// GoodsInfoLoader.
		new Thread(new GoodsInfoLoader(this,typeId)).start();
	}

	/* 推荐或取消推荐专题 */
	@Override
	public void onFavourClick(View view, String isRecommend, String id,
			String title, String tag) {
		// "-1" selects the recommend dialog and every other value the cancel dialog; isRecommend
		// must be non-null since equals is called on it, and title and tag are not used here.
		if (isRecommend.equals("-1")) {
			new IOSAlertDialog(getActivity()).builder().setTitle("推荐专题")
					.setMsg("专题中包含的商品会被上架哦~")
					.setNegativeButton("取消", new GoodsManageIdleClickListener(this))
					.setPositiveButton("确定", new CategoryClickListener(this,
									id)).show();
		} else {
			new IOSAlertDialog(getActivity()).builder().setTitle("取消推荐")
					.setMsg("专题中包含的商品还在店铺哦~")
					.setNegativeButton("取消", new GoodsManageNoopClickListener(this))
					.setPositiveButton("确定", new GoodsEditClickListener(this,isRecommend,id)).show();
		}

	}

	/* 分享专题 */
	@Override
	public void onShareClick(HashMap<String, String> objectMap) {
		// The share panel opens before the share fields below are assigned and pushed by
		// prepareShareContent.
		shareService.openShare(getActivity(), false);
		String advertorialId = objectMap.get("advertorialId");
		shareTitle = objectMap.get("title");
		shareImageUrl = objectMap.get("image");
		// The link is built from the session's encrypted id and the map's advertorialId; a map
		// without these keys gives null values here.
		shareUrl = userHelper.showAdvertorialUrl(
				sessionHelper.getEncryptId(), advertorialId);
		prepareShareContent();

	}

}
