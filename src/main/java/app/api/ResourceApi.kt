/*
 * Declares the Retrofit endpoints that ApiClient calls; each method only builds a Call, and
 * nothing is sent until it is executed. Relative paths resolve against the base URL given to the
 * Retrofit builder, and most responses are wrapped in ResultModel so ApiClient can unwrap them the
 * same way.
 */
package app.api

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
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import com.google.gson.JsonElement

interface ResourceApi {

    /**
     * Uploads send the CloudItem as the converted request body and get the stored CloudItem back.
     */
    @POST("api/res/wpg/upload/{publisherId}")
    fun uploadWpg(@Body wpg: CloudItem, @Path("publisherId") publisherId: String): Call<ResultModel<CloudItem>>

    @GET("api/res/qn/token/{filename}")
    fun fetchQiniuToken(@Path("filename") filename: String): Call<ResultModel<String>>

    @GET("api/res/gif/download/{gid}")
    fun downloadGif(@Path("gid") gid: String): Call<ResultModel<Boolean>>

    @POST("api/res/gif/upload/{publisherId}")
    fun uploadGif(@Body gif: CloudItem, @Path("publisherId") publisherId: String): Call<ResultModel<CloudItem>>

    @GET("api/res/wpg/download/{wid}")
    fun downloadWpg(@Path("wid") wid: String): Call<ResultModel<Boolean>>

    @POST("api/res/picture/upload/{publisherId}")
    fun uploadPicture(@Body picture: CloudItem, @Path("publisherId") publisherId: String): Call<ResultModel<CloudItem>>

    @GET("api/res/picture/download/{pid}")
    fun downloadPicture(@Path("pid") pid: String): Call<ResultModel<Boolean>>

    @GET("api/res/font/list/{page}")
    fun loadFonts(@Path("page") page: Int): Call<ResultModel<Page<FontData>>>

    /**
     * ApiClient passes no sortType, so its list requests send sortType=0.
     */
    @GET("api/res/gif/list/20/{page}")
    fun loadGifs(@Path("page") page: Int, @Query("sortType") sortType: Int = 0): Call<ResultModel<Page<DownloadModel>>>

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>

    @GET("api/res/publisher/get/{externalId}")
    fun fetchPublisher(@Path("externalId") uniqueId: String?): Call<ResultModel<UserProfile>>

    @GET("api/res/origin/version")
    fun fetchResourceVersion(): Call<ResultModel<Int>>

    /**
     * Placeholders bind by name, so the parameter order differing from the path order does not
     * change the URL.
     */
    @GET("api/res/origin/list/{version}/{page}")
    fun loadOrigins(@Path("page") page: Int, @Path("version") version: Int): Call<ResultModel<Page<UpdateConfig>>>

    @GET("api/res/picture/list/20/{page}")
    fun loadPictures(
        @Path("page") page: Int,
        @Query("sortType") sortType: Int = 0
    ): Call<ResultModel<Page<DownloadModel>>>

    /**
     * Returns the upgrade info directly, without the ResultModel envelope.
     */
    @GET("api/res/upgrade/check/leafwidget")
    fun fetchLeafWidgetUpgrade(): Call<UpgradeInfo?>

    @GET
    fun text(@Url url: String): Call<JsonElement>

    @GET
    fun fetchWeather(@Url url: String): Call<WeatherInfo.WeatherResult>

    @GET("api/res/wpg/list/20/{page}")
    fun loadWpgs(
        @Path("page") page: Int,
        @Query("sortType") sortType: Int = 0
    ): Call<ResultModel<Page<DownloadModel>>>

    @GET
    fun fetchDistrict(@Url url: String): Call<DistrictSearchResult>

    @POST("api/res/publisher/update")
    fun updatePublisher(@Body publisher: UserProfile): Call<ResultModel<Boolean>>
}
