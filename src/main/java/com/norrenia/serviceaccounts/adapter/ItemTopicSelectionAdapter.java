/*
 * Adapts a list of topics that grows through addData to a RecyclerView. When an empty layout is
 * set and the list is empty, it shows that layout as a single placeholder row. isEmpty drives the
 * item count, view type, binding and clicks together, so the placeholder is never bound to a topic
 * or reported as a click.
 */
package com.norrenia.serviceaccounts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.net.response.TopicModel;

import java.util.ArrayList;
import java.util.List;

/** One row per topic, showing its name; while it holds none, the empty view instead. */
public class ItemTopicSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TopicModel> mData = new ArrayList<>();
    /**
     * Zero means no empty layout is set, so an empty list then shows no rows at all.
     */
    private int mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;

    /** The live list: a change made to it directly shows after the next addData. */
    public List<TopicModel> getData() {
        return mData;
    }

    public void addData(List<TopicModel> topics) {
        mData.addAll(topics);
        notifyDataSetChanged();
    }

    /**
     * A non-zero layout makes an empty list show one row of that layout.
     */
    public void setEmptyView(int layout, RecyclerView recycler) {
        mEmptyLayout = layout;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private boolean isEmpty() {
        return mEmptyLayout != 0 && mData.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, which is what lets onCreateViewHolder
        // inflate viewType directly.
        return isEmpty() ? mEmptyLayout : R.layout.item_selection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        row.setOnClickListener(v -> {
            // isEmpty is checked again at click time so a tap on the placeholder reaches no
            // listener; the position is read from the parent when clicked, so it follows rows that
            // have moved.
            if (mOnItemClickListener != null && !isEmpty()) {
                mOnItemClickListener.onItemClick(this, v, ((RecyclerView) parent).getChildAdapterPosition(v));
            }
        });
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isEmpty()) {
            ((TextView) holder.itemView).setText(mData.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // E.g. with an empty layout set and no topics: 1 placeholder row; with 25 topics: 25 rows.
        return isEmpty() ? 1 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ItemTopicSelectionAdapter adapter, View view, int position);
    }
}
