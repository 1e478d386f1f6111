/*
 * Receives the choice made in the popup from ItemMenuClickListener and reports it to the
 * CampaignAdapter's callback. It uses the row position and campaign item captured at bind time.
 */
package app.ui.adapters;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.model.CampaignItem;

import com.obmevo.doubdofficial.R;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CampaignAdapter adapter;
    public final int position;
    public final CampaignItem item;

    public MenuItemClickListener(CampaignAdapter adapter, int position, CampaignItem item){
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * Pause/resume reports flag 1 and delete flag 2 to the adapter's callback, with the campaign id.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_pause) {
            adapter.callback.onProgress(position, item.id, 1);
        } else if (menuItem.getItemId() == R.id.menu_delete) {
            adapter.callback.onProgress(position, item.id, 2);
        }
        // Returns true for every item, so the menu treats the click as handled even for ids other
        // than pause and delete, which report nothing.
        return true;
    }
}
