/*
 * The Gson target for replies that carry a list under a data key; data stays null when the key is
 * absent.
 */
package com.norrenia.serviceaccounts.net.response;

import java.util.List;

public class BaseListResponse<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
