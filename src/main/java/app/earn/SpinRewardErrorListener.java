package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

/**
 * Hides the progress bar and shows an ErrorDialog with UrlBuilder's error message when the request
 * fails.
 */
public final class SpinRewardErrorListener implements com.android.volley.Response.ErrorListener {
    public final OfferFragment spinFragment;

    public SpinRewardErrorListener(OfferFragment spinFragment){
        this.spinFragment = spinFragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError data) {
        spinFragment.progressBar.setVisibility(android.view.View.GONE);
        new ErrorDialog(spinFragment.getActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
