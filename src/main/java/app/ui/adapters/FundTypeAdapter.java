/*
 * Lists payment methods as rows showing each Account's username. Every bound row's more view gets
 * a DepositMethodClickListener that holds this adapter and the row position. That listener acts
 * only once clickListener is set, and it reads the Account from the AddFund activity's list rather
 * than from items.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Account;

import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

public class FundTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<Account> items;
    /**
     * Assigned from outside after construction; it must be the AddFund activity, because
     * DepositMethodClickListener casts it to that type.
     */
    public FundTypeClickListener clickListener;

    public FundTypeAdapter(Context context, ArrayList<Account> items){
        this.context = context;
        this.items = items;
    }

    /**
     * Declares no methods; it serves only as the type of clickListener.
     */
    public interface FundTypeClickListener {
    }

    public static class FundTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView moreView;

        public FundTypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_ptype);
            moreView = itemView.findViewById(R.id.ptype_more);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(2131492904, parent, false);
        return new FundTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final FundTypeViewHolder viewHolder = (FundTypeViewHolder) holder;
        final Account data = items.get(position);
        viewHolder.nameView.setText(data.username);
        viewHolder.moreView.setOnClickListener(new DepositMethodClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets its own view type, so holders are only reused for the same position.
        return position;
    }
}
