/*
 * Shows a list of KeyValue pairs as rows inflated from item_referred_user, with the key in the
 * name view and the value in the date view. ReferViewHolder finds both views once per inflated
 * row. onBindViewHolder only copies text, and since every bind overwrites both fields, a recycled
 * row keeps nothing from its last item.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.KeyValue;

import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

/**
 * Users referred by this user: name as key, join date as value.
 */
public class ReferredUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * getItemCount and every bind read this list directly, and this class never copies or changes
     * it.
     */
    public final ArrayList<KeyValue> items;

    public ReferredUsersAdapter(Context context, ArrayList<KeyValue> items) {
        this.context = context;
        this.items = items;
    }

    public static class ReferViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, dateView;

        public ReferViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.refer_name);
            dateView = itemView.findViewById(R.id.refer_date);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View view = LayoutInflater.from(this.context).inflate(R.layout.item_referred_user, parent, false);
        return new ReferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReferViewHolder viewHolder = (ReferViewHolder) holder;
        final KeyValue data = items.get(position);
        viewHolder.nameView.setText(data.key);
        viewHolder.dateView.setText(data.value);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
