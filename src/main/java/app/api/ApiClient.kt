/*
 * Wraps a Retrofit service on an OkHttp client that adds a token and version headers to each
 * request it sends, and exposes blocking calls for uploads, downloads, paged lists, publisher
 * data, upgrade checks and outside weather and district lookups. Most methods go through
 * executeAndUnwrap, which turns HTTP failures and non-200 envelope codes into ApiException; the
 * rest read bodies directly and return null on any exception. The client, Retrofit instance and
 * service are built lazily in that chain, so interceptor must be set before the first call.
 */
package app.api

import app.user.UserManager.UserInfoStore
import app.model.CloudItem
import app.model.DistrictSearchResult
import app.model.DownloadModel
import app.model.FontData
import app.model.Page
import app.model.ResultModel
import app.model.UpdateConfig
import app.model.UpgradeInfo
import app.model.UserProfile
import app.model.WeatherInfo
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import prefs.getString2
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.JsonElement
import java.io.IOException

internal class ApiClient {
    companion object {
        val BASE_URL = serverUrl("https://api.widget.example/")
        const val AUTH_HEADER = "Authentication"
        const val APP_VERSION_HEADER = "x-app-version"
        const val SYSTEM_VERSION_HEADER = "x-system-version"
    }

    /**
     * AuthInterceptor runs before HeaderInterceptor as application interceptors, and the optional
     * network interceptor sees the request after both have set their headers.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .addInterceptor(HeaderInterceptor())

        interceptor?.let {
            builder.addNetworkInterceptor(it)
        }
        builder.build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val resourceApi: ResourceApi by lazy {
        retrofit.create(ResourceApi::class.java)
    }

    // Auth 拦截器
    private class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // When getString2 returns null the request goes on untouched, so calls without a token
            // still go through.
            val token = getString2("user_token", null)
            return if (token != null) {
                val request = chain.request().newBuilder()
                    .header(AUTH_HEADER, token)
                    .build()
                chain.proceed(request)
            } else {
                chain.proceed(chain.request())
            }
        }
    }

    // 版本号拦截器
    private class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
                .header(APP_VERSION_HEADER, WidgetApi.versionCode.toString())
                .header(SYSTEM_VERSION_HEADER, WidgetApi.systemVersion)
                .build()
            return chain.proceed(request)
        }
    }

    fun fetchQiniuToken(filename: String = ""): String? {
        return resourceApi.fetchQiniuToken(filename).executeAndUnwrap()
    }

    fun uploadPicture(picture: CloudItem, publisherId: String): CloudItem? {
        return resourceApi.uploadPicture(picture, publisherId).executeAndUnwrap()
    }

    fun uploadGif(gif: CloudItem, publisherId: String): CloudItem? {
        return resourceApi.uploadGif(gif, publisherId).executeAndUnwrap()
    }

    fun uploadWpg(wpg: CloudItem, publisherId: String): CloudItem? {
        return resourceApi.uploadWpg(wpg, publisherId).executeAndUnwrap()
    }

    /**
     * Reads the body without the envelope: an unsuccessful response has a null body, and any
     * exception, I/O failure included, also yields null.
     */
    fun getLeafWidgetUpgrade(): UpgradeInfo? {
        return try {
            resourceApi.fetchLeafWidgetUpgrade().execute().body()
        } catch (e: Exception) {
            null
        }
    }

    fun updatePublisher(publisher: UserProfile): Boolean {
        return resourceApi.updatePublisher(publisher).executeAndUnwrap() ?: false
    }

    /**
     * Returns the raw response without checking its status; the caller owns the streamed body and
     * must close it.
     */
    @Throws(IOException::class)
    fun downloadResource(url: String): retrofit2.Response<ResponseBody> {
        return resourceApi.download(url).execute()
    }

    fun downloadGif(gid: String): Boolean {
        return resourceApi.downloadGif(gid).executeAndUnwrap() ?: false
    }

    fun downloadPicture(pid: String): Boolean {
        return resourceApi.downloadPicture(pid).executeAndUnwrap() ?: false
    }

