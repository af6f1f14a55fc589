package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.k.u_2;
import com.github.mikephil.charting.l.i;
import com.github.mikephil.charting.l.j;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's RadarChart (com.github.mikephil.charting.charts.RadarChart, 2.x),
 * with the names the app's axis renderer (k.u_2) calls (the library is not served). It draws the
 * data it is given on a Canvas: a web with one spoke per x value and a ring per axis entry, each
 * data set as a filled polygon, the x values at the spoke ends, and through u_2 the value axis
 * (its entries, labels and limit lines).
 */
public class RadarChart extends View {

	private RadarData data;
	private final j viewPortHandler = new j();
	private g yAxis;
	private u_2 yAxisRenderer;
	private float rotationAngle = 270f;

	private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RadarChart(Context context) {
		super(context);
		init();
	}

	public RadarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RadarChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		yAxis = new g(sp(9f), Color.DKGRAY);
		yAxisRenderer = new u_2(viewPortHandler, yAxis, this);
		webPaint.setStyle(Paint.Style.STROKE);
		webPaint.setColor(Color.rgb(122, 122, 122));
		webPaint.setStrokeWidth(dp(1f));
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setTextSize(sp(10f));
		labelPaint.setColor(Color.BLACK);
	}

	private float dp(float v) {
		return v * getResources().getDisplayMetrics().density;
	}

	private float sp(float v) {
		return v * getResources().getDisplayMetrics().scaledDensity;
	}

	public void setData(RadarData data) {
		this.data = data;
		invalidate();
	}

	public RadarData getData() {
		return data;
	}

	/** The value axis (its limit lines can be added to getYAxis().i()). */
	public g getYAxis() {
		return yAxis;
	}

	public void setRotationAngle(float angle) {
		rotationAngle = angle % 360f;
	}

	/** Angle (degrees, clockwise from 3 o'clock) of the first spoke. */
	public float getRotationAngle() {
		return rotationAngle;
	}

	/** The centre of the web. */
	public PointF getCenterOffsets() {
		RectF content = viewPortHandler.getContentRect();
		return new PointF(content.centerX(), content.centerY());
	}

	/** Pixels per value unit along a spoke. */
	public float getFactor() {
		RectF content = viewPortHandler.getContentRect();
		float radius = Math.min(content.width(), content.height()) / 2f;
		return yAxis.z > 0f ? radius / yAxis.z : 0f;
	}

	/** Angle between two spokes. */
	public float getSliceAngle() {
		return data == null || data.p() == 0 ? 0f : 360f / data.p();
	}

	/** The lowest value of the axis (the centre of the web). */
	public float getYChartMin() {
		return yAxis.y;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (data == null || data.p() == 0) {
			return;
		}
		float labelSpace = labelPaint.getTextSize() * 2.5f;
		viewPortHandler.setContentRect(getPaddingLeft() + labelSpace, getPaddingTop() + labelSpace,
				getWidth() - getPaddingRight() - labelSpace, getHeight() - getPaddingBottom() - labelSpace);

		float min = data.getYMin();
		float max = data.getYMax();
		if (yAxis.B()) {
			min = Math.min(0f, min);
		}
		yAxis.y = min;
		yAxis.x = max;
		yAxis.z = Math.abs(max - min);
		yAxisRenderer.a(min, max);

		drawWeb(canvas);
		drawData(canvas);
		drawXLabels(canvas);
		yAxisRenderer.d(canvas);
		yAxisRenderer.a(canvas);
	}

	private void drawWeb(Canvas canvas) {
		PointF center = getCenterOffsets();
		float factor = getFactor();
		float slice = getSliceAngle();
		int count = data.p();
		for (int k = 0; k < count; k++) {
			PointF p = i.a(center, yAxis.z * factor, slice * k + rotationAngle);
			canvas.drawLine(center.x, center.y, p.x, p.y, webPaint);
		}
		for (int j = 0; j < yAxis.n; j++) {
			float r = (yAxis.m[j] - yAxis.y) * factor;
			Path ring = new Path();
			for (int k = 0; k < count; k++) {
				PointF p = i.a(center, r, slice * k + rotationAngle);
				if (k == 0) {
					ring.moveTo(p.x, p.y);
				} else {
					ring.lineTo(p.x, p.y);
				}
			}
			ring.close();
			canvas.drawPath(ring, webPaint);
		}
	}

	private void drawData(Canvas canvas) {
		PointF center = getCenterOffsets();
		float factor = getFactor();
		float slice = getSliceAngle();
		for (RadarDataSet set : data.getDataSets()) {
			List<Entry> entries = set.getEntries();
			if (entries.isEmpty()) {
				continue;
			}
			Path surface = new Path();
			for (int k = 0; k < entries.size(); k++) {
				Entry e = entries.get(k);
				PointF p = i.a(center, (e.c() - yAxis.y) * factor, slice * e.j() + rotationAngle);
				if (k == 0) {
					surface.moveTo(p.x, p.y);
				} else {
					surface.lineTo(p.x, p.y);
				}
			}
			surface.close();
			dataPaint.setStyle(Paint.Style.FILL);
			dataPaint.setColor(set.getColor());
			dataPaint.setAlpha(80);
			canvas.drawPath(surface, dataPaint);
			dataPaint.setStyle(Paint.Style.STROKE);
			dataPaint.setColor(set.getColor());
			dataPaint.setStrokeWidth(dp(2f));
			canvas.drawPath(surface, dataPaint);
		}
	}

	private void drawXLabels(Canvas canvas) {
		PointF center = getCenterOffsets();
		float factor = getFactor();
		float slice = getSliceAngle();
		List<String> labels = data.getXVals();
		for (int k = 0; k < labels.size(); k++) {
			PointF p = i.a(center, yAxis.z * factor + labelPaint.getTextSize(), slice * k + rotationAngle);
			canvas.drawText(labels.get(k), p.x, p.y + labelPaint.getTextSize() / 3f, labelPaint);
		}
	}
}
