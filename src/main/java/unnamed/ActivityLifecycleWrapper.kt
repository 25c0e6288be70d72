/*
 * Forwards activity lifecycle callbacks in one of two modes, which the constructor picks. In mode
 * 0 it holds a CallbackSink and hands destroyed activities to it. In mode 1 it holds the
 * Application and does its own work when an activity is created or destroyed. Every other
 * callback, and the create callback in mode 0, goes to callbacksProxy, a dynamic proxy built over
 * NullInvocationHandler. Each constructor sets mode and target together, and the casts in
 * onActivityDestroyed depend on that pairing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.reflect.Proxy

class ActivityLifecycleWrapper : Application.ActivityLifecycleCallbacks {

    // No-op proxy that receives the callbacks which are only forwarded
    @JvmField
    val callbacksProxy: Application.ActivityLifecycleCallbacks
    // 0: destroyed activities go to a sink, 1: application-level handling
    @JvmField
    val mode: Int
    /**
     * Holds either a CallbackSink (mode 0) or an Application (mode 1), and is read only through
     * casts chosen by mode.
     */
    @JvmField
    val target: Any

    constructor(sink: CallbackSink) {
        mode = 0
        target = sink
        // The proxy implements only ActivityLifecycleCallbacks, so every call made on it is routed
        // to NullInvocationHandler.
        callbacksProxy = Proxy.newProxyInstance(Application.ActivityLifecycleCallbacks::class.java.classLoader, arrayOf<Class<*>>(Application.ActivityLifecycleCallbacks::class.java), NullInvocationHandler) as Application.ActivityLifecycleCallbacks
    }

    constructor(application: Application) {
        mode = 1
        target = application
        callbacksProxy = Proxy.newProxyInstance(Application.ActivityLifecycleCallbacks::class.java.classLoader, arrayOf<Class<*>>(Application.ActivityLifecycleCallbacks::class.java), NullInvocationHandler) as Application.ActivityLifecycleCallbacks
    }

    /**
     * Both branches forward to callbacksProxy, and the started, save-state, resumed and paused
     * callbacks do the same.
     */
    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> { callbacksProxy.onActivityStopped(activity) }
            else -> { callbacksProxy.onActivityStopped(activity) }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> { callbacksProxy.onActivityStarted(activity) }
            else -> { callbacksProxy.onActivityStarted(activity) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (mode) {
            0 -> { callbacksProxy.onActivitySaveInstanceState(activity, outState) }
            else -> { callbacksProxy.onActivitySaveInstanceState(activity, outState) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> { callbacksProxy.onActivityResumed(activity) }
            else -> { callbacksProxy.onActivityResumed(activity) }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> { callbacksProxy.onActivityPaused(activity) }
            else -> { callbacksProxy.onActivityPaused(activity) }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> { (target as CallbackSink).handleActivityDestroyed(activity) }
            else -> {
                val application = target as Application
                // Collects the accessibility children of a prepared view group; any failure turns this off for good
                if (!ViewHierarchyWarmer.disabled) {
                    try {
                        // The FrameLayout with its 32 child views is built only once and kept in
                        // ViewHierarchyWarmer.cache, so later destroy events reuse it.
                        if (ViewHierarchyWarmer.cache == null) {
                            val viewRoot = FrameLayout(application)
                            var i = 0
                            val size = 32
                            while (i < size) {
                                viewRoot.addView(View(application))
                                i += 1
                            }
                            ViewHierarchyWarmer.cache = Pair4(viewRoot, ArrayList<View>())
                        }
                        val cache = ViewHierarchyWarmer.cache
                        // A null cache at this point throws, and the catch below turns that into
                        // the disabled flag.
                        if (cache == null) {
                            throw NullPointerException()
                        }
                        (cache.first as ViewGroup).addChildrenForAccessibility(cache.second as ArrayList<View>)
                    } catch (throwable: Throwable) {
                        // Because this catches Throwable, any failure, including errors from the
                        // view calls, stops every later attempt.
                        ViewHierarchyWarmer.disabled = true
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (mode) {
            0 -> { callbacksProxy.onActivityCreated(activity, savedInstanceState) }
            else -> {
                // Each created activity gets a fresh Initializer bound to this wrapper. It is
                // registered only when SharedDefaults.enabled is set and the activity is a
                // HostActivity, wrapped in a FragmentCallbackRunner entry flagged true.
                val init = Initializer(this)
                if (SharedDefaults.enabled.value && activity is HostActivity) activity.callbackHost().lifecycleRegistry.entries.add(LifecycleCallbackEntry(FragmentCallbackRunner(init), true))
            }
        }
    }
}
