/*
 * Presents the three opening steps for a shop owner: set up the shop, put every product on sale at
 * one margin, and share the shop, plus a skip to the main screen. The "type" extra defaults to 0
 * when absent and is forwarded to the shop-setup screen. When it is 1, a background
 * ThreeGuideSyncTask starts at creation. Worker threads and the ratio dialog report back through
 * handler, and onDestroy drops its pending messages and closes dialog if it is showing.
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
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.IOSEditDialog;

/**
 * 开店三步引导: 设置店铺, 一键上架商品, 分享店铺。
 * type 0: 还没有店铺(登录/注册后); type 1: 店铺已设置。
 */
public class ThreeGuideActivity extends Activity implements View.OnClickListener {

	private RelativeLayout settingShopLayout;
	private RelativeLayout addGoodsLayout;
	private RelativeLayout shareGoodsLayout;
	private TextView skipView;

	ShopApi sessionHelper;
	AppPreferences userManager;
	Dialog dialog = null;
	int pendingValue;
	private int type;

	/**
	 * Worker threads post message codes here, for example 20009 when the ratio is empty, so views
	 * are touched only on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ThreeGuideHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_three_guide);

		sessionHelper = ShopApi.getInstance(this);
		userManager = AppPreferences.getInstance(this);
		type = getIntent().getIntExtra("type", 0);

		settingShopLayout = (RelativeLayout) findViewById(R.id.guide_setting_shop_rl);
		addGoodsLayout = (RelativeLayout) findViewById(R.id.guide_add_goods_rl);
		shareGoodsLayout = (RelativeLayout) findViewById(R.id.guide_share_goods_rl);
		skipView = (TextView) findViewById(R.id.skip);

		settingShopLayout.setOnClickListener(this);
		addGoodsLayout.setOnClickListener(this);
		shareGoodsLayout.setOnClickListener(this);
		skipView.setOnClickListener(this);

		// 店铺已设置: 同步店铺信息(加密id和店铺记录), 分享时要用
		if (type == 1) {
			new Thread(new ThreeGuideSyncTask(this)).start();
		}
	}

	/** 一键上架: 收益比率为空时提示, 否则在新线程中提交 */
	void submitRatio(String s) {
		// Only the empty string is rejected here; any other text, such as "0", goes to
		// ThreeGuideSubmitTask on a new thread.
		if ("".equals(s)) {
			handler.sendEmptyMessage(20009);
		} else {
			new Thread(new ThreeGuideSubmitTask(this, s)).start();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.guide_setting_shop_rl:
			intent = new Intent(this, SetShopInfoActivity.class);
			intent.putExtra("type", type);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			finish();
			break;
		case R.id.guide_add_goods_rl:
			IOSEditDialog editDialog = new IOSEditDialog(this).builder();
			EditText ratioText = (EditText) editDialog.getEditText();
			// The dialog opens with a margin of 20 and the cursor after it, so the user can edit
			// or confirm the default at once.
			ratioText.setText("20");
			ratioText.setInputType(InputType.TYPE_CLASS_NUMBER);
			// Number-only input capped at four characters, so the longest accepted entry is
			// something like "9999".
			ratioText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
			ratioText.setSelection(ratioText.getText().toString().length());
			ratioText.addTextChangedListener(new ThreeGuideDecimalWatcher(this, ratioText));
			editDialog.setTitle("【一键上架】设置收益比率%")
					.setMsg("(设置所有商品收益比，并重新上架)").setHint("收益=供货价×收益比率%")
					.setNegativeButton("取消", new ThreeGuideNoopClickListener(this))
					.setPositiveButton("确定", new ThreeGuideSubmitListener(this, ratioText))
					.show();
			break;
		// Sharing keeps this screen open so back returns to it, unlike setup and skip, which both
		// finish it.
		case R.id.guide_share_goods_rl:
			intent = new Intent(this, ShopPromoteActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.skip:
			intent = new Intent(this, MainActivity.class);
			// NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the main
			// screen does not return to this guide.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Drops messages that worker threads may still post, so none is handled after the activity
		// is gone.
		handler.removeCallbacksAndMessages(null);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
