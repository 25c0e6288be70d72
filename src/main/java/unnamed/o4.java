/*
 * TLS platform that hands socket-level TLS work to the first adapter that claims a socket. The
 * constructor builds up to four candidate adapters once, keeps those reporting isSupported, and
 * stores them in order; configureTlsExtensions and getSelectedProtocol scan that list for each
 * socket. Cleartext policy comes from NetworkSecurityPolicy, and chain cleaning uses
 * X509TrustManagerExtensions when the trust manager allows it, otherwise the superclass's cleaner.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class o4 extends TlsPlatform {
   public static final o4 DEFAULT = null;
   public static final boolean isAndroid29Plus;
   /**
    * Fixed after construction; its order decides which adapter wins when several match one socket.
    */
   public final List socketAdapters;

   public o4() {
      List adapters;
      PlatformSocketAdapter[] candidates;
      ArrayList supported;
      label41: {
         candidates = new PlatformSocketAdapter[]{null, null, null, null};
         PlatformSocketAdapter first;
         // Slot 0 holds an Api29SocketAdapter only when the Intrinsics.c check on the java.vm.name
         // property passes and SDK_INT is at least 29; otherwise it is null.
         if (Intrinsics.c("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29) {
            first = new Api29SocketAdapter();
         } else {
            first = null;
         }

         candidates[0] = first;
         CodecHelper helper = SocketWrapper.codecHelper;
         Yp factory = SocketWrapper.providerFactory;
         // Slots 1 to 3 always get a LazySocketAdapter, each built from a different factory.
         candidates[1] = new LazySocketAdapter(factory);
         factory = FallbackSocketProvider.factory;
         candidates[2] = new LazySocketAdapter(factory);
         factory = Jd.a_5;
         candidates[3] = new LazySocketAdapter(factory);
         adapters = MiscUtils.listOfNonNull(candidates);
         supported = new ArrayList();
         Iterator iterator = adapters.iterator();

         // Keep only the adapters supported on this device.
         while(true) {
            if (!iterator.hasNext()) {
               break label41;
            }

            Object next = iterator.next();
            if (((PlatformSocketAdapter)next).isSupported()) {
               supported.add(next);
            }
         }
      }

      socketAdapters = supported;
   }

   @Override
   public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
      Intrinsics.j(protocols, "protocols");
      Iterator iterator = this.socketAdapters.iterator();

      PlatformSocketAdapter adapter;
      while(true) {
         // With no matching adapter the socket is left as it is and no exception is raised.
         if (!iterator.hasNext()) {
            adapter = null;
            break;
         }

         adapter = (PlatformSocketAdapter)iterator.next();
         // First match wins, so the Api29 adapter, when present and supported, takes precedence
         // over the lazy ones.
         if (adapter.matchesSocket(socket)) {
            break;
         }
      }

      if (adapter != null) {
         adapter.configureTlsExtensions(socket, hostname, protocols);
      }

   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
      Iterator iterator = this.socketAdapters.iterator();

      PlatformSocketAdapter adapter;
      while(true) {
         if (!iterator.hasNext()) {
            adapter = null;
            break;
         }

         adapter = (PlatformSocketAdapter)iterator.next();
         if (adapter.matchesSocket(socket)) {
            break;
         }
      }

      if (adapter != null) {
         return adapter.getSelectedProtocol(socket);
      } else {
         // null tells the caller that no adapter claimed the socket.
         return null;
      }
   }

   @Override
   @SuppressLint("NewApi")
   public final boolean isCleartextTrafficPermitted2(String hostname) {
      Intrinsics.j(hostname, "hostname");
      NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
      // Asks the platform's network security policy about this specific host.
      return policy.isCleartextTrafficPermitted(hostname);
   }

   @Override
   public final TrustChainCleaner buildTrustRootIndex(X509TrustManager manager) {
      X509TrustManagerExtensions extensions;

      TrustChainCleaner cleaner;
      try {
         // This constructor throws IllegalArgumentException for trust managers it cannot wrap;
         // that case falls through to the superclass's cleaner.
         extensions = new X509TrustManagerExtensions(manager);
      } catch (IllegalArgumentException e) {
         extensions = null;
      }

      if (extensions != null) {
         cleaner = new ExtensionsTrustChainCleaner(manager, extensions);
      } else {
         cleaner = null;
      }

      if (cleaner == null) {
         // Reached only when the extensions wrapper could not be built.
         cleaner = super.buildTrustRootIndex(manager);
      }

      return cleaner;
   }

   static {
      boolean supported;
      // Computed once at class load from the platform environment and the SDK level.
      if (TlsPlatform.environment.isAndroid() && Build.VERSION.SDK_INT >= 29) {
         supported = true;
      } else {
         supported = false;
      }

      isAndroid29Plus = supported;
   }
}
