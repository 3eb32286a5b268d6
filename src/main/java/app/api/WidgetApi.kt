/*
 * Wraps the backend Retrofit service in blocking calls that either return the unwrapped data or
 * throw ApiException. Every request goes through a lazily built OkHttp client whose interceptors
 * attach the stored user token and the version headers. initVersionInfo must therefore run before
 * the first request. Nearly every wrapper passes its call through unwrapBody, which turns HTTP
 * failures and non-200 result codes into ApiException and records login or token state in
 * preferences. Many wrappers replace null data with false, zero or empty results, and a few config
 * reads swallow every error and return a default.
 */
package app.api

import android.content.Context
import android.os.Build
import app.action.ActionTextHelper
import app.action.BooleanUtils
import app.action.logError
import app.image.DeviceInfo
import app.image.HashUtils
import app.image.VersionUtils
import app.model.CloudItem
import app.model.DownloadModel
import app.model.FeedbackChannel
import app.model.ManageResourceModel
import app.model.Order
import app.model.Page
import app.model.Premium
import app.model.ResultModel
import app.model2.Promotion
import app.model2.UserInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import prefs.getString2
import prefs.remove2
import prefs.setBoolean
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

// 后端接口调用
object WidgetApi {
    /**
     * Read once when the object initializes. Both the Retrofit base URL and the page URL getters
     * at the end use it.
     */
    val BASE_URL = serverUrl("https://api.example/")

    /**
     * These header names are written onto every request by AuthInterceptor and HeaderInterceptor.
     */
    const val AUTH_HEADER_NAME = "Authentication"
    const val APP_VERSION_HEADER = "x-app-version"
    const val SYSTEM_VERSION_HEADER = "x-system-version"

    /**
     * Stays 0 until initVersionInfo runs, and 0 is then what the app version header carries.
     */
    var versionCode: Long = 0L
    /**
     * HeaderInterceptor reads this on every request. Reading it before initVersionInfo throws
     * UninitializedPropertyAccessException, so that request fails.
     */
    lateinit var systemVersion: String
    /**
     * Call this once at startup, before any WidgetApi or UserRepository request is made.
     */
    fun initVersionInfo(context: Context) {
        versionCode = VersionUtils.getVersionCode(context)
        // The elvis guards the platform-typed value, so the header never gets a null.
        systemVersion = Build.VERSION.RELEASE ?: ""
    }

    /**
     * 可选的额外拦截器，非空时作为网络拦截器加入 okHttpClient。
     */
    var extraInterceptor: Interceptor? = null

    /**
     * Built on first use by OkHttpClientHolder. extraInterceptor is read only at that moment, so
     * assigning it later does not reach this client.
     */
    private val okHttpClient: OkHttpClient by lazy(OkHttpClientHolder)

    /**
     * A named Function0 object plays the role of the lazy initializer lambda. The Gson, Retrofit
     * and ApiService holders below follow the same pattern.
     */
    private object OkHttpClientHolder: Function0<OkHttpClient> {
        override fun invoke(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // Application interceptors run in the order they are added: the auth header first,
            // then the version headers.
            builder.addInterceptor(AuthInterceptor())
            builder.addInterceptor(HeaderInterceptor())
            // Network interceptors run after the application ones, so this one sees the request
            // with all headers already attached.
            extraInterceptor?.let { builder.addNetworkInterceptor(it) }
            return builder.build()
        }

