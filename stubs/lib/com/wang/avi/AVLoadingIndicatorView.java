// Stand-in for the AVLoadingIndicatorView library view, which no registry serves: draws a plain arc.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Draws a still grey arc, unlike the library view, which animates the indicator its attributes
     * choose.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float s = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - s;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        canvas.drawArc(left, top, left + size, top + size, -90, 270, false, paint);
    }
}
