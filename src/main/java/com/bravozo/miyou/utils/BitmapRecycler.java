/*
 * Static helpers that free Bitmap memory in two ways. trimBitmaps evicts entries from a bitmap
 * cache map in its iteration order. recycleViewTree walks a map of views to child ids and sends
 * list, image and group views to matching helpers, each of which ends in recycleImageBitmap. Both
 * top-level methods then ask the VM to collect garbage.
 */
package com.bravozo.miyou.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapRecycler {

	/*
	 * 回收内存中的Bitmap
	 */
	public static void trimBitmaps(LinkedHashMap<String, Bitmap> bitmapMemory,
			int overCount, int Count) {
		// Trimming starts only once the size exceeds overCount, and then removes entries down to
		// Count; for example, with overCount 30, Count 20 and 31 entries, the first 11 entries in
		// iteration order are removed.
		if (bitmapMemory.values().size() > overCount) {
			// Iteration and removal hold the map's monitor, which protects only against other code
			// that locks the same map object.
			synchronized (bitmapMemory) {
				Iterator<String> iterator = bitmapMemory.keySet().iterator();
				while (iterator.hasNext()
						&& bitmapMemory.keySet().size() > Count) {
					Bitmap bmp = bitmapMemory.get(iterator.next());

					if (bmp != null && !bmp.isRecycled()) {
						bmp.recycle();
					}

					// Removing through the iterator keeps the iteration valid, and the entry is
					// dropped even when its bitmap was null or already recycled.
					iterator.remove();
				}
			}
			System.gc();
		}
	}

	
	
	/*
	 * 回收内存中的Bitmap
	 */
	public static void recycleViewTree(Map<View, int[]> ImageViewsMap) {
		
		synchronized (ImageViewsMap) {
			for(View view : ImageViewsMap.keySet()) {
				
				if (view == null)
					return;
				
				// The int[] lists child view ids to look up inside list rows or groups; the
				// ImageView branch does not use it.
				int[] res = ImageViewsMap.get(view);
				// AbsListView is itself a ViewGroup, so it has to be tested before the generic
				// ViewGroup branch.
				if (view instanceof AbsListView) {
					recycleListViewBitmaps((AbsListView)view, res);
				} else if (view instanceof ImageView) {
					recycleImageBitmap(view);
				} else if (view instanceof ViewGroup) {
					recycleGroupBitmaps((ViewGroup)view, res);
				}
			}
		}
		System.gc();
	}
	
	/*
	 *  ListView or GridView
	 */
	public static void  recycleListViewBitmaps(AbsListView listView, int[] ids) {
		if (listView == null)
			return;
		
		synchronized (listView) {
			// Only visible rows exist as child views, and a row's child index is its position
			// minus first; for example, first 5 and last 8 give children 0 to 3.
			int first = listView.getFirstVisiblePosition();
			int last = listView.getLastVisiblePosition();
			for(int i=first; i<=last; i++) {
				ViewGroup group = (ViewGroup)listView.getChildAt(i - first);
				for(int j=0; j<ids.length; j++) {
					View view = group.findViewById(ids[j]);
					recycleImageBitmap(view);
				}
			}
		}
	}
	
	/*
	 * Common ViewGroup
	 */
	public static void recycleGroupBitmaps(ViewGroup group, int[] ids) {
		
		if (group == null)
			return;
		
		synchronized (group) {
			
			// Only direct children are visited. A ViewGroup child is searched for each id in its
			// subtree, while an ImageView child is recycled directly, whatever the ids are.
			for(int i=0; i<group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				if (child instanceof ViewGroup) {
					for(int j=0; j<ids.length; j++) {
						View view = child.findViewById(ids[j]);
						recycleImageBitmap(view);
					}
				} else if (child instanceof ImageView) {
					recycleImageBitmap((ImageView)child);
				}
			}
		}
	}
	
	/*
	 * recycle the image bitmap
	 */
	public static void recycleImageBitmap(View imageView) {
		if (imageView != null && imageView instanceof ImageView) {
			Drawable drawable = ((ImageView)imageView).getDrawable();
			if (drawable instanceof BitmapDrawable) {
				final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					((ImageView) imageView).setImageBitmap(null);
					bitmap.recycle();
				}
			}
		}
	}
}
