/*
 * Shows campaigns in a RecyclerView and routes user actions to a ProgressListener. Each bound row
 * gets its text fields, a status label chosen from the numeric status, and an image loaded by
 * Glide. The row's more button opens a popup through ItemMenuClickListener, whose choices reach
 * callback.onProgress. The row's button reaches callback.onComplete through
 * ViewHolderClickListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ProgressListener;
import com.bumptech.glide.Glide;
import app.model.CampaignItem;

import com.google.android.material.imageview.ShapeableImageView;
import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

public class CampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The constructor does not set this list, so callers must assign it before use; getItemCount
     * and onBindViewHolder read it with no null check.
     */
    public ArrayList<CampaignItem> items;
    /**
     * Receives both the popup menu actions and the row button clicks; ViewHolderClickListener
     * skips its call when this is null.
     */
    public final ProgressListener callback;

    public CampaignAdapter(Context context, final ProgressListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(2131492902, parent, false);
        return new CampaignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CampaignViewHolder viewHolder = (CampaignViewHolder) holder;
        final CampaignItem data = items.get(position);
        viewHolder.titleView.setText(data.title);
        viewHolder.subtitleView.setText(data.subtitle);
        viewHolder.amountView.setText(data.amount);
        viewHolder.accountView.setText(data.account);
        viewHolder.dateView.setText(data.date);
        viewHolder.methodView.setText(data.method);
        int status = data.status;
        // Statuses 0 to 3 each set their own color and label. Any other value leaves the status
        // view showing whatever it already had.
        switch (status) {
            case 0:
                viewHolder.statusView.setTextColor(0xFFFF0000);
                viewHolder.statusView.setText("Paused");
                break;
            case 1:
                viewHolder.statusView.setTextColor(0xFF00FF00);
                viewHolder.statusView.setText("Running");
                break;
            case 2:
                viewHolder.statusView.setTextColor(0xFF000000);
                viewHolder.statusView.setText("Complete");
                break;
            case 3:
                viewHolder.statusView.setTextColor(0xFF0000FF);
                viewHolder.statusView.setText("In Review");
                break;
        }

        // The placeholder shows until Glide finishes loading data.imageUrl into the poster view.
        Glide.with(this.context).load(data.imageUrl).placeholder(2131165361).into(viewHolder.imageView);
        // A new listener is made on every bind and keeps this bind-time position. The row button,
        // by contrast, asks the holder for its current position when clicked.
        viewHolder.moreButton.setOnClickListener(new ItemMenuClickListener(this, viewHolder, position, data));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    public class CampaignViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        final CampaignAdapter adapter = CampaignAdapter.this;
        public ShapeableImageView imageView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView amountView;
        public TextView accountView;
        public TextView dateView;
        public TextView moreButton;
        public TextView methodView;
        public TextView statusView;

        public CampaignViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.campaign_poster);
            titleView = view.findViewById(R.id.txt_title);
            subtitleView = view.findViewById(R.id.txt_subtitle);
            amountView = view.findViewById(R.id.txt_amount);
            accountView = view.findViewById(R.id.txt_account);
            dateView = view.findViewById(R.id.txt_date);
            methodView = view.findViewById(R.id.txt_method);
            statusView = view.findViewById(R.id.txt_status);
            moreButton = view.findViewById(R.id.btn_more);
            TextView btnView = view.findViewById(R.id.txt_button);
            // Set once when the holder is created rather than on each bind; this works because the
            // listener looks up the position at click time.
            btnView.setOnClickListener(new ViewHolderClickListener(this));
        }
    }
}
