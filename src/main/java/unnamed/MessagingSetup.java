package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingSetup {

	public final SharedInstance installations;

	public MessagingSetup(SharedInstance installations, FirebaseMessaging messaging) {
		this.installations = installations;
	}
}
