/*
 * Lists columns by name, one item_selection row each, and hands the tapped column object to the
 * listener. update either replaces or extends the adapter's own list. Binding and clicks both read
 * rows from that same list.
 */
package com.norrenia.serviceaccounts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;

import java.util.ArrayList;
import java.util.List;

public class PublishColumnSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ColumnResponse> mColumns = new ArrayList<>();
    private OnItemClickListener<ColumnResponse> mItemClickListener;

    /**
     * E.g. holding 2 columns, update with 3 and append true gives 5 rows, while append false gives
     * 3. The elements are copied in, so later changes to the caller's list don't show here.
     */
    public void update(List<ColumnResponse> columns, boolean append) {
        if (!append) {
            mColumns.clear();
        }
        mColumns.addAll(columns);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<ColumnResponse> listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selection, parent, false);
        row.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is looked up when clicked, so the column handed over is whatever
                // sits at that row in mColumns now.
                mItemClickListener.onItemClick(mColumns.get(((RecyclerView) parent).getChildAdapterPosition(v)));
            }
        });
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mColumns.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mColumns.size();
    }
}
