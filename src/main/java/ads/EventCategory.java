package ads;

/**
 * The ad client that reported an ad event: the player's VAST client or IMA dynamic ad insertion.
 */
public enum EventCategory {
    VAST,
    IMA_DAI
}
