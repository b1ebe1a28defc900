/*
 * A bottom-anchored dialog that lets the user pick between an image post and a video post and
 * reports the choice as an int code through a listener. ButterKnife binds the three image views
 * and sends their clicks to onClick, which tells them apart by reference. Picking a type does not
 * close the dialog; only the close view does.
 */
package com.norrenia.serviceaccounts.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.widget.loading_dialog.BaseDialog;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;

public class ChoosePublishTypeDialog extends BaseDialog {
    public static final String TAG = "ChoosePublishTypeDialog";
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    private OnTypeChooseListener mChooseListener;
    @BindView(R2.id.close)
    ImageView mClose;
    @BindView(R2.id.text_type)
    ImageView mTypeImage;
    @BindView(R2.id.video_type)
    ImageView mTypeVideo;

    @Override
    protected int getContentId() {
        return R.layout.publish_type_dialog_layout;
    }

    @OnClick({R2.id.text_type, R2.id.video_type, R2.id.close})
    public void onClick(View view) {
        // Views are matched by identity with the bound fields, so this works only while the
        // binding is in place.
        if (view == mClose) {
            dismiss();
        } else if (view == mTypeImage) {
            // With no listener set, tapping a type does nothing.
            if (mChooseListener != null) {
                mChooseListener.choose(TYPE_IMAGE);
            }
        } else if (view == mTypeVideo) {
            if (mChooseListener != null) {
                mChooseListener.choose(TYPE_VIDEO);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setTypeChooseListener(OnTypeChooseListener listener) {
        this.mChooseListener = listener;
    }

    public interface OnTypeChooseListener {
        void choose(int type);
    }
}
