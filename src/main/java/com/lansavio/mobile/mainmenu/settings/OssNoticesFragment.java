/*
 * Settings screen whose preferences are loaded from the preferences_oss_notices XML resource,
 * rooted at the key the framework passes in.
 */
package com.lansavio.mobile.mainmenu.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.lansavio.mobile.R;

public final class OssNoticesFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_oss_notices, rootKey);
    }

}
