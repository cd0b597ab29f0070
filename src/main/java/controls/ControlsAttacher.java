package controls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.LogoView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.QualitySubmenuView;
import com.jwplayer.ui.views.SideSeekView;
import com.jwplayer.ui.views.VastAdsView;

import app.controls.PlayerControlsBuilder;
import app.ui.bindings.CenterControlsCastClickListener;
import app.ui.bindings.CenterControlsCastObserver;
import app.ui.bindings.CenterControlsTextObserver;
import app.ui.bindings.CenterControlsVisibilityObserver;
import app.ui.bindings.ControlVisibilityObserver;
import app.ui.bindings.ControlbarEventObserver;
import app.ui.bindings.ControlbarImageObserver;
import app.ui.bindings.ControlbarAdCueObserver;
import app.ui.bindings.ControlbarChapterObserver;
import app.ui.bindings.ControlbarFlagObserver;
import app.ui.bindings.ControlbarStateObserver;
import app.ui.bindings.ControlbarVisibilityObserver;
import app.ui.bindings.ControlbarVisibilityObserver2;
import app.ui.bindings.ControlbarRateObserver;
import app.ui.bindings.ListItemClickListener;
import app.ui.bindings.ViewClickListener2;
import app.ui.bindings.ViewPropertyObserver;
import app.ui.bindings.ChaptersClickListener;
import app.ui.bindings.ControlbarClickListener;
import app.ui.bindings.ControlbarProgressObserver;
import app.ui.bindings.MenuPlaylistClickListener;
import app.ui.bindings.MenuStateObserver;
import app.ui.bindings.NextUpOrAdsClickListener;
import app.ui.bindings.QualityChangeListener;
import app.ui.bindings.SubmenuVisibilityObserver;
import app.ui.bindings.VastAdClickListener;
import app.ui.bindings.VastSkipClickListener;
import app.ui.bindings.ViewUpdateObserver;
import app.ui.bindings.ViewUpdateObserver2;
import app.ui.bindings.ViewClickListener;
import app.ui.bindings.VisibilityObserver;
import app.viewmodel.AdsController;
import app.viewmodel.AudioTrackViewModel;
import app.viewmodel.CaptionsViewModel;
import app.viewmodel.CastingViewModel;
import app.viewmodel.AdStateViewModel;
import app.viewmodel.ChaptersViewModel;
import app.viewmodel.ErrorViewModel;
import app.viewmodel.NextUpViewModel;
import app.viewmodel.PlaybackViewModel;
import app.viewmodel.NextUpViewModel2;
import app.viewmodel.PlaybackRateViewModel;
import app.viewmodel.PlayerConfig2;
import app.viewmodel.PlayerControlsViewModel;
import app.viewmodel.PlayerViewModel;
import app.viewmodel.PlaylistItemViewModel;
import app.viewmodel.QualityLevelViewModel;
import app.viewmodel.SideSeekViewModel;
import app.viewmodel.ViewBindObserver;
import app.viewmodel.ViewCaptionObserver;
import app.viewmodel.ViewDataObserver;
import app.viewmodel.ViewFlagObserver;
import app.viewmodel.ViewStateObserver;
import app.viewmodel.ViewStateObserver2;
import app.viewmodel.ViewStateObserver3;
import app.viewmodel.ViewVisibilityObserver;
import app.viewmodel.ViewVisibilityObserver2;
import player.interaction.SubmenuType;

/**
 * Puts the player's control views on the controls container and binds them to the view models the
 * controls builder made: the views show the models' LiveData while the lifecycle owner is started,
 * and their clicks go to the models. It also keeps which control groups the config shows (state).
 * When the builder posted its build, attaching is posted after it on the same handler.
 */
