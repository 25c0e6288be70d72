/*
 * Handles a tap on a contact detail by opening it in an external app. Depending on kind, the
 * stored value becomes a maps geo query, a video chat link or a tel: URI. The URI is launched
 * through LinkUtils with the root view's context. If it cannot be opened, a long snackbar error is
 * shown on the root view. After each launch attempt the matching usage event is reported.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;

import java.net.URLEncoder;

public final class ContactClickListener implements View.OnClickListener {
    // 0: open the address in maps, 1: open the video chat link, otherwise: call the phone number.
    public final int kind;
    /**
     * Raw text of the contact detail, read as an address, a link or a phone number depending on
     * kind.
     */
    public final String value;
    /**
     * Supplies the context used to launch the URI and hosts the error snackbar.
     */
    public final View root;
    /**
     * Records which kind of contact action was taken.
     */
    public final UsageReporter usageReporter;
    /**
     * Optional view id used as the snackbar anchor; null leaves the snackbar unanchored.
     */
    public final Integer index;

    public ContactClickListener(String value, View root, UsageReporter usageReporter, Integer index, int kind) {
        this.kind = kind;
        this.value = value;
        this.root = root;
        this.usageReporter = usageReporter;
        this.index = index;
    }

    /**
     * Builds a URI from value according to kind and asks LinkUtils to open it, with showOpenError
     * as the fallback. It then tracks the usage event for that kind.
     */
    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(this.root, "$root");
                    Intrinsics.checkNotNullParameter(this.usageReporter, "$usageReporter");
                    // The address is URL-encoded so spaces and symbols survive inside the query;
                    // for example "1 Main St" becomes q=1+Main+St.
                    Uri parse = Uri.parse("geo:0,0?q=" + URLEncoder.encode(this.value, "UTF-8"));
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                    Context context = this.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    LinkUtils.openUriOrFallback(parse, context, this::showOpenError);
                    this.usageReporter.track(UsageEvent.EVENTS_OPEN_LOCATION_IN_MAPS);
                    return;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(this.root, "$root");
                    Intrinsics.checkNotNullParameter(this.usageReporter, "$usageReporter");
                    // The video link is parsed exactly as given, with no prefix and no encoding.
                    Uri parse = Uri.parse(this.value);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                    Context context = this.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    LinkUtils.openUriOrFallback(parse, context, this::showOpenError);
                    this.usageReporter.track(UsageEvent.EVENTS_OPEN_VIDEO_CHAT_LINK);
                    return;
                }
                default: {
                    Intrinsics.checkNotNullParameter(this.root, "$root");
                    Intrinsics.checkNotNullParameter(this.usageReporter, "$usageReporter");
                    // The phone number is appended after the tel: scheme without encoding.
                    Uri parse = Uri.parse("tel:" + this.value);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                    Context context = this.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    LinkUtils.openUriOrFallback(parse, context, this::showOpenError);
                    this.usageReporter.track(UsageEvent.EVENTS_CALL_PHONE_NUMBER);
                    return;
                }
            }
        } catch (Throwable error) {
            // Checked exceptions, such as the one URL encoding can raise, pass through rethrow
            // unchanged, so onClick need not declare them.
            throw rethrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    /**
     * Shown when no app can open the value: a snackbar on the root view, anchored to the view whose
     * id is index when one was given.
     */
    private kotlin.Unit showOpenError() {
        Snackbar snackbar = Snackbar.make(this.root, R.string.error_opening_external_url, Snackbar.LENGTH_LONG);
        if (this.index != null) {
            snackbar.setAnchorView(this.index);
        }
        snackbar.show();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The cast to a type parameter inferred as unchecked lets the compiler accept throwing any
     * Throwable. The cast is erased, so the original exception propagates as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
