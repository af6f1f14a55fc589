/*
 * Searches advertorials (专题) by keyword, lists the matching rows, and lets the user share or
 * recommend each one. The search, the recommend change and the status query each run on their own
 * thread through task classes built with this activity. refreshList reloads the list from the
 * local AppDatabase under the type "search_adv" and uses resultCount to decide whether more can be
 * pulled. Share clicks fill per-platform content on one UMSocialService, and onActivityResult
 * hands SSO results back to it.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.AdvertAdapter;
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

public class SearchAdvertorialActivity extends Activity implements View.OnClickListener, AdvertAdapter.AdvertListener {
	
	private TextView backTv;
		
	EditText searchInput;
	
	XListView resultList;
	
	private RelativeLayout emptyLayout;
	
	private TextView emptyTv;
	
	ShopApi sessionManager;
	
	AppPreferences dataStore;
	
	AppDatabase advertorialRepo;
	
	InputMethodManager inputMethodManager;
	
	SimpleAdapter adapter;
	
	/**
	 * The adapter is built over this exact list object, so it must be changed in place
	 * (clear/addAll) and never replaced by a new list.
	 */
	ArrayList<HashMap<String, String>> advertorialList;
	
	String keyword;
	
	/**
	 * Read by refreshList: fewer than 10 means no further page, so pull-to-load is switched off.
	 */
	int resultCount;
	
	int pageIndex;
	
	/**
	 * Offset of the rows already shown. refreshList asks the database for pageOffset+10 rows, so
	 * it grows the visible window rather than fetching a single page.
	 */
	int pageOffset;
	
	Dialog progressDialog = null;
	
	/**
	 * One share service is reused for every share click; each click overwrites its content.
	 */
	final UMSocialService shareService = UMServiceFactory.getUMSocialService("专题分享");
	
	private String shareTitle = null;

	private String shareUrl = null;

	private String shareImage = null;
	
	/**
	 * Passed as the type to getChoiceAdvertorials, so this screen lists only rows stored under this
	 * type.
	 */
	String advertorialType="search_adv";
		
	@SuppressLint("HandlerLeak")
	Handler searchHandler = new SearchAdvertorialHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_adv);
		
		sessionManager = ShopApi.getInstance(this);
		dataStore=AppPreferences.getInstance(this);
		advertorialRepo=AppDatabase.getInstance(this);
		
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		backTv = (TextView) findViewById(R.id.activity_search_back_tv);
		searchInput = (EditText) findViewById(R.id.activity_search_input_et);
		resultList=(XListView) findViewById(R.id.activity_search_lv);
		emptyLayout=(RelativeLayout) findViewById(R.id.activity_search_empty_rl);
		emptyTv=(TextView) findViewById(R.id.activity_search_empty_tv);
		
		emptyTv.setText("去搜索相关专题吧...");
		resultList.setEmptyView(emptyLayout);
		
		backTv.setOnClickListener(this);
		
		searchInput.setHint("请输入专题名称")	;
		
		searchInput.setOnEditorActionListener(new AdvertorialSearchEditorListener(this));
		
		// Pull-to-load and pull-to-refresh start off, so an empty screen cannot trigger loading
		// before any search has run.
		resultList.setPullLoadEnable(false);
		resultList.setPullRefreshEnable(false);
		
		pageOffset=0;
		advertorialList=new ArrayList<HashMap<String,String>>();
		advertorialList.clear();
		adapter=new AdvertAdapter(this, advertorialList, this);
		resultList.setAdapter(adapter);
		
		// Keyword entry, paging and row taps are each handled by a separate listener object built
		// with this activity.
		resultList.setXListViewListener(new AdvertorialListLoadListener(this));
		resultList.setOnItemClickListener(new AdvertorialItemClickListener(this));
	}

	/**
	 * 搜索专题信息
	 */
	void searchAdvertorials(String keyword) {
		// Each call starts a new thread, so several searches in flight can finish in any order.
		Thread thread = new Thread(new SearchAdvertorialTask(this, keyword));
		thread.start();
	}
	
	/**
	 * 刷新相关专题列表
	 */
	final void refreshList(){
		
		advertorialList.clear();
		// The row limit is passed as a string: with pageOffset 0 this is "10", and with 10 it is
		// "20". Rows are filtered by the stored user name and advertorialType.
		advertorialList.addAll(advertorialRepo.getChoiceAdvertorials(dataStore.getUserName(), advertorialType, (pageOffset+10)+""));
		if(resultCount<10){
			resultList.setPullLoadEnable(false);
		}else{
			resultList.setPullLoadEnable(true);
		}
		// Needed because the list was changed in place; without it the adapter keeps drawing the
		// old rows.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		
		case R.id.activity_search_back_tv:
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		
		default:
			break;
		}
		
	}

