/*
 * Handles a failed profile request from Volley by hiding the profile screen's progress view and
 * showing a short fixed toast. The error object itself is neither shown nor logged.
 */
package app.callbacks.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obmevo.doubdofficial.activity.ProfileUpdate;

public class ProfileErrorListener implements Response.ErrorListener {
    public final ProfileUpdate profileActivity;

    public ProfileErrorListener(ProfileUpdate profileActivity){
        this.profileActivity = profileActivity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onErrorResponse(VolleyError error) {
        profileActivity.progress.setVisibility(View.INVISIBLE);
        Toast.makeText(profileActivity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
