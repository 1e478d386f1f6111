/*
 * Copy-button handler on the referral screen. It puts the user's referral code on the clipboard as
 * plain text and confirms with a toast showing the code.
 */
package app.callbacks.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obmevo.doubdofficial.activity.ReferActivity;

public final class ReferCopyListener implements View.OnClickListener {
    public final ReferActivity activity;

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // String.valueOf turns the code into text whatever its type. linker_link is only the
        // clip's label, not the copied content.
        ClipData clipData = ClipData.newPlainText("linker_link", String.valueOf(activity.referCode));
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(activity, "Code Copied " + activity.referCode, Toast.LENGTH_SHORT).show();
    }

    public ReferCopyListener(ReferActivity activity) {
        this.activity = activity;
    }
}
