package app.ui.adapters;

import app.model.CampaignItem;
import b.b.f.p0;

/**
 * Holds the adapter, the row position and the item captured when the menu was built.
 */
public final class MenuItemClickListener implements p0.a_2 {
    public final FundAdapter adapter;
    public final int position;
    public final CampaignItem item;

    public MenuItemClickListener(FundAdapter adapter, int position, CampaignItem item){
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
