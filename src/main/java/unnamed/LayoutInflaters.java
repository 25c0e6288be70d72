package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * The inflater of a parent view's context, as the adapters use it when creating rows.
 */
public final class LayoutInflaters {
    private LayoutInflaters() {
    }

    /** The inflater of parent's context; parent, named parameterName, must not be null. */
    public static LayoutInflater from(ViewGroup parent, String parameterName) {
        Intrinsics.checkNotNullParameter(parent, parameterName);
        return LayoutInflater.from(parent.getContext());
    }

    /** The same as from. */
    public static LayoutInflater fromParent(ViewGroup parent, String parameterName) {
        return from(parent, parameterName);
    }
}
