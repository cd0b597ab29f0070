package releaseholder;

import release.Releasable;

/** Stand-in for that view library's holder of a view's releasables (not served). */
public final class ReleasableHolder implements Releasable {
}
