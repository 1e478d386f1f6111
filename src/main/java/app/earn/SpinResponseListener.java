/*
 * Handles the string reply to a spin request by parsing it as JSON. An error reply shows its
 * message through MessageHelper; any other reply updates the token, lives, ad dialog and balance.
 */
package app.earn;

import android.view.View;

import com.obmevo.doubdofficial.ContainerMain;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.MessageHelper;

public final class SpinResponseListener implements com.android.volley.Response.Listener {
    public final OfferFragment fragment;

    @Override
    public final void onResponse(final Object o) {
        final OfferFragment fragment = this.fragment;
        final String s = (String) o;
        Objects.requireNonNull(fragment);
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getBoolean("error")) {
                MessageHelper.showMessage(fragment.getActivity(), jsonObject.getString("message"), true, false);
            } else {
                // showAdDialog runs before the balance is read, so a missing "balance" field
                // leaves the dialog open and the title unchanged. The host activity must be a
                // ContainerMain, or the cast throws.
                fragment.token = jsonObject.getString("token");
                fragment.updateLife(jsonObject.getInt("spin_life"));
                fragment.showAdDialog(jsonObject.getString("message"), 1);
                final ContainerMain containerMain = (ContainerMain) fragment.getActivity();

                final String balance = jsonObject.getString("balance");
                containerMain.titleText.setText(balance);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the progress bar hides even when parsing fails.
        fragment.progressBar.setVisibility(View.GONE);
    }

    public SpinResponseListener(final OfferFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
