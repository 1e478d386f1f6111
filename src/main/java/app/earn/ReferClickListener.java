/*
 * Opens ReferActivity from the owning DashboardFragment, passing the owner's referCode as the
 * "REFER" extra and its joinBonus as "JOIN_BONUS". Both are read at tap time, so the current
 * values go out.
 */
package app.earn;

import android.content.Intent;
import android.view.View;

import com.obmevo.doubdofficial.activity.ReferActivity;

import java.util.Objects;

public final class ReferClickListener implements View.OnClickListener {
    public final DashboardFragment owner;

    @Override
    public final void onClick(final View view) {
        final DashboardFragment owner = this.owner;
        Objects.requireNonNull(owner);
        owner.startActivity(new Intent(owner.getActivity(), ReferActivity.class).putExtra("REFER", owner.referCode).putExtra("JOIN_BONUS", owner.joinBonus));
    }

    public ReferClickListener(final DashboardFragment owner) {
        super();
        this.owner = owner;
    }
}
