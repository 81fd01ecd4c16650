// Stand-in for the arbelkilani Clock library, which no registry here serves: an analog clock View
// drawing hour, minute and second needles at the current time over its background, redrawn each second.
package com.arbelkilani.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.Calendar;

/**
 * Colours are ARGB colour values; until set, needles and centre are white with red seconds.
 * Progress arcs: minutes at 90% and seconds at 80% of the face radius; each factor scales its arc's
 * stroke width.
 */
public class Clock extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, 1000L - System.currentTimeMillis() % 1000L);
        }
    };

    private boolean showCenter;
    private boolean showBorder;
    private boolean showProgress;
    private boolean showMinutesProgress;
    private boolean showSecondsProgress;
    private float minutesValuesFactor = 1f;
    private float secondsProgressFactor = 1f;

    @ColorInt private int centerOuterColor = Color.WHITE;
    @ColorInt private int centerInnerColor = Color.RED;
    @ColorInt private int hoursNeedleColor = Color.WHITE;
    @ColorInt private int minutesNeedleColor = Color.WHITE;
    @ColorInt private int secondsNeedleColor = Color.RED;
    @ColorInt private int minutesProgressColor = Color.WHITE;
    @ColorInt private int secondsProgressColor = Color.RED;

    public Clock(Context context) {
        super(context);
    }

    public Clock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showCenter(boolean showCenter) {
        this.showCenter = showCenter;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    public void setShowMinutesProgress(boolean showMinutesProgress) {
        this.showMinutesProgress = showMinutesProgress;
        invalidate();
    }

    public void setMinutesValuesFactor(float minutesValuesFactor) {
        this.minutesValuesFactor = minutesValuesFactor;
        invalidate();
    }

    public void setShowSecondsProgress(boolean showSecondsProgress) {
        this.showSecondsProgress = showSecondsProgress;
        invalidate();
    }

    public void setSecondsProgressFactor(float secondsProgressFactor) {
        this.secondsProgressFactor = secondsProgressFactor;
        invalidate();
    }

    public void setSecondsProgressColor(@ColorInt int secondsProgressColor) {
        this.secondsProgressColor = secondsProgressColor;
        invalidate();
    }

    public void setMinutesProgressColor(@ColorInt int minutesProgressColor) {
        this.minutesProgressColor = minutesProgressColor;
        invalidate();
    }

    @ColorInt
    public int getCenterOuterColor() {
        return centerOuterColor;
    }

    public void setCenterOuterColor(@ColorInt int centerOuterColor) {
        this.centerOuterColor = centerOuterColor;
        invalidate();
    }

    @ColorInt
    public int getCenterInnerColor() {
        return centerInnerColor;
    }

    public void setCenterInnerColor(@ColorInt int centerInnerColor) {
        this.centerInnerColor = centerInnerColor;
        invalidate();
    }

    @ColorInt
    public int getHoursNeedleColor() {
        return hoursNeedleColor;
    }

    public void setHoursNeedleColor(@ColorInt int hoursNeedleColor) {
        this.hoursNeedleColor = hoursNeedleColor;
        invalidate();
    }

    @ColorInt
    public int getMinutesNeedleColor() {
        return minutesNeedleColor;
    }

    public void setMinutesNeedleColor(@ColorInt int minutesNeedleColor) {
        this.minutesNeedleColor = minutesNeedleColor;
        invalidate();
    }

    @ColorInt
    public int getSecondsNeedleColor() {
        return secondsNeedleColor;
    }

    public void setSecondsNeedleColor(@ColorInt int secondsNeedleColor) {
        this.secondsNeedleColor = secondsNeedleColor;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        Calendar now = Calendar.getInstance();
        int hours = now.get(Calendar.HOUR);
        int minutes = now.get(Calendar.MINUTE);
        int seconds = now.get(Calendar.SECOND);

        paint.setStrokeCap(Paint.Cap.ROUND);
        if (showBorder) {
            float stroke = radius * 0.03f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius - stroke / 2f, paint);
        }
        if (showProgress && showMinutesProgress) {
            drawProgress(canvas, cx, cy, radius * 0.9f, radius * 0.04f * minutesValuesFactor,
                    minutes * 6f, minutesProgressColor);
        }
        if (showProgress && showSecondsProgress) {
            drawProgress(canvas, cx, cy, radius * 0.8f, radius * 0.04f * secondsProgressFactor,
                    seconds * 6f, secondsProgressColor);
        }

        drawNeedle(canvas, cx, cy, (hours + minutes / 60f) * 30f, radius * 0.5f, radius * 0.05f,
                hoursNeedleColor);
        drawNeedle(canvas, cx, cy, (minutes + seconds / 60f) * 6f, radius * 0.7f, radius * 0.035f,
                minutesNeedleColor);
        drawNeedle(canvas, cx, cy, seconds * 6f, radius * 0.85f, radius * 0.015f,
                secondsNeedleColor);

        if (showCenter) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(centerOuterColor);
            canvas.drawCircle(cx, cy, radius * 0.06f, paint);
            paint.setColor(centerInnerColor);
            canvas.drawCircle(cx, cy, radius * 0.03f, paint);
        }
    }

    /** Draws a needle from the centre; degrees run clockwise from 12 o'clock. */
    private void drawNeedle(Canvas canvas, float cx, float cy, float degrees, float length,
                            float width, @ColorInt int color) {
        double radians = Math.toRadians(degrees);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(radians)),
                cy - (float) (length * Math.cos(radians)), paint);
    }

    /** Draws an arc of sweep degrees clockwise from 12 o'clock. */
    private void drawProgress(Canvas canvas, float cx, float cy, float arcRadius, float width,
                              float sweep, @ColorInt int color) {
        arcBounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        canvas.drawArc(arcBounds, -90f, sweep, false, paint);
    }
}
