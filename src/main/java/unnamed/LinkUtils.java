/*
 * Holds host allow-lists for links and helpers that open a Uri or Intent, running a caller's
 * fallback when no activity can handle it. Host sets keep insertion order, and allowedHosts merges
 * three of them when the class initializes.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class LinkUtils {
	public static final Set<String> webHosts = "production".equals("production")
		? setOf("beta.portal.example", "portal.example")
		: setOf("internal.portal.example", "test.portal.example");

	public static final Set<String> shareHosts = "production".equals("production")
		? setOf("", "share.example")
		: setOf("internal.short.example", "internal.share.example");

	/**
	 * Built from webHosts and shareHosts, which are declared above and so already initialized;
	 * moving this field above them would hand union a null set and fail class initialization with
	 * a NullPointerException. File hosts come first, duplicates dropped.
	 */
	public static final Set<String> allowedHosts =
		union(getAmberHostsForBuild(), union(webHosts, shareHosts));

	public static final Set<String> tvHosts = setOf("tv.portal.example", "portaltv.example");

	private static Set<String> setOf(String... hosts) {
		return new LinkedHashSet<>(Arrays.asList(hosts));
	}

	private static Set<String> union(Set<String> first, Set<String> second) {
		Set<String> result = new LinkedHashSet<>(first);
		result.addAll(second);
		return result;
	}

	public static String withHttpScheme(String url) {
		return url.startsWith("http")
			? url
			: "http://" + url;
	}

	private static Set<String> getAmberHostsForBuild() {
		return "production".equals("production")
			? setOf("files.example", "files.portal.example", "auth.portal.example")
			: setOf("internal.files.portal.example", "test.auth.portal.example");
	}

	public static boolean isWebHost(Uri uri) {
		return webHosts.contains(uri.getHost());
	}

	/**
	 * Index 1 is the second path segment, so a web host with path /x/CheckinKiosk matches,
	 * compared case-insensitively.
	 */
	public static boolean isKioskCheckinUri(Uri uri) {
		return tvHosts.contains(uri.getHost()) ||
			isWebHost(uri) && uri.getPathSegments().size() >= 2 && "checkinkiosk".equalsIgnoreCase(uri.getPathSegments().get(1));
	}

	/**
	 * A Uri with no scheme gets http added first; only ActivityNotFoundException becomes false,
	 * other failures propagate.
	 */
	public static boolean openInBrowser(Uri uri, Context context) {
		String scheme = uri.getScheme();
		if (scheme == null || scheme.length() == 0) uri = uri.buildUpon().scheme("http").build();
		var intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			context.startActivity(intent);
			return true;
		}
		catch (ActivityNotFoundException ignored) {
			return false;
		}
	}

	public static void startActivityOrElse(Intent intent, Context context, Function0 listener) {
		boolean started = false;
		try {
			context.startActivity(intent);
			started = true;
		}
		catch (ActivityNotFoundException ignored) {
		}
		if (!started) {
			listener.invoke();
		}
	}

	public static void openUriOrFallback(Uri uri, Context context, Function0 fallback) {
		if (!openInBrowser(uri, context)) {
			fallback.invoke();
		}
	}

	public static void openUriOrElse(Fragment fragment, Uri uri, Function0 fallback) {
		var context = fragment.getContext();
		// Short-circuit order means openInBrowser never runs with a null context or for a detached
		// fragment.
		if (fragment.isDetached() || context == null || !openInBrowser(uri, context)) {
			fallback.invoke();
		}
	}
}
