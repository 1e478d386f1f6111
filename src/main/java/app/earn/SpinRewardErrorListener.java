package app.earn;

import app.dialogs.ErrorDialog;
import util.UrlBuilder;

/**
 * Shows an ErrorDialog with UrlBuilder's error message when the request fails. Fragment state is
 * unchanged.
 */
public final class SpinRewardErrorListener implements c.a.b.q.a_2 {
    public final OfferFragment spinFragment;

    public SpinRewardErrorListener(OfferFragment spinFragment){
        this.spinFragment = spinFragment;
    }

    @Override
    public final void a(c.a.b.u data) {
        new ErrorDialog(spinFragment.getLifecycleActivity(), true, false, UrlBuilder.errorMessage("Something Went Wrong!",data));
    }
}
