package ads;

/**
 * Where an ad break stands in the content: before it, inside it or after it.
 */
public enum AdPosition {
    PRE,
    MID,
    POST
}
