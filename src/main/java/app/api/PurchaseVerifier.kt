/*
 * Acknowledges product purchases through GooglePlayApi at the given base URL. It uses its own
 * OkHttp client, which picks up WidgetApi's optional extra interceptor.
 */
package app.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

// 向 Google Play 确认商品购买
class PurchaseVerifier(val baseUrl: String) {
    /**
     * The retrofit field below is built eagerly in the constructor, and that forces this lazy
     * client at once. So WidgetApi.extraInterceptor must be set before a PurchaseVerifier is
     * created.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .apply {
                WidgetApi.extraInterceptor?.let {
                    addNetworkInterceptor(it)
                }
            }
            .build()
    }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private val api: GooglePlayApi = retrofit.create(GooglePlayApi::class.java)

    @Throws(IOException::class)
    fun acknowledgeProduct(productId: String, token: String): String {
        // The package name is fixed. execute() blocks the calling thread and throws IOException
        // when the transport fails.
        val response = api.acknowledgePurchase("com.example.widgets", productId, token).execute()
        // Returns the raw response's status message, not the body. A non-success status is
        // returned here rather than thrown.
        return response.raw().message
    }
}
