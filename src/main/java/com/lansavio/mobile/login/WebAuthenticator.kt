package com.lansavio.mobile.login

import android.webkit.CookieManager
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import com.lansavio.repository.infrastructure.await

class WebAuthenticator(private val httpClient: OkHttpClient) {
  /**
   * Retrieves authentication cookies from the auth server and stores them in Android's CookieManager,
   * unless every cookie URL already has a cookie. Returns whether a cookie is available.
   */
  suspend fun authenticate(): Boolean {
    // One URL lacking a cookie is enough to refetch, and the fresh cookie then overwrites both
    // URLs.
    if (cookieUrls.all { CookieManager.getInstance().getCookie(it) != null }) {
      return true
    }

    val cookie = try {
      getAuthCookie()
    } catch (io: IOException) {
      // Response errors, read errors, or connection errors will throw an IOException.
      return false
    }

    if (cookie != null) {
      cookieUrls.forEach {
        CookieManager.getInstance().setCookie(it, cookie)
      }
    }

    return cookie != null
  }

  private suspend fun getAuthCookie(): String? {
    val request = Request.Builder()
      .url(AUTH_URL_BASE + "/users/current?setCookie=true")
      .build()

    // use closes the response once the headers are read.
    val setCookies = httpClient.newCall(request).await().use {
      it.headers.values("Set-Cookie")
    }

    // Only the first Set-Cookie header is kept; null when none is sent, so authenticate returns
    // false.
    return setCookies.firstOrNull()
  }

  private companion object {
    val AUTH_URL_BASE: String = System.getProperty("lansavio.portalUrl", "https://auth.portal.example/v1")
    val cookieUrls = listOf("https://portal.example", AUTH_URL_BASE)
  }
}
