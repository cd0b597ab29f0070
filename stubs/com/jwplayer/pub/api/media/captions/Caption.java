package com.jwplayer.pub.api.media.captions;

import captions.CaptionKind;

/**
 * Stand-in for the video player SDK's text track of a playlist item (not served by any registry):
 * the members the app calls, written from its callers.
 */
public final class Caption {
    public final String file;
    public final String label;
    public final Boolean isDefault;
    private final CaptionKind kind;
    /** The same members under the SDK's short names: file, label, default flag. */
    public final String b, d;
    public final Boolean f;

    public Caption(Builder builder) {
        this(builder.id, builder.kind, builder.label, builder.isDefault);
    }

    public Caption(b_2 builder) {
        this(builder.a, builder.b, builder.c, builder.d);
    }

    private Caption(String file, CaptionKind kind, String label, Boolean isDefault) {
        this.file = this.b = file;
        this.kind = kind;
        this.label = this.d = label;
        this.isDefault = this.f = isDefault;
    }

    public CaptionKind c() {
        return kind;
    }

    public CaptionKind getKind() {
        return kind;
    }

    public static final class Builder {
        public String id;
        public CaptionKind kind;
        public String label;
        public Boolean isDefault;

        public Builder() {
        }

        public Builder(Caption caption) {
            this.id = caption.file;
            this.kind = caption.kind;
            this.label = caption.label;
            this.isDefault = caption.isDefault;
        }
    }

    /** The builder under the SDK's short names: a file (or id), b kind, c label, d default. */
    public static final class b_2 {
        public String a;
        public CaptionKind b;
        public String c;
        public Boolean d;

        public b_2() {
        }

        public b_2(Caption caption) {
            this.a = caption.file;
            this.b = caption.kind;
            this.c = caption.label;
            this.d = caption.isDefault;
        }
    }
}
