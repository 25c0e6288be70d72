/*
 * Downloads a vCard over HTTP and turns it into an Android "insert contact" intent. The download
 * runs on the injected IO dispatcher. The authenticated client is used only for first-party hosts.
 * HTTP errors become Failure outcomes, with 404 kept apart from other errors. A successful body is
 * scanned line by line into a field map. That map is then copied into intent extras, with typed
 * values for phone kinds and a Website data row for URLs.
 */
package com.lansavio.mobile.infrastructure.vcard

import android.content.ContentValues
import android.content.Intent
import android.provider.ContactsContract
import androidx.core.net.toUri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.Failure
import unnamed.Outcome
import unnamed.Success
import com.lansavio.repository.infrastructure.await as awaitResponse
import unnamed.isFirstPartyHost

class VCardParser(
  private val httpClient: OkHttpClient,
  private val noAuthenticationHttpClient: OkHttpClient,
  private val ioDispatcher: CoroutineDispatcher
) {
  suspend fun parse(url: String): Outcome<Intent> {
    val baseUri = url.toUri()
    // Hosts that are not first-party get the client without authentication.
    val client = if (baseUri.isFirstPartyHost) httpClient else noAuthenticationHttpClient
    val request = Request.Builder()
      .url(url)
      .build()

    val downloadResult: Outcome<String> = withContext(ioDispatcher) {
      client.newCall(request).awaitResponse().use { response ->

      if (response.isSuccessful) {
        Success(response.body!!.string())
      } else {
        // A 404 gets its own exception type, so callers can tell a missing card from other
        // download errors.
        if (response.code == 404) {
          Failure(VCardNotFoundException(response.message))
        } else {
          Failure(VCardDownloadException(response.message))
        }
      }
      }
    }
    if (downloadResult is Failure) {
      return Failure(downloadResult.exception)
    }
    val vCardFile = (downloadResult as Success<*>).value as String

    val contactFieldsMap = mutableMapOf<String, Any>().apply {
      vCardFile.lines().forEach { line ->
        val key = line.substringBefore(":").lowercase()
        val value = line.substringAfter(":")

        // Don't preserve empty lines
        if (value.isNotBlank()) {
          // Matching is by substring and the first branch wins, so a key such as "email;x-fn" is
          // stored as a name. A repeated field overwrites the earlier value.
          when {
            key.contains("fn") -> put("name", value)
            key.contains("email") -> put("email", value)
            key.contains("tel") -> {
              // The first TEL fills phone and phone_type, and any later TEL overwrites the
              // secondary pair. For example, "TEL;TYPE=HOME:123" then "TEL;TYPE=CELL:456" gives
              // phone=123 with TYPE_HOME and secondary_phone=456 with TYPE_MOBILE.
              val (phoneName, typeName) = if (contains("phone")) "secondary_phone" to "secondary_phone_type" else "phone" to "phone_type"
              val typeValue = if (key.contains("home")) ContactsContract.CommonDataKinds.Phone.TYPE_HOME else ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE

              put(phoneName, value)
              put(typeName, typeValue)
            }
            // DATA1 is only a marker key here; the intent step turns it into a Website row.
            key.contains("url") -> put(ContactsContract.Data.DATA1, value)
          }
        }
      }
    }

    // The literal map keys equal the ContactsContract.Intents.Insert extra names, so they pass
    // straight through as extras.
    val intent = Intent(Intent.ACTION_INSERT).apply {
      type = ContactsContract.RawContacts.CONTENT_TYPE
      contactFieldsMap.forEach { (key, value) ->
        when (key) {
          ContactsContract.Data.DATA1 -> {
            val websiteContentValues = ContentValues().apply {
              put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
              put(ContactsContract.Data.DATA1, value as String)
            }
            putExtra(ContactsContract.Intents.Insert.DATA, arrayListOf(websiteContentValues))
          }
          // Phone type values were stored as Int, so they need the Int overload of putExtra.
          ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE,
          ContactsContract.Intents.Insert.PHONE_TYPE -> putExtra(key, value as Int)
          else -> putExtra(key, value as String)
        }
      }
    }

    return Success(intent)
  }
}
