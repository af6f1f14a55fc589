/*
 * Runs the goods search screen. The keyword arrives in the "searchName" intent extra, and a
 * non-blank one posts message 20009 to the handler. `SearchGoodsTask` runs each search on its own
 * thread. Results are kept in `AppDatabase` under the "search_goods" type, and `refreshResults`
 * reads them back into the list adapter. Past keywords live in `SharedPreferences` as one
 * delimiter-joined string that the history list and footer read and clear. Adapter callbacks for
 * share, price edit, recommend and shelving open iOS-style dialogs whose listeners start
 * background tasks and report back through numbered handler messages.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.GoodsListAdapter;
import com.bravozo.miyou.adapter.SearchHistoryAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.model.StringPair;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.BasicActivity;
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
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements both listener interfaces so it can pass itself to `GoodsListAdapter` and
 * `SearchHistoryAdapter` as the click and goods-action target.
 */
public class SearchGoodsActivity extends BasicActivity implements View.OnClickListener,GoodsListAdapter.GoodsActionListener{
	private TextView backView;
	EditText searchInput;
	XListView resultList;
	SimpleAdapter resultAdapter;
	ListView historyList;
	SearchHistoryAdapter historyAdapter;
	/**
	 * Page offset in steps of 10: `refreshResults` asks the database for `offset+10` rows, and
	 * `onResume` steps it back by 10.
	 */
	int offset;
	ArrayList<HashMap<String,String>> resultItems;
	private RelativeLayout emptyView = null;
	InputMethodManager inputMethodManager;
	Dialog dialog = null;
	String keyword = null;
	ShopApi linkHelper;
	AppPreferences userHelper;
	AppDatabase goodsManager;
	int pageLimit;
	/**
	 * Size of the last page fetched; below 10, `refreshResults` turns pull-to-load off.
	 */
	int lastPageSize;
	/**
	 * Serves as both the preferences file name and the single key inside it that holds the history
	 * string.
	 */
	public static final String searchHistoryKey = "search_history";
	 protected static final String pageName = "SearchPage";
	 
	 /**
	  * One share service for the activity; `shareGoods` replaces its per-platform content on each
	  * share, and `onActivityResult` forwards SSO results to it.
	  */
	 final UMSocialService shareService = UMServiceFactory
				.getUMSocialService("商品分享");

