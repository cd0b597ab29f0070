package com.digitalturbine.ignite.authenticator.events;

import player.interaction.InteractionSource;

/**
 * Base of the event payloads: the player that reported the event.
 */
public class b_2 {
    public final InteractionSource source;

    public b_2(InteractionSource source) {
        this.source = source;
    }
}
