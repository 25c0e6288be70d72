/*
 * Single-argument function object with two behaviours, chosen by adapter_, which only the
 * constructor used sets. Variant 0 maps a back-stack entry through the navigator's c using the
 * stored options and extras. It returns null, the same entry, or a new entry from b().c. Variant 1
 * ignores its Throwable argument, calls R50.a with the stored source, ViewTreeObserver and
 * listener, and returns Dm0.a.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ObserverAction extends rL implements VD {
    public final int adapter_;
    public final Object this$0;
    public final Object target;
    public final Object fragment;

    public ObserverAction(qp0 preDrawSource, ViewTreeObserver viewTreeObserver, pp0 preDrawListener) {
        super(1);
        this.adapter_ = 1;
        this.this$0 = preDrawSource;
        this.target = viewTreeObserver;
        this.fragment = preDrawListener;
    }

    @Override
    public Object n(Object obj) {
        switch (this.adapter_) {
            case 0:
                ZU zu = (ZU) obj;
                jP.j(zu, "backStackEntry");
                BV bv = zu.a_4;
                BV bv2 = bv instanceof BV ? bv : null;
                if (bv2 == null) {
                    return null;
                }
                BV c = ((GW) this.this$0).c(bv2, zu.a_6, (JV) this.target, (FW) this.fragment);
                // If c returns null the result is null; if it returns the same BV as the entry's
                // a_4 the original entry comes back unchanged; any other BV yields a new entry
                // built from c and c.b(a_6).
                return c == null ? null : !jP.c(c, bv2) ? ((GW) this.this$0).b().c(c, c.b(zu.a_6)) : zu;
            default:
                Throwable th = (Throwable) obj;
                qp0 preDrawSource = (qp0) this.this$0;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.target;
                jP.i(viewTreeObserver, "viewTreeObserver");
                R50.a(preDrawSource, viewTreeObserver, (pp0) this.fragment);
                return Dm0.a;
        }
    }

    public ObserverAction(GW navigator, JV options, FW extras) {
        super(1);
        this.adapter_ = 0;
        this.this$0 = navigator;
        this.target = options;
        this.fragment = extras;
    }
}
