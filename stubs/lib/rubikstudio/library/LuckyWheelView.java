// Stand-in for the lucky-wheel library's LuckyWheelView, which no registry serves: a frame holding the PielView.
package rubikstudio.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public class LuckyWheelView extends FrameLayout {
    /** Called when the wheel stops on an item. */
    public interface a_2 {
        void a(int index);
    }

    public PielView k;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        k = new PielView(context);
        addView(k, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<h.a.a.a_2> items) {
        k.setItems(items);
    }

    public void setRound(int rounds) {
        k.setRounds(rounds);
    }

    /** The wheel has no drag spinning; a disabled view ignores touches. */
    public void setTouchEnabled(boolean enabled) {
        k.setEnabled(enabled);
    }

    public void setLuckyRoundItemSelectedListener(a_2 listener) {
        k.setListener(listener);
    }
}
