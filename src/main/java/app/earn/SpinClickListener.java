/*
 * Starts a wheel spin toward a random slice when the spin button is tapped.
 */
package app.earn;

import android.view.View;

import java.util.Objects;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.PielView;

public final class SpinClickListener implements View.OnClickListener {
    public final OfferFragment fragment;

    @Override
    public final void onClick(final View view) {
        final OfferFragment fragment = this.fragment;
        // Disabled first so that a second tap can't start another spin before updateLife enables
        // the button again.
        fragment.spinButton.setEnabled(false);
        final LuckyWheelView luckyWheelView = fragment.wheel;
        Objects.requireNonNull(luckyWheelView);
        final Random random = new Random();
        final PielView pielView = luckyWheelView.pielView;
        // The target index runs from 0 to the slice count minus one, so 0 to 7 for eight slices.
        // The second argument is -1, 0 or 1, because the int product can be negative and % keeps
        // its sign.
        pielView.rotateTo(random.nextInt(pielView.getLuckyItemListSize()), new Random().nextInt() * 3 % 2, true);
    }

    public SpinClickListener(final OfferFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
