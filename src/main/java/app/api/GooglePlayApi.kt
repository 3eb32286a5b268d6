/*
 * Retrofit interface with one POST that acknowledges a product purchase token. PurchaseVerifier
 * builds it and runs it.
 */
package app.api

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path

interface GooglePlayApi {
    @POST("androidpublisher/v3/applications/{packageName}/purchases/products/{productId}/tokens/{token}:acknowledge")
    fun acknowledgePurchase(@Path("packageName") packageName: String, @Path("productId") productId: String, @Path("token") token: String): Call<String>
}
