/*
 * Copies the deposit account held by AddNewFund to the clipboard when its button is clicked. The
 * value is read from the activity's account field at click time and stored as plain text under the
 * label "deposit_number". A toast then confirms the copy.
 */
package app.net.fund;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obmevo.doubdofficial.activity.fund.AddNewFund;

public final class CopyAccountClickListener implements View.OnClickListener {
    public final AddNewFund fundActivity;
    public CopyAccountClickListener(AddNewFund activity){
        fundActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        AddNewFund activity = fundActivity;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("deposit_number", activity.account);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "Account Number Copied", Toast.LENGTH_SHORT).show();
    }
}
