/*
 * Several lazy factories share one class. The constructor that is called sets id, and invoke
 * switches on id to build a result from the stored source. Case 0 builds a lifecycle object from a
 * Holder2's application and arguments. Case 1 builds a GraphInflater from a controller's context
 * and navigators. Case 2 compiles a deep-link regex, case 3 runs the source as a Listener, and
 * case 4 warms up an accessibility view tree. Id 5 and any other id return the stored list.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class Initializer extends rL implements Listener {
    public final Object source;
    /**
     * Chosen by the constructors as 0, 1, 2, 4 or 5, and fixed after that.
     */
    public final int id;

    public Initializer(Holder2 holder) {
        super(0);
        this.id = 0;
        this.source = holder;
    }

    public Initializer(ActivityLifecycleWrapper wrapper) {
        super(0);
        this.id = 4;
        this.source = wrapper;
    }

    public Initializer(List list) {
        super(0);
        this.id = 5;
        this.source = list;
    }

    public Initializer(rV controller) {
        super(0);
        this.id = 1;
        this.source = controller;
    }

    public Initializer(DeepLinkPattern pattern) {
        super(0);
        this.id = 2;
        this.source = pattern;
    }

    @Override
    public Object invoke() {
        switch (this.id) {
            case 0: {
                Object object = androidx.lifecycle.e.a;
                // A null Holder2 context gives a null application, and so does an application
                // context that is not an Application.
                Context context = ((Holder2) this.source).context == null ? null : ((Holder2) this.source).context.getApplicationContext();
                object = context instanceof Application ? (Application) context : null;
                return new androidx.lifecycle.e((Application) object, (Holder2) this.source, ((Holder2) this.source).arguments);
            }
            case 1: {
                rV navController = (rV) this.source;
                int counter = rV.counter;
                Objects.requireNonNull(navController);
                Object inflaterDefault = GraphInflater.DEFAULT;

                Context context = ((rV) this.source).context;
                NavigatorRegistry pro = ((rV) this.source).navigators;
                return new GraphInflater(context, pro);
            }
            case 2: {
                // A null regex returns null instead of a Pattern.
                String string = ((DeepLinkPattern) this.source).regex;
                if (string == null) return null;
                // Flag 2 is Pattern.CASE_INSENSITIVE.
                return Pattern.compile(string, 2);
            }
            case 3: {
                ((Listener) this.source).invoke();
                // Always returns false after the listener has run.
                return Boolean.FALSE;
            }
            case 4: {
                Application application = (Application) ((ActivityLifecycleWrapper) this.source).target;
                // Builds a throwaway view tree once to warm up accessibility traversal; a failure stops further attempts.
                if (!ViewHierarchyWarmer.failed) {
                    try {
                        // The 32-child layout and its list are built on the first call and kept in
                        // ViewHierarchyWarmer.pair for later calls.
                        if (ViewHierarchyWarmer.pair == null) {
                            FrameLayout layout = new FrameLayout(application);
                            for (int i = 0; i < 32; ++i) {
                                layout.addView(new View(application));
                            }
                            ArrayList list = new ArrayList<>();
                            ViewHierarchyWarmer.pair = new Pair4(layout, list);
                        }
                        Pair4 pair = ViewHierarchyWarmer.pair;
                        if (pair == null) {
                            jP.failUninitialized();
                            throw null;
                        }
                        ((ViewGroup) pair.first).addChildrenForAccessibility((ArrayList) pair.second);
                    } catch (Throwable throwable) {
                        ViewHierarchyWarmer.failed = true;
                    }
                }
                // Returns Empty.INSTANCE whether or not the warm-up worked.
                return Empty.INSTANCE;
            }
            default: {
                // Id 5, and any other id not handled above, returns the source list as it is.
                return (List) this.source;
            }
        }
    }
}
