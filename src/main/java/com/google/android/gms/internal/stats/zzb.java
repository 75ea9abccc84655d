/*
 * Returns one shared instance from zza, whatever arguments it gets. close() does nothing, so the
 * object can be used in try-with-resources without any effect.
 */
package com.google.android.gms.internal.stats;

import java.io.Closeable;

public final class zzb implements Closeable {
    private static final zzb d = new zzb(false, null);

    private zzb(boolean flag, zzd ignored) {
    }

    public static zzb zza(boolean flag, zzc ignored) {
        return d;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }
}
