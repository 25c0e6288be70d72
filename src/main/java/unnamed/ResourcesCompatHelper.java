/*
 * Loads themed ColorStateLists with a per-theme cache and passes drawable loading to
 * DrawableProvider. loadColorStateList first checks ResourcesCache under its lock, keyed by the
 * Resources and Theme pair and then by resource id. It accepts an entry only if it was recorded
 * under the current configuration. On a miss it inflates XML color resources itself and caches the
 * result. Plain color values and failed inflations go to the framework's getColorStateList and are
 * not cached.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

@SuppressLint({"RestrictedAPI"})
public abstract class ResourcesCompatHelper {
    public static ColorStateList loadColorStateList(Context c, int i) {
        ColorStateList cached = null;
        Object shared = ResourceHolder.shared;
        Resources resources = c.getResources();
        Resources.Theme theme = c.getTheme();
        ThemeKey themeKey = new ThemeKey(resources, theme);
        Object obj = ResourcesCache.lock;
        synchronized (obj) {
            SparseArray sparseArray = (SparseArray) ResourcesCache.colorStateLists.get(themeKey);
            if (sparseArray != null && sparseArray.size() > 0) {
                ThemeResources themeResources = (ThemeResources) sparseArray.get(i);
                if (themeResources != null) {
                    // An entry recorded under a different configuration is removed, so the color
                    // is inflated again for the current one.
                    if (themeResources.configuration.equals(resources.getConfiguration())) {
                        cached = themeResources.colors;
                    } else {
                        sparseArray.remove(i);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // Each thread reuses one TypedValue instead of allocating one per call, and keeping it
        // thread-local stops concurrent callers from overwriting each other's value.
        ThreadLocal threadLocal = ResourcesCache.typedValue;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // Passing true resolves references, so an id that points at another resource reports the
        // final value's type.
        resources.getValue(i, typedValue, true);
        int type = typedValue.type;
        // Types 28..31 are plain color values, not inflatable XML
        boolean isColorValue = type >= 28 && type <= 31;
        ColorStateList csl = null;
        if (isColorValue) {
            csl = null;
        } else {
            // Inflation runs outside the lock, so parsing does not block other lookups. The parser
            // is closed in finally whether or not inflation throws.
            XmlResourceParser xml = resources.getXml(i);
            try {
                csl = ColorStateListInflater.inflate(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            } finally {
                xml.close();
            }
        }
        // Null here means either a plain color value or a failed inflation. Both fall back to the
        // framework and are not cached.
        if (csl == null) {
            return resources.getColorStateList(i, theme);
        }
        synchronized (obj) {
            WeakHashMap weakHashMap = ResourcesCache.colorStateLists;
            SparseArray sparseArray2 = (SparseArray) weakHashMap.get(themeKey);
            // The first entry for a given Resources and Theme pair creates that pair's id map.
            if (sparseArray2 == null) {
                sparseArray2 = new SparseArray();
                weakHashMap.put(themeKey, sparseArray2);
            }
            sparseArray2.append(i, new ThemeResources(csl, themeKey.resources.getConfiguration()));
        }
        return csl;
    }

    public static Drawable loadDrawable(Context context, int i) {
        return DrawableProvider.get().getDrawable(context, i);
    }
}
