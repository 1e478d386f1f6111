package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

/**
 * Handles failure of the offer click request by showing an ErrorDialog. No fragment state changes.
 */
public final class SpinInitErrorListener implements com.android.volley.Response.ErrorListener {
    public final OfferFragment spinFragment;

    public SpinInitErrorListener(OfferFragment spinFragment) {
        this.spinFragment = spinFragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError data) {
        new ErrorDialog(spinFragment.getActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
