/*
 * Binds the close button, title text and recycler view of the dialog's layout into its fields, and
 * wires only the close button to onClick through a debouncing listener. All three views are
 * required, so a layout without any of these ids fails during binding. unbind nulls the fields,
 * removes the close listener, and throws if it is called a second time.
 */
package com.norrenia.serviceaccounts.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.serviceaccounts.R;

public class PublishSelectionListDialog_ViewBinding implements Unbinder {
  private PublishSelectionListDialog target;

  private View mCloseView;

  public PublishSelectionListDialog_ViewBinding(final PublishSelectionListDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so they are fetched and cast in one step and need no stored
    // reference for unbind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final PublishSelectionListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mTitle = null;
    target.mRecyclerView = null;

    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
