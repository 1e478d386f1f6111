/*
 * Fills the paid-history fragment's list from a JSON reply. Each element of the items array
 * becomes a Contact of number, point, method, status and date, added to the fragment's paidList. A
 * new adapter over that list is then set on the recycler view. The loading indicator is hidden
 * afterwards whether or not parsing succeeded.
 */
package app.callbacks.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import com.wang.avi.AVLoadingIndicatorView;
import com.obmevo.doubdofficial.activity.PaymentHistory;

import app.model.Contact;
import app.ui.adapters.PaymentHistoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentHistoryListListener implements Response.Listener {
    public final PaymentHistory.PaidHistoryFragment fragment;
    public final AVLoadingIndicatorView loader;


    @Override
    public final void onResponse(Object response) {
        // The request must deliver a JSONObject, not a string, for this cast to hold.
        JSONObject json = (JSONObject) response;
        try {
            JSONArray array = json.getJSONArray("items");
            for (int i = 0; i < array.length(); ++i) {
                JSONObject obj = array.getJSONObject(i);
                Contact contact = new Contact(obj.getString("number"), obj.getString("point"),
                        obj.getString("method"), obj.getInt("status"), obj.getString("date"));
                // Items are appended, so a second reply adds to the earlier entries instead of
                // replacing them. If one element fails to parse, the entries added before it stay
                // in the list, but no adapter is set.
                fragment.paidList.add(contact);
            }
            fragment.adapter = new PaymentHistoryAdapter(fragment.getActivity(), fragment.paidList);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Something Went Wrong!" + e, Toast.LENGTH_SHORT).show();
        }
        loader.setVisibility(View.GONE);
    }

    public PaymentHistoryListListener(PaymentHistory.PaidHistoryFragment fragment, AVLoadingIndicatorView loader) {

        this.fragment = fragment;
        this.loader = loader;
    }
}
