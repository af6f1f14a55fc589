/*
 * Computes a run of values between a minimum and a maximum into f.m and f.n, then draws around a
 * RadarChart. a(Canvas) draws those values as text along one radius. d draws a closed polygon for
 * each element of the list f.i(), with a radius taken from that element. a(float, float) only
 * forwards to b, which picks the spacing. Both drawing methods read f.m, f.n and f.y, which b
 * writes, so b has to run before drawing. Screen positions come from the chart's center offsets,
 * factor, rotation angle and slice angle.
 */
package com.github.mikephil.charting.k;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.List;

public class u_2 extends s {
    private RadarChart g;

    /**
     * The base class receives null as its third argument; the stored RadarChart supplies center,
     * scale and angles for drawing.
     */
    public u_2(com.github.mikephil.charting.l.j handler, com.github.mikephil.charting.c.g axis, RadarChart radarChart) {
        super(handler, axis, null);
        this.g = radarChart;
    }

    @Override
    public void a(float yMin, float yMax) {
        b(yMin, yMax);
    }

    // Fills the axis entries between the given bounds
    @Override
    protected void b(float yMin, float yMax) {
        int labelCount = this.f.x();
        double range = (double) Math.abs(yMax - yMin);
        // A zero count or an empty range empties the array and sets n to 0. Returning here also
        // stops the final m[n - 1] read from running on an empty array.
        if (labelCount == 0 || range <= 0.0d) {
            this.f.m = new float[0];
            this.f.n = 0;
            return;
        }
        double rawInterval = range / ((double) labelCount);
        double interval = com.github.mikephil.charting.l.i.a(rawInterval);
        // For intervals of 1 or more, truncating the log gives the power of ten of the leading
        // digit. If i.a returns 70, the magnitude is 10, the leading digit 7 exceeds 5, and the
        // interval becomes 100.
        double intervalMagnitude = Math.pow(10.0d, (double) ((int) Math.log10(interval)));
        if (((int) (interval / intervalMagnitude)) > 5) {
            interval = Math.floor(10.0d * intervalMagnitude);
        }
        // When f.y() is true, entries start at yMin and are spaced range / (count - 1) apart, so
        // the last lands on yMax: 0 to 100 with count 5 gives 0, 25, 50, 75, 100.
        if (this.f.y()) {
            float first = yMin;
            float step = (float) range / (labelCount - 1);
            this.f.n = labelCount;
            // The existing array is reused when it is long enough; only f.n says how many entries
            // are valid.
            if (this.f.m.length < labelCount) {
                this.f.m = new float[labelCount];
            }
            for (int i = 0; i < labelCount; i++) {
                this.f.m[i] = first;
                first += step;
            }
        } else if (!this.f.z()) {
            double first;
            double tmpFirst = ((double) yMin) / interval;
            // Snaps yMin to a multiple of the interval, using floor below zero and ceil otherwise.
            // With interval 10, yMin 7 gives 10 and yMin -7 gives -10.
            if (tmpFirst < 0.0d) {
                first = Math.floor(tmpFirst) * interval;
            } else {
                first = Math.ceil(tmpFirst) * interval;
            }
            if (first < ((double) yMin) && this.f.B()) {
                first = (double) yMin;
            }
            // Assigning 0.0 turns a negative zero, which compares equal to 0.0, into positive
            // zero.
            if (first == 0.0d) {
                first = 0.0d;
            }
            double last = com.github.mikephil.charting.l.i.b(Math.floor(((double) yMax) / interval) * interval);
            // Counts the multiples from first up to last. yMin 7 and interval 10 give first 10; if
            // i.b returns 40, there are four entries. When f.E() is NaN one more is added, so the
            // fill runs to 50.
            int count = 0;
            for (double f = first; f <= last; f += interval) {
                count++;
            }
            if (Float.isNaN(this.f.E())) {
                count++;
            }
            this.f.n = count;
            if (this.f.m.length < count) {
                this.f.m = new float[count];
            }
            for (int i3 = 0; i3 < count; i3++) {
                this.f.m[i3] = (float) first;
                first += interval;
            }
        } else {
            // Otherwise exactly two entries, yMin and yMax, replace the array.
            this.f.n = 2;
            this.f.m = new float[2];
            this.f.m[0] = yMin;
            this.f.m[1] = yMax;
        }
        // f.o receives ceil(-log10(interval)) for intervals below 1, so 0.05 gives ceil(1.30) = 2;
        // larger intervals give 0.
        if (interval < 1.0d) {
            this.f.o = (int) Math.ceil(-Math.log10(interval));
        } else {
            this.f.o = 0;
        }
        // f.y is lowered to the first entry only when f.B() is false and that entry lies below
        // yMin. f.x takes the last valid entry, and f.z their absolute difference.
        if (!this.f.B() && this.f.m[0] < yMin) {
            this.f.y = this.f.m[0];
        }
        this.f.x = this.f.m[this.f.n - 1];
        this.f.z = Math.abs(this.f.x - this.f.y);
    }

    @Override
    public void a(Canvas canvas) {
        // Labels are drawn only when both f.t() and f.g() are true; the paint field c is styled
        // from f before the loop.
        if (this.f.t() && this.f.g()) {
            c.setTypeface(this.f.q());
            c.setTextSize(this.f.r());
            c.setColor(this.f.s());
            PointF center = this.g.getCenterOffsets();
            float factor = this.g.getFactor();
            int labelCount = this.f.n;
            for (int j = 0; j < labelCount; j++) {
                // The last entry is skipped unless f.w() is true. Each label sits on the ray at
                // the chart's rotation angle, at a distance of (value - f.y) times the chart
                // factor from the center, shifted 10 pixels right.
                if (j != labelCount - 1 || this.f.w()) {
                    PointF p = com.github.mikephil.charting.l.i.a(center, (this.f.m[j] - this.f.y) * factor,
                            this.g.getRotationAngle());
                    canvas.drawText(this.f.d(j), p.x + 10.0f, p.y, c);
                }
            }
        }
    }

    @Override
    public void d(Canvas c) {
        // Here c is the canvas parameter, which shadows the paint field; the stroke paint e is
        // used instead.
        List<com.github.mikephil.charting.c.d> dataSets = this.f.i();
        if (dataSets != null) {
            float sliceangle = this.g.getSliceAngle();
            float factor = this.g.getFactor();
            PointF center = this.g.getCenterOffsets();
            for (int i = 0; i < dataSets.size(); i++) {
                com.github.mikephil.charting.c.d dataSet = dataSets.get(i);
                // Each element whose t() is true gets a closed polygon with getData().p()
                // vertices. All vertices sit at radius (a() - chart minimum) times factor and are
                // spaced sliceangle apart, starting from the rotation angle. A new Path is built
                // for each element.
                if (dataSet.t()) {
                    this.e.setColor(dataSet.c());
                    this.e.setPathEffect(dataSet.f());
                    this.e.setStrokeWidth(dataSet.b());
                    float r = (dataSet.a() - this.g.getYChartMin()) * factor;
                    Path surface = new Path();
                    for (int j = 0; j < this.g.getData().p(); j++) {
                        PointF p = com.github.mikephil.charting.l.i.a(center, r,
                                (j * sliceangle) + this.g.getRotationAngle());
                        if (j == 0) {
                            // The first vertex starts the path, and close() joins the last vertex
                            // back to it.
                            surface.moveTo(p.x, p.y);
                        } else {
                            surface.lineTo(p.x, p.y);
                        }
                    }
                    surface.close();
                    c.drawPath(surface, this.e);
                }
            }
        }
    }
}
