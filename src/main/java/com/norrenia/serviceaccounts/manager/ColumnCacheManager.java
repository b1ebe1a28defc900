/*
 * Keeps the column list in one static field shared across the process. It starts as an empty list,
 * not null, and the getter returns the stored list object itself, never a copy.
 */
package com.norrenia.serviceaccounts.manager;

import com.norrenia.serviceaccounts.net.response.ColumnResponse;

import java.util.ArrayList;
import java.util.List;

public class ColumnCacheManager {
    private static List<ColumnResponse> sColumns = new ArrayList<>();

    public static List<ColumnResponse> getChildFilterColumns() {
        return sColumns;
    }

    public static void setChildFilterColumns(List<ColumnResponse> columns) {
        sColumns = columns;
    }
}
