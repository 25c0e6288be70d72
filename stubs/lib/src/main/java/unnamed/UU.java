package unnamed;

import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands for the navigation library's NavArgsLazy internals as FragmentViewModelFactory kind 8
 * inlines them (the cache of each args class's fromBundle method and its parameter types): both
 * are Kotlin-internal in the library.
 */
public final class UU {
    public static final Map<Object, Method> a_3 = new HashMap<>();
    public static final Class<?>[] a = {Bundle.class};

    private UU() {
    }
}
