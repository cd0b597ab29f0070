package segments;

/**
 * One part of an ad break (an ad pod entry), as the break's segment list holds it.
 */
public final class Segment {
}
