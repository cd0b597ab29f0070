package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import advertising.AdLoader;
import buses.EventBus;
import chaptermodel.Chapter;
import clock.ClockProvider;
import playback.CenterControlsController;

/**
 * The chapters group's model: the current item's chapters, whether the chapter list shows, and the
 * chapter title the control bar shows. It starts with no chapters, hidden and with no title.
 */
public final class ChaptersViewModel extends BaseViewModel {
    public final EventBus itemBus;
    public final AdLoader chapterSource;
    public final ClockProvider eventsHub;
    public final CenterControlsController player;
    private final MutableLiveData<List<Chapter>> chapters = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> chapterTitles = new MutableLiveData<>("");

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
}
