/*
 * Message switch for the goods screen; tasks post codes here, and every view change below runs on
 * the handler's thread. 30001 and 30000 show and close a loading dialog, and 20000 and 40001 set
 * the list's content or its failure state. 40000 reports activity.loadedCount through
 * ErrorMessages, the other 3000x codes update labels and open dialogs, and the 2000x codes confirm
 * actions and reload goods.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.IOSEditDialog;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

//消息处理
class ForceGoodsHandler extends Handler {
	final ForceGoodsActivity activity;
	
	ForceGoodsHandler(ForceGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20000:
			activity.refreshGoodsList();
			activity.emptyText.setText("暂无此类商品信息哦！");
			activity.refreshButton.setVisibility(View.INVISIBLE);
			break;
		case 40000:
			// loadedCount carries the server's fail_code, or -1 when no code was received.
			ErrorMessages.getErrorMessage(activity, activity.loadedCount);
			break;
		// 40001 is the list-load failure: it shows retry text and the refresh button instead of an
		// error message.
		case 40001:
			activity.emptyText.setText("加载失败，请重试！");
			activity.refreshButton.setVisibility(View.VISIBLE);
			break;
		case 30000:
			//完成加载
			activity.goodsListView.stopRefresh();
			activity.goodsListView.stopLoadMore();
			if (activity.dialog != null) {
				activity.dialog.dismiss();
				// Nulling the reference lets the next 30001 create a new dialog.
				activity.dialog = null;
			}
			break;
		case 30001:
			//正在加载
			if (activity.dialog == null) {
				activity.dialog = LoadingDialog.create(activity, "商品加载中...");
			}
			activity.dialog.show();
			break;
		// 30002 and 30003 end the list gestures and switch between the status bar and the animated
		// category panel.
		case 30002:
			activity.goodsListView.stopRefresh();
			activity.goodsListView.stopLoadMore();
			activity.statusLayout.setVisibility(View.VISIBLE);
			break;
		case 30003:
			activity.goodsListView.stopRefresh();
			activity.goodsListView.stopLoadMore();
			activity.statusLayout.setVisibility(View.INVISIBLE);
			activity.categoryLayout.setLayoutAnimation(activity.inAnimation);
			activity.categoryLayout.setVisibility(View.VISIBLE);
			break;
		case 30004:
			// The status reads category · sort order, with the shelf filter inserted between them
			// unless it equals "全部"; for example, category A, filter B and order C give "A · B ·
			// C".
			if (activity.defaultInshop.equals("全部")) {
				activity.statusText.setText(activity.defaultCategory + 
						" · " + activity.sortOrder);
			} else {
				activity.statusText.setText(activity.defaultCategory + 
						" · " + activity.defaultInshop + 
						" · " + activity.sortOrder);
			}
			break;
		case 30005:
			activity.headerSortText.setText(activity.sortOrder);
			activity.sortText.setText(activity.sortOrder);
			break;
		case 30006:
			//一键上架
			IOSEditDialog ratioDialog = new IOSEditDialog(activity).builder();
			EditText ratioInput = (EditText) ratioDialog.getEditText();
			// The ratio input starts at 20, takes digits only and at most 4 characters;
			// ForceGoodsRatioConfirmListener receives the field so it can read the value.
			ratioInput.setText("20");
			ratioInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			ratioInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
			ratioDialog.setTitle("设置").setMsg("未上架商品收益比%，并上架\n\n(已上架商品售价不变)").setHint("收益=供货价×收益比率%")
					.setNegativeButton("取消", new ForceGoodsCancelListener(this))
					.setPositiveButton("确定", new ForceGoodsRatioConfirmListener(this, ratioInput)).show();
			break;
		case 30007:
			//一键下架
			new IOSAlertDialog(activity).builder()
					.setTitle("【一键下架】")
					.setMsg("下架当前分类的所有商品？")
					.setNegativeButton("取消", new ForceGoodsCancelListener(this))
					.setPositiveButton("确定", new ForceGoodsConfirmListener(this))
					.show();
			break;
		case 20009:
			ToastHelper.getInstance().show(activity, "收益比率不能为空哦");
			break;
		case 20002:
			ToastHelper.getInstance().show(activity, "请输入出售价");
			break;
		case 20001:
			//推荐成功
			if (activity.pageOffset >= 10) {
				activity.pageOffset -= 10;
			} else {
				activity.pageOffset = 0;
			}
			activity.loadGoods();
			ToastHelper.getInstance().show(activity, "推荐成功");
			break;
		case 20004:
			// Same step-back and reload as 20001, after a recommendation is cancelled.
			if (activity.pageOffset >= 10) {
				activity.pageOffset -= 10;
			} else {
				activity.pageOffset = 0;
			}
			activity.loadGoods();
			ToastHelper.getInstance().show(activity, "已取消推荐");
			break;
		case 20003:
			// A price change only redraws the list from cached rows; no reload is requested.
			activity.refreshGoodsList();
			ToastHelper.getInstance().show(activity, "改价成功");
			break;
		case 20005:
			if (activity.pageOffset >= 10) {
				activity.pageOffset -= 10;
			} else {
				activity.pageOffset = 0;
			}
			activity.loadGoods();
			ToastHelper.getInstance().show(activity, "商品上架成功");
			break;
		case 20006:
			if (activity.pageOffset >= 10) {
				activity.pageOffset -= 10;
			} else {
				activity.pageOffset = 0;
			}
			activity.loadGoods();
			ToastHelper.getInstance().show(activity, "商品下架成功");
			break;
		case 20007:
			// Bulk changes can touch any page, so loading restarts from offset 0.
			activity.pageOffset = 0;
			activity.loadGoods();
			ToastHelper.getInstance().show(activity, "一键上架成功");
			break;
		case 20008:
			activity.pageOffset = 0;
			activity.loadGoods();
			ToastHelper.getInstance().show(activity, "一键下架成功");
			break;
		case 30008:
			//显示空视图
			activity.emptyText.setText("商品数据加载中...");
			activity.refreshButton.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
}
