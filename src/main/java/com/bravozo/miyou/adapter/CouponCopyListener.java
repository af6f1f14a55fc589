/*
 * Click handler that puts one coupon code on the system clipboard and confirms with a short toast,
 * taking the context from the adapter that created it.
 */
package com.bravozo.miyou.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 复制礼券编号
 *
 */
class CouponCopyListener implements View.OnClickListener {
	private final String couponCode;
    final CouponListAdapter adapter;

    CouponCopyListener(CouponListAdapter adapter,String couponCode) {
		this.adapter = adapter;
		this.couponCode = couponCode;
	}

	@Override
	public void onClick(View v) {
		// Any failure is only printed; the toast comes after setText, so it appears only when the
		// copy did not throw.
		try {
			ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE); 
		    clipboard.setText(couponCode);
		    Toast.makeText(adapter.context, "劵号复制成功", Toast.LENGTH_SHORT).show();
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
