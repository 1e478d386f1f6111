package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

/**
 * Handles failure of the daily bonus request by hiding the progress bar and showing an ErrorDialog.
 */
public final class DailyBonusErrorListener implements com.android.volley.Response.ErrorListener {
    public final OfferFragment spinFragment;

    public DailyBonusErrorListener(OfferFragment spinFragment) {
        this.spinFragment = spinFragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError data) {
        spinFragment.progressBar.setVisibility(android.view.View.GONE);
        new ErrorDialog(spinFragment.getActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
