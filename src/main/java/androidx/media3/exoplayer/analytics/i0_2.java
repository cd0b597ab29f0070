package androidx.media3.exoplayer.analytics;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import library.version.LibraryVersion;
import library.version.LibraryVersionComponents;

/**
 * Component factory (kind 3) that makes a library version from the name and the version its provider
 * reads from the container's Context.
 */
public final class i0_2 implements ComponentFactory<Object> {
    public final int kind;
    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider<Context> versionProvider;

    public i0_2(int kind, String libraryName, LibraryVersionComponents.VersionProvider<Context> versionProvider) {
        this.kind = kind;
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new LibraryVersion(libraryName, versionProvider.resolve(container.get(Context.class)));
    }
}
