// Stand-in for the lucky-wheel library's PielView, which no registry serves: draws and spins the wheel.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class PielView extends View {
    private final List<LuckyItem> items = new ArrayList<LuckyItem>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    private int rounds = 1;
    private float angle; // clockwise wheel rotation in degrees
    private LuckyWheelView.LuckyRoundItemSelectedListener listener;

    public PielView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().density);
    }

    void setItems(List<LuckyItem> list) {
        items.clear();
        items.addAll(list);
        invalidate();
    }

    void setRounds(int rounds) {
        this.rounds = rounds;
    }

    void setListener(LuckyWheelView.LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getLuckyItemListSize() {
        return items.size();
    }

    public LuckyItem getLuckyItem(int index) {
        return items.get(index);
    }

    /** Turns the wheel so item index stops under the top pointer; direction < 0 turns counter-clockwise. The app always animates. */
    public void rotateTo(final int index, int direction, boolean animate) {
        float sweep = 360f / items.size();
        float centre = index * sweep + sweep / 2f; // item centre, clockwise from the top
        float start = ((angle % 360f) + 360f) % 360f;
        float end;
        if (direction < 0) {
            end = start - rounds * 360f - (((start + centre) % 360f) + 360f) % 360f;
        } else {
            end = start + rounds * 360f + (((-centre - start) % 360f) + 720f) % 360f;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                angle = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / items.size();
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            float from = -90f + i * sweep;
            paint.setColor(item.color);
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, from, sweep, true, paint);
            double mid = Math.toRadians(from + sweep / 2f);
            paint.setColor(Color.BLACK);
            canvas.drawText(item.topText == null ? "" : item.topText,
                    cx + (float) Math.cos(mid) * r * 0.65f, cy + (float) Math.sin(mid) * r * 0.65f, paint);
        }
        canvas.restore();
        float p = r * 0.08f;
        float tip = cy - r + p;
        pointer.reset();
        pointer.moveTo(cx - p, tip - 2 * p);
        pointer.lineTo(cx + p, tip - 2 * p);
        pointer.lineTo(cx, tip);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
