package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system document picker for the given MIME types, for one file or several as the
 * launcher allows, and gives back the picked URIs; null when the picker was cancelled.
 */
class ChooserContract(private val chooser: ImagePickerLauncher) : ActivityResultContract<Array<String>, Array<Uri>?>() {

    override fun createIntent(context: Context, input: Array<String>): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (input.size == 1) input[0] else "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, chooser.allowMultiple)

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val clip = intent.clipData
        if (clip != null) {
            return Array(clip.itemCount) { clip.getItemAt(it).uri }
        }
        return intent.data?.let { arrayOf(it) }
    }
}
