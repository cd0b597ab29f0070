/*
 * Backs the playlist overlay. The getters hand out LiveData owned by PlaylistLiveData, and
 * fullscreen events reach adVisible through onProgress. adVisibleFlag is recomputed in updateState
 * and setVisible before the superclass applies the change. setup must run before teardown, and
 * teardown before release, because release nulls eventSource.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.events.ProgressListener;

import app.cast.CastState;

import playback.CenterControlsController;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.List;

import events.TimeEvent;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import playlistcontrols.PlaylistControls;

import playlistdata.PlaylistLiveData;

import buses.EventBus;
import events.ResizeEventType;

/**
 * Exposes the playlist LiveData and keeps adVisibleFlag in step with both the shown and the
 * enabled state. The fullscreen registration lasts from setup to teardown.
 */
public final class PlaylistViewModel extends BaseViewModel implements ProgressListener, PlaylistControls {
    /**
     * The bus that setup registers on and teardown unregisters from; it is null after release.
     */
    public EventBus eventSource;
    /**
     * Starts false, then follows the fullscreen flag of each event onProgress receives.
     */
    public final MutableLiveData<Boolean> adVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> adVisibleFlag = new MutableLiveData<>(Boolean.FALSE);
    public final CenterControlsController viewModelHost;
    public final PlaylistLiveData playlistData;
    public CastState castState;

    public PlaylistViewModel(@NonNull EventBus settingsBus,
                             EventBus eventSource,
                             PlaylistLiveData playlistData,
                             CastState castState, 
                             CenterControlsController viewModelHost) {
        super(settingsBus);
        this.eventSource = eventSource;
        this.playlistData = playlistData;
        this.castState = castState;
        this.viewModelHost = viewModelHost;
    }

    @Override
    public LiveData<List<PlaylistItem>> getPlaylist() {
        return playlistData.playlist;
    }


    @Override
    public LiveData<Boolean> getControlsVisible(){
        return playlistData.controlsVisible;
    }

    @Override
    public LiveData<String> getTitle() {
        return playlistData.title;
    }

    @Override
    public void setup(PlayerConfig config) {
        super.setup(config);
        eventSource.register(ResizeEventType.FULLSCREEN, this);
    }

    @Override
    public void teardown() {
        super.teardown();
        eventSource.unregister(ResizeEventType.FULLSCREEN, this);
    }


    @Override
    public void onProgress(TimeEvent timeEvent) {
        adVisible.setValue(timeEvent.fullscreen);
    }

    @Override
    public void release(){
        super.release();

        eventSource = null;
        castState = null;
    }

    @Override
    public void updateState(Boolean showing) {
        boolean vis = visibleState.getValue() != null && visibleState.getValue();

        if (!showing) {
            adVisibleFlag.setValue(false);
        } else {
            adVisibleFlag.setValue(vis);
        }

        super.updateState(showing);
    }

    @Override
    public void setVisible(Boolean showing) {
        boolean shown = showing;
        boolean nev = enabledState.getValue() == null || enabledState.getValue();

        if (!nev) {
            adVisibleFlag.setValue(false);
        } else {
            adVisibleFlag.setValue(shown);
        }

        super.setVisible(showing);
    }

    @Override
    public void replay() {
        updateVisibility(true);
        ((CenterControlsController) viewModelHost).play();
    }

}
