package com.jwplayer.pub.api.media.adaptive;

/**
 * Stand-in for the video player SDK's quality level of an adaptive stream (not served by any
 * registry): the builder's fields a (track index), b (position in the list), c (bitrate), d
 * (label), e (height), f (width), as the media provider sets them. Levels sort by bitrate.
 */
public final class QualityLevel implements Comparable<QualityLevel> {
    public final int a;
    public final int b;
    public final int c;
    public final String d;
    public final int e;
    public final int f;

    public QualityLevel(b_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
    }

    @Override
    public int compareTo(QualityLevel other) {
        return Integer.compare(c, other.c);
    }

    public static final class b_2 {
        public int a;
        public int b;
        public int c;
        public String d;
        public int e;
        public int f;

        public b_2() {
        }

        public b_2(QualityLevel level) {
            this.a = level.a;
            this.b = level.b;
            this.c = level.c;
            this.d = level.d;
            this.e = level.e;
            this.f = level.f;
        }
    }
}
