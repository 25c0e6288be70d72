/*
 * Binder proxy for the maps IUiSettingsDelegate interface, built over the given IBinder.
 */
package unnamed;

import android.os.IBinder;

public final class UiSettingsDelegateProxy extends InterfaceProxy {
    public UiSettingsDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 2);
    }
}
