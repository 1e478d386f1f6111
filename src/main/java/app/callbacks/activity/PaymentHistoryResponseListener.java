/*
 * Does the same parsing as the paid-history listener, but for the general history fragment. Items
 * become Contact rows in historyList, and a fresh adapter is attached. The listener then shows
 * either the empty-state text or the list, based on the list's size, and hides the loader on every
 * path that completes.
 */
package app.callbacks.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import com.wang.avi.AVLoadingIndicatorView;
import com.obmevo.doubdofficial.activity.PaymentHistory;

import app.model.Contact;
import app.ui.adapters.PaymentHistoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentHistoryResponseListener implements Response.Listener {
    public final PaymentHistory.HistoryFragment fragment;
    public final TextView emptyView;
    public final AVLoadingIndicatorView loader;


    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            // A reply without an items array throws here and goes straight to the toast, with
            // nothing added.
            JSONArray array = json.getJSONArray("items");
            for (int i = 0; i < array.length(); ++i) {
                JSONObject obj = array.getJSONObject(i);
                Contact contact = new Contact(obj.getString("number"), obj.getString("point"),
                        obj.getString("method"), obj.getInt("status"), obj.getString("date"));
                fragment.historyList.add(contact);
            }
            fragment.adapter = new PaymentHistoryAdapter(fragment.getActivity(), fragment.historyList);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Something Went Wrong!" + e, Toast.LENGTH_SHORT).show();
        }
        // This check comes after the try block, so it also runs after a failed parse and uses
        // whatever historyList holds, including rows from earlier replies. For example, a first
        // reply with an empty items array leaves the size at 0 and shows emptyView.
        if (fragment.historyList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
        loader.setVisibility(View.GONE);
    }


    public PaymentHistoryResponseListener(PaymentHistory.HistoryFragment fragment, TextView emptyView, AVLoadingIndicatorView loader) {

        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loader = loader;
    }
}
