/*
 * Forwards a click on a campaign row's button to CampaignAdapter's callback as onComplete, using
 * the position read at click time. No call is made when the callback is null or the position is
 * NO_POSITION.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final CampaignAdapter.CampaignViewHolder viewHolder;
    public ViewHolderClickListener(CampaignAdapter.CampaignViewHolder viewHolder){
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        CampaignAdapter.CampaignViewHolder holder = this.viewHolder;
        if (holder.adapter.callback != null) {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                holder.adapter.callback.onComplete(position);
            }
        }
    }
}
