package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class FilesDirProvider {
  public Context context;

  public FilesDirProvider(Context context) {
    this.context = context;
  }

  /**
   * Returns the directory inside the files directory used by the crashlytics sdk, creating it if needed,
   * or null if it cannot be created.
   */
  public File getCrashlyticsDir() {
    // Fixed dot-prefixed folder directly under the app's files directory.
    File crashlyticsFilesDir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics");

    if (!crashlyticsFilesDir.exists()) {
      // Null return means mkdirs failed; callers must handle null.
      if (!crashlyticsFilesDir.mkdirs()) {
        Log.w("FirebaseCrashlytics", "Couldn't create file", null);
        return null;
      }
    }

    return crashlyticsFilesDir;
  }

  /**
   * Leaves context null, so getCrashlyticsDir cannot be called on an instance built this way.
   */
  public FilesDirProvider() {}
}
