package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.toolbox.StringRequest;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.List;

import advertising.AdLoader;
import app.events.MessageListener;
import app.events.TrackListener;
import buses.EventBus;
import captions.CaptionKind;
import chaptermodel.Chapter;
import clock.ClockProvider;
import events.PlaylistEventType;
import events.SeekEventType;
import playback.CenterControlsController;
import player.events.PlaylistItemEvent2;
import player.events.PositionEvent;

/**
 * The chapters group's model: the current item's chapters, whether the chapter list shows, and the
 * chapter title the control bar shows. It starts with no chapters, hidden and with no title. Each
 * item's chapters come from its chapters track (a WebVTT file, loaded with the chapter source's
 * request queue); the title is the chapter the position is in.
 */
public final class ChaptersViewModel extends BaseViewModel implements MessageListener, TrackListener {
    public final EventBus itemBus;
    public final AdLoader chapterSource;
    public final ClockProvider eventsHub;
    public final CenterControlsController player;
    private final MutableLiveData<List<Chapter>> chapters = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> chapterTitles = new MutableLiveData<>("");
    /** The last position heard, in seconds. */
    private double position;
    /** Counts the items heard, so a chapters response for an earlier item is ignored. */
    private int itemCount;

    public ChaptersViewModel(EventBus scope, EventBus itemBus, AdLoader chapterSource, ClockProvider eventsHub,
                             CenterControlsController player) {
        super(scope);
        this.itemBus = itemBus;
        this.chapterSource = chapterSource;
        this.eventsHub = eventsHub;
        this.player = player;
        visible.setValue(false);
    }

    public LiveData<List<Chapter>> getChapters() {
        return chapters;
    }

    public LiveData<Boolean> getChaptersVisible() {
        return visible;
    }

    public LiveData<String> getChapterTitles() {
        return chapterTitles;
    }

    @Override
    public void setup(PlayerConfig config) {
        super.setup(config);
        chapterSource.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        chapterSource.seekEvents.addListener(SeekEventType.TIME, this);
    }

    @Override
    public void teardown() {
        chapterSource.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        chapterSource.seekEvents.removeListener(SeekEventType.TIME, this);
    }

    @Override
    public void onMessage(PlaylistItemEvent2 event) {
        chapters.setValue(new ArrayList<>());
        chapterTitles.setValue("");
        final int item = ++itemCount;
        List<Caption> tracks = event.item.tracks;
        for (Caption track : tracks != null ? tracks : new ArrayList<Caption>()) {
            if (track.c() == CaptionKind.CHAPTERS) {
                chapterSource.requestQueue.add(new StringRequest(track.file, vtt -> {
                    if (item != itemCount) {
                        return;
                    }
                    chapters.setValue(parse(vtt));
                    updateTitle();
                }, error -> { }));
                return;
            }
        }
    }

    @Override
    public void onTrack(PositionEvent event) {
        position = event.startTime;
        updateTitle();
    }

    /** The title of the chapter the position is in ("" outside them all), when it changed. */
    private void updateTitle() {
        String title = "";
        for (Chapter chapter : chapters.getValue()) {
            if (position >= chapter.start && position < chapter.end) {
                title = chapter.title;
            }
        }
        if (!title.equals(chapterTitles.getValue())) {
            chapterTitles.setValue(title);
        }
    }

    /** A WebVTT file's cues as chapters: each cue's "start --> end" line and its text, the title. */
    private static List<Chapter> parse(String vtt) {
        List<Chapter> list = new ArrayList<>();
        String[] lines = vtt.replace("\r", "").split("\n");
        for (int i = 0; i + 1 < lines.length; i++) {
            String[] times = lines[i].split("-->");
            if (times.length == 2) {
                list.add(new Chapter(seconds(times[0]), seconds(times[1].trim().split(" ")[0]), lines[i + 1].trim()));
            }
        }
        return list;
    }

    /** "hh:mm:ss.ttt" or "mm:ss.ttt" in seconds. */
    private static double seconds(String time) {
        double seconds = 0;
        for (String part : time.trim().split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return seconds;
    }
}
