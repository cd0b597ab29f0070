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

    public Caption(Builder builder) {
        this.file = builder.id;
        this.kind = builder.kind;
        this.label = builder.label;
        this.isDefault = builder.isDefault;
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
}
