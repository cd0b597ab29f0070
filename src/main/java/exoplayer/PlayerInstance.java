package exoplayer;

/** A playing session, as the media provider holds it (the owner's app.player4.PlayerSession). */
public interface PlayerInstance {
}
