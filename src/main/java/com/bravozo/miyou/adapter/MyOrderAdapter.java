/*
 * Renders one order per row from string maps: the order id and number, a status whose text color
 * depends on the status string, the goods name, price, count and picture, and the order totals. As
 * in the other list adapters here, SimpleAdapter gets empty key and view-id arrays, so it only
 * inflates or reuses the row, and a holder kept in the view tag saves the child lookups.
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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的订单列表
 * */
public class MyOrderAdapter extends SimpleAdapter{
	private ArrayList<HashMap<String, String>> items;
	private  DisplayImageOptions displayOptions;
	private  ImageLoader imageLoader;
	private Context context;
	
	public MyOrderAdapter(Context context, ArrayList<HashMap<String, String>> items) {
		super(context, items, R.layout.item_my_order, new String[]{}, new int[]{});
		this.items = items;
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		// The same placeholder is used for loading, an empty URL and failure; unlike the goods and
		// coupon lists, these options do not reset the view before loading.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading).showImageForEmptyUri(R.drawable.default_loading)
				.showImageOnFail(R.drawable.default_loading).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0))
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (items != null) {
			// SimpleAdapter returns convertView when it is non-null, so the tag read below is the
			// holder created for that view.
			view = super.getView(position, convertView, parent);
			MyOrderViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new MyOrderViewHolder();
				viewHolder.idText = (TextView) view
						.findViewById(R.id.item_my_order_id_tv);
				viewHolder.orderNumberText = (TextView) view
						.findViewById(R.id.item_my_order_ordernum_tv);
				viewHolder.statusText = (TextView) view
						.findViewById(R.id.item_my_order_status_tv);
				viewHolder.goodsImage = (ImageView) view
						.findViewById(R.id.item_my_order_good_image_iv);
				viewHolder.goodsNameText = (TextView) view
						.findViewById(R.id.item_my_order_good_name_tv);
				viewHolder.goodsPriceText = (TextView) view
						.findViewById(R.id.item_my_order_good_price_tv);
				viewHolder.goodsCountText = (TextView) view
						.findViewById(R.id.item_my_order_good_num_tv);
				viewHolder.totalCountText = (TextView) view
						.findViewById(R.id.item_my_order_total_num_tv);
				viewHolder.totalPriceText = (TextView) view
						.findViewById(R.id.item_my_order_total_price_tv);
				
				view.setTag(viewHolder);
			} else {
				viewHolder = (MyOrderViewHolder) convertView.getTag();
			}
			
			HashMap<String, String> mHashMap = items.get(position);
			
			// The status must be present because equals is called on it, so a missing status
			// throws before anything is bound.
			String status = mHashMap.get("status");
			//待付款 待发货 已发货 已完成 已关闭 已退款
			if(status.equals("待付款")){
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.orange_light));
			}else if(status.equals("待发货")){
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.orange));
			}else if(status.equals("已发货")){
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.blue));
			}else if(status.equals("已完成")){
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.green_light0));
			}else if(status.equals("已关闭")){
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_gray));
			}else if(status.equals("已退款")){
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.red));
			}else{
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_black_light));
			}
			
			viewHolder.idText.setText((String)mHashMap.get("id"));
			viewHolder.orderNumberText.setText((String)mHashMap.get("orderNumber"));
			viewHolder.statusText.setText(status);
			viewHolder.goodsNameText.setText((String)mHashMap.get("goodsFn"));
			// Values are shown as received with a prefix; for example, price 19.9 and count 2 give
			// ￥19.9 and x2, and a missing value shows as null.
			viewHolder.goodsPriceText.setText("￥"+(String)mHashMap.get("price"));
			viewHolder.goodsCountText.setText("x"+(String)mHashMap.get("count"));
			// goodsAmount fills 共…件商品; for example, 3 gives 共3件商品.
			viewHolder.totalCountText.setText("共"+(String)mHashMap.get("goodsAmount")+"件商品");
			viewHolder.totalPriceText.setText("￥"+(String)mHashMap.get("totalAmount"));
			imageLoader.displayImage((String)mHashMap.get("mainPic"), viewHolder.goodsImage,
					displayOptions);
			
		}
		return view;
	}
	private class MyOrderViewHolder {
		TextView idText;
		TextView orderNumberText;
		TextView statusText;
		ImageView goodsImage;
		TextView goodsNameText;
		TextView goodsPriceText;
		TextView goodsCountText;
		TextView totalCountText;
		TextView totalPriceText;
	}
}
