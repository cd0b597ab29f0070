/*
 * Lazily creates process-wide media helpers and keeps them in static fields: a database provider,
 * an HTTP data source factory, and a disk cache built on that provider. Each getter is static
 * synchronized, so all of them lock MediaCache.class. The first caller's instance is the one every
 * later caller receives.
 */
package app.download;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

public final class MediaCache {
    public static StandaloneDatabaseProvider databaseProvider;
    public static DefaultHttpDataSource.Factory httpFactory;
    public static SimpleCache cache;
    public static CacheDataSource.Factory cacheFactory;
    public static File cacheDir;

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            // The application context is stored rather than the caller's, so the shared provider
            // does not keep an activity alive.
            databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
        }
        return databaseProvider;
    }

    public static synchronized DataSource.Factory getHttpFactory() {
        DefaultHttpDataSource.Factory factory;
        synchronized (MediaCache.class) {
            if (httpFactory == null) {
                httpFactory = new DefaultHttpDataSource.Factory();
            }
            factory = httpFactory;
        }
        return factory;
    }

    public static synchronized Cache getCache(Context context) {
        synchronized (MediaCache.class) {
            SimpleCache simpleCache = cache;
            if (simpleCache != null) {
                return simpleCache;
            }
            // Prefer app-specific external storage, fall back to internal storage
            synchronized (MediaCache.class) {
                // The chosen directory is kept in cacheDir, so a later call that reaches this
                // point reuses it instead of asking storage again.
                if (cacheDir == null && (cacheDir = context.getExternalFilesDir(null)) == null) {
                    cacheDir = context.getFilesDir();
                }
            }
            File file = new File(cacheDir, "downloads");
            // NoOpCacheEvictor never evicts, so cached media stays until removed explicitly. The
            // cache index lives in the shared database provider, which is created here if needed.
            SimpleCache simpleCache2 = new SimpleCache(file, new NoOpCacheEvictor(), getDatabaseProvider(context));
            cache = simpleCache2;
            return simpleCache2;
        }
    }
}
