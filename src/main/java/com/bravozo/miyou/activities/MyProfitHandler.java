package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import java.text.DecimalFormat;

class MyProfitHandler extends Handler {
		final MyProfitActivity activity;
		
		MyProfitHandler(final MyProfitActivity mActivity){
			this.activity = mActivity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20001:
				// Formats expectProfit with two decimals, e.g. 12.5 shows "12.50".
				Double d = Double.parseDouble(this.activity.expectProfit+"");
				// 格式化数字
				DecimalFormat f = new DecimalFormat("##0.00");
				activity.expectProfitNumText.setText(f.format(d));// 预计收益
				break;
			case 20002:
				activity.expectProfitNumText.setText("0.00");//预计收益
				break;
			case 20003:
				// Reads the cached shop row. It shows whatever was saved last, since 20003 also
				// arrives after a failed load; with no row yet it shows 0.
				String offerCommis = (String)this.activity.dataStore.getShop(this.activity.userSession.getUserName()).get("offerCommis");
				// 格式化数字
				DecimalFormat f2 = new DecimalFormat("##0.00");
				
				Double offerCommisDouble = Double.parseDouble(offerCommis == null ? "0" : offerCommis);
				
				activity.withdrawalNumText.setText(f2.format(offerCommisDouble));// 可提现
				break;
			}
		}
	}
