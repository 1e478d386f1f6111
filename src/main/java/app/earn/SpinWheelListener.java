package app.earn;

import rubikstudio.library.LuckyWheelView;

/**
 * Holds the OfferFragment for LuckyWheelView and adds no methods.
 */
public final class SpinWheelListener implements LuckyWheelView.a_2 {
    public final OfferFragment spinFragment;

    public SpinWheelListener(OfferFragment spinFragment) {
        this.spinFragment = spinFragment;
    }

}
