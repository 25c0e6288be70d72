/*
 * Runs a coroutine body that adds a lifecycle scope as an observer of its own lifecycle, or
 * otherwise passes the coroutine scope's x() to zO.f. invoke builds a fresh instance bound to the
 * given scope through create and runs it at once. create stores the incoming scope in value so
 * that invokeSuspend can read it.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.coroutines.Continuation;

@Un(c = "androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1", f = "Lifecycle.kt", l = {}, m = "invokeSuspend")
public final class LifecycleRegisterCoroutine extends Xh0 implements jE {
    public Object value;
    public final LifecycleCoroutineScopeImpl scopeImpl;

    public LifecycleRegisterCoroutine(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, Continuation continuation) {
        super(2, continuation);
        this.scopeImpl = lifecycleCoroutineScopeImpl;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The argument passed to invokeSuspend is the unit value Dm0.a; the real input travels
        // through create.
        return ((LifecycleRegisterCoroutine) create((Jl) obj, (Continuation) obj2)).invokeSuspend(Dm0.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LifecycleRegisterCoroutine lifecycleRegisterCoroutine = new LifecycleRegisterCoroutine(this.scopeImpl, continuation);
        lifecycleRegisterCoroutine.value = obj;
        return lifecycleRegisterCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zO.x(obj);
        Jl coroutineScope = (Jl) this.value;
        // compareTo >= 0 means the lifecycle's current state is INITIALIZED or later, and only
        // then is the scope registered with the lifecycle.
        if (this.scopeImpl.a.b().compareTo(androidx.lifecycle.c.b.INITIALIZED) >= 0) {
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = this.scopeImpl;
            lifecycleCoroutineScopeImpl.a.a(lifecycleCoroutineScopeImpl);
        } else {
            zO.f(coroutineScope.x(), null, 1, null);
        }
        return Dm0.a;
    }
}
