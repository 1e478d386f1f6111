/*
 * Opens a campaign row's action menu. Each click builds a new PopupMenu anchored to the row's more
 * button and inflates the menu into it. The choice goes to a MenuItemClickListener holding the
 * same adapter, position and campaign item that were captured when the row was bound.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.model.CampaignItem;
import androidx.appcompat.widget.PopupMenu;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final CampaignAdapter adapter;
    public final CampaignAdapter.CampaignViewHolder viewHolder;
    public final int position;
    public final CampaignItem item;
    public ItemMenuClickListener(CampaignAdapter adapter, CampaignAdapter.CampaignViewHolder viewHolder, int position, CampaignItem item){
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Context context = adapter.context;
        PopupMenu popup = new PopupMenu(context, viewHolder.moreButton);
        popup.getMenuInflater().inflate(2131558401, popup.getMenu());
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this.adapter, this.position, this.item));
        // show the popup; it needs an anchor view
        popup.show();
    }
}
