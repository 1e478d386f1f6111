/*
 * Runs the spin-the-wheel screen. onCreateView wires the views, disables the spin button, requests
 * the offer status through loadOffers and fills the wheel with eight slices. A tap on the spin
 * button turns the wheel through SpinClickListener. Replies such as the one SpinResponseListener
 * handles store the token, call updateLife to set the lives count and the button, and open
 * showAdDialog, which also starts an ad load whose callback fills rewardedAd or interstitialAd.
 */
package app.earn;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

import app.session.RequestQueueManager;
import app.session.SessionManager;
import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class OfferFragment extends Fragment {
    public TextView spinButton;
    public RewardedAd rewardedAd;
    public ProgressBar progressBar;
    public boolean dailyBonusAvailable;
    public boolean statusLoaded;
    public TextView balanceText;
    public LuckyWheelView wheel;
    public TextView lifeText;
    /**
     * Set from the "token" field of a successful spin reply in SpinResponseListener.
     */
    public String token;
    /**
     * Filled by InterstitialAdCallback once a type 1 load finishes, and set to null if the load
     * fails.
     */
    public InterstitialAd interstitialAd;

    public OfferFragment() {
        this.dailyBonusAvailable = false;
        this.statusLoaded = false;
    }

    /**
     * Method 0 is Volley's GET. The reply is a plain string handed to SpinStatusResponseListener,
     * and SpinStatusErrorListener takes failures.
     */
    public final void loadOffers() {
        final com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(0, new StringBuilder("https://backend.example/wt/v1/offer_api.php").append(SessionManager.getInstance(this.getActivity()).buildQueryString()).toString(), new SpinStatusResponseListener(this), new SpinStatusErrorListener(this));
        RequestQueueManager.getInstance(this.getActivity()).addToQueue(stringRequest);
    }

    /**
     * Type 2 loads a rewarded ad, type 1 loads an interstitial and any other type loads none. The
     * load runs in the background, so the dialog below is shown before the ad is ready, and the ad
     * reaches the fragment later through the callback's field write.
     */
    public final void showAdDialog(final String text, final int type) {

        if (type == 2) {

            final AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(getActivity(), "ca-app-pub-3940256099942544/5224354917", adRequest, new RewardedAdCallback(this));

        } else if (type == 1) {
            final AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(getActivity(), "ca-app-pub-3940256099942544/1033173712", adRequest, new InterstitialAdCallback(this));
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(2131492928);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = 2131886317;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.textView21)).setText(text);
        // The close button's listener gets the dialog and the same type. Because the dialog is not
        // cancelable, back presses and outside taps don't close it, which leaves closing to that
        // listener.
        dialog.findViewById(R.id.close_button).setOnClickListener(new AdDialogClickListener(this, dialog, type));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the lives count and enables spinning only when the count is above zero. For example, 3
     * shows "3" with an enabled "SPIN" button, while 0 or a negative value disables the button and
     * labels it "0 LIFE".
     */
    public final void updateLife(final int n) {
        this.lifeText.setText(String.valueOf(n));
        if (n > 0) {
            this.spinButton.setText("SPIN");
            this.spinButton.setEnabled(true);
        } else {
            this.spinButton.setEnabled(false);
            this.spinButton.setText("0 LIFE");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131492933, null);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar2);
        this.spinButton = (TextView) inflate.findViewById(R.id.spin_button);
        this.wheel = (LuckyWheelView) inflate.findViewById(R.id.wheel);
        this.balanceText = (TextView) inflate.findViewById(R.id.textView28);
        this.lifeText = (TextView) inflate.findViewById(R.id.textView30);
        // Kept disabled until updateLife receives a count above zero.
        this.spinButton.setEnabled(false);
        this.loadOffers();
        // Eight slices labelled 2 to 16 in steps of 2, alternating two colours so neighbouring
        // slices differ. SpinClickListener picks a random index into this list.
        final ArrayList<LuckyItem> list = new ArrayList<LuckyItem>();
        final int color = this.getResources().getColor(2131034409);
        final int color2 = this.getResources().getColor(2131034410);
        final LuckyItem luckyItem = new LuckyItem();
        luckyItem.topText = "2";
        luckyItem.color = color2;
        list.add(luckyItem);
        final LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "4";
        luckyItem2.color = color;
        list.add(luckyItem2);
        final LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "6";
        luckyItem3.color = color2;
        list.add(luckyItem3);
        final LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "8";
        luckyItem4.color = color;
        list.add(luckyItem4);
        final LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "10";
        luckyItem5.color = color2;
        list.add(luckyItem5);
        final LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "12";
        luckyItem6.color = color;
        list.add(luckyItem6);
        final LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "14";
        luckyItem7.color = color2;
        list.add(luckyItem7);
        final LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "16";
        luckyItem8.color = color;
        list.add(luckyItem8);
        this.wheel.setData(list);
        this.wheel.setRound(5);
        // With touch turned off, the wheel turns only through the spin button's listener.
        this.wheel.setTouchEnabled(false);
        this.wheel.setLuckyRoundItemSelectedListener(new SpinWheelListener(this));
        this.spinButton.setOnClickListener(new SpinClickListener(this));
        inflate.findViewById(R.id.create_button).setOnClickListener(new DailyBonusClickListener(this));
        return inflate;
    }
}
