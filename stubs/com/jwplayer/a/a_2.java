package com.jwplayer.a;

import player.PlayerServices;

/** Stand-in for the player SDK's cast session source (not served); built only when cast is available, which it never is here. */
public final class a_2 {
    public a_2(PlayerServices services) {
    }
}
