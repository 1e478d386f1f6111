/*
 * Fills the profile form from a Volley string reply. The reply is parsed as JSON. When its "error"
 * flag is false, the first entry of "datas" supplies the channel link and phone inputs; otherwise
 * the server's "message" is toasted. Parse failures are only logged, and in all three cases the
 * progress view is hidden afterwards.
 */
package app.callbacks.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import com.obmevo.doubdofficial.activity.ProfileUpdate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFetchListener implements Response.Listener {
    public final ProfileUpdate profileActivity;

    public ProfileFetchListener(ProfileUpdate profileActivity){
        this.profileActivity = profileActivity;
    }

    @Override
    public void onResponse(Object response) {
        String apiResponse = (String) response;
        //JSON
        try {
            JSONObject jsonObject = new JSONObject(apiResponse);
            boolean error = jsonObject.getBoolean("error");
            if (!error) {
                JSONArray jar = jsonObject.getJSONArray("datas");
                // An empty "datas" array makes this throw JSONException, so the inputs keep their
                // current text.
                JSONObject jObj = jar.getJSONObject(0);
                String yFetch = jObj.getString("yt_link");
                String mobile = jObj.getString("mobile");
                profileActivity.channelLinkInput.setText(yFetch);
                profileActivity.phoneInput.setText(mobile);
            } else {
                Toast.makeText(profileActivity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        profileActivity.progress.setVisibility(View.INVISIBLE);
    }
}
