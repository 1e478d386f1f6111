/*
 * Volley error handler for the payment-history fragment. It prints the error and hides the list.
 * If the fragment is still attached to an activity, it also shows an ErrorDialog with a message
 * built from the error.
 */
package app.callbacks.activity;

import android.view.View;

import util.UrlBuilder;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.dialogs.ErrorDialog;

import com.obmevo.doubdofficial.activity.PaymentHistory;

public final class PaymentHistoryErrorListener implements Response.ErrorListener {
    public final PaymentHistory.HistoryFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        fragment.recyclerView.setVisibility(View.GONE);
        // getActivity returns null once the fragment is detached, and the dialog needs an activity
        // to attach to.
        if (fragment.getActivity() != null) {
            new ErrorDialog(fragment.getActivity(), false, true,
                    UrlBuilder.errorMessage("Something Went Wrong!", error));
        }
    }

    public PaymentHistoryErrorListener(PaymentHistory.HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
