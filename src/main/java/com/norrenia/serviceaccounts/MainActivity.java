/*
 * Runs the publish flow. On create it fetches the column list off the main thread and stores the
 * reply in ColumnCacheManager, where the column dialog finds it, as the test shows. The Publish
 * button starts a chain of three dialogs, and each choice dismisses its dialog and opens the next.
 * The type picks an image or a video label, the column dialog offers a column, and the topic
 * dialog, built for that column's id, ends the chain. It writes the type label, the column name
 * and the topic name into the choice text view.
 */
package com.norrenia.serviceaccounts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.serviceaccounts.dialog.ChoosePublishTypeDialog;
import com.norrenia.serviceaccounts.dialog.PublishSelectionListDialog;
import com.norrenia.serviceaccounts.dialog.TopicSelectionListDialog;
import com.norrenia.serviceaccounts.manager.ColumnCacheManager;
import com.norrenia.serviceaccounts.net.requestmanager.RequestManager;
import com.norrenia.serviceaccounts.net.response.BaseListResponse;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;

/** Loads the columns; Publish then asks for a type, a column and a topic, and shows the three. */
public class MainActivity extends FragmentActivity {
    /**
     * Public so the topic dialog can be found by this tag from outside, as the flow test does.
     */
    public static final String TOPIC_TAG = "TopicSelectionListDialog";
    /**
     * A field rather than a local because the listener passed to the constructor must dismiss the
     * very dialog that constructor is building.
     */
    private TopicSelectionListDialog mTopicDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.publish).setOnClickListener(v -> {
            ChoosePublishTypeDialog typeDialog = new ChoosePublishTypeDialog();
            typeDialog.setTypeChooseListener(type -> {
                typeDialog.dismiss();
                // Any type other than TYPE_IMAGE is labelled as video.
                chooseColumn(getString(type == ChoosePublishTypeDialog.TYPE_IMAGE
                        ? R.string.type_image : R.string.type_video));
            });
            typeDialog.show(getSupportFragmentManager(), ChoosePublishTypeDialog.TAG);
        });
        // The reply is delivered on the main thread through switchSchedulers; there is no onError
        // override here, so a failed request leaves the cache as it was.
        RequestManager.getHttpComponent().getColumnApis().getColumns().compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseListResponse<ColumnResponse>>() {
                    @Override
                    protected void onSuccess(BaseListResponse<ColumnResponse> data) {
                        // Replaces the cached list reference with the response's own list rather
                        // than copying into it.
                        ColumnCacheManager.setChildFilterColumns(data.getData());
                    }
                });
    }

    private void chooseColumn(String type) {
        PublishSelectionListDialog columnDialog = new PublishSelectionListDialog();
        columnDialog.setTitle(getString(R.string.choose_column));
        columnDialog.setOnItemClickListener(column -> {
            columnDialog.dismiss();
            // Each column tap builds a new topic dialog for that column's id. The type label and
            // the column are captured here and joined with the chosen topic through
            // published_choice, e.g. "Image, Sport, Transfers" in the flow test.
            mTopicDialog = new TopicSelectionListDialog(column.getId(), topic -> {
                mTopicDialog.dismiss();
                ((TextView) findViewById(R.id.choice)).setText(
                        getString(R.string.published_choice, type, column.getName(), topic.getName()));
            });
            mTopicDialog.show(getSupportFragmentManager(), TOPIC_TAG);
        });
        columnDialog.show(getSupportFragmentManager(), PublishSelectionListDialog.TAG);
    }
}
