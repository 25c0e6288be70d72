/*
 * Runnable that refreshes an installation's auth state: kind 0 hands off to startRefresh, and any
 * other kind performs the refresh inline. The inline path reads the stored state, registers or
 * fetches a token as needed, persists the result and tells listeners when the token changed. It
 * then either commits the result or reports failure through fail.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;

public final class TokenRefreshTask implements Runnable {
   public final int kind;
   public final InstallationService installations;
   public final boolean forceRefresh;

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            this.installations.startRefresh(this.forceRefresh);
            return;
         default: {
            InstallationService installations = this.installations;
            boolean forceRefresh = this.forceRefresh;
            TokenResult current = installations.readState();
            TokenResult updated;
            try {
               // An errored or unregistered state needs registration; otherwise a token is fetched
               // only when the refresh is forced or the cached token has expired, and a fresh,
               // unforced state returns with nothing persisted.
               if (!current.isError() && current.status != RegistrationStatus.UNREGISTERED) {
                  if (!forceRefresh && !installations.diskCache.isExpired(current)) {
                     return;
                  }
                  updated = installations.fetchToken(current);
               } else {
                  updated = installations.registerInstallation(current);
               }
            } catch (InstallationsException e) {
               // A failed call is reported and returns before persist, so the stored state stays
               // as it was read.
               installations.fail(e);
               return;
            }
            installations.persist(updated);
            synchronized (installations) {
               // Listeners are notified under the service's lock, and only when the auth token
               // string has changed.
               if (installations.listeners.size() != 0 && !current.fisAuthToken.equals(updated.fisAuthToken)) {
                  for (IdListener listener : (Set<IdListener>) installations.listeners) {
                     listener.onIdChanged(updated.fisAuthToken);
                  }
               }
            }
            if (updated.isRegistered()) {
               installations.notifyToken(updated.fisAuthToken);
            }
            if (updated.isError()) {
               installations.fail(new InstallationsException(1));
            } else {
               RegistrationStatus status = updated.status;
               // These two statuses count as failures even though the result was already persisted
               // above.
               if (status == RegistrationStatus.NOT_GENERATED || status == RegistrationStatus.ATTEMPT_MIGRATION) {
                  installations.fail(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
               } else {
                  installations.commit(updated);
               }
            }
            return;
         }
      }
   }

   public TokenRefreshTask(InstallationService installations, boolean forceRefresh, int kind) {
      this.kind = kind;
      this.installations = installations;
      this.forceRefresh = forceRefresh;
   }
}
