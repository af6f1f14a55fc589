/*
 * Renders coupon rows from a list of string maps, each row showing an image, note, code, validity
 * dates and a status label whose look and clickability depend on the numeric coupon status. The
 * base SimpleAdapter gets empty key and view-id arrays, so it only inflates or reuses the row
 * layout, and all binding happens in getView. Child views are cached in a holder stored as the
 * view tag, and each bind attaches a fresh copy listener for that row's code.
 */
package com.bravozo.miyou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 优惠券页面，列表Adapter
 */
public class CouponListAdapter extends SimpleAdapter{
	
	/**
	 * Package-visible so the copy listener can reach it for the clipboard service and the toast.
	 */
	Context context;
	private ArrayList<HashMap<String, String>> items;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	
	public CouponListAdapter(Context context,ArrayList<HashMap<String, String>> items) {
		super(context, items, R.layout.item_coupon_list, new String[]{}, new int[]{});
		this.context=context;
		this.items = items;
		imageLoader = ImageLoader.getInstance();
		// Shared options for every row: a white placeholder while loading, for an empty URL and on
		// failure, with a reset before loading so a recycled row does not first show the previous
		// row's image.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.white).showImageForEmptyUri(R.color.white)
				.showImageOnFail(R.color.white).resetViewBeforeLoading(true).cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0))
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (items != null) {
			// SimpleAdapter hands back convertView itself when it is non-null, which is why the
			// tag read below finds the holder made on first inflation.
			view = super.getView(position, convertView, parent);
			CouponViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new CouponViewHolder();
				viewHolder.image = (ImageView) view
						.findViewById(R.id.item_coupon_img_iv);
				viewHolder.note = (TextView) view
						.findViewById(R.id.item_coupon_note_tv);
				viewHolder.code = (TextView) view
						.findViewById(R.id.item_coupon_code);
				viewHolder.time = (TextView) view
						.findViewById(R.id.item_coupon_time_tv);
				viewHolder.status = (TextView) view
						.findViewById(R.id.item_coupon_status);
				view.setTag(viewHolder);
			} else {
				viewHolder = (CouponViewHolder) convertView.getTag();
			}
			HashMap<String, String> mHashMap = items.get(position);
			final String couponCode = mHashMap.get("couponCode");
			final String couponNote = mHashMap.get("couponNote");
			String dateStart = mHashMap.get("dateStart");
			String dateStop = mHashMap.get("dateStop");
			final String imgUrl = mHashMap.get("imgUrl");
			// String concatenation turns a missing map value into the text null; for example,
			// missing dates give 使用期限：null至null.
			viewHolder.code.setText("劵号："+couponCode);
			viewHolder.note.setText(couponNote);
			viewHolder.time.setText("使用期限："+dateStart+"至"+dateStop);
			imageLoader.displayImage(imgUrl, viewHolder.image,displayOptions);
			
			try {
				// A missing or non-numeric couponStatus throws here and is caught, so no switch
				// branch runs and a recycled row keeps its previous status text, color and enabled
				// state.
				int status = Integer.parseInt(mHashMap.get("couponStatus"));
				
				switch(status){
				case 0://未激活
					viewHolder.status.setText("未激活");
					viewHolder.status.setTextColor(context.getResources().getColor(R.color.text_gray));
					viewHolder.status.setBackgroundResource(0);
					viewHolder.status.setEnabled(false);
					break;
				case 1://可以使用
					viewHolder.status.setText("复制劵号");
					viewHolder.status.setTextColor(context.getResources().getColor(R.color.green_deep1));
					viewHolder.status.setBackgroundResource(R.drawable.selector_btn_bg_white_green_fillet);
					// Only this case enables the label and the others disable it, so although
					// every row gets the copy listener, only a status of 1 lets a tap copy the
					// code.
					viewHolder.status.setEnabled(true);
					break;
				case 2://已使用
					viewHolder.status.setText("已使用");
					viewHolder.status.setTextColor(context.getResources().getColor(R.color.blue));
					viewHolder.status.setBackgroundResource(0);
					viewHolder.status.setEnabled(false);
					break;
				case 3://已过期
					viewHolder.status.setText("已过期");
					viewHolder.status.setTextColor(context.getResources().getColor(R.color.text_black));
					viewHolder.status.setBackgroundResource(0);
					viewHolder.status.setEnabled(false);
					break;
				// Any number other than 0 to 3 is shown exactly like status 0.
				default:
					viewHolder.status.setText("未激活");
					viewHolder.status.setTextColor(context.getResources().getColor(R.color.text_gray));
					viewHolder.status.setBackgroundResource(0);
					viewHolder.status.setEnabled(false);
					break;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			//复制劵号
			viewHolder.status.setOnClickListener(new CouponCopyListener(this,couponCode));
		}
		return view;
	} 
	
	private class CouponViewHolder {
		ImageView image;
		TextView note;
		TextView code;
		TextView time;
		TextView status;
	}
	
}
