package core;

/** The player's core model, handed to the OMID starter and the ad overlay. */
public final class PlayerModel {
    public PlayerModel() {
    }
}
