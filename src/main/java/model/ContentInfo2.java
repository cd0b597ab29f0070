/*
 * Holds four display strings for a content item in final fields that are set once.
 */
package model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContentInfo2 {
    public final String label;
    public final String subtitle;
    public final String detail;
    public final String extra;

    /**
     * Only label is marked non-null. These annotations guide tools and are not checked at run
     * time, so a null label would still be stored.
     */
    public ContentInfo2(@NonNull String label, @Nullable String subtitle, @Nullable String detail, @Nullable String extra) {
        this.label = label;
        this.subtitle = subtitle;
        this.detail = detail;
        this.extra = extra;
    }
}
