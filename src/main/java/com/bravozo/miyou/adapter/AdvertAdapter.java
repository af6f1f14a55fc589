/*
 * Binds a list of string maps to rows of the item_adv layout, showing each row's title text, a
 * remotely loaded image, an enabled or disabled state from "status" and a marked or unmarked state
 * from "id". SimpleAdapter inflates or reuses the row; getView caches the row's child views in a
 * holder stored as the view tag, then rebinds every field on each call. Clicks on the favour and
 * share areas go through FavourClickListener and ShareClickListener, which call back into the
 * AdvertListener held here with that row's values.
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

public class AdvertAdapter  extends SimpleAdapter{
    /**
     * Row click callbacks: onFavourClick gets the whole row view plus the row's id, advertorialId,
     * title and status values, and onShareClick gets the row's map itself from the list.
     */
    public interface AdvertListener {
        void onFavourClick(View itemView, String advertId, String advertorialId, String favourId, String status);
        void onShareClick(HashMap<String, String> advert);
    }

    /**
     * Package-private so the click listener classes can read it directly at click time.
     */
    AdvertListener listener;
    private ArrayList<HashMap<String, String>> items;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Context context;

    public AdvertAdapter(Context context, ArrayList<HashMap<String, String>> data, AdvertListener listener) {
        // Empty from and to arrays mean SimpleAdapter only inflates or reuses the layout and binds
        // nothing; all binding happens in getView.
        super(context, data, R.layout.item_adv, new String[]{}, new int[]{});
        items = data;
        this.listener = listener;
        this.context = context;

        imageLoader = ImageLoader.getInstance();
        // One placeholder serves for loading, empty URI and failure. resetViewBeforeLoading clears
        // a recycled ImageView so it does not show the previous row's image, RGB_565 drops alpha
        // to use half the memory per pixel of ARGB_8888, and a corner radius of 0 gives square
        // corners.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading).showImageForEmptyUri(R.drawable.default_loading).showImageOnFail(R.drawable.default_loading)
                .resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(0)).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<HashMap<String,String>> getItems() { return items; }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null, touchView;
        final AdvertViewHolder holder;
        // With a null list no row is built and null is returned.
        if (items != null) {
            view = super.getView(position, convertView, parent);
            // A holder is built only for a newly inflated view; a reused view already carries one
            // in its tag, since SimpleAdapter hands back convertView itself when it is not null.
            if (convertView == null) {
                holder = new AdvertViewHolder();
                holder.shareLayout = (LinearLayout)view.findViewById(R.id.item_adv_share_ly);
                holder.favourLayout = (LinearLayout)view.findViewById(R.id.item_adv_favour_ly);
                holder.imageView = (ImageView)view.findViewById(R.id.item_adv_image_iv);
                holder.textView = (TextView)view.findViewById(R.id.item_adv_text_tv);
                holder.favourIcon = (ImageView) view.findViewById(R.id.item_adv_favour_iv);
                holder.favourText = (TextView) view.findViewById(R.id.item_adv_favour_tv);
                holder.disableText = (TextView)view.findViewById(R.id.item_adv_disable_tv);
                holder.hotTag = (ImageView)view.findViewById(R.id.item_adv_hot_tag);
                view.setTag(holder);
            } else {
                holder = (AdvertViewHolder) convertView.getTag();
            }

            final HashMap<String, String> item = items.get(position);
            final String advertId = item.get("id");
            final String advertorialId = item.get("advertorialId");
            // The "title" value serves both as the row text and as the favourId passed to the
            // listener.
            final String favourId = item.get("title");
            final String status = item.get("status");

            holder.textView.setText(favourId);
            imageLoader.displayImage(item.get("image"), holder.imageView, displayOptions);

            // status and id must be non-null, since equals is called on them. Both branches of
            // each check set every affected view, because a recycled row keeps whatever the
            // previous row set.
            if (status.equals("上线")) {
                holder.disableText.setVisibility(View.GONE);
                holder.favourIcon.setEnabled(true);
            } else {
                holder.disableText.setVisibility(View.VISIBLE);
                holder.favourIcon.setEnabled(false);
            }

            // An id of "-1" selects the gray icon, the "未推荐" text and a hidden hot tag; any other
            // id selects the orange icon, "已推荐" and a visible tag.
            if (advertId.equals("-1")) {
                holder.favourIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_favour_gray));
                holder.favourText.setText("未推荐");
                holder.hotTag.setVisibility(View.GONE);
            } else {
                holder.favourIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_favour_orange));
                holder.favourText.setText("已推荐");
                holder.hotTag.setVisibility(View.VISIBLE);
            }

            touchView = view;
            // New listeners are attached on every bind so a recycled row reports its current item,
            // not the one it first showed.
            holder.favourLayout.setOnClickListener(new FavourClickListener(this, touchView, advertId, advertorialId, favourId, status));

            holder.shareLayout.setOnClickListener(new ShareClickListener(this, item));
        }

        return view;
    }

    private class AdvertViewHolder {
        LinearLayout shareLayout;
        LinearLayout favourLayout;
        ImageView imageView;
        TextView textView;
        ImageView favourIcon;
        TextView favourText;
        TextView disableText;
        ImageView hotTag;
    }
}
