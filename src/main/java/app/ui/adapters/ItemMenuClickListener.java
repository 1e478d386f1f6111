package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.model.CampaignItem;
import b.b.f.p0;

/**
 * The position and item are those captured when the row was bound. If rows move later, they can
 * point at a different row.
 */
public final class ItemMenuClickListener implements View.OnClickListener {
    public final FundAdapter adapter;
    public final FundAdapter.FundViewHolder listener;
    public final int position;
    public final CampaignItem item;
    public ItemMenuClickListener(FundAdapter adapter, FundAdapter.FundViewHolder listener, int position, CampaignItem item){
        this.adapter = adapter;
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Context context = adapter.context;
        p0 popup = new p0(context, listener.moreButton);
        new b.b.e.f_2(context).inflate(2131558401, popup.b);
        popup.e = new MenuItemClickListener(this.adapter, this.position, this.item);
        // show the popup; it needs an anchor view
        if (!popup.d.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
