package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

public final class DashboardErrorListener implements c.a.b.q.a_2 {

    public final DashboardFragment dashboard;

    public DashboardErrorListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void a(c.a.b.u data) {
        // The loading dialog is dismissed first so it does not stay open behind the error dialog.
        dashboard.progressDialog.dialog.dismiss();
        new ErrorDialog(dashboard.getLifecycleActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
