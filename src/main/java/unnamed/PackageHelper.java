/*
 * Supplies fallback platform behaviour for two callback interfaces: it builds a provider response
 * from a font request, compares two codec query statuses, reconciles bundle value types and reads
 * package signatures. Its provider-info and provider-query lookups return nothing usable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.util.TypedValue;

import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Fallback helper; provider info lookups are unavailable prior to API 19.
 *
 */
public class PackageHelper implements FontProviderFactory.FontProviderCallback, CodecFilter {

    /**
     * The flags argument is not stored, so instances hold no state.
     */
    public PackageHelper(int flags) {}

    @Override
    public FontProviderFactory buildProvider(FontProviderFactory.FontRequest request) {
        // Copies authority, certificates and query straight from the request, with false as the
        // fourth argument.
        return new ProviderResponse(request.authority, request.certificates, request.query, false);
    }

    @Override
    public CodecSupport matchProvider(Context context, String pkg, CodecSearch search) {

        CodecSupport result = new CodecSupport();

        result.firstStatus = search.queryFirst(context, pkg);
        // The second query passes true as its third argument.
        int status = search.querySecond(context, pkg, true);
        result.secondStatus = status;

        // Both zero gives 0; otherwise a second status at least the first gives 1, else -1, so (2,
        // 3) gives 1, (2, 2) gives 1 and (3, 1) gives -1.
        if (result.firstStatus == 0 && status == 0) result.matchResult = 0;
        else
        if (status >= result.firstStatus) result.matchResult = 1;
        else                              result.matchResult = -1;

        return result;
    }

    /**
     * Always throws exception (pre-API-19 limitation).
     */
    public ProviderInfo getProviderInfo(ResolveInfo info) {
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    /**
     * Validate against expected type.
     *
     * @throws XmlPullParserException if types conflict
     */
    public BundleValueType checkType(TypedValue val, BundleValueType existing, BundleValueType detected,
                                     String kinda, String found)
            throws XmlPullParserException {

        // A null existing type adopts the detected one; a matching type is kept; any other pair
        // falls through to the exception.
        if (existing == null || existing == detected) return existing == null ? detected : existing;

        throw new XmlPullParserException(
                "Type is " + kinda + " but found " + found + ": " + val.data
        );

    }

    /**
     * Returns the signatures of the given package.
     *
     * @throws PackageManager.NameNotFoundException if package not found
     */
    public Signature[] getPackageSignatures(PackageManager mgr, String pkg)
            throws PackageManager.NameNotFoundException {
        // A missing package makes the manager throw NameNotFoundException, which propagates to the
        // caller.
        return mgr.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Always returns an empty list.
     */
    public List queryProviders(PackageManager mgr, Intent intent, int flags) {
        return Collections.emptyList();
    }

}
