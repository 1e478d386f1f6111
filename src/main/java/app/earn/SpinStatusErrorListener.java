package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

/**
 * A failed status request shows an ErrorDialog. No flags are set, so the click gate keeps its
 * prior state.
 */
public final class SpinStatusErrorListener implements c.a.b.q.a_2 {
    public final OfferFragment spinFragment;

    public SpinStatusErrorListener(OfferFragment spinFragment){
        this.spinFragment = spinFragment;
    }

    @Override
    public final void a(c.a.b.u data) {
        new ErrorDialog(spinFragment.getLifecycleActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
