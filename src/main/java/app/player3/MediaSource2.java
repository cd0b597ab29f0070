/*
 * Groups a name, an enabled flag and the varargs Plugin array in final fields; the array is stored
 * as passed, not copied.
 */
package app.player3;

import app.features.Plugin;

public final class MediaSource2 {

    public final String name;

    public final Plugin[] plugins;

    public final boolean enabled;

    public MediaSource2(String name, boolean enabled, Plugin ... plugins) {
        this.name = name;
        this.plugins = plugins;
        this.enabled = enabled;
    }
}
