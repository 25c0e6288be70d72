/*
 * Gives access to the Firebase installation id through an injected provider, so
 * FirebaseInstallations is resolved only when an id is requested.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

public final class MessagingSetup {

	private final Provider<FirebaseInstallations> installationsProvider;

	public MessagingSetup(Provider<FirebaseInstallations> installations, Provider<FirebaseMessaging> messaging) {
		this.installationsProvider = installations;
	}

	/** The Firebase installation id, asked for anew on each call. */
	public Task<String> getInstallations() {
		// The Task completes later; callers attach a listener rather than read its result at once.
		return installationsProvider.get().getId();
	}
}
