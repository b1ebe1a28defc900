/*
 * A bottom-anchored dialog that shows a title and a vertical, divider-separated list of child
 * filter columns taken from ColumnCacheManager, and reports a tapped column through an
 * OnItemClickListener. The title travels through the fragment arguments, so setTitle must be
 * called before the dialog's activity is created. The click listener is handed to the adapter only
 * once, in onActivityCreated, so it must also be set before that point. Only the close view
 * dismisses the dialog.
 */
package com.norrenia.serviceaccounts.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.widget.loading_dialog.BaseDialog;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;
import com.norrenia.serviceaccounts.adapter.OnItemClickListener;
import com.norrenia.serviceaccounts.adapter.PublishColumnSelectAdapter;
import com.norrenia.serviceaccounts.manager.ColumnCacheManager;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;

public class PublishSelectionListDialog extends BaseDialog {
    public static final String TAG = "PublishSelectionListDialog";
    private static final String KEY_TITLE = "key_title";

    @BindView(R2.id.close)
    ImageView mClose;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.recycler)
    RecyclerView mRecyclerView;
    private PublishColumnSelectAdapter mSimpleAdapter;

    /**
     * Held here until onActivityCreated passes it to the adapter; changing it afterwards does not
     * reach the list.
     */
    private OnItemClickListener<ColumnResponse> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<ColumnResponse> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected int getContentId() {
        return R.layout.selection_item_recycler_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Reads whatever setTitle stored; if it was never called, the key is absent and getString
        // yields null.
        mTitle.setText(getSafeArgument().getString(KEY_TITLE));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSimpleAdapter = new PublishColumnSelectAdapter();
        mRecyclerView.setAdapter(mSimpleAdapter);
        // The list is filled once from the cache when the dialog is created and is not refreshed
        // while the dialog is open.
        mSimpleAdapter.update(ColumnCacheManager.getChildFilterColumns(), false);
        mSimpleAdapter.setItemClickListener(this.onItemClickListener);
    }

    @OnClick({R2.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setTitle(String title) {
        getSafeArgument().putString(KEY_TITLE, title);
    }
}
