/*
 * Draws a horizontal progress bar in three pieces along the vertical center: a thicker reached
 * bar, the percentage text, and a thinner unreached bar filling the rest. Sizes start in dp and sp
 * scaled by display density. Setters change state and ask for a redraw, and onMeasure takes its
 * height from the text or the thicker bar.
 */
package com.obtenor.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {

    /**
     * Stays above zero because setMax ignores other values, which keeps the divisions in onDraw
     * valid.
     */
    private int max = 100;
    private int progress = 0;
    private float reachedBarHeight;
    private final float unreachedBarHeight;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        reachedBarHeight = 2 * density;
        unreachedBarHeight = 1 * density;
        textOffset = 3 * density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        // A new text size changes the wanted height, so a new layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setReachedBarHeight(float height) {
        reachedBarHeight = height;
        invalidate();
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Progress is kept within 0..max.
     */
    public void setProgress(int progress) {
        // Clamped against max as it is now: with max 100, setProgress(150) stores 100 and
        // setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the taller of the text line and the thicker bar, plus vertical
        // padding; the width takes whatever the parent offers.
        int textHeight = (int) (textPaint.descent() - textPaint.ascent());
        int wanted = Math.max(textHeight, (int) Math.max(reachedBarHeight, unreachedBarHeight))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division truncates: progress 33 of max 200 gives 3300 / 200 = 16, shown as
        // "16%".
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The reached bar covers the progress fraction of the width left after the text and its
        // two gaps, so the text never runs past the right edge. With 300px usable, 30px of text
        // and 6px gaps, 50% ends the bar at left + 129.
        float reachedEnd = left + (right - left - textWidth - 2 * textOffset) * progress / max;
        // At 0% the bar would have no width, so it is skipped and the text starts right after the
        // left padding.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - reachedBarHeight / 2, reachedEnd, centerY + reachedBarHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + textOffset;
        // Subtracting half of descent plus ascent centers the glyphs vertically on centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At 100% the text ends exactly at the right edge, so the unreached bar is skipped.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - unreachedBarHeight / 2, right, centerY + unreachedBarHeight / 2, unreachedPaint);
        }
    }
}
