/*
 * Binds the title, close icon, recycler, refresh layout and background view of the topic dialog
 * into its fields, and sends clicks on the close icon and the background to onViewClicked through
 * debouncing listeners. Every view is required, so a layout without any of these ids fails when
 * binding. unbind clears the five fields and the two listeners, using its own references to the
 * clickable views for that, and throws if it is run twice.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TopicSelectionListDialog_ViewBinding implements Unbinder {
  private TopicSelectionListDialog target;

  private View mCloseView;

  private View mBgView;

  public TopicSelectionListDialog_ViewBinding(final TopicSelectionListDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
    // The background is bound as a plain View, so no cast is needed; clicking it dismisses the
    // dialog just as the close icon does.
    target.viewBg = view;
    mBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final TopicSelectionListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.viewBg = null;

    mCloseView.setOnClickListener(null);
    mCloseView = null;
    mBgView.setOnClickListener(null);
    mBgView = null;
  }
}
