// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts.PieChart, 2.x), with
// the names the app calls (the library is not served). It draws the slices of the data it is given
// on a Canvas: a hole with centre text, a transparent ring around the hole, the values on the
// slices, a legend right of the chart and the description. A tap selects a slice (it moves out) and
// reports it to the listener; a drag turns the chart, which then slows down by the friction
// coefficient.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.a.b;
import com.github.mikephil.charting.c.c;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.q;
import com.github.mikephil.charting.data.r;
import com.github.mikephil.charting.l.i;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Extends View directly, whereas the library's PieChart comes through its chart base classes,
 * which extend ViewGroup; none of their other API is here.
 */
public class PieChart extends View {

	private q data;
	private boolean usePercentValues;
	private String description = "";
	private final float[] extraOffsets = new float[4];
	private float dragDecelerationFrictionCoef = 0.9f;
	private Typeface centerTextTypeface;
	private CharSequence centerText;
	private boolean drawHole = true;
	private boolean holeTransparent;
	private int transparentCircleColor = Color.WHITE;
	private int transparentCircleAlpha = 100;
	private float holeRadius = 50f;
	private float transparentCircleRadius = 55f;
	private boolean drawCenterText = true;
	private float rotationAngle = 270f;
	private boolean rotationEnabled = true;
	private boolean highlightPerTap = true;
	private com.github.mikephil.charting.i.d listener;
	private com.github.mikephil.charting.f.d[] highlighted;
	private final c legend = new c();
	private float phase = 1f;

	private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final RectF circleBox = new RectF();
	private final PointF center = new PointF();
	private float radius;

	// touch state
	private float touchStartAngle;
	private float rotationAtTouchStart;
	private float downX, downY;
	private boolean dragging;
	private float lastAngle;
	private long lastMoveTime;
	private float angularVelocity;

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setUsePercentValues(boolean enabled) {
		usePercentValues = enabled;
	}

	public void setDescription(String desc) {
		description = desc == null ? "" : desc;
	}

	/** Extra space around the chart, in dp. */
	public void c(float left, float top, float right, float bottom) {
		extraOffsets[0] = left;
		extraOffsets[1] = top;
		extraOffsets[2] = right;
		extraOffsets[3] = bottom;
	}

	public void setDragDecelerationFrictionCoef(float coef) {
		dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
	}

	public void setCenterTextTypeface(Typeface tf) {
		centerTextTypeface = tf;
	}

	public void setCenterText(CharSequence text) {
		centerText = text;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		drawHole = enabled;
	}

	public void setHoleColorTransparent(boolean enable) {
		holeTransparent = enable;
	}

	public void setTransparentCircleColor(int color) {
		transparentCircleColor = color;
	}

	public void setTransparentCircleAlpha(int alpha) {
		transparentCircleAlpha = alpha;
	}

	/** Hole radius in percent of the chart radius. */
	public void setHoleRadius(float percent) {
		holeRadius = percent;
	}

	/** Radius of the transparent ring around the hole, in percent of the chart radius. */
	public void setTransparentCircleRadius(float percent) {
		transparentCircleRadius = percent;
	}

	public void setDrawCenterText(boolean enabled) {
		drawCenterText = enabled;
	}

	/** Angle (degrees, clockwise from 3 o'clock) the first slice starts at. */
	public void setRotationAngle(float angle) {
		// The library keeps this angle normalized to 0..360, while % here keeps a negative angle
		// negative, so −30 stays −30.
		rotationAngle = angle % 360f;
	}

	public void setRotationEnabled(boolean enabled) {
		rotationEnabled = enabled;
	}

	public void setHighlightPerTapEnabled(boolean enabled) {
		highlightPerTap = enabled;
	}

	public void setOnChartValueSelectedListener(com.github.mikephil.charting.i.d l) {
		listener = l;
	}

	public void setData(q data) {
		this.data = data;
		highlighted = null;
		invalidate();
	}

	public q getData() {
		return data;
	}

	public c getLegend() {
		return legend;
	}

