package app.di;

import builders.CreationContext;

import com.google.common.collect.ImmutableMap;
import com.brivotor.core.MainActivity;

public final class ViewModelComponent extends AppComponentBase {
    public final AppComponent module;
    public final SingletonComponent parent;

    public ViewModelComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.module = appComponent;
        this.parent = singletonComponent;
    }

    /**
     * The store comes from the module's provider each time this runs. Nothing here guards against
     * running it twice.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        mainActivity.preferenceStore = this.module.preferenceStore.get();
    }

    @Override
    public hk.b_2 c() {
        // The expected size matches the 23 entries. Adjust it when a key is added or removed.
        // Every key maps to TRUE.
        return new hk.b_2<>(ImmutableMap.builderWithExpectedSize(23).put("bf.f", Boolean.TRUE).put("af.b", Boolean.TRUE).put("ze.c", Boolean.TRUE).put("df.q", Boolean.TRUE).put("ff.c", Boolean.TRUE).put("ff.g", Boolean.TRUE).put("bf.i", Boolean.TRUE).put("ff.o", Boolean.TRUE).put("ue.l", Boolean.TRUE).put("rf.n", Boolean.TRUE).put("ff.q", Boolean.TRUE).put("ff.u", Boolean.TRUE).put("bf.k", Boolean.TRUE).put("bf.m", Boolean.TRUE).put("bf.q", Boolean.TRUE).put("bf.b0", Boolean.TRUE).put("ff.z", Boolean.TRUE).put("if.u", Boolean.TRUE).put("lf.a", Boolean.TRUE).put("lf.l0", Boolean.TRUE).put("bf.d0", Boolean.TRUE).put("bf.f0", Boolean.TRUE).put("ff.a0", Boolean.TRUE).build());
    }

    @Override
    public ck.b_2 a() {
        // Every call builds a fresh map and a fresh CreationContext, because c() and d() are not
        // cached.
        return new ck.b_2(c(), d());
    }

    @Override
    public CreationContext d() {
        return new CreationContext(this.module, this.parent);
    }

    public static final class ComponentIndex {
        public static final int INDEX = 0;
    }
}
