package app.callbacks.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import c.a.b.q;
import c.a.b.u;

import com.obmevo.doubdofficial.activity.ProfileUpdate;

/**
 * Handles a failed profile fetch. It hides the progress bar and shows a fixed message. The error
 * details are never shown to the user.
 */
public class ProfileErrorListener implements q.a_2 {
    public final ProfileUpdate profileActivity;

    public ProfileErrorListener(ProfileUpdate profileActivity){
        this.profileActivity = profileActivity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(u error) {
        profileActivity.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(profileActivity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
