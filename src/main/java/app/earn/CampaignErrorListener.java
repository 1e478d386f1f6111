/*
 * Handles a failed list request from CampaignFragment.loadCampaigns. It prints the stack trace,
 * dismisses the loading dialog shown for the load and toasts the Volley error message. The list
 * that loadCampaigns already cleared stays empty.
 */
package app.earn;

import android.widget.Toast;

import java.util.Objects;

public final class CampaignErrorListener implements com.android.volley.Response.ErrorListener {
    public final CampaignFragment fragment;

    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError volleyError) {
        final CampaignFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        volleyError.printStackTrace();
        fragment.loadingDialog.dialog.dismiss();
        Toast.makeText(fragment.getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public CampaignErrorListener(final CampaignFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
