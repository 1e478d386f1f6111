package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

/**
 * Handles failure of the offer click request by showing an ErrorDialog. No fragment state changes.
 */
public final class SpinInitErrorListener implements c.a.b.q.a_2 {
    public final OfferFragment spinFragment;

    public SpinInitErrorListener(OfferFragment spinFragment) {
        this.spinFragment = spinFragment;
    }

    @Override
    public final void a(c.a.b.u data) {
        new ErrorDialog(spinFragment.getLifecycleActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
