package com.jwplayer.a;

import player.PlayerServices;

/** Stand-in for the player SDK's cast session source (not served); built with the player's cast parts, it does nothing. */
public final class a_2 {
    public a_2(PlayerServices services) {
    }
}
