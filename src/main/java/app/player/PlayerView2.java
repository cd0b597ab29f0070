/*
 * Frame layout that inflates the player layout, holds a default player config, and lazily creates
 * one player that it caches in the player field. whenReady delivers that player asynchronously: on
 * the main thread it reuses the cached player or builds one through PlayerFactory, and from other
 * threads it posts an AdsSetupTask that does the same on the main thread. getPlayer builds the
 * player synchronously when none exists yet.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.views.ControlsContainerView;

import ads.AdsConfig;

import player.interaction.InteractionSource;

import resources.Ids;
import resources.Layouts;

import app.volley.PlayerFactory;

import adsui.AdsUiFactory;

public final class PlayerView2 extends FrameLayout {
    /**
     * Set to 0 in the static initializer and read only by EmptyPlayerCallback.
     */
    public static final int DEFAULT_STATE;
    public final PlayerConfig config;
    public final ControlsContainerView controlsContainer;
    /**
     * Null until a player is created; written by the wrapping callbacks and by getPlayer, and
     * checked first by every path that could create one.
     */
    public InteractionSource player;

    static {
        DEFAULT_STATE = 0;
    }

    public PlayerView2(Context context) {
        super(context);
        inflate(context, Layouts.jwplayerview, this);
        PlayerConfig.Builder builder = new PlayerConfig.Builder();
        // Built from an empty builder, so the config carries the builder's defaults and is passed
        // to every created player.
        this.config = builder.build();
        this.controlsContainer = (ControlsContainerView) findViewById(Ids.jw_controls_container);
        this.setBackgroundColor(-16777216);
    }

    public final void whenReady(Context context, LifecycleOwner lifecycleOwner, InteractionSource.Listener listener) {
        // Built on every call, even when a cached player is returned.
        AdsConfig adsConfig = new AdsConfig(context.getApplicationContext());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            InteractionSource interactionSource = this.player;
            if (interactionSource != null) {
                listener.onInteraction(interactionSource);
            } else {
                PlayerFactory.createPlayer(context, lifecycleOwner, this, (ViewGroup) this.findViewById(Ids.jw_ads_ui_container), new AdsUiFactory(context.getApplicationContext()), this.config, new MainThreadPlayerCallback(this, listener), adsConfig);
            }
        } else {
            this.post(new AdsSetupTask(this, listener, context, lifecycleOwner, adsConfig));
        }
    }

    public ControlsContainerView getControlsContainer() {
        return this.controlsContainer;
    }

    @Deprecated
    public InteractionSource getPlayer() {
        LifecycleOwner lifecycleOwner;
        Context context = this.getContext();
        // Walk the wrapper chain up to the hosting activity
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                // When no activity is found in the chain, the player is created with a null
                // lifecycle owner.
                lifecycleOwner = null;
                break;
            } else if (context instanceof Activity) {
                lifecycleOwner = (LifecycleOwner) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        AdsConfig adsConfig = new AdsConfig(this.getContext().getApplicationContext());
        InteractionSource interactionSource = this.player;
        if (interactionSource == null) {
            // EmptyPlayerCallback ignores the notification, so the returned player is stored on
            // the next line instead.
            interactionSource = PlayerFactory.createPlayer(this.getContext(), lifecycleOwner, this, (ViewGroup) this.findViewById(Ids.jw_ads_ui_container), new AdsUiFactory(this.getContext().getApplicationContext()), this.config, new EmptyPlayerCallback(), adsConfig);
            this.player = interactionSource;
        }
        return interactionSource;
    }
}
