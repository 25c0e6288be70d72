/*
 * Registers and signs in users through a Retrofit interface and turns thrown exceptions into
 * Result values. The init block wraps the injected OkHttp client with two interceptors and builds
 * a Moshi-backed Retrofit instance that both suspend methods use through authApi. Each call
 * returns Success with the decoded AuthenticatedUser, or Failure. A non-2xx status becomes an
 * Http.ResponseException, and a transport error is passed on as the IOException. Other exceptions
 * are not caught here and propagate to the caller.
 */
package com.lansavio.repository.network.authapi.client

import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.lansavio.repository.network.authapi.models.RegistrationDto
import com.lansavio.repository.network.authapi.models.SignInDto
import com.lansavio.repository.network.http.Http
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.AccessTokenInterceptor
import unnamed.AuthenticationClient
import unnamed.ClientInterceptor
import unnamed.Failure
import unnamed.Result
import unnamed.Success
import java.io.IOException

class AuthClient(
    httpClient: OkHttpClient,
    accessTokenProvider: AccessTokenInterceptor
) : AuthenticationClient {
    interface AuthApi {
        @POST("users")
        suspend fun register(
            @Body dto: RegistrationDto,
            @Query("platform") platform : String,
            @Query("application") application : String
        ) : AuthenticatedUser

        @POST("users/signin")
        suspend fun signIn(
            @Body dto: SignInDto
        ) : AuthenticatedUser
    }

    private val authApi: AuthApi

    init {
        // newBuilder keeps the injected client's settings, and interceptors run in the order they
        // are added, so ClientInterceptor sees each request before the access token interceptor
        // does.
        val client = httpClient
            .newBuilder()
            .addInterceptor(ClientInterceptor())
            .addInterceptor(accessTokenProvider)
            .build()

        // The base URL comes from the lansavio.authApiUrl system property when it is set,
        // otherwise from the built-in default; toHttpUrl throws if the value is not a valid URL.
        authApi = Retrofit.Builder()
              .baseUrl(System.getProperty("lansavio.authApiUrl", "https://auth.example/v1/").toHttpUrl())
              .addConverterFactory(
                  MoshiConverterFactory.create(
                      Moshi.Builder().build()
                  )
              )
                  .client(client)
                  .build()
                  .create(AuthApi::class.java)
    }

    suspend fun register(registrationDto: RegistrationDto): Result<AuthenticatedUser> {
        return try {
            // The platform and application query values are fixed and sent with every
            // registration.
            val user = authApi.register(
                registrationDto,
                "android",
                "ExampleMobile"
            )
            Success(user)
        } catch (e: HttpException) {
            // The failure carries the raw error body text, read here and null when the response
            // has no error body.
            Failure(Http.ResponseException(e.code(), e.response()?.errorBody()?.string()))
        } catch (e: IOException) {
            Failure(e)
        }
    }

    /**
     * @return [AuthenticatedUser] on success, or a failure carrying the HTTP or IO error
     */
    suspend fun signIn(signInDto: SignInDto): Result<AuthenticatedUser> {
        return try {
            val user = authApi.signIn(
                signInDto
            )
            Success(user)
        } catch (e: HttpException) {
            // Unlike register, this failure carries the HTTP status message rather than the error
            // body.
            Failure(Http.ResponseException(e.code(), e.message()))
        } catch (e: IOException) {
            Failure(e)
        }
    }
}
