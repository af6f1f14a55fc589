/*
 * Renders goods rows from string maps and routes the four per-row actions (recommend, change
 * price, put on shelf, share) to one GoodsActionListener given at construction. getView caches
 * child views in a holder stored as the row tag and sets texts, icons and visibility from the map.
 * It then attaches four small listener objects that hold the row's values and call back through
 * the adapter's listener field. The base SimpleAdapter receives empty key and view-id arrays, so
 * it only inflates or reuses the row layout.
 */
package com.bravozo.miyou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsListAdapter extends SimpleAdapter {

	private ArrayList<HashMap<String, String>> items;
	private  DisplayImageOptions displayOptions;
	private  ImageLoader imageLoader;
	private Context context;
	/**
	 * Package-visible so the separate click listener classes can call it; they read it at click
	 * time through the adapter rather than keeping their own copy.
	 */
	GoodsActionListener listener;
	
	/**
	 * Callbacks receive the row's string values; onModifyClick, onFavourClick and onInshopClick
	 * also get the whole row view.
	 */
	public interface GoodsActionListener{
		void onShareClick(HashMap<String, String> item);
		void onModifyClick(View view,String id, String goodsId, String goodsPrice, String supplyPrice, String forceType);
		void onFavourClick(View view,String id,String goodsId,String inOutStatus,HashMap<String, String> item);
		void onInshopClick(View view,String goodsId,String id,String inOutStatus,HashMap<String, String> item);
	}
	
	public GoodsListAdapter(Context context, ArrayList<HashMap<String, String>> items,GoodsActionListener listener) {
		super(context, items, R.layout.item_goods, new String[]{}, new int[]{});
		this.items = items;
		this.listener = listener;
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		// The same placeholder is used for loading, an empty URL and failure; the reset before
		// loading keeps a reused row from briefly showing another product's picture.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading).showImageForEmptyUri(R.drawable.default_loading)
				.showImageOnFail(R.drawable.default_loading).resetViewBeforeLoading(true).cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0))
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (items != null) {
			// SimpleAdapter returns convertView when given one, so the holder found by getTag
			// below belongs to this same view.
			view = super.getView(position, convertView, parent);
			GoodsViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new GoodsViewHolder();
				viewHolder.image = (ImageView) view.findViewById(R.id.item_goods_image_iv);
				viewHolder.name = (TextView) view.findViewById(R.id.item_goods_name_tv);
				viewHolder.supplyPrice = (TextView) view.findViewById(R.id.item_goods_supply_price_tv);
				viewHolder.salePrice = (TextView) view.findViewById(R.id.item_goods_sale_price_tv);
				viewHolder.profit = (TextView) view.findViewById(R.id.item_goods_profit_tv);
				viewHolder.salesCount = (TextView) view.findViewById(R.id.item_goods_sale_count_tv);
				viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.item_goods_linearlayout);
				viewHolder.modifyLayout = (LinearLayout) view.findViewById(R.id.item_goods_modify_ly);//修改售价
				viewHolder.shareLayout = (LinearLayout) view.findViewById(R.id.item_goods_share_ly);//分享
				viewHolder.favourLayout = (LinearLayout) view.findViewById(R.id.item_goods_favour_ly);//推荐
				viewHolder.inshopLayout = (LinearLayout) view.findViewById(R.id.item_goods_inshop_ly);//上架
				viewHolder.inshopIcon = (ImageView) view.findViewById(R.id.item_goods_inshop_iv);//上架图标
				viewHolder.favourIcon = (ImageView) view.findViewById(R.id.item_goods_favour_iv);//推荐图标
				viewHolder.favourText = (TextView) view.findViewById(R.id.item_goods_favour_tv);//推荐文字
				viewHolder.inshopText = (TextView) view.findViewById(R.id.item_goods_inshop_tv);//上架文字
				viewHolder.hotTag= (ImageView) view.findViewById(R.id.item_goods_hot_tag);
				viewHolder.saleOutTag = (ImageView) view.findViewById(R.id.item_goods_sale_out);
				view.setTag(viewHolder);
			} else {
				viewHolder = (GoodsViewHolder) convertView.getTag();
			}
			
			// The map is used raw, so each value is cast to String; id, inOutStatus and storage
			// must be present because equals is called on them.
			HashMap mHashMap = items.get(position);
			final String id = (String) mHashMap.get("id");
			final String goodsId = (String) mHashMap.get("goodsId");
			final String goodsPrice = (String) mHashMap.get("goodsPrice");
			final String supplyPrice = (String) mHashMap.get("supplyPrice");
			final String inOutStatus = (String) mHashMap.get("inOutStatus");
			final String forceType = (String) mHashMap.get("forceType");
			final String storage = (String) mHashMap.get("storage");
					
			viewHolder.name.setText((String)mHashMap.get("goodsFn"));
			viewHolder.supplyPrice.setText("￥" + supplyPrice);
			viewHolder.profit.setText("￥" + (String) mHashMap.get("profit"));
			viewHolder.salePrice.setText("￥" + goodsPrice);
			viewHolder.salesCount.setText((String) mHashMap.get("salesCount") + "件"); 
			// An id of 0 marks goods that are not recommended; any other id shows the orange icon
			// and the hot tag.
			if(id.equals("0")){//未推荐
				viewHolder.favourIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_favour_gray));
				viewHolder.favourText.setText("未推荐");
				viewHolder.hotTag.setVisibility(View.GONE);
			}else{
				viewHolder.favourIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_favour_orange));
				viewHolder.favourText.setText("已推荐");
				viewHolder.hotTag.setVisibility(View.VISIBLE);
			}
			// Both areas are set visible first because a recycled row last bound as a 强推 item had
			// them hidden, and the branches below never show them again.
			viewHolder.inshopLayout.setVisibility(View.VISIBLE);
			viewHolder.favourLayout.setVisibility(View.VISIBLE);
			
			if(inOutStatus.equals("不进店")){
				viewHolder.inshopIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_inshop_gray));
				viewHolder.inshopText.setText("未上架");
				viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_light0));
			}else if(inOutStatus.equals("强推")){
				viewHolder.inshopText.setText("强推商品");
				viewHolder.inshopLayout.setVisibility(View.GONE);
				viewHolder.favourLayout.setVisibility(View.GONE);
				viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
			}else{
				viewHolder.inshopIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_inshop_orange));
				viewHolder.inshopText.setText("已上架");
				viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
			}
			
			
			// Only an exact stock string of 0 shows the sold-out tag; for example, 00 or an empty
			// string hides it.
			if(storage.equals("0")){
				viewHolder.saleOutTag.setVisibility(View.VISIBLE);
			}else{
				viewHolder.saleOutTag.setVisibility(View.GONE);
			}

			// The listeners below are created anew on every bind, so they carry the current row's
			// values rather than those of the row the view showed before.
			imageLoader.displayImage((String) mHashMap.get("image"), viewHolder.image,displayOptions);
			
			//推荐
			viewHolder.favourLayout.setOnClickListener(new GoodsFavourClickListener(this,view,id,goodsId,inOutStatus,mHashMap));
			//修改价格
			viewHolder.modifyLayout.setOnClickListener(new GoodsModifyClickListener(this,view,id,goodsId,goodsPrice,supplyPrice,forceType));
			//上架
			viewHolder.inshopLayout.setOnClickListener(new GoodsInshopClickListener(this,view,goodsId,id,inOutStatus,mHashMap));
			//分享
			viewHolder.shareLayout.setOnClickListener(new GoodsShareClickListener(this,mHashMap));
		}
		return view;
	}
	
	private class GoodsViewHolder {
		ImageView image;
		TextView name;
		TextView supplyPrice;
		TextView salePrice;
		TextView profit;
		TextView salesCount;
		LinearLayout itemLayout;
		
		LinearLayout modifyLayout;
		LinearLayout shareLayout;
		LinearLayout favourLayout;
		LinearLayout inshopLayout;
		
		ImageView favourIcon;
		ImageView inshopIcon;
		ImageView hotTag;
		ImageView saleOutTag;//售罄
		
		TextView favourText;
		TextView inshopText;
	}
	
}
