/*
 * Forwards a click on a color cell to the owning ColorPickerAdapter's listener, passing the
 * position captured when the cell was bound.
 */
package com.bravozo.miyou.adapter;

import android.view.View;

class ColorClickListener implements View.OnClickListener {
	private final int position;
	final ColorPickerAdapter adapter;

	ColorClickListener(ColorPickerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onColorClick(position);
	}
}
