/*
 * A TextView that draws an outline: when a stroke thickness is set, onDraw first draws the text as
 * a round-joined stroke in the stroke color, then restores the fill style and text colors and
 * draws the normal text on top. The drawingOutline flag stops redraw requests while the colors are
 * swapped inside onDraw. Both stroke attributes come from the XML attributes in the constructor.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.aa.swipe.R;

/**
 * TextView that supports drawing a text outline at the provided color.
 */
public class OutlineTextView extends AppCompatTextView {

    public boolean drawingOutline;
    public int strokeColor = Color.BLACK;
    /**
     * Outline width in whole pixels; 0 turns the outline off and draws plain text.
     */
    public int strokeThickness = 0;

    public OutlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs);
    }

    public final void readAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.OutlineTextView);
            strokeColor = a.getColor(R.styleable.OutlineTextView_otv_strokeColor, Color.BLACK);
            strokeThickness = a.getDimensionPixelOffset(R.styleable.OutlineTextView_otv_strokeThickness, 0);
            a.recycle();
        }
    }

    @Override
    public void invalidate() {
        // setTextColor requests a redraw; doing that from inside onDraw would schedule frames
        // without end, so requests are dropped while the outline is being drawn.
        if (!drawingOutline) {
            super.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextView textView = this;

        // Save the text color and draw the outline in the stroke color
        if (strokeThickness > 0) {
            drawingOutline = true;
            // Saves the full color state list so all state colors come back after the outline
            // pass.
            ColorStateList c = textView.getTextColors();
            TextPaint p = textView.getPaint();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeJoin(Paint.Join.ROUND);
            textView.setTextColor(strokeColor);
            p.setStrokeWidth(strokeThickness);

            super.onDraw(canvas);

            p.setStyle(Paint.Style.FILL);
            textView.setTextColor(c);
            // Cleared only after the colors are restored, so that restore doesn't request a redraw
            // either.
            drawingOutline = false;
        }

        // Draw actual text
        super.onDraw(canvas);
    }
}
