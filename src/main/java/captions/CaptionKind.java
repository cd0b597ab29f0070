package captions;

/**
 * What a text track of an item holds; a playlist's "kind" value in upper case.
 */
public enum CaptionKind {
    CAPTIONS,
    CHAPTERS,
    THUMBNAILS
}
