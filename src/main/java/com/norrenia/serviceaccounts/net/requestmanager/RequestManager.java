/*
 * Lazily builds one Retrofit-backed HttpComponent from the current base URL and hands it out until
 * setBaseUrl drops it; the next getHttpComponent then rebuilds it against the new URL. Both
 * methods synchronize on the class, so a reset and a build cannot interleave.
 */
package com.norrenia.serviceaccounts.net.requestmanager;

import com.norrenia.serviceaccounts.net.api.ColumnApis;
import com.norrenia.serviceaccounts.net.api.TopicApis;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Reaches the app's server at the base URL, this machine unless set otherwise. */
public class RequestManager {
    private static String sBaseUrl = "http://localhost:8080/";
    private static HttpComponent sHttpComponent;

    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
        // Clearing the cached component is what makes the new URL take effect; components already
        // handed out keep the old one.
        sHttpComponent = null;
    }

    public static synchronized HttpComponent getHttpComponent() {
        if (sHttpComponent == null) {
            // Gson parses the replies and the RxJava2 adapter is what lets the API interfaces
            // return Observables.
            sHttpComponent = new HttpComponent(new Retrofit.Builder().baseUrl(sBaseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build());
        }
        return sHttpComponent;
    }

    public static class HttpComponent {
        private final TopicApis mTopicApis;
        private final ColumnApis mColumnApis;

        /**
         * Package-private, so only RequestManager builds it; both API proxies come from one
         * Retrofit instance.
         */
        HttpComponent(Retrofit retrofit) {
            mTopicApis = retrofit.create(TopicApis.class);
            mColumnApis = retrofit.create(ColumnApis.class);
        }

        public TopicApis getTopicApis() {
            return mTopicApis;
        }

        public ColumnApis getColumnApis() {
            return mColumnApis;
        }
    }
}
