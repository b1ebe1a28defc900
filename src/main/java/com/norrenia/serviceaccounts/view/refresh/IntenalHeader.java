/*
 * A SmartRefreshLayout header that just inflates the given layout into itself, built without
 * attributes or a default style.
 */
package com.norrenia.serviceaccounts.view.refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class IntenalHeader extends SimpleComponent implements RefreshHeader {
    public IntenalHeader(Context context, int layout) {
        super(context, null, 0);
        inflate(context, layout, this);
    }
}
