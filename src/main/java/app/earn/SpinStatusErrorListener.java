/*
 * Shows an ErrorDialog with text from UrlBuilder.errorMessage when the offer status request fails.
 * It leaves the progress bar and statusLoaded unchanged.
 */
package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

public final class SpinStatusErrorListener implements com.android.volley.Response.ErrorListener {
    public final OfferFragment spinFragment;

    public SpinStatusErrorListener(OfferFragment spinFragment){
        this.spinFragment = spinFragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError data) {
        new ErrorDialog(spinFragment.getActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