@Override
public void onShareClick(HashMap<String, String> advertorialBean) {
		// The share panel is opened first, and the content for the chosen row is set just after,
		// on the same thread.
		shareService.openShare(this, false);
		
		String advertorialId = advertorialBean.get("advertorialId");
		shareTitle = advertorialBean.get("title");
		shareImage = advertorialBean.get("image");
		// The shared link is built from the stored encrypted user id and the row's advertorialId;
		// title and image come from the row map's "title" and "image" keys.
		shareUrl = sessionManager.showAdvertorialUrl(dataStore.getEncryptId(), advertorialId);
		
		buildShareContent();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share SDK returns a handler only for request codes that belong to its SSO logins.
		// Other results leave it null and are skipped, while platform logins finish through
		// authorizeCallBack.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
		   ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	/**
	 * 配置分享内容
	 */
	private void buildShareContent() {
		// The plain URL is the default content for platforms without a platform-specific content
		// set below.
		shareService.setShareContent(shareUrl);

		// WeChat, Moments, QZone and QQ get the title and image with shareUrl as the link target.
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setTitle("推荐你看看这个~");
		weixinContent.setShareContent(shareTitle);
		weixinContent.setShareImage(new UMImage(this, shareImage));
		weixinContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(weixinContent);
		
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setTitle("[推荐] " + shareTitle);
		circleMedia.setShareContent(shareTitle);
		circleMedia.setTargetUrl(shareUrl);
		circleMedia.setShareImage(new UMImage(this, shareImage));
		shareService.setShareMedia(circleMedia);
		
		QZoneShareContent qzoneMedia = new QZoneShareContent();
		qzoneMedia.setTitle("推荐你看看这个~");
		qzoneMedia.setShareContent(shareTitle);
		qzoneMedia.setShareImage(new UMImage(this, shareImage));
		qzoneMedia.setTargetUrl(shareUrl);
		shareService.setShareMedia(qzoneMedia);
		
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle("推荐你看看这个~");
		qqShareContent.setShareContent(shareTitle);
		qqShareContent.setShareImage(new UMImage(this, shareImage));
		qqShareContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(qqShareContent);
		
		// Sina Weibo, Tencent Weibo and SMS carry the link inside the text itself. SMS has no
		// target URL, so the text is the only place the link appears there.
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent.setTitle("推荐你看看这个~");
		sinaShareContent.setShareContent(shareTitle + "链接：" + shareUrl);
		sinaShareContent.setShareImage(new UMImage(this, shareImage));
		sinaShareContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(sinaShareContent);
		
		TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();
		tencentWbShareContent.setTitle("推荐你看看这个~");
		tencentWbShareContent.setShareContent("【推荐你看看这个~】" + shareTitle + " 链接：" + shareUrl);
		tencentWbShareContent.setShareImage(new UMImage(this, shareImage));
		tencentWbShareContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(tencentWbShareContent);
		
		SmsShareContent smsContent = new SmsShareContent();
		smsContent.setShareContent("【推荐你看看这个~】" + shareTitle + " " + "链接：" + shareUrl);
		smsContent.setShareImage(new UMImage(this, shareImage));
		shareService.setShareMedia(smsContent);
	}

@Override
public void onFavourClick(View view, String status, String advertorialId,
		String approveCount, String advertorialTitle) {
		
		// "-1"：未推荐，询问是否推荐；否则询问是否取消推荐
		if(status.equals("-1")){
			new IOSAlertDialog(this)
			.builder()
			.setTitle("推荐专题")
			.setMsg("专题中包含的商品会被上架哦~")
			.setNegativeButton("取消",
			new AdvertorialNoopClickListener(this))
			.setPositiveButton(
			"确定",
			new AdvertorialKeywordClickListener(this, advertorialId)).show();
			
		}else{
			new IOSAlertDialog(this)
			.builder()
			.setTitle("取消推荐").setMsg("专题中包含的商品还在店铺哦~")
			.setNegativeButton("取消",
			new AdvertorialIgnoreClickListener(this))
			.setPositiveButton(
			"确定",
			new AdvertorialActionClickListener(this,
			status, advertorialId)).show();
		}
}

/**
 * Starts SearchAdvertorialCancelTask with the id and status on a new thread, so the change never
 * blocks the UI thread.
 */
final void updateRecommendState(String advertorialId, String status){
	Thread thread = new Thread(new SearchAdvertorialCancelTask(this, advertorialId, status));
	thread.start();
}

/**
 * Fetches one advertorial's current state on a new thread via FetchAdvertorialTask.
 */
final void queryAdvertorialStatus(String advertorialId){
	Thread thread = new Thread(new FetchAdvertorialTask(this, advertorialId));
	thread.start();
}
	
}
