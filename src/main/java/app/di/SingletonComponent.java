package app.di;

public final class SingletonComponent extends ServiceComponentBase {
    public final AppComponent module;
    /**
     * This same instance is handed to each ServiceComponent it creates.
     */
    public final SingletonComponent self = this;
    public final hk.c_2<yj.a_2> provider;

    public SingletonComponent(AppComponent appComponent) {
        this.module = appComponent;
        this.provider = hk.a_2.a(new ProviderFactory<>());
    }

    @Override
    public yj.a_2 b() {
        return this.provider.get();
    }

    @Override
    public ServiceComponent a() {
        // A new ServiceComponent is returned on every call. They share this component and its
        // module.
        return new ServiceComponent(this.module, this.self);
    }

    /**
     * The cast to T is unchecked. It always returns a new ck.f, so T must be a type that ck.f
     * satisfies.
     */
    public static final class ProviderFactory<T> implements hk.c_2<T> {
        @Override
        public T get() {
            return (T) new ck.f();
        }
    }
}
