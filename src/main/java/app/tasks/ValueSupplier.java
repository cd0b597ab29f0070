/*
 * Supplier whose only state is kind: kind 0 returns a new buffer load control on each call, and
 * any other kind returns a new random id string.
 */
package app.tasks;

import android.util.Base64;

import analytics.SessionManager;

import com.google.common.base.Supplier;

import upstream.BufferAllocator;

public final class ValueSupplier implements Supplier {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return new BufferLoadControl(new BufferAllocator(), 50_000, 50_000, 2500, 5000);
            }
            default: {
                // 12 random bytes encode to exactly 16 Base64 characters with no padding, because
                // 12 is a multiple of 3.
                byte[] buffer = new byte[12];
                SessionManager.RANDOM.nextBytes(buffer);
                // 10 = Base64.URL_SAFE | Base64.NO_WRAP
                return Base64.encodeToString(buffer, 10);
            }
        }
    }
}
