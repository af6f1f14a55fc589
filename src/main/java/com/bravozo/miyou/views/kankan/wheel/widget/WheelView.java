/*
 * Draws a picker over an ArrayWheelAdapter. onTouchEvent turns finger travel into whole-row steps
 * through setCurrentItem and keeps the leftover pixels in dragOffset, so the text follows the
 * finger. Every item change, from code or from touch, passes through setCurrentItem, which clamps
 * the index and notifies the listeners.
 */
package com.bravozo.miyou.views.kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravozo.miyou.views.kankan.wheel.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows visibleItems rows around the current item, which sits in the middle
 * between two lines. Dragging up or down moves the current item by one row per row height.
 */
public class WheelView extends View {

	private ArrayWheelAdapter<?> adapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	/**
	 * Row height of 36 dp, fixed at construction and shared by measuring, drawing and drag steps.
	 */
	private final int itemHeight;

	/**
	 * Drag state: the Y position and the item at ACTION_DOWN, plus the pixel shift of the drawn
	 * rows.
	 */
	private float downY;
	private int downItem;
	private float dragOffset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		textPaint.setTextSize(16 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.BLACK);
		linePaint.setColor(Color.parseColor("#FF7A00"));
		linePaint.setStrokeWidth(density);
		itemHeight = (int) (36 * density);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// With no items there is nothing to select, so the call is ignored and currentItem is left
		// as it was.
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Out-of-range indexes clamp to the ends: with 10 items, -3 becomes 0 and 12 becomes 9.
		// Listeners hear only real changes.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// Tall enough for visibleItems rows plus padding: 5 rows at 36 dp give 180 dp.
		int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		if (adapter == null) {
			return;
		}
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float baseline = -(fm.ascent + fm.descent) / 2f;
		// Draws one extra row past each half, so a row sliding in during a drag is already drawn:
		// with 5 visible items it draws currentItem-3 through currentItem+3.
		int half = visibleItems / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= adapter.getItemsCount()) {
				continue;
			}
			float y = centerY + (i - currentItem) * itemHeight + dragOffset;
			textPaint.setAlpha(i == currentItem ? 255 : 128);
			canvas.drawText(adapter.getItemText(i), centerX, y + baseline, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			downItem = currentItem;
			dragOffset = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			// Rounds to the nearest whole row: with 36 px rows, a 50 px drag down is 1 step,
			// toward the previous item.
			int steps = Math.round(dy / itemHeight);
			setCurrentItem(downItem - steps);
			// The leftover pixels after the clamped step, capped at half a row so rows stop
			// sliding at the list's ends; in the 50 px example one step leaves 14 px.
			dragOffset = dy - (downItem - currentItem) * itemHeight;
			dragOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, dragOffset));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragOffset = 0;
			invalidate();
			break;
		}
		return true;
	}
}
