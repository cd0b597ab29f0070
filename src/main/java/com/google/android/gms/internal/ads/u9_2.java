package com.google.android.gms.internal.ads;

import player.PlayerServices;

/** The player's media tracker over its web core. */
public final class u9_2 {
    public final PlayerServices services;

    public u9_2(PlayerServices services) {
        this.services = services;
    }

    /** As a feed's payload: the feed item. */
    public Object b;
}
