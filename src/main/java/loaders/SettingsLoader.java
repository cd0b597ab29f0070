/*
 * Holds the four event buses it is given, each stored once in the constructor in a final public
 * field.
 */
package loaders;

import buses.AdEventBus;
import buses.ItemEventBus;
import buses.PlaylistEventBus;
import buses.SetupEventBus;

/** Loads the player's settings over the setup, item, playlist and ad buses. */
public final class SettingsLoader {
    public final SetupEventBus setupEvents;
    public final ItemEventBus itemEvents;
    public final PlaylistEventBus playlistEvents;
    public final AdEventBus adEvents;

    /**
     * Arguments are stored exactly as passed; none is checked for null or copied.
     */
    public SettingsLoader(SetupEventBus setupEvents, ItemEventBus itemEvents, PlaylistEventBus playlistEvents,
                          AdEventBus adEvents) {
        this.setupEvents = setupEvents;
        this.itemEvents = itemEvents;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
    }
}
