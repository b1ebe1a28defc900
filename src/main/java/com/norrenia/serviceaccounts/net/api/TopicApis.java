/*
 * A Retrofit interface for paged topic fetches. Each entry of the options map becomes a query
 * parameter of GET topics, and the reply parses into a list wrapper.
 */
package com.norrenia.serviceaccounts.net.api;

import com.norrenia.serviceaccounts.net.response.BaseListResponse;
import com.norrenia.serviceaccounts.net.response.TopicModel;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TopicApis {
    /** The options hold column, page (from 1) and size. */
    @GET("topics")
    Observable<BaseListResponse<TopicModel>> getTopics(@QueryMap Map<String, Object> options);
}
