package auth.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.s7.btoaintouch.shared.auth.data.dto.ApiCredentialsResponse

/**
 * Form-encoded POSTs to the SSO token endpoints; both return ApiCredentialsResponse.
 */
interface AuthApi {
    /**
     * Exchanges the authorization code for credentials (PKCE: the verifier of the challenge sent
     * with the authorize request).
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun loadCredentials(
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String
    ): ApiCredentialsResponse

    /**
     * The form field is named refreshToken, unlike the snake_case fields of loadCredentials.
     */
    @FormUrlEncoded
    @POST("oauth2/refresh")
    suspend fun refreshCredentials(@Field("refreshToken") refreshToken: String): ApiCredentialsResponse
}
