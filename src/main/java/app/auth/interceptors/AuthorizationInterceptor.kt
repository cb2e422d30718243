/*
 * Adds a bearer token from the saved credentials to each outgoing request, and passes requests
 * with anonymous credentials through untouched. When no token can be added, or the server answers
 * 401, it takes a lock shared by every instance. Under that lock it either reuses a token another
 * thread has already saved or runs the refresh scenario. It then retries the original request once
 * with the resulting credentials.
 */
package app.auth.interceptors

import api.error.StatusException
import credentials.Credentials
import app.auth.CredentialsProvider
import veldafen.RefreshAndSaveApiCredentialsScenario
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import logging.ErrorLogger

class AuthorizationInterceptor(
    private val getSavedApiCredentialsUseCase: CredentialsProvider,
    private val refreshAndSaveApiCredentialsScenario: RefreshAndSaveApiCredentialsScenario
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var credentials = getSavedApiCredentialsUseCase.getCredentials()
        if (credentials.isAnonymous())
            return chain.proceed(chain.request())


        // Stays null when the credentials have no usable token, which sends the call into the
        // refresh path below.
        var response: Response? = null
        var request = chain.request()
        val builder = request.newBuilder()
        val added = addAuthorizationHeader(credentials, builder)
        if (added) {
            request = builder.build()
            response = chain.proceed(request)
        }


        if (response == null || response.code == 401) {
            synchronized(LOCK) {
                val latestCredentials = getSavedApiCredentialsUseCase.getCredentials()
                // If another thread saved a different token while this one waited for the lock,
                // that token is used and no second refresh runs.
                if (isTokenChanged(credentials, latestCredentials)) {
                    credentials = latestCredentials
                } else {
                    try {
                        credentials = runBlocking {
                            // A null refresh token is passed as an empty string.
                            refreshAndSaveApiCredentialsScenario(latestCredentials.refreshToken ?: "")
                        }
                    }
                    catch (e: Throwable) {
                        ErrorLogger.log(e)
                        when (e) {
                            is StatusException -> {
                                // A status error from the refresh is returned as a plain-text
                                // response with that code and message instead of being thrown.
                                return Response.Builder()
                                    .protocol(Protocol.HTTP_1_1)
                                    .code(e.statusCode)
                                    .request(chain.request())
                                    .message(e.statusMessage ?: "")
                                    .body((e.statusMessage ?: "").toResponseBody("text/plain".toMediaType()))
                                    .build()
                            }
                            else -> throw e
                        }
                    }

                }

            }
            // Closes the failed first response before the chain is called again, so its connection
            // is released.
            if (response?.body != null) response.close()


            if (!credentials.isAnonymous()) {
                // Rebuilding from the chain's original request replaces any stale Authorization
                // header rather than adding a second one.
                request = chain.request()
                    .newBuilder()
                    .apply {
                        addAuthorizationHeader(credentials, this)
                    }.build()
            }

            // The retry happens once, and its result is returned whatever its code.
            return chain.proceed(request)
        }


        return response

    }

    private fun isTokenChanged(
        currentCredentials: Credentials,
        latestCredentials: Credentials
    ): Boolean {
        // An anonymous latest value never counts as a change, so the refresh still runs.
        return !latestCredentials.isAnonymous() && currentCredentials.token != latestCredentials.token
    }


    private fun addAuthorizationHeader(
        credentials: Credentials,
        builder: Request.Builder
    ): Boolean {
        val token = credentials.token
        // A null or blank token adds no header and reports false.
        if (!token.isNullOrBlank()) {

            builder.header("Authorization", "Bearer ${credentials.token}")
            return true
        }
        return false
    }

    companion object {
        private val LOCK = Any()

    }
}
