/*
 * Fills the fund history screen from a Volley reply holding a JSON object. Each entry of its
 * "items" array becomes a VideoItem appended to the activity's history list. A new HistoryAdapter
 * over that list is then set on the recycler view. Finally the empty-state text or the list is
 * shown, depending on whether history has entries, and the loading indicator is hidden.
 */
package app.net.fund;

import android.view.View;
import android.widget.TextView;

import app.ui.adapters.HistoryAdapter;
import app.model.VideoItem;

import com.android.volley.Response;

import com.wang.avi.AVLoadingIndicatorView;
import com.obmevo.doubdofficial.activity.fund.FundHistory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FundHistoryResponseListener implements Response.Listener {
    public final FundHistory historyActivity;
    public final TextView totalView;
    public final AVLoadingIndicatorView loadingView;
    public FundHistoryResponseListener(FundHistory historyActivity, TextView totalView, AVLoadingIndicatorView loadingView){
        this.historyActivity = historyActivity;
        this.totalView = totalView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onResponse(Object response) {
        FundHistory activity = historyActivity;
        TextView totalView = this.totalView;
        AVLoadingIndicatorView loadingView = this.loadingView;
        JSONObject apiResponse = (JSONObject) response;
        try {
            // A missing "items" key or a bad field throws JSONException. Entries read before the
            // failure stay in history, but no new adapter is set.
            JSONArray array = apiResponse.getJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String name = object.getString("package");
                String account = object.getString("account");
                String amount = object.getString("amount");
                String method = object.getString("method");
                String dates = object.getString("date");
                int approved = object.getInt("status");
                // Entries are appended, not replaced, so a second reply on the same activity adds
                // to the rows already held.
                activity.history.add(new VideoItem(name, account, amount, method, approved, dates));
            }
            activity.adapter = new HistoryAdapter(activity, activity.history);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: a reply with two items leaves history at size 2, so the list shows and the
        // empty text hides; zero items gives the reverse.
        if (activity.history.size() == 0){
            totalView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        } else {
            totalView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        }
        loadingView.setVisibility(View.GONE);
    }
}
