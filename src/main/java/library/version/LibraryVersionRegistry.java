package library.version;

import java.util.HashSet;
import java.util.Set;

/**
 * The library versions registered at run time; the user agent appends them after the component ones.
 * Guarded by synchronizing on the set itself.
 */
public final class LibraryVersionRegistry {
    public final Set<LibraryInfo> agents = new HashSet<>();
}
