/*
 * Handles a failed campaign_manage request sent by CampaignFragment.manageCampaign. It prints the
 * stack trace, closes the loading dialog that manageCampaign opened and toasts the Volley error
 * message. The list is not reloaded, so the rows stay as they were.
 */
package app.earn;

import android.widget.Toast;

import java.util.Objects;

public final class CampaignActionErrorListener implements com.android.volley.Response.ErrorListener {
    public final CampaignFragment fragment;

    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError volleyError) {
        final CampaignFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        volleyError.printStackTrace();
        fragment.loadingDialog.dialog.dismiss();
        Toast.makeText(fragment.getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public CampaignActionErrorListener(final CampaignFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
