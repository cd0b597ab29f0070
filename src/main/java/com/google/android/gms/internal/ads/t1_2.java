package com.google.android.gms.internal.ads;

import app.events.ChangeListener;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player's in-playlist timed metadata listeners (a project class under a Play services name):
 * the player adds them, and the playlist time tracker tells them when the timed metadata changes.
 */
public final class t1_2 {
    public final CopyOnWriteArraySet<ChangeListener> c = new CopyOnWriteArraySet<>();
}
