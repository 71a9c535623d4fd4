/*
 * Draws its content description as centered text over the normal image button drawing. The text
 * colour comes from android:textColor in the layout, and the size is 14sp. Nothing is drawn when
 * there is no content description.
 */
package com.landavia.planetmobile.android.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Placeholder for the Google Pay button art: an image button that shows its content description as its word, in
 * its android:textColor.
 */
public class LabelledImageButton extends AppCompatImageButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only textColor is requested, so index 0 is that attribute. Black is used when the
        // attribute is not set.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textColor});
        try {
            paint.setColor(ta.getColor(0, Color.BLACK));
        } finally {
            // Recycling in finally gives the TypedArray back even if reading the colour throws.
            ta.recycle();
        }
        paint.setTextAlign(Paint.Align.CENTER);
        // 14sp is turned into pixels for the current display, so the text follows the user's font
        // scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() != null) {
            // ascent is negative, so this centers the text vertically; for example, height 100,
            // ascent -13 and descent 3 give (100 - 3 + 13) / 2 = 55.
            float baseline = (getHeight() - paint.descent() - paint.ascent()) / 2;
            // The x value is the horizontal center because the paint uses Align.CENTER.
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f, baseline, paint);
        }
    }
}
