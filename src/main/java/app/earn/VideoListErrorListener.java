package app.earn;

import android.widget.Toast;

import java.util.Objects;

/**
 * When the video list request fails, this dismisses the progress dialog opened for the load and
 * toasts the error message.
 */
public final class VideoListErrorListener implements com.android.volley.Response.ErrorListener {
    public final VideoListFragment fragment;

    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError volleyError) {
        final VideoListFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        volleyError.printStackTrace();
        fragment.progressDialog.dialog.dismiss();
        Toast.makeText(fragment.getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public VideoListErrorListener(final VideoListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
