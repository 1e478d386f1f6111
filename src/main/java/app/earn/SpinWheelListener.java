/*
 * Called with the index where the wheel landed. The reply goes to SpinResponseListener on success
 * and to SpinRewardErrorListener on failure, which hides the progress bar shown here.
 */
package app.earn;

import android.view.View;

import app.session.RequestQueueManager;

import rubikstudio.library.LuckyWheelView;

/**
 * Hears where the wheel stopped and posts that item's points with the current token.
 */
public final class SpinWheelListener implements LuckyWheelView.LuckyRoundItemSelectedListener {
    public final OfferFragment spinFragment;

    public SpinWheelListener(OfferFragment spinFragment) {
        this.spinFragment = spinFragment;
    }

    @Override
    public void LuckyRoundItemSelected(int index) {
        // topText must be a plain integer: "50" gives 50, while non-numeric text throws
        // NumberFormatException before the progress bar is shown or anything is queued.
        int points = Integer.parseInt(spinFragment.wheel.pielView.getLuckyItem(index).topText);
        spinFragment.progressBar.setVisibility(View.VISIBLE);
        OfferPadRequest request = new OfferPadRequest(spinFragment, 1, "https://api.example/v1/offer_spin.php",
                new SpinResponseListener(spinFragment), new SpinRewardErrorListener(spinFragment),
                spinFragment.token, points);
        RequestQueueManager.getInstance(spinFragment.getActivity()).addToQueue(request);
    }

}
