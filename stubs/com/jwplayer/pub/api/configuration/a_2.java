package com.jwplayer.pub.api.configuration;

import player.interaction.SubmenuType;

/**
 * Stand-in for the video player SDK's controls configuration (not served by any registry): one flag
 * a part of the controls, in the letters its callers read. The object's flags a_6 to q stand for
 * OVERLAY, CONTROLBAR, CENTER_CONTROLS, NEXT_UP, SIDE_SEEK, LOGO_VIEW, ERROR, PLAYLIST, SETTINGS_MENU,
 * the quality, captions, playback and audio tracks submenus, PLAYER_CONTROLS_CONTAINER, CASTING_MENU,
 * CHAPTERS and ADS_CONTROL; the builder names them in SubmenuType order, b to n then a_6 (the
 * container), o, p, q. Every part is shown unless a builder turns it off.
 */
public final class a_2 {
    public final boolean a_6;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final boolean g;
    public final boolean h;
    public final boolean i;
    public final boolean j;
    public final boolean k;
    public final boolean l;
    public final boolean m;
    public final boolean n;
    public final boolean o;
    public final boolean p;
    public final boolean q;

    public a_2(b_2 builder) {
        this.a_6 = builder.b;
        this.b = builder.c;
        this.c = builder.d;
        this.d = builder.e;
        this.e = builder.f;
        this.f = builder.g;
        this.g = builder.h;
        this.h = builder.i;
        this.i = builder.j;
        this.j = builder.k;
        this.k = builder.l;
        this.l = builder.m;
        this.m = builder.n;
        this.n = builder.a_6;
        this.o = builder.o;
        this.p = builder.p;
        this.q = builder.q;
    }

    public static final class b_2 {
        public boolean b = true;
        public boolean c = true;
        public boolean d = true;
        public boolean e = true;
        public boolean f = true;
        public boolean g = true;
        public boolean h = true;
        public boolean i = true;
        public boolean j = true;
        public boolean k = true;
        public boolean l = true;
        public boolean m = true;
        public boolean n = true;
        public boolean a_6 = true;
        public boolean o = true;
        public boolean p = true;
        public boolean q = true;

        public b_2() {
        }

        public b_2(a_2 config) {
            this.b = config.a_6;
            this.c = config.b;
            this.d = config.c;
            this.e = config.d;
            this.f = config.e;
            this.g = config.f;
            this.h = config.g;
            this.i = config.h;
            this.j = config.i;
            this.k = config.j;
            this.l = config.k;
            this.m = config.l;
            this.n = config.m;
            this.a_6 = config.n;
            this.o = config.o;
            this.p = config.p;
            this.q = config.q;
        }

        /** Shows the given part. */
        public void b(SubmenuType type) {
            switch (type) {
                case OVERLAY:
                    b = true;
                    break;
                case CONTROLBAR:
                    c = true;
                    break;
                case CENTER_CONTROLS:
                    d = true;
                    break;
                case NEXT_UP:
                    e = true;
                    break;
                case SIDE_SEEK:
                    f = true;
                    break;
                case LOGO_VIEW:
                    g = true;
                    break;
                case ERROR:
                    h = true;
                    break;
                case PLAYLIST:
                    i = true;
                    break;
                case SETTINGS_QUALITY_SUBMENU:
                    j = true;
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    k = true;
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    l = true;
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    m = true;
                    break;
                case SETTINGS_MENU:
                    n = true;
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    a_6 = true;
                    break;
                case CASTING_MENU:
                    o = true;
                    break;
                case CHAPTERS:
                    p = true;
                    break;
                case ADS_CONTROL:
                    q = true;
                    break;
            }
        }
    }
}
