/*
 * Backs a search suggestion list with past queries stored in SharedPreferences as one delimited
 * string. The constructor loads the history and shows all of it. filter then replaces shownItems
 * with the entries whose whole text, or any space-separated word, starts with the typed prefix,
 * ignoring case, and then refreshes the list. Each row's add view carries its StringPair as a tag,
 * so the shared click listener can tell which query was picked.
 */
package com.bravozo.miyou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.model.StringPair;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class SearchHistoryAdapter extends BaseAdapter {
	private Context context;
	private View.OnClickListener clickListener;
	private ArrayList<StringPair> history;
	private List<StringPair> shownItems;
	private final Object lock = new Object();
	/**
	 * Caps how many matches filter keeps; a value of zero or below means no cap.
	 */
	private int maxResults = 10;
	
	public SearchHistoryAdapter(final Context context, final int maxResults, final View.OnClickListener clickListener){
		super();
		this.context = context;
		this.maxResults = maxResults;
		this.clickListener = clickListener;
		loadHistory();
		this.shownItems = history;
	}

	/**
	 * Rebuilds history from preferences, keeping at most the first 15 stored entries. It does not
	 * touch shownItems, so a reload is shown only after filter runs again.
	 */
	public void loadHistory(){

		final String SEPARATOR = "&#%@";

		SharedPreferences sfOne = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
		String historyString = sfOne.getString("search_history", "");
		// A stored string with no separator yields a single entry holding the whole string.
		String[] history1= historyString.split(SEPARATOR);
		history = new ArrayList<StringPair>();
		if(history1.length==1)
			history.add(new StringPair().setSecond(history1[0]));
		else {
			for (int sa = 0; sa < history1.length && sa<15; sa++)
				history.add(new StringPair().setSecond(history1[sa]));
		}
	}

	public int getCount() {
		return shownItems == null ? 0 : shownItems.size();
	}

	public Object getItem(int position) {
		return shownItems == null ? 0 : shownItems.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_auto_seach_list, parent, false);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.auto_content);
			holder.addView = (TextView) convertView
					.findViewById(R.id.auto_add);
			holder.imageView = (TextView) convertView.findViewById(R.id.auto_image);
			// The click listener is attached once per inflated row; the tag set on each bind is
			// what tells it which item the row now shows.
			holder.addView.setOnClickListener(clickListener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		StringPair item2 = shownItems.get(position);
		holder.contentView.setText(item2.getSecond());
		holder.addView.setTag(item2);
		return convertView;
	}

	public void filter(CharSequence constraint) {
		List<StringPair> newValues;
		// A null or empty prefix restores the history list itself as shownItems, not a copy of it.
		if (constraint == null || constraint.length() == 0) {

			synchronized (lock) {
				newValues = history;
			}
		} else {
			String prefixString = constraint.toString().toLowerCase();
			final int count = history.size();
			newValues = new ArrayList<StringPair>(count);

			for (int i = 0; i < count; i++) {
				StringPair value = history.get(i);
				String valueText = value.getSecond();
				String lowerText = valueText.toLowerCase();

				// First match against the whole, non-splitted value
				if (lowerText.startsWith(prefixString)) {
					// Whole-value matches keep the original case, as word matches below do.
					newValues.add(new StringPair().setSecond(valueText));
				} else {
					// Word matching is tried only when the whole value does not match; for "red
					// shoes", the prefix "sh" matches the second word.
					final String[] words = lowerText.split(" ");
					final int wordCount = words.length;

					// Start at index 0, in case valueText starts with space(s)
					for (int k = 0; k < wordCount; k++) {
						if (words[k].startsWith(prefixString)) {
							newValues.add(new StringPair().setSecond(valueText));
							break;
						}
					}
				}
				// Scanning stops once maxResults matches are collected; with maxResults 10, the
				// check fires as soon as the tenth match is added.
				if (maxResults > 0 && newValues.size() > maxResults - 1)
					break;
			}
		}

		shownItems = newValues;

		notifyDataSetChanged();
	}
	
	
	private class ViewHolder {
		TextView contentView;
		TextView addView;
		TextView imageView;
	}
}
