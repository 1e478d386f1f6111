/*
 * Static shortcuts for two common UI actions: showing an ErrorDialog with a message, and starting
 * MyWebView with the page name and URL passed as intent extras.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import app.dialogs.ErrorDialog;

import com.obmevo.doubdofficial.activity.MyWebView;

public final class MessageHelper {

    public static void showMessage(Context context, String message, boolean cancelable, boolean finishOnConfirm) {
        // The dialog shows itself in its constructor, so the instance is not kept.
        new ErrorDialog(context, cancelable, finishOnConfirm, message);
    }

    /**
     * Opens url in MyWebView, titled with title.
     */
    public static void openWebView(Context context, String title, String url) {
        context.startActivity(new Intent(context, MyWebView.class)
                .putExtra("PAGE_NAME", title)
                .putExtra("PAGE_URL", url));
    }
}
