/*
 * Restores and saves a keyed bundle of state through the registry held in a_3. Method a must run
 * once, while a.C().b() is still INITIALIZED: it registers a Recreator and a SavedStateRegistry$1
 * observer and marks the registry restored. Method b writes the restored bundle back, merged with
 * one bundle from each entry of a_6.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.c;

import java.util.Map;
import java.util.Objects;

import unnamed.eb0;
import unnamed.vb0;

public final class b {
    public final vb0 a;
    public final a a_3;

    public b(vb0 owner) {
        a = owner;
        a_3 = new a();
    }

    public void a(Bundle savedState) {
        c lifecycle = a.C();
        if (lifecycle.b() != c.b.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(a));
        a registry = this.a_3;
        if (registry.a_4) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null savedState leaves registry.a as it was, yet the registry is still marked restored
        // below.
        if (savedState != null) {
            registry.a = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.a_4 = true;
    }

    public void b(Bundle outBundle) {
        a registry = this.a_3;
        Objects.requireNonNull(registry);
        Bundle components = new Bundle();
        Bundle restoredState = registry.a;
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        eb0.a iterator = registry.a_6.b();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // These puts come after the restored copy, so a key present in both keeps the value
            // from a.b.a().
            components.putBundle((String) entry.getKey(), ((a.b) entry.getValue()).a());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