		/**
		 * Filled by `onShareClick` just before `shareGoods` reads them, so they always describe
		 * the goods most recently shared.
		 */
		private String goodsName = null;
		private String shareUrl = null;
		private String imageUrl = null;
		/**
		 * Type tag that keeps this screen's rows in the goods table apart from other lists.
		 */
		String goodsType = "search_goods";
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_goods);
		
		linkHelper = ShopApi.getInstance(this);
		userHelper = AppPreferences.getInstance(this);
		goodsManager = AppDatabase.getInstance(this);
		// Drops rows left from an earlier search, so `refreshResults` cannot show stale goods
		// before the first new search lands.
		goodsManager.deleteChoiceGoodsByType(goodsType);
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		backView = (TextView)this.findViewById(R.id.activity_search_back_tv);
		searchInput = (EditText)this.findViewById(R.id.activity_search_input_et);
		resultList = (XListView)this.findViewById(R.id.activity_search_lv);
		historyList = (ListView)this.findViewById(R.id.auto_listview);
		emptyView = (RelativeLayout)this.findViewById(R.id.activity_search_empty_rl);
		resultList.setEmptyView(emptyView);
		setupHistoryList();
		backView.setOnClickListener(this);
		searchInput.setOnEditorActionListener(new GoodsSearchEditorListener(this));
		keyword = this.getIntent().getStringExtra("searchName");
		// A blank or whitespace-only keyword skips the automatic search, leaving the empty history
		// view for the user.
		if(!"".equals(keyword.trim())){
			handler.sendEmptyMessage(20009);
		}
		// Loading more stays off until `refreshResults` sees a full page of 10.
		resultList.setPullLoadEnable(false);
		resultList.setPullRefreshEnable(false);
		offset = 0;
		
		resultItems = new ArrayList<HashMap<String,String>>();
		resultItems.clear();
		// The adapter is built on `resultItems`, which `refreshResults` and `onClick` refill or
		// clear in place rather than replacing, so `notifyDataSetChanged` sees the new rows.
		resultAdapter = new GoodsListAdapter(this, resultItems, this);
		resultList.setAdapter(resultAdapter);
		resultList.setXListViewListener(new GoodsListLoadListener(this));
		resultList.setOnItemClickListener(new SearchGoodsItemClickListener(this));
	}
	
	@SuppressLint("InflateParams") 
	private void setupHistoryList() {
		// The footer carries the clear-history button, so it sits under the last history row.
		View footerView =  LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_foot_search_history,null, false);
		historyAdapter = new SearchHistoryAdapter(this, -1, this);
		historyList.setAdapter(historyAdapter);
		historyList.addFooterView(footerView);
		LinearLayout clearHistory = (LinearLayout)footerView.findViewById(R.id.clear_history);
		clearHistory.setOnClickListener(new ClearHistoryClickListener(this));
		historyList.setOnItemClickListener(new GoodsSuggestionClickListener(this));
		// The text watcher is attached here, so this method must run after `searchInput` is found
		// in `onCreate`.
		searchInput.addTextChangedListener(new GoodsSearchTextWatcher(this));
	}
	
	
	final void saveSearchHistory() {
		String keyword = searchInput.getText().toString().trim();
		// Only trimmed, non-empty keywords are recorded.
		if(keyword.length() >= 1){
			SharedPreferences preference = this.getSharedPreferences(searchHistoryKey, Context.MODE_PRIVATE);
			String record = preference.getString(searchHistoryKey, "");
			// `String.split` drops trailing empty strings, so the delimiter after the last entry
			// adds no empty item.
			ArrayList<String> recordItems = new ArrayList<String>(Arrays.asList(record.split("&#%@")));
			if(recordItems.size() > 0){
				for(int i=0;i<recordItems.size();i++){
					if(keyword.equals(recordItems.get(i))){
						// Breaks at once after removing, both because only one copy is expected
						// and because further looping would skip the element shifted into index i.
						recordItems.remove(i);
						break;
					}
				}
				recordItems.add(0, keyword);
			}
			if(recordItems.size() > 0){
				StringBuilder recordStr = new StringBuilder();
				for(int j=0;j<recordItems.size();j++){
					recordStr.append(recordItems.get(j)+"&#%@");
				}
				// `commit` writes synchronously on the calling thread.
				preference.edit().putString(searchHistoryKey, recordStr.toString()).commit();
			} else {
				preference.edit().putString(searchHistoryKey, keyword+"&#%@").commit();
			}
		}
		
	}
	/**
	 * Wipes every key in the history preferences file, then posts 20010 to the handler.
	 */
	public void clearHistory() {
		SharedPreferences preference = this.getSharedPreferences(searchHistoryKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		editor.clear();
		editor.commit();
		handler.sendEmptyMessage(20010); 
	}
	/**
	 * Built at field initialisation, before `onCreate` runs, so `onCreate` can already post 20009
	 * to it.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new SearchGoodsHandler(this);
	
	/**
	 * Each call starts a new unmanaged thread; overlapping searches are not cancelled.
	 */
	void search(String name) {
		new Thread(new SearchGoodsTask(this,name)).start();
	}
	
	/**
	 * Reloads all rows up to the current page, not just the newest page. The limit is passed as a
	 * string: offset 10 requests "20". It notifies the adapter, so it must run on the UI thread.
	 */
	final void refreshResults() {
		resultItems.clear();
		resultItems.addAll(goodsManager.getChoiceGoods(userHelper.getUserName(), goodsType, (offset+10)+""));
		if(lastPageSize < 10){
			resultList.setPullLoadEnable(false);
		} else {
			resultList.setPullLoadEnable(true);
		}
		resultAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Also runs right after `onCreate`, so a non-blank keyword is searched here as well as through
	 * message 20009.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(!"".equals(keyword.trim())){
			// Steps back one page, never below 0, before searching again. For example, 30 becomes
			// 20 and 5 becomes 0.
			if(offset >= 10){
				offset = offset -10;
			} else {
				offset = 0;
			}
			System.out.println("inputWord"+keyword);
			System.out.println("offset"+offset);
			search(keyword);
		}
	}
	@Override
	protected void onDestroy() {
		// Drops queued handler messages so none reach views after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key to finish with a slide-right animation instead of the default one.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_search_back_tv:
			// The back text view acts in two stages: with text in the box it clears the text and
			// results; with an empty box it closes the screen.
			if(!searchInput.getText().toString().equals("")){
				searchInput.setText("");
				resultItems.clear();
				resultAdapter.notifyDataSetChanged();
			} else {
				this.finish();
				overridePendingTransition(R.anim.no_animation,R.anim.push_down);
			}
			break;
		case R.id.auto_add:
			// A history row's 填入 puts its term in the box, to be edited before searching.
			searchInput.setText(((StringPair) view.getTag()).getSecond());
			searchInput.setSelection(searchInput.getText().toString().length());
			break;
		}
		
	}
	
	

	@Override
	public void onShareClick(HashMap<String, String> goodsMap) {
		// Opens the share panel, then fills the title, image and URL fields that `shareGoods`
		// uses.
		shareService.openShare(this, false);
		String goodsId = goodsMap.get("goodsId");
		goodsName = goodsMap.get("goodsFn");
		imageUrl = goodsMap.get("image");
		// The share link is built from the user's encrypted id and the goods id.
		shareUrl = linkHelper.goodDetailUrl(userHelper.getEncryptId(), goodsId);
		shareGoods();
	}


	
	 
		@Override
	 	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	 		super.onActivityResult(requestCode, resultCode, data);
	 		/**使用SSO授权必须添加如下代码 */ 
	 	    UMSsoHandler ssoHandler = shareService.getConfig()
	 						.getSsoHandler(requestCode) ;
	 		// Only requests that belong to an SSO handler are forwarded; other results are ignored
	 		// here.
	 		if(ssoHandler != null){
	 			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	 		}
	 	}
		
		
		private void shareGoods() {
			// Each `setShareMedia` call below adds content for one platform; the plain URL is the
			// default for platforms without one.
			shareService.setShareContent(shareUrl);
	       
			// 设置微信好友分享内容
			WeiXinShareContent weixinContent = new WeiXinShareContent();
			// 设置分享文字
			weixinContent.setTitle("推荐你看看这个~");
			weixinContent.setShareContent(goodsName);
			// 设置分享图片
			weixinContent.setShareImage(new UMImage(this, imageUrl));
			// 设置分享内容跳转URL
			weixinContent.setTargetUrl(shareUrl);
			shareService.setShareMedia(weixinContent);

			// 设置微信朋友圈分享内容
			CircleShareContent circleMedia = new CircleShareContent();
			circleMedia.setTitle("[推荐商品] "+goodsName);
			// 设置分享图片
			circleMedia.setShareImage(new UMImage(this, imageUrl));
			circleMedia.setShareContent(goodsName);
			circleMedia.setTargetUrl(shareUrl);
			shareService.setShareMedia(circleMedia);

			// 设置QQ空间分享内容
			QZoneShareContent qzone = new QZoneShareContent();
			qzone.setTitle("推荐你看看这个~");
			qzone.setShareContent(goodsName);
			qzone.setTargetUrl(shareUrl);
			qzone.setShareImage(new UMImage(this, imageUrl));
			shareService.setShareMedia(qzone);

			// 设置QQ分享内容
			QQShareContent qqShareContent = new QQShareContent();
			qqShareContent.setTitle("推荐你看看这个~");
			qqShareContent.setShareContent(goodsName);
			qqShareContent.setShareImage(new UMImage(this, imageUrl));
			qqShareContent.setTargetUrl(shareUrl);

			shareService.setShareMedia(qqShareContent);

			// 设置新浪微博分享内容
			SinaShareContent sinaContent = new SinaShareContent();
			sinaContent.setTitle("推荐你看看这个~");
			// Weibo text carries the link in the body as well as in the target URL.
			sinaContent.setShareContent(goodsName+"链接：" + shareUrl);
			sinaContent.setShareImage(new UMImage(this, imageUrl));
			sinaContent.setTargetUrl(shareUrl);
			shareService.setShareMedia(sinaContent);
			
			TencentWbShareContent tencentBlog = new TencentWbShareContent();
			tencentBlog.setTitle("推荐你看看这个~");
			tencentBlog.setShareContent("【推荐你看看这个~】" + goodsName+" 链接：" + shareUrl);
			tencentBlog.setShareImage(new UMImage(this, imageUrl));
			tencentBlog.setTargetUrl(shareUrl);			
			shareService.setShareMedia(tencentBlog);
			
			// SMS content sets no target URL, so the link reaches the recipient only through the
			// message text.
			SmsShareContent smsShareContent = new SmsShareContent();
			smsShareContent.setShareContent("【推荐你看看这个~】" + goodsName+" 链接：" + shareUrl);
			smsShareContent.setShareImage(new UMImage(this, imageUrl));
			shareService.setShareMedia(smsShareContent);
			
		}

		

		/**
		 * Passes the whole goods map to `GoodsInshopActivity` as the serializable extra
		 * "goodsHashmap".
		 */
		public void openGoodsDetail(String inshopStatus, String goodsId,
				HashMap<String, String> goodsMap) {
			Intent intent = new Intent(SearchGoodsActivity.this,GoodsInshopActivity.class);
			Bundle bundle =new Bundle();  
			bundle.putSerializable("goodsHashmap", goodsMap);  
	        intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.push_up,R.anim.no_animation);
		}

		/**
		 * The three runners below each start a new thread for one task type and return at once;
		 * results come back through `handler`.
		 */
		public void runGoodsTask(String action, String goodsId,
				String inshopStatus) {
			new Thread(new GoodsSetTask(this, goodsId, action, inshopStatus)).start();
			
		}

		public void runRequest(String inshopStatus, String goodsId) {
			new Thread(new SearchGoodsCancelRecommendTask(this, goodsId)).start();
			
		}

		public void runAdjustTask(String goodsId, String inshopStatus) {
			new Thread(new  RecommendGoodsTask(this,goodsId,inshopStatus)).start();
			
		}
		
		/**
		 * Prefills the dialog field with the current price, allows only decimal digits, puts the
		 * cursor at the end and attaches the watcher that checks each edit.
		 */
		private void bindPriceField(String defaultPrice,EditText editText) {
			editText.setText(defaultPrice);
			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			editText.setSelection(editText.getText().toString().length());
			editText.addTextChangedListener(new SearchGoodsPriceInputWatcher(this,editText));
		}
		
		/**
		 * An empty price posts 20004 and starts no task. Otherwise 30002 and 30000 are queued
		 * right after the price thread starts, not after it finishes.
		 */
		final void updatePrice(String editStr,String goodsId){
			if(editStr.equals("")){
				handler.sendEmptyMessage(20004);
			}else {
				handler.sendEmptyMessage(30001);
				new Thread(new GoodsPriceTask(this,goodsId,editStr)).start();
				handler.sendEmptyMessage(30002);
				handler.sendEmptyMessage(30000);
			}
			
		}

		@Override
		public void onModifyClick(View view,String changeWord, String goodsId,
				String currentPrice, String supplyPrice,String richTextId) {
			System.out.println(richTextId);
			// A `richTextId` of "price" marks goods whose price is locked, which get an
			// information alert instead of the edit dialog.
			if(!"price".equals(richTextId)){
				IOSEditDialog editDialog = new IOSEditDialog(this).builder();
				EditText editText = (EditText) editDialog.getEditText();
				bindPriceField(currentPrice, editText);
				// The title shows the supply price the new price must exceed;
				// `PriceSaveClickListener` reads `editText` when the user confirms.
				editDialog
				.setTitle("必须大于供货价格：￥" + supplyPrice)
				.setPositiveButton("确定", new PriceSaveClickListener(this,editText,goodsId)).setNegativeButton("取消", new SearchGoodsEditPriceCancelListener(this))
				.show();
			} else {
				new IOSAlertDialog(this).builder()  
		        .setTitle("该商品不可以改价")  
		        .setNegativeButton("确定",new SearchGoodsPriceLockedOkListener(this)) 
		        .show();
			}
		}

		@Override
		public void onFavourClick(View view,String retryWord, String goodsId,
				String inshopStatus, HashMap<String, String> goodsMap) {
			// A `retryWord` of "0" starts a recommendation. Goods with status "不进店" must first be
			// shelved, and the dialog's confirm button goes through `ShopClickListener`. Any other
			// `retryWord` asks the user to confirm cancelling the recommendation.
			if(retryWord.equals("0")){
				if(inshopStatus.equals("不进店")){
					 new IOSAlertDialog(this).builder()  
			         .setTitle("请先上架该商品再推荐哦~")  
			         .setNegativeButton("取消",new SearchGoodsShelveFirstCancelListener(this)) 
			         .setPositiveButton("去上架",new ShopClickListener(this,goodsId,goodsMap))
			         .show();
				} else {
					runAdjustTask(goodsId,inshopStatus);
				}
			} else {
				new IOSAlertDialog(this).builder()  
		        .setTitle("确定取消这个推荐吗？")  
		        .setNegativeButton("取消",new SearchGoodsCancelRecommendCancelListener(this)) 
		        .setPositiveButton("确定", new GoodsActionClickListener(this,retryWord,goodsId))
		        .show();
			}
		}

		@Override
		public void onInshopClick(View view, String goodsId,
				String goodsName, String inshopStatus, HashMap<String, String> goodsMap) {
			// Goods with status "不进店" open the detail screen for shelving; any other status asks
			// the user to confirm delisting through `NoShopClickListener`.
			if(inshopStatus.equals("不进店")){
				openGoodsDetail("进店",goodsId,goodsMap);
			} else {
				new IOSAlertDialog(this).builder()  
		        .setTitle("确定下架这个商品吗？")  
		        .setNegativeButton("取消",new SearchGoodsOffShelfCancelListener(this)) 
		        .setPositiveButton("确定", new NoShopClickListener(this,goodsId,goodsName))
		        .show();
			}
		}

}
