/*
 * Forwards a click on a template's use button to the owning TemplateAdapter's listener, passing
 * the position captured when the row was bound.
 */
package com.bravozo.miyou.adapter;

import android.view.View;

class TemplateClickListener implements View.OnClickListener {
	private final int position;
	final TemplateAdapter adapter;

	TemplateClickListener(TemplateAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onTemplateClick(position);
	}
}
