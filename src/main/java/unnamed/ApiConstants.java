/*
 * Resolves the base URL once, when the class loads, from a system property with a built-in
 * default; a malformed value makes class initialization fail.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

// Constants for the service.
public final class ApiConstants {

    public static final URL BASE_URL;

    static {
        try {
            BASE_URL = new URL(System.getProperty("lansavio.mobileApiUrl", "https://mobileapi.company.example/v1/"));
        } catch (final MalformedURLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
