/*
 * Wraps a fragment's activity-result launcher for choosing media. The constructor registers a
 * ChooserContract and a ChooserResultCallback that both receive this instance. The chosen results
 * reach the caller through callback as a MediaChooserResult. The constructor also stores the
 * fragment's context and a FileProvider authority. createImageFile makes uniquely named image
 * files under the app's external pictures directory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.concurrent.atomic.AtomicReference;

public final class ImagePickerLauncher {
    public final MediaChooserType mediaType;

    public final boolean allowMultiple;

    public final ActivityResultLauncher<String[]> launcher;

    public final Context context;

    public final String authority;

    public Uri pendingUri;

    public Uri cameraUri;

    public final Function1<MediaChooserResult, Unit> callback;

    public ImagePickerLauncher(Fragment fragment, MediaChooserType mediaType, boolean allowMultiple, Function1<MediaChooserResult, Unit> callback) {
        this.mediaType = mediaType;
        this.allowMultiple = allowMultiple;
        this.callback = callback;
        // Both the contract and the result callback get this instance, so they can read mediaType,
        // allowMultiple, context, authority and the Uri fields.
        ChooserContract contract = new ChooserContract(this);
        ChooserResultCallback callbackImpl = new ChooserResultCallback(this);
        // Registration throws once the fragment is past onCreate.
        this.launcher = fragment.registerForActivityResult(contract, callbackImpl);
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        this.context = fragment.requireContext();
        // The authority is the package name plus ".fileprovider", for example
        // "org.example.app.fileprovider".
        this.authority = this.context.getPackageName() + ".fileprovider";
    }

    /** Opens the chooser; Kotlin callers invoke the launcher as a function. */
    public final void invoke() {
        launchChooser();
    }

    public final void launchChooser() {
        // Launches with the MIME types of the chosen media type and no launch options.
        this.launcher.launch(this.mediaType.mimeTypes, null);
    }

    public final File createImageFile(String prefix, String extension) throws IOException {
        // The name is prefix, "_", the current local date-time, "_", a random part from
        // createTempFile, and then the extension. If getExternalFilesDir returns null,
        // createTempFile falls back to the system temp directory. An IOException propagates to the
        // caller.
        File image = File.createTempFile(
                prefix + "_" + LocalDateTime.now() + "_",
                extension,
                this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );

        Intrinsics.checkNotNullExpressionValue(image, "createTempFile(\n        \u2026storageLocation\n        )");
        return image;
    }
}
