/*
 * Shows fund history entries as rows. Each VideoItem's title, url, thumbnail, author and id fill
 * the title, account, amount, method and date views. Its duration chooses the status label. The
 * row views are looked up once, when a holder is created.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoItem;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<VideoItem> items;

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView accountView;
        public TextView amountView;
        public TextView dateView;
        public TextView methodView;
        public TextView statusView;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131296882);
            accountView = itemView.findViewById(2131296875);
            amountView = itemView.findViewById(2131296877);
            methodView = itemView.findViewById(2131296879);
            dateView = itemView.findViewById(2131296878);
            statusView = itemView.findViewById(2131296885);
        }
    }

    /**
     * The list reference is kept as given, so rows the caller adds to it appear here once the
     * adapter is notified or replaced.
     */
    public HistoryAdapter(Context context, ArrayList<VideoItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(2131492903, parent, false);
        return new HistoryViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        final VideoItem data = items.get(position);
        viewHolder.titleView.setText(data.title);
        viewHolder.accountView.setText(data.url);
        viewHolder.amountView.setText(data.thumbnail);
        // The method view gets a bullet prefix; for example, an author of "Bank" is shown as "•
        // Bank".
        viewHolder.methodView.setText(new StringBuilder().append("• ").append(data.author).toString());
        viewHolder.dateView.setText(data.id);
        int status = data.duration;
        // Only 1 counts as approved; any other status, 0 included, shows PENDING.
        if (status == 1){
            viewHolder.statusView.setTextColor(0xFF00FF00);
            viewHolder.statusView.setText("APPROVED");
        } else {
            viewHolder.statusView.setTextColor(0xFFFF0000);
            viewHolder.statusView.setText("PENDING");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder built for one row is never reused for
        // another.
        return position;
    }
}
