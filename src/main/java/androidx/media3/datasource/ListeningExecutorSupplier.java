/*
 * Supplies a fresh single-thread executor, wrapped as a Guava ListeningExecutorService, each time
 * get() is called.
 */
package androidx.media3.datasource;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public final class ListeningExecutorSupplier implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Reading the field makes sure DataSourceBitmapLoader is initialized.
        Supplier<ListeningExecutorService> executorSupplier = DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE;
        // Each call starts a new executor, so a caller that calls get() more than once holds
        // several of them, and each needs its own shutdown.
        return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }
}
