/*
 * Holds the FirebaseMessaging.a passed in at construction, as a Dv.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class Pz implements Dv {
    public final FirebaseMessaging.a a;

    public Pz(FirebaseMessaging.a owner) {
        this.a = owner;
    }
}
