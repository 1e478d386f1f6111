/*
 * Adapts a list of ClaimToken objects for a spinner. For both the closed view and the drop-down
 * rows, ArrayAdapter creates or reuses the row view; the adapter then replaces its text with the
 * token's tokenType and sets black text. The row layout passed to the constructor must therefore
 * be a TextView, since both methods cast to one.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.ClaimToken;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends ArrayAdapter {
    public final List<ClaimToken> items;

    public SpinnerAdapter(Context context, int textViewResourceId, ArrayList<ClaimToken> items) {
        super(context, textViewResourceId, items);
        this.items= items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long  getItemId(int i) {
        // The id is simply the position, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        TextView label = (TextView) super.getDropDownView(position, cnvtView, prnt);
        label.setTextColor(Color.BLACK);
        // Set the color of spinner content
        label.setText(items.get(position).tokenType);
        return label;
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        TextView lbl = (TextView) super.getView(pos, cnvtView,prnt);
        lbl.setTextColor(Color.BLACK);
        // Set the color of spinner content
        lbl.setText(items.get(pos).tokenType);
        return lbl;
    }
}
