/*
 * Drives the next-up overlay that offers related items after content. The overlay pauses playback
 * while shown and resumes it on hide if playback was running before. It can run a one-second
 * countdown on the main looper that auto-advances to the first related item. It reports
 * auto-advance to the feed manager's reporter as a JSON payload. subscribe loads the label
 * strings, seeds feedItems from the config and registers on the buses and on
 * feedManager.listeners. The feed callbacks fill relatedItems. prepare reads the related config
 * mode and chooses between a countdown, an immediate advance and showing the overlay. release
 * cancels any pending countdown tick.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.v9_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionBinding;
import app.context.ContextHolder;
import controls.ControlsItem;
import controls.ControlsUtil;
import buses.EventBus;
import events.TimeEvent;
import player.events.AutoAdvanceEvent;
import events.PlaylistItemEvent;
import events.PlaylistEvent;
import player.events.PlaylistItemEvent2;
import events.ResizeEventType;
import events.PlaybackEventType;
import events.PlaylistEventType;
import content.ContentController;
import handlers.ItemEventHandler;
import app.codec.CodecUtils;
import app.events.ProgressListener;
import listeners.AutoAdvanceListener;
import app.events.SourceAttachListener;
import app.events.PrepareListener;
import app.events.MessageListener;
import app.events.ChildAttachListener;
import playback.CenterControlsController;
import app.player3.PlayerState;
import player.PlayerCoordinator;
import com.brivotor.core.R;
import com.jwplayer.api.json.PlaylistItemJsonConverter;
import player.interaction.PlaybackState;

public final class NextUpViewModel
        extends BaseViewModel
        implements ProgressListener,
        AutoAdvanceListener,
        ChildAttachListener,
        MessageListener,
        PrepareListener,
        SourceAttachListener,
        ContentController.Listener {

    public ContextHolder contextHolder;
    public String nextUpText;
    public String countdownText;
    public EventBus adBus;
    public EventBus playBus;
    public EventBus playlistBus;
    public EventBus playlistCompleteBus;
    public final List<ControlsItem> listeners;
    public final CenterControlsController playerApi;

    /**
     * Seconds still to show in the countdown. countdownTask decrements it and prepare sets it.
     */
    public int countdown = 0;
    public boolean autoAdvance = false;
    /** Controls auto-advance logic for overlay display vs. countdown display */
    public Boolean autoAdvanceFlag = null;
    public PlayerCoordinator playerStateHolder;
    public SessionBinding autoAdvanceTimer;
    public PlayerState playerControls;
    public PlaybackState statusBeforeShown;

    public ContentController feedManager;
    public final Handler handler;
    /**
     * Reposts itself every 1000 ms while countdown is positive, updating the label before
     * decrementing. Starting at 3, the labels for 3, 2 and 1 appear at 0 s, 1 s and 2 s, and at
     * about 3 s the else branch reports, advances to index 0 and stops the countdown.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                updateCountdownText();
                countdown--;
                handler.postDelayed(this, 1000L);
            } else {
                reportAutoAdvance(feedManager.relatedConfig.c());
                advanceTo(0);
                cancelCountdown();
            }
        }
    };
    /**
     * Passed to the feed manager whenever the overlay is shown or an item is played. subscribe
     * replaces it with a fresh list.
     */
    public ArrayList shownItems = new ArrayList();

    public final MutableLiveData<List<PlaylistItem>> feedItems;
    public final MutableLiveData<List<PlaylistItem>> relatedItems;
    public final MutableLiveData<Integer> currentIndex;
    public int relatedDelay = 0;
    public final MutableLiveData<Boolean> isRelatedVisible;
    public final MutableLiveData<Boolean> activeState;
    public final MutableLiveData<Boolean> isCountingDown;
    public final MutableLiveData<String> countdownLabel;
    public final MutableLiveData<String> nowPlayingTitle;
    public final MutableLiveData<Boolean> isFeedLoaded;

    public NextUpViewModel(@NonNull ContextHolder contextHolder,
            @NonNull EventBus viewContext,
            @NonNull EventBus playlistBus,
            @NonNull EventBus playlistCompleteBus,
            @NonNull EventBus playBus,
            @NonNull EventBus adBus,
            @NonNull PlayerCoordinator playerStateHolder,
            @NonNull SessionBinding autoAdvanceTimer,
            @NonNull PlayerState playerControls,
            @NonNull ArrayList listeners,
            @NonNull ContentController feedManager,
            @NonNull CenterControlsController playerApi) {
        super(viewContext);

        feedItems = new MutableLiveData<>();
        relatedItems = new MutableLiveData<>();
        currentIndex = new MutableLiveData<>();
        isRelatedVisible = new MutableLiveData<>();
        activeState = new MutableLiveData<>();
        isCountingDown = new MutableLiveData<>();
        countdownLabel = new MutableLiveData<>();
        nowPlayingTitle = new MutableLiveData<>();
        isFeedLoaded = new MutableLiveData<>(false);

        this.contextHolder = contextHolder;
        this.playlistBus = playlistBus;
        this.playlistCompleteBus = playlistCompleteBus;
        this.playBus = playBus;
        this.adBus = adBus;
        this.playerStateHolder = playerStateHolder;
        this.autoAdvanceTimer = autoAdvanceTimer;
        this.playerControls = playerControls;
        this.listeners = listeners;
        this.feedManager = feedManager;
        // Bound to the main looper, so countdownTask runs on the main thread, where
        // LiveData.setValue must be called.
        this.handler = new Handler(Looper.getMainLooper());
        this.playerApi = playerApi;
    }

    @Override
    public final void release() {
        super.release();

        playlistBus = null;
        playlistCompleteBus = null;
        playBus = null;
        adBus = null;
        playerStateHolder = null;
        feedManager = null;
        autoAdvanceTimer = null;
        playerControls = null;
        contextHolder = null;

        // Drops any queued countdown tick, which would otherwise run against the feedManager field
        // nulled above.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    public final void setVisible(Boolean visible) {
        List<PlaylistItem> items = feedItems.getValue();
        // The overlay may only appear once a feed playlist exists. Without one it is forced hidden
        // and the other controls are unsuppressed.
        if (items != null) {
            super.setVisible(visible);
            // With autoAdvanceFlag unset, the other controls are suppressed whenever the overlay
            // is visible. With the flag set, they are suppressed only when the flag is false. For
            // example, flag true and visible true gives no suppression.
            boolean suppress = autoAdvanceFlag != null ?
                    !autoAdvanceFlag && visible : visible;
            ControlsUtil.setSuppressedAll(listeners, suppress);
            if (visible) {
                // Remembers the state at show time so that hiding can tell whether to resume.
                statusBeforeShown = ((PlayerState) playerControls).state;
                ((CenterControlsController) playerApi).pause();
            } else {
                PlaybackState status = statusBeforeShown;
                PlaybackState playing = PlaybackState.PLAYING;
                // Resumes only if playback was PLAYING before the overlay appeared and is not
                // playing now. The reset to IDLE keeps a later hide from resuming again.
                if (status == playing && ((PlayerState) playerControls).state != playing) {
                    ((CenterControlsController) playerApi).play();
                }
                statusBeforeShown = PlaybackState.IDLE;
            }
        } else {
            super.setVisible(false);
            ControlsUtil.setSuppressedAll(listeners, false);
        }
    }

    /**
     * Shows the overlay only if it is hidden, then marks the feed active and passes the current
     * countdown and autoAdvance setting to the feed manager.
     */
    public final void showOverlay(String reason, String trigger) {
        if (!visible.getValue()) {
            setVisible(true);
        }
        feedManager.setActive(true, reason);
        feedManager.onNextUpTriggered(0, this.countdown, autoAdvance, trigger, "overlay", shownItems);
    }

    public final void playItem(int index) {
        // Plays a feed item in the overlay
        List<PlaylistItem> items = relatedItems.getValue();
        // No bounds check is done here. playRelatedItem checks the index before calling. The order
        // is: notify the feed, hide the overlay (which may resume playback through setVisible),
        // then play the chosen item.
        PlaylistItem item = items.get(index);
        feedManager.showFeedItem("overlay", 0, shownItems, item, autoAdvance);
        hideOverlay("play");
        ((CenterControlsController) playerApi).playItem(item, index, this.countdown);
    }

    public final void hideOverlay(String reason) {
        // Already hidden means nothing to do, so the feed manager is not told to deactivate twice.
        if (!visible.getValue()) {
            return;
        }
        setVisible(false);
        feedManager.setActive(false, reason);
    }

    public final void updateCountdownText() {
        // countdownText is a format template filled with the remaining seconds. At zero the
        // template is used unformatted.
        String countdownLabel = countdown > 0 ? String.format(countdownText, countdown) : countdownText;
        this.countdownLabel.setValue(countdownLabel);
    }

    public final void reportAutoAdvance(int delay) {
        // A delay of 0 is reported as "nextup" and any other value as "overlay". The payload
        // gathers the feed manager's mode, feed data, shown ID, shown items, the target when one
        // is set, and finally feedId.
        String ui = delay == 0 ? "nextup" : "overlay";
        ContentController manager = feedManager;
        ItemEventHandler reporter = manager.reporter;
        String mode = manager.mode;
        List<PlaylistItem> items = manager.items;
        PlaylistItem target = manager.item;
        JSONObject feedData = manager.feedData;
        String feedId = manager.feedId;
        String feedShownId = manager.feedShownId;
        JSONObject payload = new JSONObject();
        PlaylistItemJsonConverter converter = CodecUtils.converter();
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", converter.playlistItemsToJson(items));
            payload.put("ui", ui);
            if (target != null) {
                payload.put("target", converter.playlistItemToJson(target));
            }
            reporter.onEvent("feedAutoAdvance", payload.put("feedId", feedId).toString());
        } catch (JSONException e) {
            // If building the JSON fails, the stack trace is printed and no event is sent.
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgress(TimeEvent event) {
        // activeState follows the fullscreen flag carried by the event.
        activeState.setValue(event.fullscreen);
    }

    public final void cancelCountdown() {
        isCountingDown.setValue(false);
        handler.removeCallbacks(countdownTask);
        // The "next up" label is restored only when a related config exists.
        if (feedManager.relatedConfig != null) {
            countdownLabel.setValue(nextUpText);
        }
    }

    public final void playRelatedItem(int index) {
        // Out-of-range indexes at or past the list size, or a missing list, are ignored.
        if (relatedItems.getValue() == null || index >= relatedItems.getValue().size()) {
            return;
        }
        if (!isRelatedVisible.getValue()) {
            // When the related list is not shown, the feed manager's items are reset before
            // playing.
            feedManager.resetItems(feedManager.items);
        }
        playItem(index);
    }

    /**
     *  Plays the related item when the related list is shown,
     *  otherwise hands the index to the auto-advance timer.
     */
    public final void advanceTo(int index) {
        if (!isRelatedVisible.getValue()) {
            autoAdvanceTimer.playItem(index);
            hideOverlay("play");
        } else {
            playItem(index);
        }
    }

    /* player events */
    @Override
    public final void onAutoAdvance(AutoAdvanceEvent event) {
        // Cached here so later overlay and feed calls pass the current auto-advance setting.
        autoAdvance = event.enabled;
    }

    @Override
    public final void attachChild(PlaylistEvent event) {
        // A new playlist hides the related list, clears the title and replaces feedItems. A
        // non-null playlist then lets setVisible show the overlay.
        isRelatedVisible.setValue(false);
        nowPlayingTitle.setValue("");
        feedItems.setValue(event.playlist);
    }

    /* FeedManager.FeedListener */
    public final void onRelatedLoaded(v9_2 event) {
        // event.b is taken as the related item list.
        relatedItems.setValue((List) event.b);
    }

    @Override
    public final void onPlaylistReady(v9_2 event) {
        // Marks the related list visible and loaded even when event.b is null. Only a non-null
        // list replaces the items and resets the index to 0.
        isRelatedVisible.setValue(true);
        isFeedLoaded.setValue(true);
        List<PlaylistItem> items = (List) event.b;
        if (items != null) {
            relatedItems.setValue(items);
            currentIndex.setValue(0);
        }
        RelatedConfig config = feedManager.relatedConfig;
        if (config != null) {
            // The delay is copied from the related config whenever one exists.
            relatedDelay = config.c();
        }
    }

    @Override
    public final void attachSource(PlaylistItemEvent event) {
        // Any new source hides the overlay with reason "interaction".
        hideOverlay("interaction");
    }

    /* player events */
    @Override
    public final void onMessage(PlaylistItemEvent2 event) {
        // A playlist item change records its index, hides the overlay and stops any countdown.
        currentIndex.setValue(event.index);
        setVisible(false);
        countdownLabel.setValue(nextUpText);
        cancelCountdown();
    }

    @Override
    public final void prepare() {
        RelatedConfig config = feedManager.relatedConfig;

        boolean hasItems = relatedItems.getValue() != null && relatedItems.getValue().size() > 0;
        // Nothing happens without a related config or at least one related item.
        if (config == null || !hasItems) {
            return;
        }

        isRelatedVisible.setValue(true);
        currentIndex.setValue(0);

        String mode = config.c;
        // A missing mode is treated as "none".
        if (mode == null) mode = "none";

        // Mode outcomes: "autoplay" sets both loaded and the flag. "show" sets the flag only, so
        // the overlay opens without advancing. "none" sets loaded only. Any other mode sets
        // neither.
        boolean loaded = mode.equals("autoplay") || mode.equals("none");
        isFeedLoaded.setValue(loaded);

        autoAdvanceFlag = mode.equals("autoplay") || mode.equals("show");

        if (loaded) {
            if (config.c() > 0) {
                // Only autoplay uses the configured delay. With mode "none" and a configured delay
                // of 5, the delay is 0, so the first run of countdownTask takes the else branch
                // and advances at once, reporting delay 5.
                int delay = autoAdvanceFlag ? config.c() : 0;
                relatedDelay = delay;
                countdown = delay;
                isCountingDown.setValue(delay > 0);
                updateCountdownText();

                // Removing any pending tick first keeps a single tick chain running. The first
                // tick then runs synchronously.
                handler.removeCallbacks(countdownTask);
                countdownTask.run();
            } else {
                // A non-positive configured delay advances immediately. Clearing the flag keeps
                // the overlay from opening below. A delay of 0 is reported with ui "nextup".
                autoAdvanceFlag = false;
                reportAutoAdvance(config.c());
                advanceTo(0);
            }
        }
        if (autoAdvanceFlag) {
            showOverlay("complete", "complete");
        }
    }

    @Override
    public final void onPlaylistItemChanged(u9_2 event) {
        // event.b is taken as the new current item.
        nowPlayingTitle.setValue(((PlaylistItem) event.b).title);
    }

    /* PlayerControlsViewModel */
    @Override
    public final void subscribe(@NonNull PlayerConfig config) {
        super.subscribe(config);
        // Both labels come from the context's string resources. They must be loaded before any
        // countdown label is produced.
        nextUpText = ((Context) contextHolder.context).getString(R.string.jwplayer_next_up);
        countdownText = ((Context) contextHolder.context).getString(R.string.jwplayer_next_up_countdown);
        statusBeforeShown = PlaybackState.IDLE;

        isRelatedVisible.setValue(false);
        isCountingDown.setValue(false);

        // Registers for feed callbacks such as onPlaylistReady and onRelatedLoaded.
        feedManager.listeners.add(this);

        playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistBus.addListener(PlaylistEventType.PLAYLIST, this);
        playlistCompleteBus.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        adBus.addListener(ResizeEventType.FULLSCREEN, this);
        playBus.addListener(PlaybackEventType.PLAY, this);

        // The index stays -1 when the config has no playlist. Otherwise it comes from config.o, or
        // 0 if config.o is null.
        int index = -1;
        List<PlaylistItem> feedItems = config.playlist;
        if (feedItems != null && feedItems.size() > 0) {
            this.feedItems.setValue(feedItems);
            Integer feedIndex = config.o;
            if (feedIndex != null) {
                index = feedIndex;
            } else {
                index = 0;
            }
        } else {
            this.feedItems.setValue(null);
        }

        currentIndex.setValue(index);
        shownItems = new ArrayList();
        nowPlayingTitle.setValue("");
        isFeedLoaded.setValue(false);
    }

    @Override
    public final void unsubscribe() {
        super.unsubscribe();

        feedManager.listeners.remove(this);

        playlistBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistBus.removeListener(PlaylistEventType.PLAYLIST, this);
        playlistBus.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistCompleteBus.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        adBus.removeListener(ResizeEventType.FULLSCREEN, this);
        playBus.removeListener(PlaybackEventType.PLAY, this);

        // Clears the related list in place without calling setValue, so LiveData observers are not
        // notified.
        List<PlaylistItem> items = relatedItems.getValue();
        if (items != null) {
            items.clear();
        }
    }
}