public final class ControlsAttacher {
    public final ControlsContainerView container;
    public final Handler handler;
    public final PlayerControlsBuilder builder;
    public final LifecycleOwner owner;
    public final ControlsState state;
    public CenterControlsView centerControls;
    public ControlbarView controlbar;
    public ErrorView errorView;
    public QualitySubmenuView qualitySubmenu;
    public CaptionsSubmenuView captionsSubmenu;
    public AudiotracksSubmenuView audioSubmenu;
    public PlaybackRatesSubmenuView rateSubmenu;
    public VastAdsView adsView;
    public CastingMenuView castingMenu;
    public ChaptersView chaptersView;
    public LogoView logoView;
    public OverlayView overlay;
    public MenuView menuView;
    public PlaylistView playlistView;
    public NextUpView nextUp;
    public SideSeekView sideSeek;

    public ControlsAttacher(ControlsContainerView container, Handler handler, PlayerControlsBuilder builder,
                            LifecycleOwner owner) {
        this.container = container;
        this.handler = handler;
        this.builder = builder;
        this.owner = owner;
        this.state = new ControlsState(builder);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            attach();
        } else {
            handler.post(this::attach);
        }
    }

    private void attach() {
        Context context = container.getContext();

        // Center controls: a tap plays or pauses; the item's title shows.
        centerControls = new CenterControlsView(context, null);
        centerControls.u = (PlayerControlsViewModel) builder.components.get(SubmenuType.CENTER_CONTROLS);
        centerControls.setOnClickListener(new ViewClickListener(centerControls, 0));
        centerControls.u.titleText.observe(owner, new CenterControlsTextObserver(centerControls, 0));
        // The item's description goes to x; the play button (C) shows while the item is
        // ready or paused, the pause button (D) while it plays, and pauses it; the replay button (J) once the playlist
        // completes. The play and replay buttons play as a tap on the center does.
        centerControls.u.subtitleText.observe(owner, new app.ui.bindings.ViewStateObserver(centerControls, 1));
        centerControls.u.loadingVisible.observe(owner, new ViewUpdateObserver(centerControls, 1));
        centerControls.u.bufferVisible.observe(owner, new ViewPropertyObserver(centerControls, 1));
        centerControls.C.setOnClickListener(new ViewClickListener(centerControls, 0));
        centerControls.D.setOnClickListener(new CenterControlsCastClickListener(centerControls, 1));
        centerControls.u.playVisible.observe(owner, new ControlVisibilityObserver(centerControls, 0));
        centerControls.J.setOnClickListener(new ViewClickListener(centerControls, 0));
        // It shows with its model; the next button (H) plays the playlist's next item. The cast button (K) shows with
        // the center controls on a player that can cast, and opens the casting menu (or, while connected, the cast
        // dialog); the cast state shows in its icon and status line (M), with the device's name.
        centerControls.u.visible.observe(owner, new CenterControlsVisibilityObserver(centerControls, 0));
        centerControls.u.nextEnabled.observe(owner, new CenterControlsCastObserver(centerControls, 0));
        centerControls.H.setOnClickListener(new ViewClickListener2(centerControls, 0));
        centerControls.u.visible.observe(owner, new CenterControlsVisibilityObserver(centerControls, 1));
        centerControls.K.setOnClickListener(new CenterControlsCastClickListener(centerControls, 0));
        PlayerControlsBuilder.CastingDataSource cast = centerControls.u.playlistListener;
        cast.getCastName().observe(owner, new CenterControlsTextObserver(centerControls, 1));
        cast.getCastState().observe(owner, new CenterControlsCastObserver(centerControls, 1));
        // The config's flags (the model's prevEnabled and nextEnabled) show the title (w) and description (x); the
        // center shows while the config keeps it on. The previous and next buttons (I, H) show on a playlist of more
        // than one item, each enabled while there is an item before or after; rewind (z) and forward (E) show with
        // the item; A while fullscreen, B otherwise, F while fullscreen; G while it buffers (or casts); L before the
        // first play; the ad message (y), whose tap is the ad's click-through.
        centerControls.u.prevEnabled.observe(owner, new app.ui.bindings.CenterControlsTitleVisibilityObserver(centerControls, 0));
        centerControls.u.enabledState.observe(owner, new ViewStateObserver2(centerControls, 2));
        centerControls.u.seekEnabled.observe(owner, new VisibilityObserver(centerControls, 0));
        centerControls.u.rewindVisible.observe(owner, new ViewFlagObserver(centerControls, 2));
        centerControls.u.forwardVisible.observe(owner, new SubmenuVisibilityObserver(centerControls, 0));
        centerControls.u.timeVisible.observe(owner, new app.ui.bindings.ViewStateObserver2(centerControls, 0));
        centerControls.u.durationVisible.observe(owner, new MenuStateObserver(centerControls, 0));
        centerControls.u.controlsVisible.observe(owner, new ViewUpdateObserver2(centerControls, 0));
        centerControls.u.castingVisible.observe(owner, new app.ui.bindings.CenterControlsTitleVisibilityObserver(centerControls, 1));
        centerControls.u.adMessageVisible.observe(owner, new ViewStateObserver(centerControls, 2));
        centerControls.y.setOnClickListener(new app.ui.bindings.CenterControlsClickListener(centerControls, 1));
        container.addView(centerControls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Control bar: its play-state button, its settings button (G, which opens the settings menu), the position and
        // duration texts, the timeline's length (the seek range) and its buffered part.
        PlayerViewModel controlbarModel = (PlayerViewModel) builder.components.get(SubmenuType.CONTROLBAR);
        controlbar = new ControlbarView(context);
        controlbar.u = controlbarModel;
        controlbar.x.setOnClickListener(new ControlbarClickListener(controlbar, 0));
        controlbar.G.setOnClickListener(new ControlbarClickListener(controlbar, 1));
        controlbarModel.positionSeconds.observe(owner, new ViewStateObserver2(controlbar, 3));
        controlbarModel.durationSeconds.observe(owner, new ViewBindObserver(controlbar, 2));
        controlbarModel.chapterLiveData.observe(owner, new ViewDataObserver(controlbar, 1));
        controlbarModel.bufferedSeconds.observe(owner, new ControlbarProgressObserver(controlbar, 0));
        // The bar shows with its model and tells the web core; its H and I buttons follow the play state; the
        // timeline lays itself out for the stream type; the rate label shows a rate other than 1; the item's
        // thumbnail state and thumbnail; the captions button (F) is lit while a caption track is on.
        controlbarModel.visible.observe(owner, new ControlbarEventObserver(controlbar, 0));
        controlbarModel.isPlayingState.observe(owner, new ControlbarEventObserver(controlbar, 1));
        controlbarModel.streamType.observe(owner, new ControlbarImageObserver(controlbar, 1));
        controlbarModel.bufferProgress.observe(owner, new ControlbarRateObserver(controlbar, 1));
        controlbarModel.thumbnailState.observe(owner, new ControlbarRateObserver(controlbar, 0));
        controlbarModel.thumbnailLiveData.observe(owner, new ControlbarImageObserver(controlbar, 0));
        controlbarModel.captionsEnabled.observe(owner, new ViewPropertyObserver(controlbar, 2));
        // The timeline marks the web core's ad cues and the item's chapters; the bar hides when the config turns it off;
        // the captions button (F) shows while the item has a caption track; after a stream error only the play-state
        // button stays (the timeline, w, J, F and G hide until the next item); x and w give way while a seek runs; the
        // live button (A) is lit at the live edge, and on a DVR stream the position counts back from it; O (next) shows
        // while an item with a next one plays, where the bar offers it.
        controlbarModel.cuesLiveData.observe(owner, new ControlbarAdCueObserver(controlbar, 0));
        controlbarModel.getChapters().observe(owner, new ControlbarChapterObserver(controlbar, 0));
        controlbarModel.enabledState.observe(owner, new ControlbarVisibilityObserver2(controlbar, 0));
        controlbarModel.hasCaptions.observe(owner, new ViewFlagObserver(controlbar, 3));
        controlbarModel.isControlsVisible.observe(owner, new ControlbarVisibilityObserver(controlbar, 0));
        controlbarModel.isPausedState.observe(owner, new ControlbarStateObserver(controlbar, 1));
        controlbarModel.canGoNext.observe(owner, new ControlbarStateObserver(controlbar, 0));
        controlbarModel.isDvr.observe(owner, new ControlbarFlagObserver(controlbar, 1));
        controlbarModel.isAdsLoaded.observe(owner, new ViewStateObserver3(controlbar, 3));
        container.addView(controlbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Quality submenu (in the settings menu, as the other submenus): the stream's levels, shown with its model while
        // the config keeps it on; a picked level goes to the player.
        qualitySubmenu = new QualitySubmenuView(context, null);
        qualitySubmenu.d = (QualityLevelViewModel) builder.components.get(SubmenuType.SETTINGS_QUALITY_SUBMENU);
        qualitySubmenu.setOnCheckedChangeListener(new QualityChangeListener(qualitySubmenu));
        qualitySubmenu.setVisibility(View.GONE);
        qualitySubmenu.d.items.observe(owner, new MenuStateObserver(qualitySubmenu, 4));
        qualitySubmenu.d.selected.observe(owner, new ViewUpdateObserver2(qualitySubmenu, 5));
        qualitySubmenu.d.visible.observe(owner, new SubmenuVisibilityObserver(qualitySubmenu, 4));
        qualitySubmenu.d.enabledState.observe(owner, new ViewPropertyObserver(qualitySubmenu, 5));

        // Captions submenu: the item's caption tracks, shown with its model; a picked track goes to the player.
        captionsSubmenu = new CaptionsSubmenuView(context, null);
        captionsSubmenu.d = (CaptionsViewModel) builder.components.get(SubmenuType.SETTINGS_CAPTIONS_SUBMENU);
        captionsSubmenu.setOnCheckedChangeListener(captionsSubmenu.g);
        captionsSubmenu.setVisibility(View.GONE);
        captionsSubmenu.d.items.observe(owner, new ViewCaptionObserver(captionsSubmenu, 1));
        captionsSubmenu.d.visible.observe(owner, new ViewStateObserver2(captionsSubmenu, 1));
        captionsSubmenu.d.selected.observe(owner, new ViewFlagObserver(captionsSubmenu, 1));
        captionsSubmenu.d.enabledState.observe(owner, new ViewVisibilityObserver2(captionsSubmenu, 1));

        // Audio-track submenu: the item's audio tracks, the current one checked, shown with its model while the config
        // keeps it on; a picked track goes to the player.
        audioSubmenu = new AudiotracksSubmenuView(context, null);
        audioSubmenu.d = (AudioTrackViewModel) builder.components.get(SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU);
        audioSubmenu.setVisibility(View.GONE);
        audioSubmenu.d.items.observe(owner, new app.viewmodel.ViewUpdateObserver(audioSubmenu, 1));
        audioSubmenu.d.selected.observe(owner, new ViewBindObserver(audioSubmenu, 1));
        audioSubmenu.d.enabledState.observe(owner, new ViewStateObserver(audioSubmenu, 1));
        audioSubmenu.d.visible.observe(owner, new app.ui.bindings.ViewStateObserver(audioSubmenu, 0));

        // Playback-rate submenu: the rates, shown with its model while the config keeps it on; a picked rate goes to
        // the player.
        rateSubmenu = new PlaybackRatesSubmenuView(context, null);
        rateSubmenu.f = (PlaybackRateViewModel) builder.components.get(SubmenuType.SETTINGS_PLAYBACK_SUBMENU);
        rateSubmenu.setOnCheckedChangeListener(rateSubmenu.h);
        rateSubmenu.setVisibility(View.GONE);
        rateSubmenu.f.items.observe(owner, new MenuStateObserver(rateSubmenu, 3));
        rateSubmenu.f.selected.observe(owner, new ViewUpdateObserver2(rateSubmenu, 3));
        rateSubmenu.f.visible.observe(owner, new SubmenuVisibilityObserver(rateSubmenu, 3));
        rateSubmenu.f.enabledState.observe(owner, new ViewPropertyObserver(rateSubmenu, 4));

        // Error view: shown with its model, the error's message and its code in the code format.
        errorView = new ErrorView(context, null);
        errorView.x = (ErrorViewModel) builder.components.get(SubmenuType.ERROR);
        errorView.setVisibility(View.GONE);
        errorView.x.errorMessage.observe(owner, new ViewUpdateObserver2(errorView, 1));
        errorView.x.errorCode.observe(owner, new VisibilityObserver(errorView, 1));
        errorView.x.visible.observe(owner, new MenuStateObserver(errorView, 1));
        errorView.x.enabledState.observe(owner, new SubmenuVisibilityObserver(errorView, 1));
        container.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Next-up prompt: shown with its model near the end of an item while the config keeps it on, with the next item's
        // title and the seconds left; its close button hides it.
        nextUp = new NextUpView(context, null);
        nextUp.h = (NextUpViewModel2) builder.components.get(SubmenuType.NEXT_UP);
        nextUp.setVisibility(View.GONE);
        nextUp.h.visible.observe(owner, new ViewVisibilityObserver(nextUp, 2));
        nextUp.h.enabledState.observe(owner, new VisibilityObserver(nextUp, 2));
        nextUp.h.titleData.observe(owner, new ViewStateObserver(nextUp, 3));
        nextUp.h.remainingLive.observe(owner, new app.ui.bindings.ViewStateObserver(nextUp, 3));
        nextUp.h.imageData.observe(owner, new ControlVisibilityObserver(nextUp, 2));
        nextUp.closeButton.setOnClickListener(new NextUpOrAdsClickListener(nextUp, 0));
        container.addView(nextUp, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        // VAST ad controls: shown while an ad break plays (the overlay d_3 dimmed, f and m shown), with the ad's title, then
        // its countdown (i; k shown with it) and progress; g pauses or resumes the ad, h (shown while it is paused) resumes
        // it; the skip button j, shown for an ad that can be skipped, counts down to the skip offset and then skips it; a
        // tap on the click-through is the ad's click (the ad session tracker's: it pauses the ad).
        adsView = new VastAdsView(context, null);
        adsView.b = (PlayerConfig2) builder.components.get(SubmenuType.ADS_CONTROL);
        adsView.setVisibility(View.GONE);
        adsView.b.visible.observe(owner, new ViewStateObserver(adsView, 5));
        adsView.b.visible.observe(owner, new ViewPropertyObserver(adsView, 6));
        adsView.b.adDuration.observe(owner, new ViewVisibilityObserver2(adsView, 4));
        adsView.b.adPosition.observe(owner, new ViewStateObserver2(adsView, 6));
        adsView.b.adTitle.observe(owner, new app.ui.bindings.ViewStateObserver2(adsView, 3));
        adsView.b.adCountdown.observe(owner, new ViewDataObserver(adsView, 5));
        adsView.b.adCountdown.observe(owner, new ViewBindObserver(adsView, 5));
        adsView.b.adPaused.observe(owner, new app.ui.bindings.ViewStateObserver(adsView, 4));
        adsView.b.adMuted.observe(owner, new ViewUpdateObserver(adsView, 7));
        adsView.b.adVisible.observe(owner, new ViewFlagObserver(adsView, 6));
        adsView.b.adEnabled.observe(owner, new ViewStateObserver3(adsView, 7));
        adsView.b.adSkipText.observe(owner, new ViewCaptionObserver(adsView, 3));
        adsView.b.enabledState.observe(owner, new ControlVisibilityObserver(adsView, 4));
        adsView.g.setOnClickListener(new VastAdClickListener(adsView, 1));
        adsView.h.setOnClickListener(new NextUpOrAdsClickListener(adsView, 1));
        adsView.j.setOnClickListener(new VastSkipClickListener(adsView));
        adsView.clickThrough.setOnClickListener(new ViewClickListener(adsView, 1));
        container.addView(adsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // The controls container: outside ad breaks it takes taps (and accessibility) and shows its backdrop.
        AdStateViewModel adState = (AdStateViewModel) builder.components.get(SubmenuType.PLAYER_CONTROLS_CONTAINER);
        adState.isAdVisible.observe(owner, new ViewUpdateObserver(container, 4));
        adState.isAdVisible.observe(owner, new ViewStateObserver3(container, 4));
        // Its controls' layer (u) shows while the control bar does.
        controlbarModel.visible.observe(owner, new ViewFlagObserver(container, 4));

        // Overlay: the item's description and poster; its title and description show as the config's flags say. It shows
        // with its model while the config keeps it on.
        overlay = new OverlayView(context, null);
        overlay.x = (PlaylistItemViewModel) builder.components.get(SubmenuType.OVERLAY);
        overlay.x.subtitleData.observe(owner, new ViewStateObserver2(overlay, 4));
        overlay.x.titleData.observe(owner, new ViewFlagObserver(overlay, 5));
        overlay.x.imageData.observe(owner, new ViewUpdateObserver(overlay, 5));
        overlay.x.visibleA.observe(owner, new ViewStateObserver3(overlay, 5));
        overlay.x.visibleB.observe(owner, new ViewCaptionObserver(overlay, 2));
        overlay.x.visible.observe(owner, new ViewVisibilityObserver2(overlay, 2));
        overlay.x.enabledState.observe(owner, new ViewDataObserver(overlay, 3));
        container.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        // Logo: shown with its model (while the config has a logo and keeps the logo view on, outside ad breaks), at the
        // logo's corner.
        logoView = new LogoView(context, null);
        logoView.v = (AdsController) builder.components.get(SubmenuType.LOGO_VIEW);
        logoView.setVisibility(View.GONE);
        logoView.v.visible.observe(owner, new ControlVisibilityObserver(logoView, 1));
        logoView.v.visible.observe(owner, new app.ui.bindings.ViewStateObserver(logoView, 2));
        logoView.v.enabledState.observe(owner, new ViewVisibilityObserver(logoView, 1));
        container.addView(logoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Side seek: its rewind and forward arrows (x, y) hide as the config applies; nothing in the first commit shows
        // them.
        sideSeek = new SideSeekView(context, null);
        SideSeekViewModel sideSeekModel = (SideSeekViewModel) builder.components.get(SubmenuType.SIDE_SEEK);
        sideSeekModel.enabledState.observe(owner, new ViewVisibilityObserver(sideSeek, 4));
        container.addView(sideSeek, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Settings menu: it holds the submenus and shows with its model while the config keeps it on; opened, it is back at
        // its entries, each shown while its submenu is available, the quality and rate entries with the current level and
        // rate (a pick in a submenu closes the menu: PlaybackViewModel). Its playback-rate entry opens the rate submenu
        // under the panel's title. The quality, captions and audio entries pick their submenu (the model's selectedTrack),
        // which opens its panel: the quality submenu under its title, the captions or audio-track submenu, shown with its
        // model, side by side in full screen.
        menuView = new MenuView(context, null);
        menuView.b = (PlaybackViewModel) builder.components.get(SubmenuType.SETTINGS_MENU);
        menuView.c = qualitySubmenu.d;
        menuView.g = rateSubmenu.f;
        menuView.a(qualitySubmenu, rateSubmenu, audioSubmenu, captionsSubmenu);
        menuView.setVisibility(View.GONE);
        menuView.b.visible.observe(owner, new app.ui.bindings.ViewStateObserver2(menuView, 2));
        menuView.b.enabledState.observe(owner, new app.viewmodel.ViewUpdateObserver(menuView, 2));
        menuView.b.visible.observe(owner, new MenuStateObserver(menuView, 2));
        menuView.b.stateMap.observe(owner, new ViewDataObserver(menuView, 2));
        menuView.b.qualityLevel.observe(owner, new ViewPropertyObserver(menuView, 3));
        menuView.b.label.observe(owner, new SubmenuVisibilityObserver(menuView, 2));
        menuView.m.setOnClickListener(new MenuPlaylistClickListener(menuView, 0));
        menuView.b.selectedTrack.observe(owner, new ViewBindObserver(menuView, 3));
        menuView.j.setOnClickListener(v -> menuView.b.selectedTrack.setValue(SubmenuType.SETTINGS_QUALITY_SUBMENU));
        menuView.k.setOnClickListener(v -> {
            menuView.b.selectedTrack.setValue(SubmenuType.SETTINGS_CAPTIONS_SUBMENU);
            captionsSubmenu.d.setVisible(true);
        });
        menuView.l.setOnClickListener(v -> {
            menuView.b.selectedTrack.setValue(SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU);
            audioSubmenu.d.setVisible(true);
        });
        container.addView(menuView);
        // The model's adActive is set from the fullscreen event (PlaybackViewModel.onProgress).
        menuView.b.adActive.observe(owner, new ViewUpdateObserver2(menuView, 2));

        // Playlist overlay: shown with its model while the config keeps it on, it lists the playlist's items (the one
        // playing marked), the related items in related mode; its close button dismisses it. Its adapter keeps whether a
        // related feed is loaded (no feed is set up).
        playlistView = new PlaylistView(context, null);
        playlistView.u = (NextUpViewModel) builder.components.get(SubmenuType.PLAYLIST);
        playlistView.u.feedItems.observe(owner, new ViewBindObserver(playlistView, 4));
        playlistView.u.relatedItems.observe(owner, new ViewUpdateObserver(playlistView, 6));
        playlistView.u.isRelatedVisible.observe(owner, new ViewStateObserver3(playlistView, 6));
        playlistView.u.currentIndex.observe(owner, new ViewDataObserver(playlistView, 4));
        playlistView.u.isFeedLoaded.observe(owner, new ViewStateObserver2(playlistView, 5));
        playlistView.u.visible.observe(owner, new app.viewmodel.ViewUpdateObserver(playlistView, 3));
        playlistView.u.enabledState.observe(owner, new VisibilityObserver(playlistView, 3));
        playlistView.closeButton.setOnClickListener(new MenuPlaylistClickListener(playlistView, 1));
        // Its fullscreen next-up card follows the model's next-up state, observed with the controls' owner.
        playlistView.H = owner;
        playlistView.u.activeState.observe(owner, new ViewVisibilityObserver2(playlistView, 3));
        playlistView.setVisibility(View.GONE);
        container.addView(playlistView);

        // Casting menu: shown with its model while the config keeps it on, it lists the cast devices; a picked one is
        // cast to, w closes it.
        castingMenu = new CastingMenuView(context, null);
        castingMenu.u = (CastingViewModel) builder.components.get(SubmenuType.CASTING_MENU);
        castingMenu.setVisibility(View.GONE);
        castingMenu.u.visible.observe(owner, new ViewUpdateObserver(castingMenu, 0));
        castingMenu.u.enabledState.observe(owner, new ViewStateObserver3(castingMenu, 1));
        castingMenu.u.devices.observe(owner, new ViewPropertyObserver(castingMenu, 0));
        castingMenu.list.setOnItemClickListener(new ListItemClickListener(castingMenu));
        castingMenu.w.setOnClickListener(new VastAdClickListener(castingMenu, 0));
        container.addView(castingMenu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Chapters: the item's chapter list, shown with its model and closed by its close button; the control bar shows
        // the current chapter's title.
        chaptersView = new ChaptersView(context, null);
        chaptersView.u = (ChaptersViewModel) builder.components.get(SubmenuType.CHAPTERS);
        chaptersView.setVisibility(View.GONE);
        chaptersView.closeButton.setOnClickListener(new ChaptersClickListener(chaptersView));
        chaptersView.u.getChapters().observe(owner, new ViewStateObserver3(chaptersView, 2));
        chaptersView.u.getChaptersVisible().observe(owner, new ViewUpdateObserver(chaptersView, 2));
        controlbarModel.getChapterTitles().observe(owner, new ViewUpdateObserver(controlbar, 3));
        container.addView(chaptersView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        builder.uiHost.attached = true;
    }
}
