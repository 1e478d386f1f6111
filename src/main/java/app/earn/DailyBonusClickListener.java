/*
 * Gates the daily bonus claim on a tap. Nothing happens until the offer status has loaded, and a
 * toast answers when the bonus is not available. Otherwise the progress bar is shown and a request
 * carrying the current token is queued.
 */
package app.earn;

import android.view.View;
import android.widget.Toast;

import app.session.RequestQueueManager;

public final class DailyBonusClickListener implements View.OnClickListener {

    public final OfferFragment spinFragment;

    public DailyBonusClickListener(OfferFragment spinFragment) {
        this.spinFragment = spinFragment;
    }

    @Override
    public final void onClick(View v) {

        // statusLoaded stays false until a status reply parses fully, so taps before that are
        // silently ignored.
        if (spinFragment.statusLoaded){

            if (spinFragment.dailyBonusAvailable){

                String token = spinFragment.token;

                spinFragment.progressBar.setVisibility(View.VISIBLE);

                // Sends the token from the latest status or offer reply. DailyBonusResponseListener
                // then replaces it.
                OfferHashRequest saveDataRequest = new OfferHashRequest(spinFragment,
                        1, "https://api.example/v1/offer_dckp.php",
                        new DailyBonusResponseListener(spinFragment),
                        new DailyBonusErrorListener(spinFragment), token);

                RequestQueueManager.getInstance(spinFragment.getActivity()).addToQueue(saveDataRequest);
            }else {
                Toast.makeText(spinFragment.getActivity(),"Available in next day",Toast.LENGTH_SHORT).show();
            }

        }


    }
}
