/*
 * A Retrofit interface whose getColumns sends GET columns relative to the base URL and emits the
 * parsed list wrapper.
 */
package com.norrenia.serviceaccounts.net.api;

import com.norrenia.serviceaccounts.net.response.BaseListResponse;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface ColumnApis {
    @GET("columns")
    Observable<BaseListResponse<ColumnResponse>> getColumns();
}
