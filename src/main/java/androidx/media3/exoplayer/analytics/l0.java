package androidx.media3.exoplayer.analytics;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Component factory that hands out one fixed value (kind 6: a library version).
 */
public final class l0 implements ComponentFactory<Object> {
    public final Object value;
    public final int kind;

    public l0(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
