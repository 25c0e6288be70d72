/*
 * Lazily creates and holds the native map-view delegate behind a container view. getMapAsync
 * answers callbacks at once when the delegate exists. Otherwise it queues them, merges the saved
 * state and tries to build the delegate through the maps provider, then replays queued calls onto
 * it. createErrorView is a standalone helper that fills a frame with an availability message and,
 * when possible, a button that opens the resolution intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class MapDelegate {

    public final RetryPolicy delegateCreator = new RetryPolicy(this);

    public final ViewGroup container;
    public final Context context;
    public final GoogleMapOptions options;
    /**
     * Stays null until creation succeeds, and getMapAsync uses it to choose between an immediate
     * answer and queuing.
     */
    public ScanResult delegate;
    /**
     * Accumulates state across calls: the first non-null bundle is cloned, and later ones are
     * merged into it with putAll.
     */
    public Bundle savedState;
    public LinkedList pendingCallbacks;
    /**
     * Calls made before the delegate exists are held here, replayed once it exists and then
     * cleared.
     */
    public final List pendingCalls = new ArrayList();
    public RetryPolicy lifecycleCallback;

    public MapDelegate(ViewGroup container, Context context, GoogleMapOptions options) {
        this.container = container;
        this.context = context;
        this.options = options;
    }

    /**
     * Uses the availability result code to pick both the title text and the resolution intent, so
     * the view matches the current status.
     */
    public static void createErrorView(@RecentlyNonNull FrameLayout parent) {
        Object lock = ApiAvailability.LOCK;
        ApiAvailability av = ApiAvailability.INSTANCE;
        Context context = parent.getContext();
        int code = av.checkAvailability(context);
        String title = com.google.android.gms.common.internal.f.b(context, code);
        String message = com.google.android.gms.common.internal.f.c(context, code);

        LinearLayout layout = new LinearLayout(parent.getContext());
        // LinearLayout.VERTICAL, with WRAP_CONTENT (-2) for both dimensions, stacks the text above
        // the optional button.
        layout.setOrientation(1);
        layout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        parent.addView(layout);

        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(title);
        layout.addView(textView);

        Intent intent = av.getErrorResolutionIntent(context, code, null);
        // The button is added only when a resolution intent exists. Otherwise only the title text
        // is shown.
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(message);
            layout.addView(button);

            button.setOnClickListener(new ErrorClickListener(context, intent));
        }
    }

    public final void getMapAsync(Bundle state, ResultCallback4 callback) {
        if (this.delegate != null) {
            callback.onResult(this.delegate);
        } else {
            if (this.pendingCallbacks == null) {
                this.pendingCallbacks = new LinkedList();
            }

            this.pendingCallbacks.add(callback);

            // A null state leaves savedState untouched, so earlier merged state survives.
            if (state != null) {
                if (this.savedState == null) {
                    this.savedState = (Bundle)state.clone();
                } else {
                    this.savedState.putAll(state);
                }
            }

            this.lifecycleCallback = this.delegateCreator;
            if (this.delegateCreator != null && this.delegate == null) {

                try {
                    boolean initialized = com.google.android.gms.maps.a.a;
                    synchronized (com.google.android.gms.maps.a.class) {
                        com.google.android.gms.maps.a.a(this.context, null, null);
                    }
                    // Maps initialization runs under the class lock before the provider is loaded,
                    // and the wrapped context and options are then used to create the delegate
                    // proxy.
                    MapsProvider mapsProviderCreator = MapsProviderLoader.load(this.context, null);
                    ObjectHolder wrapper = new ObjectHolder(this.context);
                    MapViewDelegateProxy createMapViewDelegate = mapsProviderCreator.createMapViewDelegate(wrapper, this.options);
                    // A null proxy leaves the delegate unset and the callbacks queued for a later
                    // call.
                    if (createMapViewDelegate != null) {
                        ScanResult mapView = new ScanResult(this.container, createMapViewDelegate);
                        // The replay below dereferences delegate, so it depends on deliver having
                        // assigned it.
                        this.lifecycleCallback.deliver(mapView);

                        // Replay the calls queued before the delegate existed.
                        Iterator iterator = this.pendingCalls.iterator();

                        while (iterator.hasNext()) {
                            PendingCall next = (PendingCall)iterator.next();
                            this.delegate.addPendingCall(next);
                        }

                        this.pendingCalls.clear();
                    }
                } catch (RemoteException e) {
                    // RemoteException is rethrown unchecked as MapException.
                    // ServiceNotAvailableException is swallowed, leaving the callbacks queued and
                    // delegate null.
                    throw new MapException(e);
                } catch (ServiceNotAvailableException ignored) {
                }
            }

        }
    }

}
