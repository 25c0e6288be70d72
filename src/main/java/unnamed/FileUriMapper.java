/*
 * Coil mapper that turns file-scheme Uris into java.io.File objects, except Uris whose first path
 * segment is android_asset. handles decides whether a Uri qualifies, and map does the conversion.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.List;

import coil.map.Mapper;
import kotlin.jvm.internal.Intrinsics;

public final class FileUriMapper implements Mapper {

    @Override
    public boolean handles(Object data) {
        boolean tmpResult;
        Uri uri = (Uri) data;
        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
            List<String> pathSegments = uri.getPathSegments();
            String firstSegment = (String) ListUtils.firstOrNull(pathSegments);
            if (firstSegment != null && !Intrinsics.areEqual(firstSegment, "android_asset")) {
                tmpResult = true;
            } else {
                tmpResult = false;
            }
            if (tmpResult) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Object map(Object data) {
        Uri argUriAsFile = (Uri) data;
        String path;
        // map checks the scheme itself and throws IllegalArgumentException for any other scheme,
        // but it does not repeat the android_asset check.
        if (!Intrinsics.areEqual(argUriAsFile.getScheme(), "file")) {
            String message = "Uri lacks 'file' scheme: " + argUriAsFile;
            throw new IllegalArgumentException(message.toString());
        }
        path = argUriAsFile.getPath();
        // A file Uri with no path is rejected in the same way.
        if (path == null) {
            String message = "Uri path is null: " + argUriAsFile;
            throw new IllegalArgumentException(message.toString());
        }
        return new File(path);
    }
}
