/*
 * Boolean preference kept in the SharedPreferences that service.o() returns, read once on demand
 * and then served from memory.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CachedPrefBoolean {
    public final boolean defaultValue;
    public final String key;
    public boolean loaded;
    public final com.google.android.gms.measurement.internal.c service;
    public boolean value;

    public CachedPrefBoolean(com.google.android.gms.measurement.internal.c cVar, String str, boolean z) {
        this.service = cVar;
        com.google.android.gms.common.internal.d.e(str);
        this.key = str;
        this.defaultValue = z;
    }

    /**
     * Writes with apply and updates the in-memory value in the same call.
     */
    public final void setValue(boolean z) {
        SharedPreferences.Editor edit = this.service.o().edit();
        edit.putBoolean(this.key, z);
        edit.apply();
        this.value = z;
    }

    public final boolean getValue() {
        // The first call reads the key, falling back to defaultValue. Later calls return the
        // cached field and do not see changes made elsewhere.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.service.o().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
