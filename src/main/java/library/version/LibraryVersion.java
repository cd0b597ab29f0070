/*
 * Immutable value pairing a library name with a version. Equality holds against any LibraryInfo
 * with the same name and version, and the hash code matches that equality.
 */
package library.version;

public final class LibraryVersion extends LibraryInfo {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is null-checked; a null version fails at construction with
        // NullPointerException.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object other) {
        boolean flag = true;
        if (other != this) {
            // Comparison goes through the LibraryInfo getters, so an instance of another
            // LibraryInfo class with the same values counts as equal.
            if (other instanceof LibraryInfo) {
                String otherName = ((LibraryInfo) other).getLibraryName();
                if (!libraryName.equals(otherName) || !version.equals(((LibraryInfo) other).getVersion())) {
                    return false;
                }

                return flag;
            }

            return false;
        }

        return flag;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash in order with int overflow wrapping, and equal objects hash
        // alike because equals compares the same two strings.
        return ((libraryName.hashCode() ^ 0xf4243) * 1000003) ^ version.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as LibraryVersion{libraryName=core, version=1.0}.
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(libraryName);
        builder.append(", version=");
        return builder.append(version).append("}").toString();
    }
}
