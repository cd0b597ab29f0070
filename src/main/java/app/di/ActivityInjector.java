/*
 * Declares the single call that fills a MainActivity's injected fields.
 */
package app.di;

import com.brivotor.core.MainActivity;

public interface ActivityInjector {
    void inject(MainActivity activity);
}
