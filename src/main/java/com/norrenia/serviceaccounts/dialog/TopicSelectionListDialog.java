/*
 * A dialog that lists the topics of one column, loaded page by page from the topic API, and
 * reports the topic the user taps through OnSelectedListener. onActivityCreated sets up the list
 * and a SmartRefreshLayout and starts an automatic refresh. Pull-to-refresh asks for page 1, and
 * load-more asks for currentPage, the page after the last one that loaded. Both go through
 * getData, which writes the page into the shared options map; its callbacks append the results and
 * end the running indicator. Tapping the close icon or the background dismisses the dialog.
 */
package com.norrenia.serviceaccounts.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.widget.loading_dialog.BaseDialog;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;
import com.norrenia.serviceaccounts.adapter.ItemTopicSelectionAdapter;
import com.norrenia.serviceaccounts.net.requestmanager.RequestManager;
import com.norrenia.serviceaccounts.net.response.BaseListResponse;
import com.norrenia.serviceaccounts.net.response.TopicModel;
import com.norrenia.serviceaccounts.view.refresh.IntenalHeader;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class TopicSelectionListDialog extends BaseDialog implements OnRefreshListener, OnLoadMoreListener {
    private static final String KEY_COLUMN = "key_column";
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.close)
    ImageView close;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.view_bg)
    View viewBg;
    private ItemTopicSelectionAdapter adapter;
    /**
     * Shared query map. size is fixed in the constructor, column in onActivityCreated, and page is
     * overwritten before every request.
     */
    Map<String, Object> options = new HashMap<>();
    /**
     * The next page to request on load-more; it only advances after a successful response, so a
     * failed load retries the same page.
     */
    private int currentPage = 1;
    private final int size = 20;


    private final OnSelectedListener selectedListener;

    /**
     * For the system's re-creation; the listener is then null.
     */
    public TopicSelectionListDialog() {
        this(0, null);
    }

    public TopicSelectionListDialog(long columnId, OnSelectedListener selectedListener) {
        // The column id waits in the arguments until onActivityCreated copies it into the query
        // map.
        getSafeArgument().putLong(KEY_COLUMN, columnId);
        options.put("size", size);
        this.selectedListener = selectedListener;

    }

    @Override
    protected int getContentId() {
        return R.layout.selection_item_topic_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        options.put("column", getSafeArgument().getLong(KEY_COLUMN));

        adapter = new ItemTopicSelectionAdapter();
        refreshLayout.setRefreshFooter(new ClassicsFooter(refreshLayout.getContext()));
        // The three listed build variants get the custom IntenalHeader with its own layout; every
        // other build uses the library's ClassicsHeader.
        switch (AppBuildManager.getInstance().getBuildApk()) {
            case QIANNAN:
            case LIANGDU:
            case LIANGSHAN:
                refreshLayout.setRefreshHeader(new IntenalHeader(refreshLayout.getContext(), R.layout.service_intenal_header));
                break;
            default:
                refreshLayout.setRefreshHeader(new ClassicsHeader(refreshLayout.getContext()));
                break;
        }

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_service_empty, recycler);
        // The lambda's adapter parameter shadows the field and is the list that was tapped; with
        // no listener, as after re-creation through the no-arg constructor, taps are ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectedListener != null) {
                TopicModel topic = adapter.getData().get(position);
                selectedListener.onSelected(topic);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which performs the first load of page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 1 succeeds, currentPage is 2, so the first load-more requests page
        // 2, and on success the counter becomes 3.
        getData(currentPage);
    }

    private void getData(final int page) {
        options.put("page", page);
        RequestManager.getHttpComponent().getTopicApis().getTopics(options).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseListResponse<TopicModel>>() {
                    @Override
                    protected void onSuccess(BaseListResponse<TopicModel> data) {
                        // A page-1 response replaces the list instead of extending it, so pulling
                        // to refresh does not duplicate items.
                        if (page == 1) {
                            adapter.getData().clear();
                        }
                        // Setting the counter from page instead of just incrementing it keeps it
                        // right after a refresh: whatever page was loaded before, a page-1 success
                        // leaves it at 2.
                        currentPage = page;
                        currentPage += 1;
                        adapter.addData(data.getData());
                        refreshComplete();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Both indicators are finished on failure too, so the spinner stops
                        // whether or not the request succeeded.
                        refreshComplete();
                    }
                });
    }

    /**
     * Called for both gestures, so it finishes the refresh indicator and the load-more indicator
     * alike instead of tracking which one started the request.
     */
    private void refreshComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick({R2.id.view_bg, R2.id.close})
    public void onViewClicked(View view) {
        dismiss();
    }


    public interface OnSelectedListener {
        void onSelected(TopicModel topic);
    }
}
