/*
 * Builds a user-agent string from library name/version pairs. The part from the constructor's set
 * is formatted once, and the registry's current agents are appended on every getUserAgent call.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements UserAgentSource {

    public final String baseUserAgent;
    public final LibraryVersionRegistry registry;

    public UserAgentProvider(Set<LibraryInfo> set, LibraryVersionRegistry registry) {
        // Formatted once, so later changes to the passed set do not show up in the result.
        baseUserAgent = formatAgents(set);
        this.registry = registry;
    }

    // Joins the entries as "name/version", separated by single spaces.
    public static String formatAgents(Set<LibraryInfo> set) {
        // An empty set yields an empty string, and entries appear in the set's iteration order,
        // e.g. "core/1.0 ads/2.1".
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryInfo> iterator = set.iterator();

        while (iterator.hasNext()) {

            LibraryInfo info = iterator.next();
            builder.append(info.getLibraryName());
            builder.append('/');
            builder.append(info.getVersion());
            // The space goes only between entries, so the result has no trailing separator.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public final String getUserAgent() {
        LibraryVersionRegistry reg = registry;
        Set set;
        // The registry set is wrapped while holding its lock; when it is empty, the base string is
        // returned unchanged.
        synchronized (reg.agents) {
            set = Collections.unmodifiableSet(reg.agents);
        }
        boolean empty = set.isEmpty();
        String base = this.baseUserAgent;
        if (empty) {
            return base;
        }
        // The result is the base, one space, then the registry entries, e.g. "core/1.0 ext/3"; an
        // empty base still leaves a leading space.
        StringBuilder builder = new StringBuilder().append(base).append(' ');
        Set set1;
        synchronized (reg.agents) {
            set1 = Collections.unmodifiableSet(reg.agents);
        }
        return builder.append(formatAgents(set1)).toString();
    }
}
