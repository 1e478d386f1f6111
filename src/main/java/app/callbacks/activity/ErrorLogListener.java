/*
 * Stateless, shared Volley error handler that only prints the error's stack trace and leaves the
 * UI unchanged.
 */
package app.callbacks.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener implements Response.ErrorListener {
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
