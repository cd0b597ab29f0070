/*
 * Deferred player setup that PlayerView2.whenReady posts to the view when called off the main
 * thread. When it runs, it hands an already created player straight to the callback. Otherwise it
 * asks PlayerFactory to build one in the view's ads container, wrapping the callback in a
 * PostingPlayerCallback that stores the new player on the view before notifying.
 */
package app.player;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import ads.AdsConfig;
import ads.AdsConfigBase;

import player.interaction.InteractionSource;

import resources.Ids;

import app.volley.PlayerFactory;

import adsui.AdsUiFactory;

public final class AdsSetupTask implements Runnable {
    public final AdsConfigBase adsConfig;
    public final InteractionSource.Listener callback;
    public final Context context;
    public final LifecycleOwner owner;
    public final PlayerView2 player;

    public AdsSetupTask(PlayerView2 playerView, InteractionSource.Listener callback, Context context, LifecycleOwner lifecycleOwner, AdsConfig adsConfig) {
        this.player = playerView;
        this.callback = callback;
        this.context = context;
        this.owner = lifecycleOwner;
        this.adsConfig = adsConfig;
    }

    @Override
    public final void run() {
        InteractionSource existing = this.player.player;
        // Checked at run time, not when posted, since a player may have been created in between.
        if (existing != null) {
            this.callback.onInteraction(existing);
            return;
        }
        PlayerFactory.createPlayer(this.context, this.owner, this.player, (ViewGroup) this.player.findViewById(Ids.jw_ads_ui_container), new AdsUiFactory(this.context.getApplicationContext()), this.player.config, new PostingPlayerCallback(this.player, this.callback), (AdsConfig) this.adsConfig);
    }
}
