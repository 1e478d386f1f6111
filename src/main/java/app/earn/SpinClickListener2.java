package app.earn;

import android.view.View;
import android.widget.Toast;

import app.session.RequestQueueManager;

public final class SpinClickListener2 implements View.OnClickListener {

    public final OfferFragment spinFragment;

    public SpinClickListener2(OfferFragment spinFragment) {
        this.spinFragment = spinFragment;
    }

    @Override
    public final void onClick(View v) {

        // Only a successful status reply sets this, so taps before then do nothing.
        if (spinFragment.hasInterstitialAd){

            // Copied from dckp_status. When it is false, the tap only shows the next-day toast.
            if (spinFragment.hasRewardAd){

                String token = spinFragment.token;

                spinFragment.progressBar.setVisibility(View.VISIBLE);

                // Sends the token from the latest status or offer reply. SpinResponseListener2
                // then replaces it.
                OfferHashRequest saveDataRequest = new OfferHashRequest(spinFragment,
                        1, "https://api.example/v1/offer_dckp.php",
                        new SpinResponseListener2(spinFragment),
                        new SpinInitErrorListener(spinFragment), token);

                RequestQueueManager.getInstance(spinFragment.getActivity()).addToQueue(saveDataRequest);
            }else {
                Toast.makeText(spinFragment.getActivity(),"Available in next day",Toast.LENGTH_SHORT).show();
            }

        }


    }
}
