package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.events.ProgressListener;

import cast.CastState;

import centercontrols.CenterControls;
import centercontrols.CenterControlsController;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import events.CaptionEventType;

import java.util.List;

import player.events.TimeEvent;

import playlist.PlaylistEntry;

import playlistcontrols.PlaylistControls;

import playlistdata.PlaylistLiveData;

import registry.CaptionEventRegistry;
import registry.SettingsBus;

/**
 * Exposes the playlist LiveData and keeps adVisibleFlag in step with both the shown and the
 * enabled state. The caption registration lasts from attachConfig to detach.
 */
public final class PlaylistViewModel extends BaseViewModel implements ProgressListener, PlaylistControls {
    public CaptionEventRegistry eventSource;
    public final MutableLiveData<Boolean> adVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> adVisibleFlag = new MutableLiveData<>(Boolean.FALSE);
    public final CenterControls viewModelHost;
    public final PlaylistLiveData playlistData;
    public CastState castState;

    public PlaylistViewModel(@NonNull SettingsBus settingsBus,
                             CaptionEventRegistry eventSource,
                             PlaylistLiveData playlistData,
                             CastState castState, 
                             CenterControls viewModelHost) {
        super(settingsBus);
        this.eventSource = eventSource;
        this.playlistData = playlistData;
        this.castState = castState;
        this.viewModelHost = viewModelHost;
    }

    @Override
    public LiveData<List<PlaylistEntry>> getPlaylist() {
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
    public void attachConfig(PlayerConfig config) {
        super.attachConfig(config);
        eventSource.register(CaptionEventType.CAPTIONS, this);
    }

    @Override
    public void detach() {
        super.detach();
        eventSource.unregister(CaptionEventType.CAPTIONS, this);
    }


    @Override
    public void onProgress(TimeEvent timeEvent) {
        adVisible.m(timeEvent.visible);
    }

    @Override
    public void release(){
        super.release();

        eventSource = null;
        castState = null;
    }

    @Override
    public void updateState(Boolean showing) {
        boolean vis = visibleState.e() != null && visibleState.e();

        if (!showing) {
            adVisibleFlag.m(false);
        } else {
            adVisibleFlag.m(vis);
        }

        super.updateState(showing);
    }

    @Override
    public void updateVisibility(Boolean showing) {
        boolean shown = showing;
        boolean nev = enabledState.e() == null || enabledState.e();

        if (!nev) {
            adVisibleFlag.m(false);
        } else {
            adVisibleFlag.m(shown);
        }

        super.updateVisibility(showing);
    }

    @Override
    public void replay() {
        updateVisibility(true);
        ((CenterControlsController) viewModelHost).show();
    }

}
