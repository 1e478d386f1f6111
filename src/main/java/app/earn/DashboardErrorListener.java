/*
 * Closes the dashboard's loading dialog when the user-data request fails, then shows an
 * ErrorDialog with text from UrlBuilder.errorMessage built from the Volley error and a default
 * message.
 */
package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

public final class DashboardErrorListener implements com.android.volley.Response.ErrorListener {

    public final DashboardFragment dashboard;

    public DashboardErrorListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError data) {
        dashboard.progressDialog.dialog.dismiss();
        new ErrorDialog(dashboard.getActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
