/*
 * Implements the Crashlytics NativeSessionFileProvider interface without any state. Each of its
 * eight getters returns null, whether it is asked for a file or for the application exit info.
 * Callers must therefore treat null as "absent", and the result never depends on call order.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

/**
 * Answers for a session while no native component is available: it has no files.
 */
public final class MissingNativeSessionFileProvider implements NativeSessionFileProvider {
    @Override
    public File getMinidumpFile() {
        // A null minidump means no native crash data exists for the session.
        return null;
    }

    @Override
    public CrashlyticsReport.ApplicationExitInfo getApplicationExitInto() {
        return null;
    }

    @Override
    public File getBinaryImagesFile() {
        return null;
    }

    @Override
    public File getMetadataFile() {
        return null;
    }

    @Override
    public File getSessionFile() {
        return null;
    }

    @Override
    public File getAppFile() {
        return null;
    }

    @Override
    public File getDeviceFile() {
        return null;
    }

    @Override
    public File getOsFile() {
        return null;
    }
}
