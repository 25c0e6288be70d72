/*
 * Calls a_20.a(a_7) only when removing the fragment's c_3 from host's a_6 succeeds.
 */
package unnamed

class ChildFragmentDetachListener(val host: yq) : bD {

    override fun a(fragmentManager: WC, fragment: uC) {
        with(host) {
            if (a_6.remove(fragment.c_3)) {
                fragment.a_20.a(a_7)
            }
        }
    }
}
