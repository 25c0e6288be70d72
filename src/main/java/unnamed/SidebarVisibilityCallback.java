/*
 * Handles the string result of a page script evaluation, expected to be the text "null" or a JSON
 * object with isAuthenticated and hasGroupSidebar booleans. An unauthenticated result logs a
 * warning and launches follow-up work in the fragment's view lifecycle scope. In either case the
 * sidebar toggle menu item is then shown only when the page has a group sidebar and the client's
 * owner reports itself enabled.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.webkit.ValueCallback;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment$webViewClient$1;
import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment$webViewClient$1$onPageFinished$1$1;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;

import org.json.JSONObject;

public final class SidebarVisibilityCallback implements ValueCallback {
    public final BaseWebFragment fragment;
    public final String url;
    public final BaseWebFragment$webViewClient$1 client;

    @Override
    public final void onReceiveValue(Object obj) {
        try {
            String url = this.url;
            BaseWebFragment fragment = this.fragment;
            BaseWebFragment$webViewClient$1 client = this.client;
            String result = (String) obj;
            jP.j(url, "$url");
            jP.j(fragment, "this$0");
            jP.j(client, "this$1");
            // A literal "null" result carries no data, so nothing changes.
            if (jP.c(result, "null")) {
                return;
            }
            JSONObject json = new JSONObject(result);
            // getBoolean throws JSONException when a key is missing or is not a boolean, and the
            // catch below passes that exception on unchecked.
            boolean isAuthenticated = json.getBoolean("isAuthenticated");
            boolean hasGroupSidebar = json.getBoolean("hasGroupSidebar");
            if (!isAuthenticated) {
                Logger3.INSTANCE.warn("Current user is unauthenticated for " + url + ".");
                NL viewLifecycleOwner = fragment.getViewLifecycleOwner();
                jP.i(viewLifecycleOwner, "viewLifecycleOwner");
                CoroutineLauncher.launch$default(MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner), null, 0, new BaseWebFragment$webViewClient$1$onPageFinished$1$1(fragment, null), 3, null);
            }
            Menu menu = client.this$0.menu;
            MenuItem item = menu == null ? null : menu.findItem(R.id.action_toggle_sidebar);
            // With no menu yet, or no such item, the visibility stays as it was.
            if (item == null) {
                return;
            }
            item.setVisible(hasGroupSidebar && client.this$0.isEnabled());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public SidebarVisibilityCallback(String str, BaseWebFragment baseWebFragment, BaseWebFragment$webViewClient$1 webViewClient) {
        this.url = str;
        this.fragment = baseWebFragment;
        this.client = webViewClient;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the same throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