        private class AuthInterceptor: Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The token is read from preferences on every request. Logging in or out therefore
                // takes effect without rebuilding the client.
                val token = getString2("user_token", null)
                // When no token is stored, the request goes out unchanged, with no auth header.
                return if (token != null) {
                    val request = chain.request()
                    // header() replaces any existing value under the same name instead of adding a
                    // second one.
                    val newRequest = request.newBuilder()
                        .header(AUTH_HEADER_NAME, token)
                        .build()
                    chain.proceed(newRequest)
                } else {
                    chain.proceed(chain.request())
                }
            }
        }

        private class HeaderInterceptor: Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val newRequest = request.newBuilder()
                    .header(APP_VERSION_HEADER, WidgetApi.versionCode.toString())
                    .header(SYSTEM_VERSION_HEADER, WidgetApi.systemVersion)
                    .build()
                return chain.proceed(newRequest)
            }
        }
    }

    /**
     * Used only by fromJson. Response bodies are converted by the separate default Gson that
     * GsonConverterFactory.create() makes.
     */
    private val gson: Gson by lazy(GsonHolder)

    private object GsonHolder: Function0<Gson> {
        override fun invoke(): Gson {
            return GsonBuilder()
                .create()
        }
    }

    private val retrofit: Retrofit by lazy(RetrofitHolder)

    private object RetrofitHolder: Function0<Retrofit> {
        override fun invoke(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }

    /**
     * Created on the first wrapper call. It depends on retrofit, which in turn depends on
     * okHttpClient, so the first call builds all three.
     */
    private val widgetXApi by lazy(WidgetXApiHolder)

    private object WidgetXApiHolder: Function0<ApiService> {
        override fun invoke(): ApiService {
            return retrofit.create(ApiService::class.java)
        }
    }

    /**
     * A null receiver gives null. A parse failure is logged and also gives null, so callers see
     * bad data and missing data the same way.
     */
    fun <T> String?.fromJson(type: Type): T? {
        if (this == null) {
            return null
        }
        return try {
            // 接口返回的字符串需先解包一层，才能解析
            gson.fromJson<T>(ActionTextHelper.unwrap(this), type)
        } catch (e: Exception) {
            this.logError(e.message, e)
            null
        }
    }

    /**
     * Blocks on execute(), and transport failures propagate as IOException. A non-2xx status
     * becomes ApiException carrying the HTTP code and the error body text. A missing body becomes
     * code -1.
     */
    fun <R, T: ResultModel<R>> Call<T>.unwrapBody(): R? {
        val response = execute()
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            throw ApiException(response.raw().code, errorBody?.string())
        }
        val body = response.body() ?: throw ApiException(-1, "no body")
        // Only result code 200 counts as success. For example, resultCode 401 with "token_expired"
        // clears the stored token, sets the token_expired flag, and then throws ApiException(401,
        // "token_expired").
        if (body.resultCode != 200) {
            // Any other message changes no preferences but still throws.
            when (body.errorMessage) {
                "user_not_found", "token_error", "permission_denied", "need_login" -> {
                    setBoolean("need_login", true)
                }
                "token_expired" -> {
                    // With the token removed, AuthInterceptor sends later requests without the
                    // auth header.
                    remove2("user_token")
                    setBoolean("token_expired", true)
                }
            }
            throw ApiException(body.resultCode, body.errorMessage)
        }
        // data may be null even on success, so each wrapper chooses its own fallback.
        return body.data
    }

    fun loginWithCode(phoneNumber: String, code: String): String? {
        return widgetXApi.loginWithTelephoneNumberForToken(phoneNumber, code).unwrapBody()
    }

    fun loginWithPassword(username: String, password: String): String? {
        // The password goes through HashUtils.sha256 before it is sent. registerAccount,
        // changePassword and deleteAccount do the same.
        return widgetXApi.loginWithPasswordForToken(username, HashUtils.sha256(password)).unwrapBody()
    }

    fun createPayOrder(amount: Float, payType: String): String? {
        return widgetXApi.createPayOrder(amount, payType).unwrapBody()
    }

    fun cancelOrder(orderId: String): Boolean {
        // Null data is reported as false. Errors still throw from unwrapBody.
        return widgetXApi.cancelOrder(orderId).unwrapBody() ?: false
    }

    fun isOrderPaid(orderId: String): Boolean {
        return widgetXApi.checkOrderStatus(orderId).unwrapBody() ?: false
    }

    fun verifyCode(code: String): String? {
        return widgetXApi.loginWithWxCodeForToken(code, 2).unwrapBody()
    }

    fun checkInviteCode(code: String): Boolean {
        return widgetXApi.bindWechatAccount(code, 2).unwrapBody() ?: false
    }

    fun getUserInfoByUniqueId(uniqueId: String): UserInfo? {
        return widgetXApi.getUserInfoAdmin(uniqueId).unwrapBody()
    }

    fun getWidgetByUniqueId(uniqueId: String): ManageResourceModel? {
        return widgetXApi.getMyResourceInfo(uniqueId).unwrapBody()
    }

    fun getInfoByCode(code: String): Premium? {
        return widgetXApi.useActivationCode(code).unwrapBody()
    }

    fun getPayStatus(): Premium? {
        return widgetXApi.getProductInfo().unwrapBody()
    }

    val channelList: List<FeedbackChannel>
        get() {
            val type = object : TypeToken<ArrayList<FeedbackChannel>>() {}.type
            // The payload is a JSON string that fromJson parses a second time. Each read of this
            // property makes a network call, and a parse failure gives an empty list.
            return widgetXApi.getFeedback().unwrapBody().fromJson<List<FeedbackChannel>>(type) ?: emptyList()
        }

    fun updateNickname(nickname: String): Long? {
        return widgetXApi.updateNickname(nickname).unwrapBody()
    }

    fun changePassword(password: String, originPassword: String): Long? {
        // Both candidate values are computed before the call, so originPassword is hashed even
        // when blank. BooleanUtils.replace decides which of the two is sent.
        return widgetXApi.updatePassword(HashUtils.sha256(password), BooleanUtils.replace(originPassword.isBlank(), "", HashUtils.sha256(originPassword))).unwrapBody()
    }

    fun saveUserInfo(userInfo: UserInfo): Long? {
        return widgetXApi.updateUserInfo(userInfo).unwrapBody()
    }

    fun submitComment(uniqueId: String?, content: String): Boolean {
        return widgetXApi.updateDescription(uniqueId, content).unwrapBody() ?: false
    }

    fun deleteAccount(password: String?): Boolean {
        // A null password is sent as null, not hashed.
        return widgetXApi.deleteAccount(if (password != null) HashUtils.sha256(password) else null).unwrapBody() ?: false
    }

    fun registerByPhone(phoneNumber: String, code: String): Long? {
        return widgetXApi.updatePhoneNumber(phoneNumber, code).unwrapBody()
    }

    fun getWidgetPage(page: Int, checked: Boolean?, deleted: Boolean?): Page<ManageResourceModel> {
        // Null data becomes an empty page with every count at 0.
        return widgetXApi.loadManageResources(page, checked, deleted).unwrapBody() ?: Page(ArrayList(), 0, 0, 0)
    }

    fun checkUniqueId(uniqueId: String?): Boolean {
        return widgetXApi.getReward(uniqueId).unwrapBody() ?: false
    }

    fun toggleFavorite(uniqueId: String?): Boolean {
        return widgetXApi.cancelReward(uniqueId).unwrapBody() ?: false
    }


    fun reportWidget(uniqueId: String?, checked: Boolean, reason: String?): Boolean {
        return widgetXApi.setResourceChecked(uniqueId, checked, reason).unwrapBody() ?: false
    }

    fun registerAccount(nickname: String, password: String): String? {
        return widgetXApi.register(nickname, HashUtils.sha256(password)).unwrapBody()
    }

    fun reportDevice() {
        val deviceInfo = DeviceInfo.getDeviceDescription()
        // Skips unwrapBody, so the response is ignored and no ApiException is thrown. Only
        // transport errors from execute() propagate.
        widgetXApi.reportDevice(deviceInfo).execute()
    }

    fun setWidgetScore(uniqueId: String?, num: Int): Boolean {
        return widgetXApi.sendReward(uniqueId, num).unwrapBody() ?: false
    }

    fun sendSmsCode(phoneNumber: String): Boolean {
        // The data is discarded. The result is true whenever unwrapBody does not throw.
        widgetXApi.requestSmsCode(phoneNumber).unwrapBody()
        return true
    }

    fun setWidgetBanned(uniqueId: String?, ban: Boolean): Boolean {
        return widgetXApi.setBanUser(uniqueId, ban).unwrapBody() ?: false
    }

    fun isPhoneRegistered(phoneNumber: String): Boolean {
        return widgetXApi.isNewPhoneNumber(phoneNumber).unwrapBody() ?: false
    }

    fun setWidgetDeleted(uniqueId: String?, deleted: Boolean): Boolean {
        return widgetXApi.setResourceDeletedLogic(uniqueId, deleted).unwrapBody() ?: false
    }

    fun verifyMemberCount(): Int {
        return widgetXApi.getMembership().unwrapBody() ?: 0
    }

    fun getTemplatePage(page: Int, sortType: Int): Page<DownloadModel> {
        return widgetXApi.loadTemplates(page, sortType).unwrapBody() ?: Page(ArrayList(), 0, 0, 0)
    }

    /**
     * A rejected session throws from unwrapBody and may set need_login, instead of returning
     * false.
     */
    fun isSignedIn(): Boolean {
        return widgetXApi.isUserValid().unwrapBody() ?: false
    }

    fun unbindWechat(): Boolean {
        return widgetXApi.unbindWechatAccount(2).unwrapBody() ?: false
    }

    fun getUserInfo(): UserInfo? {
        return widgetXApi.getUserInfo().unwrapBody()
    }

    fun isFeatureEnabled(flag: Int): Boolean {
        return widgetXApi.getUserFlag(flag).unwrapBody() ?: false
    }

    fun isModeActive(flag: Int): Boolean {
        return widgetXApi.checkRepeatUpload(flag).unwrapBody() ?: false
    }

    fun isStatusOk(flag: Int): Boolean {
        return widgetXApi.automaticUserStatus(flag).unwrapBody() ?: false
    }

    fun isTypeAllowed(flag: Int): Boolean {
        return widgetXApi.setUserFlag(flag).unwrapBody() ?: false
    }

    fun isUserBlocked(type: Int, uid: String): Boolean {
        return widgetXApi.checkDownload(type, uid).unwrapBody() ?: false
    }

    fun listMyShares(): List<ManageResourceModel> {
        return widgetXApi.myShare().unwrapBody() ?: ArrayList()
    }

    fun getStoredFlag(m: String): Boolean {
        return try {
            // Returns true both when data is null and on any exception, including network failure.
            widgetXApi.getUserGroupUserConfig(m).unwrapBody() ?: true
        } catch (e: Exception) {
            true
        }
    }

    fun getCachedBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return try {
            // Any failure, network or ApiException, falls back to defaultValue.
            widgetXApi.getConstBool(key).unwrapBody() ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    val pageSize: Int
        get() {
            return try {
                // Makes a network call on every read and falls back to 10 on null data or any
                // exception.
                widgetXApi.getDiscount().unwrapBody() ?: 10
            } catch (e: Exception) {
                10
            }
        }

    fun getCachedInt(key: String): Int {
        // Unlike the reads above, failures are not caught here, while null data gives 0.
        return widgetXApi.getConstInt(key).unwrapBody() ?: 0
    }

    /**
     * These three pass filename straight through, including the empty default, and return the
     * server's data string unchanged.
     */
    fun getUploadUrl(filename: String = ""): String? {
        return widgetXApi.getQiniuUploadToken(filename).unwrapBody()
    }
    fun getPublicUrl(filename: String = ""): String? {
        return widgetXApi.getQiniuUploadUrl(filename).unwrapBody()
    }
    fun getLocalPath(filename: String = ""): String? {
        return widgetXApi.getQiniuPrivateToken(filename).unwrapBody()
    }

    fun getPromotions(): List<Promotion> {
        val type = object : TypeToken<ArrayList<Promotion>>() {}.type
        // Parsed in the same two-step way as channelList, with an empty list on null or unparsable
        // data.
        return widgetXApi.getPromotion().unwrapBody().fromJson<List<Promotion>>(type) ?: emptyList()
    }

    fun createVipOrder(amount: Float, payType: String, duration: Int, v3Forever: Int = 0): Order? {
        // v3Forever defaults to 0, and the trailing constant 2 is always sent.
        return widgetXApi.requestOrder(amount, payType, duration, v3Forever, 2).unwrapBody()
    }

    fun uploadGif(gif: CloudItem, publisherId: String): CloudItem? {
        return widgetXApi.uploadGifInformation(gif, publisherId).unwrapBody()
    }

    fun uploadPicture(picture: CloudItem, publisherId: String): CloudItem? {
        return widgetXApi.uploadPictureInformation(picture, publisherId).unwrapBody()
    }

    fun uploadWpg(wpg: CloudItem, publisherId: String): CloudItem? {
        return widgetXApi.uploadWallpaperCollectionInformation(wpg, publisherId).unwrapBody()
    }

    /**
     * Each URL getter rebuilds its string from BASE_URL on every read and makes no request.
     */
    val shareTemplateUrl: String
        get() = "${BASE_URL}/api/pub/info/shareTemplate/v1"

    val addWidgetUrl: String
        get() = "${BASE_URL}/api/pub/info/redirect/addWidget"

    val agreementUrl: String
        get() = "${BASE_URL}/api/pub/info/redirect/agreement"

    val newbieArticleUrl: String
        get() = "${BASE_URL}/api/pub/info/newbieArticle/v1"

    val newbieVideoUrl: String
        get() = "${BASE_URL}/api/pub/info/newbieVideo/v1"

    val policyUrl: String
        get() = "${BASE_URL}/api/pub/info/redirect/policy"

    val freeProUrl: String
        get() = "${BASE_URL}/api/pub/info/redirect/freePro"

    /**
     * The account calls the user screens make, under the names they use.
     */
    object UserRepository {
        /**
         * Each member delegates directly to the WidgetApi function of the same name. It therefore
         * blocks, throws ApiException and falls back to defaults exactly as that function does.
         */
        fun getUserInfo(): UserInfo? = WidgetApi.getUserInfo()

        fun unbindWechat(): Boolean = WidgetApi.unbindWechat()

        fun getUploadUrl(filename: String = ""): String? = WidgetApi.getUploadUrl(filename)

        fun saveUserInfo(userInfo: UserInfo): Long? = WidgetApi.saveUserInfo(userInfo)

        fun getPublicUrl(filename: String = ""): String? = WidgetApi.getPublicUrl(filename)
    }
}
