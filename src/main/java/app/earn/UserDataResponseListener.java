/*
 * Fills the dashboard from the user-data reply, a string parsed as JSON whose error flag picks
 * between showing the first record of datas and toasting the server message. The record sets the
 * host activity's title, the points, name, email, membership badge and label, the refer code, the
 * join bonus, the avatar and the upgrade layout's visibility. The loading dialog is dismissed
 * afterward, whether parsing succeeded or threw a JSONException.
 */
package app.earn;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.obmevo.doubdofficial.ContainerMain;
import com.obmevo.doubdofficial.R;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDataResponseListener implements com.android.volley.Response.Listener {

    public final DashboardFragment dashboard;

    public UserDataResponseListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Object data) {

        JSONObject mainObject;
        try {
            mainObject = new JSONObject((String) data);
            if (!mainObject.getBoolean("error")) {
                JSONArray dataArray = mainObject.getJSONArray("datas");

                // Only the first record is read; an empty datas array throws JSONException here,
                // leaving every view unchanged.
                JSONObject jsonObject = dataArray.getJSONObject(0);

                ((ContainerMain) dashboard.getActivity()).titleText.setText(jsonObject.getString("point"));

                // Points appear raw in the activity title and with a suffix here, so "120" becomes
                // "120 Point".
                dashboard.pointsView.setText(jsonObject.getString("point") + " Point");
                dashboard.nameView.setText(jsonObject.getString("fname"));
                dashboard.emailView.setText(jsonObject.getString("email"));

                // Needs an exact lowercase match: "gold" and "platinum" get their own badges, and
                // any other value, "Gold" included, gets the basic one. The label below shows the
                // raw value.
                switch (jsonObject.getString("membership")){
                    case "gold":
                        dashboard.membershipBadge.setImageResource(R.drawable.ic_gold_member);
                        break;
                    case "platinum":
                        dashboard.membershipBadge.setImageResource(R.drawable.ic_platinum_member);
                        break;
                    default:
                        dashboard.membershipBadge.setImageResource(R.drawable.ic_basic_member);
                        break;
                }

                dashboard.membershipView.setText(jsonObject.getString("membership"));
                dashboard.referCode = jsonObject.getInt("refer_code");
                dashboard.joinBonus = jsonObject.getInt("join_bonus");

                // loads the avatar into the profile image
                androidx.fragment.app.FragmentActivity activity = dashboard.getActivity();
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // DiskCacheStrategy.ALL keeps both the source and the transformed images on disk,
                // and the placeholder shows until the image loads.
                com.bumptech.glide.Glide.with(activity)
                        .load(jsonObject.getString("avatar"))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.user_placeholder)
                        .into(dashboard.profileImage);

                // Only ever shows the layout; false leaves its current visibility.
                if (jsonObject.getBoolean("show_mem_upg")){
                    dashboard.membershipUpgradeLayout.setVisibility(View.VISIBLE);
                }

            } else {
                Toast.makeText(dashboard.getActivity(), mainObject.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dashboard.progressDialog.dialog.dismiss();
    }

}
