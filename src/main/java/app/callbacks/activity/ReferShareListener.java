/*
 * Share-button handler on the referral screen. It builds a plain-text message with the app
 * description, the user's referral code and a Play Store link formed from this app's package name,
 * then opens the system share chooser.
 */
package app.callbacks.activity;

import android.content.Intent;
import android.view.View;

import util.UrlBuilder;

import com.obmevo.doubdofficial.activity.ReferActivity;

public final class ReferShareListener implements View.OnClickListener {
    public final ReferActivity activity;

    @Override
    public final void onClick(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                UrlBuilder.builder("Download \"ObmeVo\" apps to earn money and promote your youtube video world wide.\n" +
                        "\n" + " Referrer Code - ").append(activity.referCode).append("\n\n"
                ).append("Download Link - \nhttps://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
        // createChooser shows the app picker titled Share via on each tap, instead of using a
        // remembered default app.
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public ReferShareListener(ReferActivity activity) {
        this.activity = activity;
    }
}
