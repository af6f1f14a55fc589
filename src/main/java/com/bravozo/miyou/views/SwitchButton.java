/*
 * Keeps the on/off state in a single field. performClick flips it, redraws and calls the listener,
 * while setCheck only stores and redraws, so setting the state from code never fires the callback.
 * The drawing is rebuilt from the view's measured size on every pass.
 */
package com.bravozo.miyou.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.DensityUtils;

/**
 * An on/off switch: a rounded track (orange when on, gray when off) with a white knob at its right
 * or left end. A tap flips it and tells the OnCheckedChangeListener; setCheck sets it quietly.
 */
public class SwitchButton extends View {

	private boolean checked = false;
	private OnCheckedChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setCheck(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	public void setOnChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		// The state flips before the listener runs, so the listener receives the new value;
		// super.performClick then still runs any ordinary OnClickListener.
		checked = !checked;
		invalidate();
		if (listener != null) {
			listener.onCheckedChanged(this, checked);
		}
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for 50 x 28 dp by default; resolveSize lets an exact or smaller size from the
		// parent win.
		setMeasuredDimension(resolveSize(DensityUtils.dip2px(getContext(), 50), widthMeasureSpec),
				resolveSize(DensityUtils.dip2px(getContext(), 28), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth();
		float height = getHeight();
		float radius = height / 2;
		track.set(0, 0, width, height);
		paint.setColor(getResources().getColor(checked ? R.color.orange : R.color.gray_light));
		canvas.drawRoundRect(track, radius, radius, paint);
		// The knob sits one radius in from either end and is inset by height/14: a 28 dp track
		// gives radius 14 and inset 2, so the knob's radius is 12 dp.
		float inset = height / 14;
		float knobX = checked ? width - radius : radius;
		paint.setColor(getResources().getColor(R.color.white));
		canvas.drawCircle(knobX, radius, radius - inset, paint);
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(SwitchButton view, boolean checked);
	}
}
