/*
 * Groups the controls' player-side collaborators in final fields that the constructor sets once;
 * with no methods of its own, it is only the way the controls reach playback commands, event
 * buses, player state and the coordinator.
 */
package playback;

import android.content.Context;

import app.player3.PlayerState;

import bridge.JsBridgeHost;

import buses.AdEventBus;
import buses.PlaylistEventBus;
import buses.SetupEventBus;

import player.PlayerCoordinator;

/** The controls' player side: the center controls, the JS bridge host, the buses, state and coordinator. */
public final class PlayerController {
    public final Context context;
    /**
     * Sends the play, pause, seek and caption commands to the web core.
     */
    public final CenterControlsController centerControls;
    public final JsBridgeHost bridgeHost;
    public final AdEventBus adEvents;
    public final PlaylistEventBus playlistEvents;
    public final SetupEventBus setupEvents;
    public final PlayerState playerState;
    public final PlayerCoordinator coordinator;

    /**
     * Stores every argument as given, without null checks.
     */
    public PlayerController(Context context, CenterControlsController centerControls, JsBridgeHost bridgeHost,
                            AdEventBus adEvents, PlaylistEventBus playlistEvents, SetupEventBus setupEvents,
                            PlayerState playerState, PlayerCoordinator coordinator) {
        this.context = context;
        this.centerControls = centerControls;
        this.bridgeHost = bridgeHost;
        this.adEvents = adEvents;
        this.playlistEvents = playlistEvents;
        this.setupEvents = setupEvents;
        this.playerState = playerState;
        this.coordinator = coordinator;
    }
}