	/** Selects the given values (null clears the selection). */
	public void a(com.github.mikephil.charting.f.d[] highs) {
		highlighted = highs;
		invalidate();
	}

	/** Animates the slices in over durationMillis with the given easing. */
	public void b(int durationMillis, final b.b_2 easing) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(durationMillis);
		animator.setInterpolator(new TimeInterpolator() {
			@Override
			public float getInterpolation(float input) {
				return b.a(easing, input);
			}
		});
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				phase = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		phase = 0f;
		animator.start();
	}

	private float dp(float v) {
		return v * getResources().getDisplayMetrics().density;
	}

	private float sp(float v) {
		return v * getResources().getDisplayMetrics().scaledDensity;
	}

	private boolean hasData() {
		return data != null && data.getDataSet() != null && !data.getDataSet().getEntries().isEmpty();
	}

	private boolean isHighlighted(int xIndex) {
		if (highlighted == null) {
			return false;
		}
		for (com.github.mikephil.charting.f.d h : highlighted) {
			if (h != null && h.getXIndex() == xIndex) {
				return true;
			}
		}
		return false;
	}

	private float legendWidth() {
		legendPaint.setTextSize(sp(11f));
		float max = 0f;
		for (String label : data.getXVals()) {
			max = Math.max(max, legendPaint.measureText(label));
		}
		return dp(legend.getXEntrySpace()) + dp(8f) + dp(5f) + max;
	}

	private void computeCircle() {
		float left = getPaddingLeft() + dp(extraOffsets[0]);
		float top = getPaddingTop() + dp(extraOffsets[1]);
		float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]) - legendWidth();
		float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
		float shift = dp(data.getDataSet().getSelectionShift());
		radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);
		center.set((left + right) / 2f, (top + bottom) / 2f);
		circleBox.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!hasData()) {
			return;
		}
		computeCircle();
		drawSlices(canvas);
		drawHole(canvas);
		drawValues(canvas);
		drawCenterText(canvas);
		drawLegend(canvas);
		drawDescription(canvas);
	}

	private void drawSlices(Canvas canvas) {
		r set = data.getDataSet();
		List<Entry> entries = set.getEntries();
		float total = set.getValueSum();
		float innerRadius = drawHole ? radius * holeRadius / 100f : 0f;
		float space = dp(set.getSliceSpace());
		float angle = rotationAngle;
		slicePaint.setStyle(Paint.Style.FILL);
		for (int k = 0; k < entries.size(); k++) {
			Entry e = entries.get(k);
			float sweep = total == 0f ? 0f : Math.abs(e.c()) / total * 360f * phase;
			if (sweep > 0f) {
				float shift = isHighlighted(e.j()) ? dp(set.getSelectionShift()) : 0f;
				PointF offset = i.a(new PointF(0f, 0f), shift, angle + sweep / 2f);
				float spaceAngle = radius > 0f && entries.size() > 1 ? (float) Math.toDegrees(space / radius) : 0f;
				float start = angle + Math.min(spaceAngle, sweep) / 2f;
				float drawSweep = Math.max(0f, sweep - spaceAngle);
				RectF outer = new RectF(circleBox);
				outer.offset(offset.x, offset.y);
				Path path = new Path();
				if (drawSweep >= 360f) {
					path.addOval(outer, Path.Direction.CW);
					if (innerRadius > 0f) {
						RectF inner = new RectF(center.x - innerRadius, center.y - innerRadius,
								center.x + innerRadius, center.y + innerRadius);
						path.addOval(inner, Path.Direction.CCW);
					}
				} else if (innerRadius > 0f) {
					RectF inner = new RectF(center.x - innerRadius, center.y - innerRadius,
							center.x + innerRadius, center.y + innerRadius);
					inner.offset(offset.x, offset.y);
					path.arcTo(outer, start, drawSweep);
					path.arcTo(inner, start + drawSweep, -drawSweep);
					path.close();
				} else {
					path.moveTo(center.x + offset.x, center.y + offset.y);
					path.arcTo(outer, start, drawSweep);
					path.close();
				}
				slicePaint.setColor(set.getColor(k));
				canvas.drawPath(path, slicePaint);
			}
			angle += sweep;
		}
	}

	private void drawHole(Canvas canvas) {
		if (!drawHole) {
			return;
		}
		float innerRadius = radius * holeRadius / 100f;
		if (!holeTransparent) {
			holePaint.setStyle(Paint.Style.FILL);
			// The hole is always filled white here; the library lets its colour be set with
			// setHoleColor.
			holePaint.setColor(Color.WHITE);
			canvas.drawCircle(center.x, center.y, innerRadius, holePaint);
		}
		float ringRadius = radius * transparentCircleRadius / 100f;
		if (ringRadius > innerRadius) {
			holePaint.setStyle(Paint.Style.STROKE);
			holePaint.setColor(transparentCircleColor);
			holePaint.setAlpha(transparentCircleAlpha);
			holePaint.setStrokeWidth(ringRadius - innerRadius);
			canvas.drawCircle(center.x, center.y, (ringRadius + innerRadius) / 2f, holePaint);
		}
	}

	private void drawValues(Canvas canvas) {
		r set = data.getDataSet();
		List<Entry> entries = set.getEntries();
		float total = set.getValueSum();
		float labelRadius = drawHole ? (radius + radius * holeRadius / 100f) / 2f : radius * 0.7f;
		valuePaint.setTextAlign(Paint.Align.CENTER);
		valuePaint.setTextSize(sp(data.getValueTextSize()));
		valuePaint.setColor(data.getValueTextColor());
		valuePaint.setTypeface(data.getValueTypeface());
		DecimalFormat plain = new DecimalFormat("###,###,##0.0");
		float angle = rotationAngle;
		for (Entry e : entries) {
			float sweep = total == 0f ? 0f : Math.abs(e.c()) / total * 360f * phase;
			if (sweep > 0f) {
				float value = usePercentValues ? (total == 0f ? 0f : e.c() / total * 100f) : e.c();
				String text = data.getValueFormatter() != null
						? data.getValueFormatter().getFormattedValue(value) : plain.format(value);
				float shift = isHighlighted(e.j()) ? dp(set.getSelectionShift()) : 0f;
				PointF p = i.a(center, labelRadius + shift, angle + sweep / 2f);
				canvas.drawText(text, p.x, p.y + valuePaint.getTextSize() / 3f, valuePaint);
			}
			angle += sweep;
		}
	}

	private void drawCenterText(Canvas canvas) {
		if (!drawHole || !drawCenterText || centerText == null || centerText.length() == 0) {
			return;
		}
		float innerRadius = radius * holeRadius / 100f;
		int width = (int) (innerRadius * 2f * 0.85f);
		if (width <= 0) {
			return;
		}
		// Centre text is always 12sp and black here, while the library takes its size and colour
		// from setCenterTextSize and setCenterTextColor.
		centerTextPaint.setTextSize(sp(12f));
		centerTextPaint.setColor(Color.BLACK);
		centerTextPaint.setTypeface(centerTextTypeface);
		StaticLayout layout = new StaticLayout(centerText, centerTextPaint, width,
				Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
		canvas.save();
		canvas.translate(center.x - width / 2f, center.y - layout.getHeight() / 2f);
		layout.draw(canvas);
		canvas.restore();
	}

	private void drawLegend(Canvas canvas) {
		r set = data.getDataSet();
		List<String> labels = data.getXVals();
		legendPaint.setTextSize(sp(11f));
		legendPaint.setColor(Color.BLACK);
		legendPaint.setStyle(Paint.Style.FILL);
		float formSize = dp(8f);
		float lineHeight = Math.max(formSize, legendPaint.getTextSize());
		float x = circleBox.right + dp(set.getSelectionShift()) + dp(legend.getXEntrySpace());
		float y = getPaddingTop() + dp(extraOffsets[1]) + dp(legend.getYOffset());
		for (int k = 0; k < labels.size(); k++) {
			legendPaint.setColor(set.getColor(k));
			canvas.drawRect(x, y + (lineHeight - formSize) / 2f, x + formSize, y + (lineHeight + formSize) / 2f, legendPaint);
			legendPaint.setColor(Color.BLACK);
			canvas.drawText(labels.get(k), x + formSize + dp(5f), y + lineHeight - legendPaint.descent() / 2f, legendPaint);
			y += lineHeight + dp(legend.getYEntrySpace()) + dp(2f);
		}
	}

	private void drawDescription(Canvas canvas) {
		if (description.length() == 0) {
			return;
		}
		legendPaint.setTextSize(sp(9f));
		legendPaint.setColor(Color.BLACK);
		legendPaint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(description, getWidth() - getPaddingRight() - dp(10f),
				getHeight() - getPaddingBottom() - dp(10f), legendPaint);
		legendPaint.setTextAlign(Paint.Align.LEFT);
	}

	private float angleOf(float x, float y) {
		float angle = (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
		return angle < 0f ? angle + 360f : angle;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!hasData()) {
			return super.onTouchEvent(event);
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(deceleration);
			downX = x;
			downY = y;
			dragging = false;
			touchStartAngle = angleOf(x, y);
			rotationAtTouchStart = rotationAngle;
			lastAngle = touchStartAngle;
			lastMoveTime = event.getEventTime();
			angularVelocity = 0f;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				dragging = rotationEnabled;
			}
			if (dragging) {
				float a = angleOf(x, y);
				long dt = event.getEventTime() - lastMoveTime;
				if (dt > 0) {
					float delta = a - lastAngle;
					if (delta > 180f) {
						delta -= 360f;
					} else if (delta < -180f) {
						delta += 360f;
					}
					angularVelocity = delta / dt * 1000f;
				}
				lastAngle = a;
				lastMoveTime = event.getEventTime();
				setRotationAngle(rotationAtTouchStart + a - touchStartAngle);
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				if (Math.abs(angularVelocity) > 30f && dragDecelerationFrictionCoef > 0f) {
					lastMoveTime = System.currentTimeMillis();
					postOnAnimation(deceleration);
				}
			} else if (highlightPerTap) {
				performClick();
				selectAt(x, y);
			}
			dragging = false;
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/** Keeps the chart turning after a drag, slowing down by the friction coefficient. */
	private final Runnable deceleration = new Runnable() {
		@Override
		public void run() {
			long now = System.currentTimeMillis();
			float dt = Math.max(1L, now - lastMoveTime) / 1000f;
			lastMoveTime = now;
			angularVelocity *= dragDecelerationFrictionCoef;
			setRotationAngle(rotationAngle + angularVelocity * dt);
			invalidate();
			if (Math.abs(angularVelocity) > 1f) {
				postOnAnimation(this);
			}
		}
	};

	private void selectAt(float x, float y) {
		float distance = (float) Math.hypot(x - center.x, y - center.y);
		float innerRadius = drawHole ? radius * holeRadius / 100f : 0f;
		int index = -1;
		if (distance <= radius && distance >= innerRadius) {
			r set = data.getDataSet();
			float total = set.getValueSum();
			float touched = (angleOf(x, y) - rotationAngle) % 360f;
			if (touched < 0f) {
				touched += 360f;
			}
			float angle = 0f;
			List<Entry> entries = set.getEntries();
			for (int k = 0; k < entries.size() && total > 0f; k++) {
				angle += Math.abs(entries.get(k).c()) / total * 360f;
				if (touched < angle) {
					index = k;
					break;
				}
			}
		}
		if (index < 0 || isHighlighted(data.getDataSet().getEntries().get(index).j())) {
			a(null);
			if (listener != null) {
				listener.a();
			}
			return;
		}
		Entry e = data.getDataSet().getEntries().get(index);
		com.github.mikephil.charting.f.d h = new com.github.mikephil.charting.f.d(e.j());
		a(new com.github.mikephil.charting.f.d[] { h });
		if (listener != null) {
			listener.a(e, 0, h);
		}
	}
}
