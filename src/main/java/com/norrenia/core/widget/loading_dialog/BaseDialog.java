/*
 * Base for the app's dialog fragments. onCreateView inflates the subclass's layout and binds it,
 * and onDestroyView releases that binding, so the bound views live only as long as the view.
 * getSafeArgument gives subclasses an arguments Bundle that is never null.
 */
package com.norrenia.core.widget.loading_dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Shows the layout of getContentId(), bound with ButterKnife while its view lives. */
public abstract class BaseDialog extends DialogFragment {
    private Unbinder mUnbinder;

    protected abstract int getContentId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is set only in onCreateView, so this relies on a view having been created for
        // this fragment.
        mUnbinder.unbind();
    }

    /**
     * Attaches an empty Bundle when none was set, so callers can read and write arguments without
     * a null check; the returned Bundle is the fragment's own, so what is put in it stays as its
     * arguments.
     */
    protected Bundle getSafeArgument() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }
}
