package library.version;

/**
 * A library's name and version, as a component published into the set that the user agent is made from.
 */
public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
