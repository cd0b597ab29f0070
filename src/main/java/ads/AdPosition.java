package ads;

/**
 * Where an ad break plays in its item: before, during or after the content.
 */
public enum AdPosition {
    PRE,
    MID,
    POST
}
