package features;

import adsession.AdSessionTracker;

import adsui.AdsUiFactory;

import buses.AdEventBus;
import buses.SetupEventBus;

import playback.CenterControlsController;

import player.PlayerCoordinator;

/** Binds the player's public API parts: the coordinator and the center controls with their ad and setup buses. */
public final class ApiBinder {
    public final AdsUiFactory adsUiFactory;
    public final PlayerCoordinator coordinator;
    public final CenterControlsController controller;
    public final AdEventBus adEvents;
    public final SetupEventBus setupEvents;

    public ApiBinder(AdsUiFactory adsUiFactory, PlayerCoordinator coordinator, CenterControlsController controller,
                     AdEventBus adEvents, SetupEventBus setupEvents) {
        this.adsUiFactory = adsUiFactory;
        this.coordinator = coordinator;
        this.controller = controller;
        this.adEvents = adEvents;
        this.setupEvents = setupEvents;
    }
}
