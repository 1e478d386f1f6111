/*
 * Notification extender that sets a builder's accent color to the colorPrimary resource, resolved
 * against the context given at construction.
 */
package app.session;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obmevo.doubdofficial.R;

public final class AppContextBinder implements NotificationCompat.Extender {

    public final Context context;

    public AppContextBinder(Context context) {
        this.context = context;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        // ContextCompat resolves the color against the context's current theme.
        return builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
