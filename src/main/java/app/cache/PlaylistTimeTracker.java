/*
 * Follows HLS timeline updates and player messages for the current playlist item. Each timeline
 * change that carries an HlsManifest converts the playlist start time, derives an offset from the
 * first manifest since the last playlist item, and starts a background thread that parses the
 * playlist tags into cues. A playlist change cancels and clears the pending player messages.
 * Player messages that carry new TimedMetadata are stored and announced to every ChangeListener.
 * resetItem clears the stored value so that the next one is announced again.
 */
package app.cache;

import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import com.google.android.gms.internal.ads.t1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import buses.PlaylistEventBus;
import buses.SeekEventBus;

import player.events.PlaylistItemEvent2;
import player.events.TimedMetadata;
import player.events.VolumeEvent;

import events.PlaylistEventType;
import events.SeekEventType;

import player.interaction.InteractionSource;

import app.events.ChangeListener;
import app.events.ItemResetListener;
import app.events.MessageListener;

import parser.CueParseTask;
import parser.CueParser;
import parser.CueParserImpl;

import app.player4.PlayerSession;

import tasks.CueLoadTask;

import listeners.TimelineListener;

public final class PlaylistTimeTracker implements PlayerMessage.Target, InteractionSource.Listener, MessageListener, ItemResetListener, TimelineListener {

    public InteractionSource sink;
    public final ArrayList<PlayerMessage> pendingMessages;
    public final CueTracker cueTracker;

    public final CueParser playlistParser;
    @Nullable
    public PlayerSession segmentCache;
    public final ArrayList cues;
    public final t1_2 eventListeners;

    // playlist start time of the latest HLS manifest, in milliseconds
    public long startTimeUs;
    // start time of the first manifest, used as offset for later ones; reset to -1 on each playlist item
    public long baseTimeUs = -1L;


    public PlaylistTimeTracker(PlaylistEventBus playlistBus, SeekEventBus seekBus, CueTracker cueTracker, t1_2 eventListeners, CueParserImpl cueParser) {

        this.cueTracker = cueTracker;
        cues = new ArrayList();

        pendingMessages = new ArrayList<PlayerMessage>();

        seekBus.addListener(SeekEventType.SEEKED, this);
        playlistBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);

        this.eventListeners = eventListeners;
        this.playlistParser = cueParser;
    }

    @Override
    public void resetItem(VolumeEvent playlistItem) {
        // After this, a TimedMetadata equal to the last one notifies the listeners again.
        currentItem = null;
    }


    public TimedMetadata currentItem;
    @Override
    public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
        // notify listeners only when the timed metadata actually changes
        if(message instanceof TimedMetadata && !message.equals(currentItem)){

            currentItem = (TimedMetadata) message;

            // A CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed inside
            // onChange do not affect this loop.
            for(ChangeListener listener : (CopyOnWriteArraySet<ChangeListener>) eventListeners.c){
                listener.onChange();
            }
        }
    }

    @Override
    public void onInteraction(InteractionSource dataSource){
        this.sink = dataSource;
    }


    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        // Only a playlist change cancels the pending messages; other reasons leave them queued,
        // and the manifest below is still handled.
        if(reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED){

            for(PlayerMessage message : pendingMessages){
                message.cancel();
            }
            pendingMessages.clear();
        }

        if(manifest instanceof HlsManifest){

            HlsMediaPlaylist mediaPlaylist = ((HlsManifest) manifest).mediaPlaylist;
            // Example: a playlist start of 5,000,000 microseconds becomes 5000 here.
            startTimeUs = (mediaPlaylist.startTimeUs / 1000);
            if(baseTimeUs == -1) baseTimeUs = startTimeUs;
            // With a base of 5000 and a later start of 17000, the offset is (17000 - 5000) / 1000
            // = 12. Integer division drops the remainder, so 12500 also gives 12.
            long offset = (startTimeUs - baseTimeUs) / 1000;

            List<String> initials = mediaPlaylist.tags;

            // the playlist tags are parsed on a separate thread
            CueParseTask parseTask = new CueParseTask(initials, this.sink, offset, new CueLoadTask(this, 4));
            new Thread(parseTask).start();
        }
    }

    @Override
    public void onMessage(PlaylistItemEvent2 playlistItem) {
        // The next HLS manifest then becomes the new base and gets an offset of 0.
        baseTimeUs = -1L;
    }

}
