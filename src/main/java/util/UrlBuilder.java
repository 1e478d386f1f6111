/*
 * Stateless static helpers: two wrap a string in a new StringBuilder and one trims an EditText's
 * text. The rest join strings: appendAll adds parts in order to the caller's builder, and
 * errorMessage appends the error's string form.
 */
package util;

import android.widget.EditText;

import com.android.volley.VolleyError;

/**
 * Small string helpers for building request URLs and messages.
 */
public final class UrlBuilder {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder buildUrl(String url) {
        return new StringBuilder(url);
    }

    /**
     * The field's text with surrounding white space removed.
     */
    public static String text(EditText field) {
        return field.getText().toString().trim();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Changes the given builder, so the result includes anything it held before, plus every
     * earlier call's parts.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String errorMessage(String message, VolleyError error) {
        return message + error;
    }
}
