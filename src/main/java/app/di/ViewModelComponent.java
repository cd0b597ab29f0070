package app.di;

import builders.CreationContext;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;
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
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size matches the 23 entries. Adjust it when a key is added or removed.
        // Every key maps to TRUE.
        return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(23).put("bf.f", Boolean.TRUE).put("af.b", Boolean.TRUE).put("ze.c", Boolean.TRUE).put("df.q", Boolean.TRUE).put("ff.c", Boolean.TRUE).put("ff.g", Boolean.TRUE).put("bf.i", Boolean.TRUE).put("ff.o", Boolean.TRUE).put("ue.l", Boolean.TRUE).put("rf.n", Boolean.TRUE).put("ff.q", Boolean.TRUE).put("ff.u", Boolean.TRUE).put("bf.k", Boolean.TRUE).put("bf.m", Boolean.TRUE).put("bf.q", Boolean.TRUE).put("bf.b0", Boolean.TRUE).put("ff.z", Boolean.TRUE).put("if.u", Boolean.TRUE).put("lf.a", Boolean.TRUE).put("lf.l0", Boolean.TRUE).put("bf.d0", Boolean.TRUE).put("bf.f0", Boolean.TRUE).put("ff.a0", Boolean.TRUE).build());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every call builds a fresh map and a fresh CreationContext, because these two are not
        // cached.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public CreationContext getViewModelComponentBuilder() {
        return new CreationContext(this.module, this.parent);
    }

    public static final class ComponentIndex {
        public static final int INDEX = 0;
    }
}
