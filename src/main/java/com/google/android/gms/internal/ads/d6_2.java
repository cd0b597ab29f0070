package com.google.android.gms.internal.ads;

import player.PlayerServices;

/** The renderer controller's source: the web core, with its kind. */
public final class d6_2 {
    public final PlayerServices services;
    public final int kind;

    public d6_2(PlayerServices services, int kind) {
        this.services = services;
        this.kind = kind;
    }
}