    fun downloadWpg(wid: String): Boolean {
        return resourceApi.downloadWpg(wid).executeAndUnwrap() ?: false
    }

    /**
     * Runs the call synchronously on the calling thread. A non-2xx status throws ApiException with
     * the HTTP code and error body text, and a 2xx with no body throws ApiException(-1, "no
     * body"). Only resultCode 200 returns data, which may be null, so callers supply defaults. Any
     * other code throws with the envelope message, after first calling
     * UserInfoStore.onTokenExpired() when that message is "token_expired". IOException from
     * execute propagates.
     */
    fun <R> Call<ResultModel<R>>.executeAndUnwrap(): R? {
        val response = this.execute()
        if (!response.isSuccessful) {
            throw ApiException(
                response.raw().code,
                response.errorBody()?.string()
            )
        }

        val body = response.body() ?: throw ApiException(-1, "no body")

        if (body.resultCode == 200) {
            return body.data
        } else {
            if (body.errorMessage == "token_expired") {
                UserInfoStore.onTokenExpired()
            }
            throw ApiException(body.resultCode, body.errorMessage)
        }
    }

    fun loadFonts(page: Int): Page<FontData> {
        // A null page in a 200 envelope becomes Page.emptyPage(), so paging callers get an empty
        // result instead of null.
        return resourceApi.loadFonts(page).executeAndUnwrap() ?: Page.emptyPage()
    }

    fun fetchPublisher(uniqueId: String?): UserProfile? {
        return try {
            resourceApi.fetchPublisher(uniqueId).executeAndUnwrap()
        } catch (e: ApiException) {
            // Only an ApiException whose message is publisher_not_found maps to null; any other
            // ApiException is rethrown, and other exception types are not caught.
            if (e.message == "publisher_not_found") {
                null
            } else {
                throw e
            }
        }
    }

    fun fetchDistrict(name: String): DistrictSearchResult? {
        return try {
            // The absolute URL goes through @Url, so it skips BASE_URL but still passes through
            // both interceptors; any exception is printed and becomes null.
            resourceApi.fetchDistrict(serverUrl("https://restapi.amap.com/v3/config/district?key=YOUR_AMAP_KEY&keywords=${name}&subdistrict=2&extensions=base"))
                .execute().body()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun fetchResourceVersion(): Int {
        return resourceApi.fetchResourceVersion().executeAndUnwrap() ?: 0
    }

    fun loadOrigins(page: Int, version: Int): Page<UpdateConfig> {
        return resourceApi.loadOrigins(page, version).executeAndUnwrap() ?: Page.emptyPage()
    }

    fun fetchWeather(adcode: String): WeatherInfo? {
        return try {
            // Keeps only the first entry of lives; a missing body or a null or empty list gives
            // null.
            resourceApi.fetchWeather(serverUrl("https://restapi.amap.com/v3/weather/weatherInfo?key=YOUR_AMAP_KEY&city=${adcode}&extensions=base"))
                .execute().body()?.lives?.firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun loadGifs(page: Int = 1): Page<DownloadModel> {
        return resourceApi.loadGifs(page).executeAndUnwrap() ?: Page.emptyPage()
    }

    fun loadPictures(page: Int = 1): Page<DownloadModel> {
        return resourceApi.loadPictures(page).executeAndUnwrap() ?: Page.emptyPage()
    }

    /**
     * No envelope is expected: a successful response returns the parsed JSON as is, and a failure
     * throws ResourceException with the error body and the requested url.
     */
    fun fetchText(url: String): JsonElement? {
        val response = resourceApi.text(url).execute()
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw ResourceException(
                response.errorBody()?.string(),
                url
            )
        }
    }

    fun loadWpgs(page: Int = 1): Page<DownloadModel> {
        return resourceApi.loadWpgs(page).executeAndUnwrap() ?: Page.emptyPage()
    }

    /**
     * Read only when the lazy okHttpClient is first built; assigning it later has no effect.
     */
    var interceptor: Interceptor? = null

}
