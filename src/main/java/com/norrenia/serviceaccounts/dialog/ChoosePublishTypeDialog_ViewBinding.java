/*
 * Binds the dialog's close, image-type and video-type views from the inflated layout into its
 * fields and wires each one to its onClick through a debouncing listener; unbind reverses this.
 * Each view is looked up as required, so a layout missing any of the three ids fails at binding
 * time rather than later. The views are also kept in this class's own fields so that unbind can
 * detach the listeners after the dialog's fields are nulled.
 */
package com.norrenia.serviceaccounts.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.serviceaccounts.R;

public class ChoosePublishTypeDialog_ViewBinding implements Unbinder {
  private ChoosePublishTypeDialog target;

  private View mCloseView;

  private View mTypeImageView;

  private View mTypeVideoView;

  public ChoosePublishTypeDialog_ViewBinding(final ChoosePublishTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    mCloseView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_type, "field 'mTypeImage' and method 'onClick'");
    target.mTypeImage = Utils.castView(view, R.id.text_type, "field 'mTypeImage'", ImageView.class);
    mTypeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_type, "field 'mTypeVideo' and method 'onClick'");
    target.mTypeVideo = Utils.castView(view, R.id.video_type, "field 'mTypeVideo'", ImageView.class);
    mTypeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final ChoosePublishTypeDialog target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mTypeImage = null;
    target.mTypeVideo = null;

    mCloseView.setOnClickListener(null);
    mCloseView = null;
    mTypeImageView.setOnClickListener(null);
    mTypeImageView = null;
    mTypeVideoView.setOnClickListener(null);
    mTypeVideoView = null;
  }
}
