/*
 * Parses a video list JSON reply into the fragment's videos list and views. The progress dialog
 * opened for the load is closed at the end, even when parsing fails.
 */
package app.earn;

import android.view.View;

import com.obmevo.doubdofficial.ContainerMain;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.adapters.VideoAdapter;
import app.model.VideoMeta;

/**
 * Fills VideoListFragment from a video list reply: the balance goes to the activity title, then
 * the notice banner, the token and one VideoMeta per item.
 */
public final class VideoListResponseListener implements com.android.volley.Response.Listener {
    public final VideoListFragment fragment;

    @Override
    public final void onResponse(final Object o) {
        final VideoListFragment fragment = this.fragment;
        final JSONObject jsonObject = (JSONObject) o;
        Objects.requireNonNull(fragment);
        try {
            // The cast fails for any host activity other than ContainerMain.
            final ContainerMain containerMain = (ContainerMain) fragment.getActivity();

            final String balance = jsonObject.getString("balance");
            containerMain.titleText.setText(balance);
            final String value = jsonObject.getString("notice");

            // A non-empty notice is set selected, which a marquee-ellipsized TextView needs in
            // order to scroll. An empty notice hides the banner.
            if (value != null && !value.isEmpty()) {

                fragment.titleView.setSelected(true);
                fragment.titleView.setText(value);
            } else {
                fragment.titleView.setVisibility(View.GONE);
            }
            // The token field is filled from "found", not from a "token" key.
            fragment.token = jsonObject.getString("found");
            final JSONArray jsonArray = jsonObject.getJSONArray("items");
            // Items are appended to whatever videos already holds, because this listener never
            // clears the list.
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                final int int1 = jsonObject2.getInt("id");
                final String string2 = jsonObject2.getString("title");
                // Duration and cpc are read as ints here, so a reply that gives them as
                // non-numeric text throws and ends the loop.
                final int int2 = jsonObject2.getInt("duration");
                final int int3 = jsonObject2.getInt("cpc");
                final String string3 = jsonObject2.getString("image_link");
                final String string4 = jsonObject2.getString("raw_id");
                final ArrayList<VideoMeta> videos = fragment.videos;
                final VideoMeta videoMeta = new VideoMeta(int1, string2, int2, int3, string3, string4);
                videos.add(videoMeta);
            }

            final VideoAdapter videoAdapter = fragment.videoAdapter;
            // The adapter gets the fragment's list object itself, and setAdapter makes the list
            // redraw from it.
            videoAdapter.items = fragment.videos;
            fragment.videoList.setAdapter(videoAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is decided after the try from the list size, so videos added before a parse error
        // still hide the empty view.
        if (fragment.videos.size() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        fragment.progressDialog.dialog.dismiss();
    }

    public VideoListResponseListener(final VideoListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
