/*
 * Observes LiveData for the member directory fragment, with the behaviour chosen by adapter_.
 * Variant 0 receives an initialization flag. Once the flag is true, it subscribes a variant 1
 * instance to the view model's people LiveData under the view lifecycle owner. Variant 1 receives
 * each people value and launches MemberDirectoryFragment$onViewCreated$5$1$1 on the view
 * lifecycle's coroutine scope, passing the adapter holder and the items.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.memberdirectory.MemberDirectoryFragment;
import com.lansavio.mobile.memberdirectory.MemberDirectoryFragment$onViewCreated$5$1$1;

public final class PersonListObserver implements LY {
    public final int adapter_;
    public final MemberDirectoryFragment fragment;
    public final PersonAdapterHolder adapter;

    public PersonListObserver(MemberDirectoryFragment memberDirectoryFragment, PersonAdapterHolder personAdapterHolder, int i) {
        this.adapter_ = i;
        this.fragment = memberDirectoryFragment;
        this.adapter = personAdapterHolder;
    }

    @Override
    public final void a(Object obj) {
        switch (this.adapter_) {
            case 0: {
                MemberDirectoryFragment memberDirectoryFragment = this.fragment;
                PersonAdapterHolder personAdapterHolder = this.adapter;
                Boolean bool = (Boolean) obj;
                int i = MemberDirectoryFragment.DEFAULT_FLAGS;
                jP.j(memberDirectoryFragment, "this$0");
                jP.j(personAdapterHolder, "$personAdapter");
                jP.i(bool, "isInitialized");
                // A false flag does nothing; each true emission calls people.e with a new variant
                // 1 observer, so two true values register two observers.
                if (bool.booleanValue()) {
                    LiveData people = memberDirectoryFragment.getViewModel().people;
                    // people must be set before the flag turns true; if it is null, jP.H is called
                    // and the following throw null fails with an exception instead of subscribing.
                    if (people == null) {
                        jP.H("people");
                        throw null;
                    }
                    people.e(memberDirectoryFragment.u(), new PersonListObserver(memberDirectoryFragment, personAdapterHolder, 1));
                }
                return;
            }
            default: {
                uC memberDirectoryFragment2 = this.fragment;
                PersonAdapterHolder personAdapterHolder2 = this.adapter;
                b10 items = (b10) obj;
                int i2 = MemberDirectoryFragment.DEFAULT_FLAGS;
                jP.j(memberDirectoryFragment2, "this$0");
                jP.j(personAdapterHolder2, "$personAdapter");
                NL viewLifecycleOwner = memberDirectoryFragment2.u();
                jP.i(viewLifecycleOwner, "viewLifecycleOwner");
                // Work on the new list is handed to a coroutine tied to the view lifecycle rather
                // than done inline in the observer callback.
                Mg.m(MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner), null, 0, new MemberDirectoryFragment$onViewCreated$5$1$1(personAdapterHolder2, items, null), 3, null);
                return;
            }
        }
    }
}
