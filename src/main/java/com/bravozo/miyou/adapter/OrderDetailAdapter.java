/*
 * Lists the goods of one order from string maps keyed gid, fn, price, count and mainPic, with each
 * row showing the picture, name, price and count. The goods id and picture URL are also written
 * into their own TextViews, so these values travel with the row views. SimpleAdapter only inflates
 * or reuses the row layout, since it gets empty key and view-id arrays.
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
 *订单商品列表
 */
public class OrderDetailAdapter extends SimpleAdapter {
	
	private ArrayList<HashMap<String, String>> items;
	private  DisplayImageOptions displayOptions;
	private  ImageLoader imageLoader;
	
	public OrderDetailAdapter(Context context, ArrayList<HashMap<String, String>> items) {
		super(context, items, R.layout.item_order_detail, new String[]{}, new int[]{});
		this.items = items;
		imageLoader = ImageLoader.getInstance();
		// The image options are built once here; no Context is stored because nothing after
		// construction needs it.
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
			// Reused views come back as convertView from SimpleAdapter, so the tag holds the
			// holder created when that view was first inflated.
			view = super.getView(position, convertView, parent);
			OrderDetailViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new OrderDetailViewHolder();
				viewHolder.image = (ImageView) view
						.findViewById(R.id.item_order_detail_good_image_iv);
				viewHolder.nameText = (TextView) view
						.findViewById(R.id.item_order_detail_good_name_tv);
				viewHolder.priceText = (TextView) view
						.findViewById(R.id.item_order_detail_good_price_tv);
				viewHolder.numText = (TextView) view
						.findViewById(R.id.item_order_detail_good_num_tv);
				viewHolder.idText = (TextView) view
						.findViewById(R.id.item_order_detail_good_id_tv);
				viewHolder.imageUrlText = (TextView) view
						.findViewById(R.id.item_order_detail_good_imageUrl_tv);
				view.setTag(viewHolder);
			} else {
				viewHolder = (OrderDetailViewHolder) convertView.getTag();
			}
			
			HashMap<String, String> mHashMap = items.get(position);
			
			viewHolder.idText.setText(mHashMap.get("gid"));
			viewHolder.nameText.setText(mHashMap.get("fn"));
			// Price and count are shown as given, with no currency sign or prefix.
			viewHolder.priceText.setText(mHashMap.get("price"));
			viewHolder.numText.setText(mHashMap.get("count"));
			viewHolder.imageUrlText.setText(mHashMap.get("mainPic"));
			// mainPic serves two purposes: it is the text of imageUrlText and the URL the loader
			// fetches.
			imageLoader.displayImage(mHashMap.get("mainPic"), viewHolder.image,
					displayOptions);
			
		}
		return view;
	}
	
	private class OrderDetailViewHolder {
		ImageView image;
		TextView nameText;
		TextView priceText;
		TextView numText;
		TextView idText;
		TextView imageUrlText;
	}
	
}
