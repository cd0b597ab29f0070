/*
 * Builds Firebase components that each add a LibraryInfo to the container's set of that type. One
 * kind carries a fixed name and version; the other declares a required Context and receives a
 * VersionProvider.
 */
package library.version;

import android.content.Context;

import androidx.media3.exoplayer.analytics.i0_2;
import androidx.media3.exoplayer.analytics.l0;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {
    public static Component<?> libraryComponent(String libraryName, String version) {
        // The version is validated here, so a null version throws before any component is built.
        final LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.intoSetBuilder(LibraryInfo.class);
        builder.factory(new l0(libraryVersion, 6));
        return builder.build();
    }

    public static Component<?> contextComponent(
            String libraryName, VersionProvider<Context> versionProvider) {
        Component.Builder builder = Component.intoSetBuilder(LibraryInfo.class);
        // Declaring Context as required means the container must supply a Context before this
        // component can be created.
        builder.add(Dependency.required(Context.class));
        builder.factory(new i0_2(3, libraryName, versionProvider));
        return builder.build();
    }

    /**
     * Computes a version string from a Context at the time the component is created.
     */
    public interface VersionProvider<T> {

        String resolve(Context context);
    }
}
