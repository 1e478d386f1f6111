/*
 * Binds a list of withdrawal records to rows inflated from item_payment_history. PaymentViewHolder
 * looks up its five text views once per inflated row. onBindViewHolder then fills them from the
 * Contact at that position. The list given to the constructor is the one object read on every bind
 * and count, and the adapter itself never adds to it or replaces it.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;

import com.obmevo.doubdofficial.R;

import java.util.ArrayList;

/**
 * Withdrawal rows: Contact holds number as name, points as email, method as phone, status as code
 * and date as token.
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * No null check is made here, so a null list fails at the first getItemCount.
     */
    public final ArrayList<Contact> items;

    public PaymentHistoryAdapter(Context context, ArrayList<Contact> items) {
        this.context = context;
        this.items = items;
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView, pointsView, methodView, statusView, dateView;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.pay_number);
            pointsView = itemView.findViewById(R.id.pay_points);
            methodView = itemView.findViewById(R.id.pay_method);
            statusView = itemView.findViewById(R.id.pay_status);
            dateView = itemView.findViewById(R.id.pay_date);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // RecyclerView attaches it itself.
        final View view = LayoutInflater.from(this.context).inflate(R.layout.item_payment_history, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PaymentViewHolder viewHolder = (PaymentViewHolder) holder;
        final Contact data = items.get(position);
        viewHolder.numberView.setText(data.name);
        // The points get a unit suffix, e.g. email "250" is shown as "250 Point".
        viewHolder.pointsView.setText(data.email + " Point");
        viewHolder.methodView.setText(data.phone);
        viewHolder.dateView.setText(data.token);
        // Status 1 is paid; any other value is still pending.
        if (data.code == 1) {
            // Both branches set color and text, so a recycled row never keeps the previous row's
            // status. 0xFF00FF00 is opaque green and 0xFFFF0000 opaque red.
            viewHolder.statusView.setTextColor(0xFF00FF00);
            viewHolder.statusView.setText("PAID");
        } else {
            viewHolder.statusView.setTextColor(0xFFFF0000);
            viewHolder.statusView.setText("PENDING");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
