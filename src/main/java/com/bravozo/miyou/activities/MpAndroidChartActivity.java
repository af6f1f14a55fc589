/*
 * Shows a pie chart of random values and rebuilds it whenever either of two seek bars moves.
 * onCreate sets up the chart and legend and draws a first set of four slices. After that, each
 * progress change calls updateChartData, taking the slice count from the first bar and the value
 * range from the second. The activity is also registered as the chart's selection listener, and
 * its two a methods only log.
 */
package com.bravozo.miyou.activities;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.bravozo.miyou.R;

import java.util.ArrayList;

public class MpAndroidChartActivity extends Activity implements 
		SeekBar.OnSeekBarChangeListener, com.github.mikephil.charting.i.d {
	
	private TextView xMaxText, yMaxText;
	
	private SeekBar seekBarX, seekBarY;
	
	private Typeface typeface;
	
	private PieChart pieChart;
	
	private String[] partyNames = new String[] { 
	        "Party A", "Party B", "Party C", "Party D", "Party E", "Party F", "Party G", "Party H",
	        "Party I", "Party J", "Party K", "Party L", "Party M", "Party N", "Party O", "Party P",
	        "Party Q", "Party R", "Party S", "Party T", "Party U", "Party V", "Party W", "Party X",
	        "Party Y", "Party Z"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mpandroidchart);
		
		xMaxText = (TextView)findViewById(R.id.tvXMax);
		yMaxText = (TextView)findViewById(R.id.tvYMax);
		
		seekBarX = (SeekBar)findViewById(R.id.seekBar1);
		seekBarY = (SeekBar)findViewById(R.id.seekBar2);
		// Set before the listeners are attached, so this change does not reach onProgressChanged,
		// which would call updateChartData while pieChart is still null.
		seekBarY.setProgress(10);
		
		seekBarX.setOnSeekBarChangeListener(this);
		seekBarY.setOnSeekBarChangeListener(this);
		
		pieChart = (PieChart)findViewById(R.id.chart1);
		pieChart.setUsePercentValues(true);
		pieChart.setDescription("");
		
		pieChart.c(5, 10, 5, 5);
		pieChart.setDragDecelerationFrictionCoef(0.95f);
		
		// Loaded before the first updateChartData call, which applies it to the slice text.
		typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
		
		pieChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf"));
		pieChart.setCenterText(createCenterText());
		
		pieChart.setDrawHoleEnabled(true);
		pieChart.setHoleColorTransparent(true);
		pieChart.setTransparentCircleColor(Color.WHITE);
		pieChart.setTransparentCircleAlpha(110);
		pieChart.setHoleRadius(58f);
		pieChart.setTransparentCircleRadius(61f);
		pieChart.setDrawCenterText(true);
		pieChart.setRotationAngle(0);
		pieChart.setRotationEnabled(true);
		pieChart.setHighlightPerTapEnabled(true);
		pieChart.setOnChartValueSelectedListener(this);
		
		// The first chart uses a fixed count and range instead of the bars' positions, and both
		// TextViews stay empty until a bar first moves.
		updateChartData(3, 100f);
		
		pieChart.b(1400, com.github.mikephil.charting.a.b.b_2.EaseInOutQuad);
		com.github.mikephil.charting.c.c l = pieChart.getLegend();
		l.a(com.github.mikephil.charting.c.c.c_2.RIGHT_OF_CHART);
		l.b(7f);
		l.f(0f);
		l.d(0f);
	}

	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
		// Ignores its arguments and reads both bars, so moving either one rebuilds from both
		// values; this label shows progress+1 because that is the number of slices updateChartData
		// makes.
		xMaxText.setText(""+(seekBarX.getProgress()+1));
		
		yMaxText.setText(""+(seekBarY.getProgress()));
		
		updateChartData(seekBarX.getProgress(), seekBarY.getProgress());
		
	}
	
	/**
	 * Builds amount+1 fresh random values, replacing the previous data. Each value lies in
	 * [range/5, range*1.2): with range 100 that is 20 up to just under 120, and with range 0 every
	 * value is 0.
	 */
	private void updateChartData(int amount, float range)
	{
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for(int i=0; i< amount+1; i++)
		{
			float mult = range;
			
			float val = (float)(Math.random()*mult) + mult/5;
			
			yVals.add(new Entry(val, i));
		}
		
		ArrayList<String> xVals = new ArrayList<String>();
		for(int i=0; i< amount+1; i++)
		{
			// Labels wrap after the 26 names, so slice index 26 is labelled "Party A" again.
			xVals.add(partyNames[i%partyNames.length]);
		}
		
		com.github.mikephil.charting.data.r set1 = new com.github.mikephil.charting.data.r(yVals, "收益类型");
		set1.a(2f);
		set1.b(5f);
		
		//add different colors
		ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : com.github.mikephil.charting.l.a_2.g)
        	colors.add(c);

        for (int c : com.github.mikephil.charting.l.a_2.d)
        	colors.add(c);

        for (int c : com.github.mikephil.charting.l.a_2.f)
        	colors.add(c);

        for (int c : com.github.mikephil.charting.l.a_2.c)
                colors.add(c);

        for (int c : com.github.mikephil.charting.l.a_2.e)
                colors.add(c);
       
        colors.add(com.github.mikephil.charting.l.a_2.a());

		set1.a(colors);
		
		com.github.mikephil.charting.data.q data = new com.github.mikephil.charting.data.q(xVals, set1);
		data.a(new com.github.mikephil.charting.e.h());
		data.b(11f);
		data.d(Color.WHITE);
		data.a(typeface);
		
		// The new data replaces the old on every call; invalidate then asks the view to redraw.
		pieChart.setData(data);
		pieChart.a((com.github.mikephil.charting.f.d[]) null);
		pieChart.invalidate();
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
	
	/**
	 * Spans are set by position in the 15-character text. s.length()-5 is 10 and s.length()-4 is
	 * 11, so [0,4) is enlarged, [4,10) (the first space and the middle phrase) is grey, normal and
	 * smaller, and [11,15) is italic and coloured. The space at index 10 gets no span, and editing
	 * the text shifts all these ranges.
	 */
	private SpannableString createCenterText()
	{
		SpannableString s = new SpannableString("收益明细 数据来源于 示例商城");
		s.setSpan(new RelativeSizeSpan(1.7f), 0 ,4, 0);
		s.setSpan(new StyleSpan(Typeface.NORMAL), 4, s.length()-5, 0);
		s.setSpan(new ForegroundColorSpan(Color.GRAY), 4, s.length()-5, 0);
		s.setSpan(new RelativeSizeSpan(.8f), 4, s.length()-5, 0);
		s.setSpan(new StyleSpan(Typeface.ITALIC), s.length()-4, s.length(), 0);
		s.setSpan(new ForegroundColorSpan(com.github.mikephil.charting.l.a_2.a()), s.length()-4, s.length(), 0);
		return s;
	}

	@Override
	public void a(Entry e, int dataSetIndex, com.github.mikephil.charting.f.d h) {
		
		// A null entry returns without logging; otherwise the entry's c() and j() values are
		// logged with the data set index.
		if(e == null)
			return;
		Log.i("VAL SELECTED",
                "Value: " + e.c() + ", xIndex: "
                        + e.j()
                        + ", DataSet index: " + dataSetIndex);
		
		
	}

	@Override
	public void a() {
		Log.i("PieChart", "nothing selected");
	}
	
}
