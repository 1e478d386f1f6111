// Stand-in for the lucky-wheel library's LuckyWheelView, which no registry serves: a frame holding the PielView.
package rubikstudio.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends FrameLayout {
    /** Called when the wheel stops on an item. */
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    public PielView pielView;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pielView = new PielView(context);
        addView(pielView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<LuckyItem> items) {
        pielView.setItems(items);
    }

    public void setRound(int rounds) {
        pielView.setRounds(rounds);
    }

    /** The wheel has no drag spinning; a disabled view ignores touches. */
    public void setTouchEnabled(boolean enabled) {
        pielView.setEnabled(enabled);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        pielView.setListener(listener);
    }
}
