/*
 * Turns the campaign list reply into CampaignItem rows. When "found" is positive, each element of
 * "items" is parsed and appended to the fragment's campaigns list, which loadCampaigns cleared
 * beforehand, and the adapter is then given that list and attached. A reply with found of zero or
 * less shows the empty view instead.
 */
package app.earn;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.adapters.CampaignAdapter;
import app.model.CampaignItem;

public final class CampaignListListener implements com.android.volley.Response.Listener {
    public final CampaignFragment fragment;

    @Override
    public final void onResponse(final Object o) {
        final CampaignFragment fragment = this.fragment;
        final JSONObject jsonObject = (JSONObject) o;
        Objects.requireNonNull(fragment);
        try {
            // A positive found with an empty items array changes neither view's visibility and
            // only reattaches the adapter.
            if (jsonObject.getInt("found") > 0) {
                final JSONArray jsonArray = jsonObject.getJSONArray("items");
                // Any missing or mistyped field throws out of the loop. Items parsed before it
                // stay in the list, but the adapter is not reattached.
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    final int int1 = jsonObject2.getInt("id");
                    final String string = jsonObject2.getString("title");
                    final String string2 = jsonObject2.getString("duration");
                    final String string3 = jsonObject2.getString("cpc");
                    final String string4 = jsonObject2.getString("image_link");
                    final String string5 = jsonObject2.getString("raw_id");
                    final String string6 = jsonObject2.getString("target");
                    final String string7 = jsonObject2.getString("watched");
                    final int int2 = jsonObject2.getInt("status");
                    final String string8 = jsonObject2.getString("date");
                    final ArrayList<CampaignItem> campaigns = fragment.campaigns;
                    final CampaignItem campaignItem = new CampaignItem(int1, string, string2, string3, string4, string5, string6, string7, int2, string8);
                    campaigns.add(campaignItem);
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.campaignList.setVisibility(View.VISIBLE);
                }
                final CampaignAdapter adapter = fragment.adapter;
                // The adapter gets the fragment's list object itself, not a copy, and setAdapter
                // makes the RecyclerView redraw from it.
                adapter.items = fragment.campaigns;
                fragment.campaignList.setAdapter(adapter);
            } else {
                fragment.campaignList.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the dialog closes even when parsing fails.
        fragment.loadingDialog.dialog.dismiss();
    }

    public CampaignListListener(final CampaignFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
