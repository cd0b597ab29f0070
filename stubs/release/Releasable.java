package release;

/**
 * Stand-in for a view library's marker of what a view releases (not served): CodecUtils keeps one
 * in a view's tag.
 */
public interface Releasable {
}
