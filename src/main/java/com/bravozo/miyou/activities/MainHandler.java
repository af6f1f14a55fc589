/*
 * Runs on the main thread and turns numbered messages from MainActivity's loaders and buttons into
 * UI work. Codes 1000x and 3000x open other screens with transition animations. 20001 copies the
 * cached shop row into the activity's string fields, and 20000 renders those fields into the
 * title, the profit texts and the level progress bar. 40000 queues 20001 then 20000 and shows the
 * error for pendingCount, so the screen is redrawn from whatever shop row is cached. Because 20000
 * reads fields that only 20001 fills, 20001 must be handled before it.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;
import com.bravozo.miyou.fragments.AdvFragment;
import com.bravozo.miyou.utils.ErrorMessages;

import java.text.DecimalFormat;
import java.util.HashMap;

class MainHandler extends Handler {
		final MainActivity activity;
		
		MainHandler(final MainActivity activity){
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Codes 10003 and 30006 both open the shop settings screen.
			case 10003: // 设置按钮
				this.activity.navIntent = new Intent(activity,
						ShopSettingsActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				break;
			case 10004:
				this.activity.navIntent = new Intent(activity,WithdrawalsActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				break;
			// The change-cover screen slides up instead of in from the side.
			case 10005:
				this.activity.navIntent = new Intent(activity,
						ChangeCoverActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_up, R.anim.no_animation);
				break;
			case 20000: {
				
				activity.imageLoader.displayImage(this.activity.shopLogoUrl,activity.shopLogoImage,this.activity.displayOptions);
				
				
				// The sample shop name replaces null, an empty name and the literal text "null".
				if (this.activity.shopName == null ||  "".equals(this.activity.shopName)) {
					this.activity.shopName = "示例店铺";
				}else if("null".equals(this.activity.shopName)){
					this.activity.shopName = "示例店铺";
				}
				this.activity.titleText.setText(this.activity.shopName);

				// 格式化数字
				DecimalFormat f = new DecimalFormat("##0.00");	
				
				Double  d = new Double(0.00);
				
					// shareTitle holds the monthProfit column copied in 20001; a value such as
					// 12.5 is reformatted to "12.50", and null shows "0.00".
					if(this.activity.shareTitle == null){
						this.activity.shareTitle = "0.00";
					}else{
					d = Double.parseDouble(this.activity.shareTitle);
					this.activity.shareTitle = f.format(d);
					}
				this.activity.monthProfitText.setText("￥"+this.activity.shareTitle+"\n本月收入");
				
				// shareUrl holds the commission column and is shown as total income, e.g. 3
				// becomes "3.00".
				if(this.activity.shareUrl == null){
					this.activity.shareUrl = "0.00";
				}else{
					d = Double.parseDouble(this.activity.shareUrl);
					this.activity.shareUrl = f.format(d);
				}
				this.activity.totalProfitText.setText("￥"+this.activity.shareUrl+"\n总收入");
				
				// levelIconUrl holds offerCommis and is shown as the withdrawable amount, with the
				// same two-decimal format.
				if(this.activity.levelIconUrl == null){
					this.activity.levelIconUrl = "0.00";
				}else{
					d = Double.parseDouble(this.activity.levelIconUrl);
					
					this.activity.levelIconUrl = f.format(d);
				}
				this.activity.withdrawalNumText.setText("￥"+this.activity.levelIconUrl+"\n可提现");
				
				
				// The maximum is set first: setProgress caps at the current maximum. 0.4 gives 1,
				// 120.8 gives 120.
				if(0.00<Double.parseDouble(this.activity.totalProfitValue) && Double.parseDouble(this.activity.totalProfitValue)<1.00 ){
					// 如果JSON数据大于0小于1 则显示1
					this.activity.progressBar.setMax(1);
				}else{
					
					this.activity.progressBar.setMax((int)Double.parseDouble(this.activity.totalProfitValue));
				}
				
				if(0.00<Double.parseDouble(this.activity.points )&&Double.parseDouble(this.activity.points)<1.00){
					// 如果JSON数据大于0小于1 则显示1
					this.activity.progressBar.setProgress(1);
				}else{
					this.activity.progressBar.setProgress((int)Double.parseDouble(this.activity.points));
				}
				
				// emptyText holds the levelName column copied in 20001.
				this.activity.levelNameText.setText(this.activity.emptyText);
				// points is shown as stored and unformatted, over sales truncated to an int, e.g.
				// points "35.5" and sales "120.8" give "积分：35.5/120".
				this.activity.levelText.setText("积分："+this.activity.points+"/"+(int)Double.parseDouble(this.activity.totalProfitValue));
				break;
			}
			case 20001:
				// An absent shop row or a missing key throws inside this block. The catch prints
				// it, so fields assigned before the failing line keep their new values and the
				// rest keep their old ones.
				try {
					HashMap<String, String> data = this.activity.dataStore
							.getShop(this.activity.accountStore.getUserName());
					// The shop id goes to the account store rather than to an activity field.
					this.activity.accountStore.setShopId(data.get("shopid").toString());
					this.activity.shopLogoUrl = data.get("logo").toString();
					this.activity.shopName = data.get("name").toString();
					this.activity.levelIconUrl = data.get("offerCommis").toString();
					this.activity.shareTitle = data.get("monthProfit").toString();
					this.activity.shareUrl = data.get("commission").toString();
					this.activity.points = data.get("points").toString();
					this.activity.totalProfitValue = data.get("sales").toString();
					this.activity.emptyText = data.get("levelName").toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 30000:
				this.activity.navIntent = new Intent(activity,
						MyShopActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 30001:
				this.activity.navIntent = new Intent(activity,
						MyOrderActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 30002:
				this.activity.navIntent = new Intent(activity,
						MyProfitActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 30003:
				this.activity.navIntent = new Intent(activity,
						GoodsAndAdvActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 30004:
				this.activity.navIntent = new Intent(activity,
						ShopPromoteActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 30005:
				// Opens the side drawer that holds the right scroll view.
				this.activity.drawerLayout.openDrawer(activity.rightScrollView);
				break;
			case 30006:
				this.activity.navIntent = new Intent(activity,
						ShopSettingsActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 30007:
				this.activity.navIntent = new Intent(activity,
						MpAndroidChartActivity.class);
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			// AdvFragment is page 1 of GoodsAndAdvActivity: opened there with all its categories.
			case 30008:
				this.activity.navIntent = new Intent(activity,
						GoodsAndAdvActivity.class);
				activity.navIntent.putExtra("category_name", "全部专题");
				activity.navIntent.putExtra("category_id", "");
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			// The empty category_id pairs with the "全部商品" entry that MainCategoryLoader always stores
			// first with id "".
			case 30009:// 全部商品
				activity.navIntent = new Intent(activity,
						GoodsActivity.class);
				activity.navIntent.putExtra("category_name", "全部商品");
				activity.navIntent.putExtra("category_id", "");
				activity.startActivity(activity.navIntent);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 40000:
				// Both redraw messages are queued behind the current one, so the error lookup for
				// pendingCount runs before the cached data is redrawn.
				this.activity.mainHandler.sendEmptyMessage(20001);
				this.activity.mainHandler.sendEmptyMessage(20000);
				ErrorMessages.getErrorMessage(this.activity, activity.pendingCount);
				break;
			case 40001:
				// 40001 is sent by ShopInfoLoader for fail_code 512. It opens the three-step guide
				// sliding up and uses a local intent, leaving navIntent unchanged.
				Intent intent = new Intent(activity,
						ThreeGuideActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_up, R.anim.no_animation);
				break;
			case 50000:
				// Falls through to default, which only breaks.
				this.activity.drawerLayout.closeDrawers();
			default:
				break;
			}
		}
	

}
