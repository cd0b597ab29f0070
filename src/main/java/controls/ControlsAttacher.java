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
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.QualitySubmenuView;
import com.jwplayer.ui.views.VastAdsView;

import app.controls.PlayerControlsBuilder;
import app.ui.bindings.CenterControlsTextObserver;
import app.ui.bindings.ControlbarClickListener;
import app.ui.bindings.ControlbarProgressObserver;
import app.ui.bindings.MenuStateObserver;
import app.ui.bindings.NextUpOrAdsClickListener;
import app.ui.bindings.QualityChangeListener;
import app.ui.bindings.SubmenuVisibilityObserver;
import app.ui.bindings.VastAdClickListener;
import app.ui.bindings.VastSkipClickListener;
import app.ui.bindings.ViewUpdateObserver2;
import app.ui.bindings.ViewClickListener;
import app.ui.bindings.VisibilityObserver;
import app.viewmodel.AudioTrackViewModel;
import app.viewmodel.CaptionsViewModel;
import app.viewmodel.ErrorViewModel;
import app.viewmodel.NextUpViewModel2;
import app.viewmodel.PlaybackRateViewModel;
import app.viewmodel.PlayerConfig2;
import app.viewmodel.PlayerControlsViewModel;
import app.viewmodel.PlayerViewModel;
import app.viewmodel.QualityLevelViewModel;
import app.viewmodel.ViewBindObserver;
import app.viewmodel.ViewCaptionObserver;
import app.viewmodel.ViewDataObserver;
import app.viewmodel.ViewFlagObserver;
import app.viewmodel.ViewStateObserver;
import app.viewmodel.ViewStateObserver2;
import app.viewmodel.ViewUpdateObserver;
import app.viewmodel.ViewVisibilityObserver;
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
    public NextUpView nextUp;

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
        container.addView(centerControls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Control bar: its play-state button, the position and duration texts, the timeline's length (the seek
        // range) and its buffered part.
        PlayerViewModel controlbarModel = (PlayerViewModel) builder.components.get(SubmenuType.CONTROLBAR);
        controlbar = new ControlbarView(context);
        controlbar.u = controlbarModel;
        controlbar.x.setOnClickListener(new ControlbarClickListener(controlbar, 0));
        controlbarModel.positionSeconds.observe(owner, new ViewStateObserver2(controlbar, 3));
        controlbarModel.durationSeconds.observe(owner, new ViewBindObserver(controlbar, 2));
        controlbarModel.chapterLiveData.observe(owner, new ViewDataObserver(controlbar, 1));
        controlbarModel.bufferedSeconds.observe(owner, new ControlbarProgressObserver(controlbar, 0));
        container.addView(controlbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Quality submenu: the stream's levels, shown with its model; a picked level goes to the player.
        qualitySubmenu = new QualitySubmenuView(context, null);
        qualitySubmenu.d = (QualityLevelViewModel) builder.components.get(SubmenuType.SETTINGS_QUALITY_SUBMENU);
        qualitySubmenu.setOnCheckedChangeListener(new QualityChangeListener(qualitySubmenu));
        qualitySubmenu.setVisibility(View.GONE);
        qualitySubmenu.d.items.observe(owner, new MenuStateObserver(qualitySubmenu, 4));
        qualitySubmenu.d.selected.observe(owner, new ViewUpdateObserver2(qualitySubmenu, 5));
        qualitySubmenu.d.visible.observe(owner, new SubmenuVisibilityObserver(qualitySubmenu, 4));
        container.addView(qualitySubmenu);

        // Captions submenu: the item's caption tracks, shown with its model; a picked track goes to the player.
        captionsSubmenu = new CaptionsSubmenuView(context, null);
        captionsSubmenu.d = (CaptionsViewModel) builder.components.get(SubmenuType.SETTINGS_CAPTIONS_SUBMENU);
        captionsSubmenu.setOnCheckedChangeListener(captionsSubmenu.g);
        captionsSubmenu.setVisibility(View.GONE);
        captionsSubmenu.d.items.observe(owner, new ViewCaptionObserver(captionsSubmenu, 1));
        captionsSubmenu.d.visible.observe(owner, new ViewStateObserver2(captionsSubmenu, 1));
        captionsSubmenu.d.selected.observe(owner, new ViewFlagObserver(captionsSubmenu, 1));
        container.addView(captionsSubmenu);

        // Audio-track submenu: the item's audio tracks, shown with its model; a picked track goes to the player.
        audioSubmenu = new AudiotracksSubmenuView(context, null);
        audioSubmenu.d = (AudioTrackViewModel) builder.components.get(SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU);
        audioSubmenu.setVisibility(View.GONE);
        audioSubmenu.d.items.observe(owner, new ViewUpdateObserver(audioSubmenu, 1));
        audioSubmenu.d.enabledState.observe(owner, new ViewStateObserver(audioSubmenu, 1));
        container.addView(audioSubmenu);

        // Playback-rate submenu: the rates, shown with its model; a picked rate goes to the player.
        rateSubmenu = new PlaybackRatesSubmenuView(context, null);
        rateSubmenu.f = (PlaybackRateViewModel) builder.components.get(SubmenuType.SETTINGS_PLAYBACK_SUBMENU);
        rateSubmenu.setOnCheckedChangeListener(rateSubmenu.h);
        rateSubmenu.setVisibility(View.GONE);
        rateSubmenu.f.items.observe(owner, new MenuStateObserver(rateSubmenu, 3));
        rateSubmenu.f.selected.observe(owner, new ViewUpdateObserver2(rateSubmenu, 3));
        rateSubmenu.f.visible.observe(owner, new SubmenuVisibilityObserver(rateSubmenu, 3));
        container.addView(rateSubmenu);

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

        // Next-up prompt: shown with its model near the end of an item, with the next item's title; its close button
        // hides it.
        nextUp = new NextUpView(context, null);
        nextUp.h = (NextUpViewModel2) builder.components.get(SubmenuType.NEXT_UP);
        nextUp.setVisibility(View.GONE);
        nextUp.h.visible.observe(owner, new ViewVisibilityObserver(nextUp, 2));
        nextUp.h.titleData.observe(owner, new ViewStateObserver(nextUp, 3));
        nextUp.closeButton.setOnClickListener(new NextUpOrAdsClickListener(nextUp, 0));
        container.addView(nextUp, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        // VAST ad controls: shown while an ad break plays, with the ad's progress; g pauses or resumes the ad, h (shown
        // while it is paused) resumes it, the skip button j skips it.
        adsView = new VastAdsView(context, null);
        adsView.b = (PlayerConfig2) builder.components.get(SubmenuType.ADS_CONTROL);
        adsView.setVisibility(View.GONE);
        adsView.b.visible.observe(owner, shown -> adsView.setVisibility(Boolean.TRUE.equals(shown) ? View.VISIBLE : View.GONE));
        adsView.b.adDuration.observe(owner, duration -> adsView.l.setMax(duration.intValue()));
        adsView.b.adPosition.observe(owner, new ViewStateObserver2(adsView, 6));
        adsView.b.adPaused.observe(owner, paused -> {
            adsView.n = paused;
            adsView.g.setActivated(paused);
            adsView.h.setVisibility(paused ? View.VISIBLE : View.GONE);
        });
        adsView.g.setOnClickListener(new VastAdClickListener(adsView, 1));
        adsView.h.setOnClickListener(new NextUpOrAdsClickListener(adsView, 1));
        adsView.j.setOnClickListener(new VastSkipClickListener(adsView));
        container.addView(adsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        builder.uiHost.attached = true;
    }
}
