/*
 * Fills the referral screen from a JSON reply. Each items element becomes a name-and-date pair
 * appended to referItems, and a new adapter is set on the list. The count text and the empty
 * layout are then updated from the list's size. The loading dialog is dismissed on every path that
 * returns normally.
 */
package app.callbacks.activity;

import android.view.View;

import com.android.volley.Response;

import com.obmevo.doubdofficial.activity.ReferActivity;

import app.model.KeyValue;
import app.ui.adapters.ReferredUsersAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReferResponseListener implements Response.Listener {
    public final ReferActivity activity;

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            JSONArray array = json.getJSONArray("items");
            for (int i = 0; i < array.length(); ++i) {
                JSONObject obj = array.getJSONObject(i);
                KeyValue keyValue = new KeyValue(obj.getString("name"), obj.getString("date"));
                activity.referItems.add(keyValue);
            }
            activity.referAdapter = new ReferredUsersAdapter(activity, activity.referItems);
            activity.referList.setAdapter(activity.referAdapter);
        } catch (JSONException e) {
            // Parse errors are only printed. Any items added before the failure still count in the
            // size check below.
            e.printStackTrace();
        }
        if (activity.referItems.size() > 0) {
            // Three items, for example, show "3 users joined by you".
            activity.referCountText.setText(activity.referItems.size() + " users joined by you");
            activity.emptyLayout.setVisibility(View.GONE);
            activity.referList.setVisibility(View.VISIBLE);
        } else {
            activity.referCountText.setText("no users joined by you");
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.referList.setVisibility(View.GONE);
        }
        activity.loader.dialog.dismiss();
    }

    public ReferResponseListener(ReferActivity activity) {

        this.activity = activity;
    }
}
