/*
 * Robolectric tests of the three publish dialogs and of the whole MainActivity flow. They run
 * against a local StandInServer that each test starts fresh and points RequestManager at. Column 1
 * holds 25 topics, column 2 holds two, and column 3 is unmapped and so has none, which covers
 * paging, a short list and the empty case. show hosts a dialog in a plain FragmentActivity and
 * idle drains the main looper. idleUntil polls because server replies arrive on an IO thread in
 * real time. Listeners under test report into the chosen list through chosen::add.
 */
package com.norrenia.serviceaccounts.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.serviceaccounts.MainActivity;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.adapter.ItemTopicSelectionAdapter;
import com.norrenia.serviceaccounts.manager.ColumnCacheManager;
import com.norrenia.serviceaccounts.net.requestmanager.RequestManager;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.net.response.TopicModel;
import com.norrenia.serviceaccounts.stub.StandInServer;
import com.norrenia.serviceaccounts.view.refresh.IntenalHeader;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

@RunWith(RobolectricTestRunner.class)
public class PublishFlowTest {
    private static final List<ColumnResponse> COLUMNS =
            List.of(new ColumnResponse(1, "News"), new ColumnResponse(2, "Sport"));
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Object> chosen = new ArrayList<>();
    private StandInServer server;
    /**
     * Set by each show call and used by the recreation test to rebuild that activity.
     */
    private ActivityController<FragmentActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Topic ids 1 to 25 give column 1 a full first page of 20 and a second page of 5.
        List<TopicModel> topics = new ArrayList<>();
        for (int id = 1; id <= 25; id++) {
            topics.add(new TopicModel(id, "Topic " + id));
        }
        server = new StandInServer(COLUMNS,
                Map.of(1L, topics, 2L, List.of(new TopicModel(21, "Cup final"), new TopicModel(22, "Transfers"))));
        // Setting the base URL also drops the cached HttpComponent, so requests reach this test's
        // own server port.
        RequestManager.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.close();
        // AppBuildManager is a process-wide singleton, so a flavour switched by one test would
        // otherwise leak into later ones.
        AppBuildManager.getInstance().setBuildApk(AppBuildManager.BuildApk.DEFAULT);
    }

    private <T extends DialogFragment> T show(T dialog) {
        // Every call builds a new host activity, so controller refers to the one that hosts the
        // last dialog shown.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        dialog.show(controller.get().getSupportFragmentManager(), "dialog");
        idle();
        return dialog;
    }

    private static void idle() {
        // Advances the paused main looper by 500 ms of simulated time, running work already
        // posted, such as dismissals and queued Rx deliveries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Replies from the IO thread come in real time: waits 10 s at most. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        idle();
        // 200 rounds of 50 ms of real sleep make up the limit; the assert after the loop fails the
        // test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void assertDismissedBy(DialogFragment dialog, View view) {
        view.performClick();
        idle();
        // isAdded turns false only once the fragment manager has carried out the dismissal, which
        // is why idle runs first.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void publishTypeTapsGoToTheListenerAndCloseDismisses() {
        ChoosePublishTypeDialog dialog = show(new ChoosePublishTypeDialog());
        // This tap comes before any listener is set; the test only needs it not to throw, and
        // chosen ends up holding just the two later taps.
        dialog.mTypeImage.performClick();
        idle();
        dialog.setTypeChooseListener(chosen::add);
        dialog.mTypeImage.performClick();
        idle();
        dialog.mTypeVideo.performClick();
        idle();
        assertEquals(List.of(ChoosePublishTypeDialog.TYPE_IMAGE, ChoosePublishTypeDialog.TYPE_VIDEO), chosen);
        assertDismissedBy(dialog, dialog.mClose);
    }

    @Test
    public void columnsListInOrderUnderTheTitleAndATapGoesToTheListener() {
        // The column dialog lists what this cache holds, so it is filled before the dialog is
        // shown.
        ColumnCacheManager.setChildFilterColumns(COLUMNS);
        PublishSelectionListDialog dialog = new PublishSelectionListDialog();
        dialog.setTitle("Columns");
        dialog.setOnItemClickListener(chosen::add);
        show(dialog);
        assertEquals("Columns", dialog.mTitle.getText().toString());
        // Two children means both columns were laid out as rows by the time show returned.
        assertEquals(2, dialog.mRecyclerView.getChildCount());
        assertEquals("Sport", ((TextView) dialog.mRecyclerView.getChildAt(1)).getText().toString());
        // No idle is needed before the assert: the listener has to run inside performClick for the
        // assert to pass.
        dialog.mRecyclerView.getChildAt(1).performClick();
        assertEquals(List.of(COLUMNS.get(1)), chosen);
        assertDismissedBy(dialog, dialog.mClose);
    }

    private TopicSelectionListDialog showTopics(long column) {
        return show(new TopicSelectionListDialog(column, chosen::add));
    }

    /** Waits until both indicators have stopped with topics 1 to last shown, once each. */
    private static void expectTopics(TopicSelectionListDialog dialog, long last) throws InterruptedException {
        // Ids are compared in order rather than counted, so duplicates or gaps fail. For example,
        // a second page appended twice gives 1 to 20, 21 to 25, 21 to 25. With last 0 the expected
        // range is empty.
        idleUntil(() -> dialog.refreshLayout.getState() == RefreshState.None
                && ((ItemTopicSelectionAdapter) dialog.recycler.getAdapter()).getData().stream().map(TopicModel::getId)
                .collect(Collectors.toList()).equals(LongStream.rangeClosed(1, last).boxed().collect(Collectors.toList())));
    }

    @Test
    public void topicsPageRefreshAndATapGoesToTheListener() throws Exception {
        TopicSelectionListDialog dialog = showTopics(1);
        // Getting exactly 1 to 20 from a 25-topic column means the dialog asks for page 1 with
        // size 20; page 2 then yields 21 to 25.
        expectTopics(dialog, 20);
        dialog.refreshLayout.autoLoadMore();
        expectTopics(dialog, 25);
        // A refresh must replace the list, not add to it: back to exactly 1 to 20.
        dialog.refreshLayout.autoRefresh();
        expectTopics(dialog, 20);
        // Child 2 is the third row, topic id 3.
        dialog.recycler.getChildAt(2).performClick();
        assertEquals(3, ((TopicModel) chosen.get(0)).getId());
        assertDismissedBy(dialog, dialog.close);
    }

    @Test
    public void aRecreatedTopicDialogLoadsItsColumnAgain() throws Exception {
        expectTopics(showTopics(1), 20);
        // recreate rebuilds the activity and the fragment manager restores the dialog under the
        // tag "dialog"; the restored instance must show topics 1 to 20 again.
        expectTopics((TopicSelectionListDialog) controller.recreate().get().getSupportFragmentManager()
                .findFragmentByTag("dialog"), 20);
    }

    @Test
    public void aFailedLoadMoreStopsBothIndicatorsAndTheNextAsksForTheSamePage() throws Exception {
        TopicSelectionListDialog dialog = showTopics(1);
        expectTopics(dialog, 20);
        // With the server stopped, the load-more request fails; still seeing 1 to 20 in state None
        // shows the list was untouched and the footer stopped.
        server.close();
        dialog.refreshLayout.autoLoadMore();
        expectTopics(dialog, 20);
        // This makes a new server on a new port and resets the base URL; getting 21 to 25 on the
        // retry shows the failed attempt did not move past page 2.
        startServer();
        dialog.refreshLayout.autoLoadMore();
        expectTopics(dialog, 25);
    }

    @Test
    public void noTopicsShowTheEmptyLayoutTheHeaderFollowsTheFlavourAndTheBackgroundDismisses() throws Exception {
        // Column 3 is not in the server's map, so its pages come back empty.
        TopicSelectionListDialog dialog = showTopics(3);
        expectTopics(dialog, 0);
        // The only child is the empty layout's row.
        assertEquals("No topics", ((TextView) dialog.recycler.getChildAt(0)).getText().toString());
        // Under the DEFAULT flavour the topic dialog uses ClassicsHeader.
        assertTrue(dialog.refreshLayout.getRefreshHeader() instanceof ClassicsHeader);
        assertDismissedBy(dialog, dialog.viewBg);

        // A new dialog shown after the switch uses IntenalHeader instead; @After sets the flavour
        // back to DEFAULT.
        AppBuildManager.getInstance().setBuildApk(AppBuildManager.BuildApk.QIANNAN);
        assertTrue(showTopics(3).refreshLayout.getRefreshHeader() instanceof IntenalHeader);
    }

    /** The start: prints the line that MainActivity ends on. */
    @Test
    public void publishWalksTypeColumnAndTopic() throws Exception {
        // Emptied first so the wait below can only pass once MainActivity's own request has
        // refilled the cache.
        ColumnCacheManager.setChildFilterColumns(List.of());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ColumnCacheManager.getChildFilterColumns().size() == 2);
        activity.findViewById(R.id.publish).performClick();
        // Each dialog is looked up by the tag MainActivity shows it under, after idle has let the
        // show go through.
        idle();
        ((ChoosePublishTypeDialog) dialog(activity, ChoosePublishTypeDialog.TAG)).mTypeImage.performClick();
        idle();
        ((PublishSelectionListDialog) dialog(activity, PublishSelectionListDialog.TAG)).mRecyclerView.getChildAt(1).performClick();
        idle();
        ViewGroup topics = ((TopicSelectionListDialog) dialog(activity, MainActivity.TOPIC_TAG)).recycler;
        // Column 2, Sport, has two topics, so two rows mean its page has arrived.
        idleUntil(() -> topics.getChildCount() == 2);
        // Index 1 is Transfers.
        topics.getChildAt(1).performClick();
        idle();

        String choice = ((TextView) activity.findViewById(R.id.choice)).getText().toString();
        System.out.println("MainActivity shows: " + choice);
        // The type label, column name and topic name, in the order published_choice puts them.
        assertEquals("Image, Sport, Transfers", choice);
        // No fragments remain, because each step dismissed its own dialog.
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }

    private static Fragment dialog(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
