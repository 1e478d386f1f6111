package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

/**
 * Shows an ErrorDialog with UrlBuilder's error message when the request fails. Fragment state is
 * unchanged.
 */
public final class SpinRewardErrorListener implements com.android.volley.Response.ErrorListener {
    public final OfferFragment spinFragment;

    public SpinRewardErrorListener(OfferFragment spinFragment){
        this.spinFragment = spinFragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError data) {
        new ErrorDialog(spinFragment.getActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
