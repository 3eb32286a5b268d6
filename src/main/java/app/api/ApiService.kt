/*
 * Declares the Retrofit HTTP endpoints the app calls on its backend. These cover storage tokens
 * and URLs, SMS, password and WeChat login, payment orders and pricing, picture, wallpaper-group
 * and GIF uploads, admin moderation of resources and users, rewards, download counters, public
 * constants and per-user flags. Retrofit turns each annotated method into a request against a path
 * relative to the base URL it is built with. It returns a Call that sends nothing until the caller
 * executes or enqueues it. Every response except reportDevice's is decoded into a ResultModel
 * wrapper, so callers unwrap that before using the payload.
 */
package app.api

import app.model.CloudItem
import app.model.DownloadModel
import app.model.ManageResourceModel
import app.model.Order
import app.model.Page
import app.model.Premium
import app.model.PriceModel
import app.model.ResultModel
import app.model2.UserInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.Unit

interface ApiService {
    /**
     * 获取七牛云存储的文件URL
     * @param filename 文件名
     */
    @GET("api/qn/url/{filename}")
    fun getQiniuUploadUrl(
        @Path("filename") filename: String,
    ): Call<ResultModel<String>>

    /**
     * 获取qiniu私有资产拉取凭证
     *
     * @return token
     */
    @GET("api/qn/token/p/{filename}")
    fun getQiniuPrivateToken(
        @Path("filename") filename: String,
    ): Call<ResultModel<String>>

    /**
     * 获取七牛云存储的上传token
     */
    @GET("api/qn/token/{filename}")
    fun getQiniuUploadToken(
        @Path("filename") filename: String,
    ): Call<ResultModel<String>>

    /**
     * 客户端向服务器报告设备信息
     */
    @PUT("api/user/device/{deviceInfo}")
    fun reportDevice(
        @Path("deviceInfo") deviceInfo: String,
    ): Call<Unit>

    /**
     * 获取折扣
     */
    @GET("api/p/discount")
    fun getDiscount(): Call<ResultModel<Int>>

    /**
     * Takes no arguments, so the answer depends only on what the server reads from the request
     * itself. The verdict arrives as the Boolean payload inside ResultModel, and the caller must
     * unwrap it before use.
     */
    @GET("api/user/valid")
    fun isUserValid(): Call<ResultModel<Boolean>>

    /**
     * Both values go into the path in order, type first: checkDownload(2, "abc") requests GET
     * api/cloud/download/2/abc. The Int is written as plain decimal. A uid containing a slash is
     * percent-encoded rather than splitting the path into extra segments. The answer comes back as
     * the Boolean payload.
     */
    @GET("api/cloud/download/{type}/{uid}")
    fun checkDownload(
        @Path("type") type: Int,
        @Path("uid") uid: String,
    ): Call<ResultModel<Boolean>>

    /**
     * 获取我已经上传的资源列表，这部分是展示给用户的
     */
    @GET("api/cloud/myshare")
    fun myShare(): Call<ResultModel<List<ManageResourceModel>>>

    /**
     * 获取可以查看的用户信息
     *
     * @param uniqueId 用户ID
     * @return 用户信息
     */
    @GET("api/user/admin/userInfo/{uniqueId}")
    fun getUserInfoAdmin(
        @Path("uniqueId") uniqueId: String,
    ): Call<ResultModel<UserInfo>>

    /**
     * 获取管理员的资源管理列表
     */
    @GET("api/cloud/list/admin/20/{page}")
    fun loadManageResources(
        @Path("page") currentPage: Int,
        @Query("checked") checked: Boolean?,
        @Query("ban") deleted: Boolean?,
        @Query("sortType") sort: Int = 0
    ): Call<ResultModel<Page<ManageResourceModel>>>

    /**
     * 获取我的资源信息，需要用户认证才能获取
     *
     * @param uniqueId 资源的ID
     */
    @GET("api/cloud/admin/resource/{uniqueId}")
    fun getMyResourceInfo(
        @Path("uniqueId") uniqueId: String,
    ): Call<ResultModel<ManageResourceModel>>

    /**
     * 管理员修改资源的状态
     *
     * @param uniqueId 资源的ID
     * @param checked 状态
     * @param reason 审核结果说明
     */
    @POST("api/cloud/check/{resourceId}/{checked}")
    fun setResourceChecked(
        @Path("resourceId") uniqueId: String?,
        @Path("checked") checked: Boolean,
        @Query("reason") reason: String?,
    ): Call<ResultModel<Boolean>>

    /**
     * One DELETE endpoint both sets and clears the flag, because the Boolean lands in the last
     * path segment. For example, setResourceDeletedLogic("r1", false) sends DELETE
     * api/cloud/delete/logic/r1/false, so the verb alone does not mean the resource goes away.
     * uniqueId is typed nullable, but a null value fails when Retrofit builds the request, so
     * callers must supply an id.
     */
    @DELETE("api/cloud/delete/logic/{uniqueId}/{deleted}")
    fun setResourceDeletedLogic(
        @Path("uniqueId") uniqueId: String?,
        @Path("deleted") deleted: Boolean,
    ): Call<ResultModel<Boolean>>

    /**
     * A plain GET keyed only by the resource id, returning a Boolean payload. Like the other
     * reward calls, its nullable id still has to be non-null by the time the request is built, or
     * Retrofit refuses to create it.
     */
    @GET("api/cloud/get/reward/{uniqueId}")
    fun getReward(
        @Path("uniqueId") uniqueId: String?,
    ): Call<ResultModel<Boolean>>

    /**
     * The template keeps its trailing slash, and num travels as a query parameter. For example,
     * sendReward("r1", 3) posts to api/cloud/reward/r1/?num=3. This path is the same as
     * cancelReward's, so only the HTTP method tells the two requests apart.
     */
    @POST("api/cloud/reward/{uniqueId}/")
    fun sendReward(
        @Path("uniqueId") uniqueId: String?,
        @Query("num") num: Int, // 转发数量
    ): Call<ResultModel<Boolean>>

    /**
     * Targets the same api/cloud/reward/{uniqueId}/ path as sendReward, but with DELETE and no
     * num, so the id alone identifies what is cancelled.
     */
    @DELETE("api/cloud/reward/{uniqueId}/")
    fun cancelReward(
        @Path("uniqueId") uniqueId: String?,
    ): Call<ResultModel<Boolean>>

    /**
     * 修改资源的描述
     *
     * @param uniqueId 资源的ID
     * @param content 描述内容
     */
    @POST("api/cloud/update/description/{uniqueId}/")
    fun updateDescription(
        @Path("uniqueId") uniqueId: String?,
        @Query("content") content: String,
    ): Call<ResultModel<Boolean>>

    /**
     * 手机短信验证登录，传过来的只有手机号和一个验证码
     *
     * @return token字符串
     */
    @POST("api/login/sms")
    fun loginWithTelephoneNumberForToken(
        @Query("phoneNumber") phoneNumber: String,
        @Query("code") code: String,
    ): Call<ResultModel<String>>

    /**
     * 使用用户名和密码登录，传过来的是用户名和密码
     *
     * @return token字符串
     */
    @POST("api/login/normal")
    fun loginWithPasswordForToken(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Call<ResultModel<String>>

    /**
     * 使用微信登录
     *
     * @return token字符串
     */
    @POST("api/login/wechat")
    fun loginWithWxCodeForToken(
        @Query("code") code: String,
        @Query("v") version: Int,
    ): Call<ResultModel<String>>

    /**
     * 注册新用户
     *
     * @param username: 用户名
     * @param password: 密码
     * @return token字符串
     */
    @POST("api/login/register")
    fun register(
        @Query("nickname") username: String,
        @Query("password") password: String,
    ): Call<ResultModel<String>>

    /**
     * 查询指定订单的支付状态
     * @return 订单状态信息
     */
    @GET("api/o/paid/{orderId}")
    fun checkOrderStatus(@Path("orderId") orderId: String): Call<ResultModel<Boolean>>

    /**
     * 创建一个支付订单，然后获取支付必要信息
     * @param price 价格
     * @param paymentChannel 支付渠道
     * @return 支付必要信息
     */
    @POST("api/o/n/{amount}/{payType}")
    fun createPayOrder(
        @Path("amount") price: Float,
        @Path("payType") paymentChannel: String,
    ): Call<ResultModel<String>>

    /**
     * 获取价格模型
     *
     * @return 价格
     */
    @GET("api/p/pm")
    fun getPaymentMethods(): Call<ResultModel<PriceModel>>

    /**
     * 请求一个支付订单
     *
     * @param fee 需要支付的金额
     * @param paymentChannel 支付渠道
     * @return 订单信息
     */
    @GET("api/o/p/{amount}/{payType}/{duration}/{v3Forever}")
    fun requestOrder(
        @Path("amount") fee: Float,
        @Path("payType") paymentChannel: String,
        @Path("duration") duration: Int,
        @Path("v3Forever") isForeverSubscription: Int,
        @Query("v") v: Int?,
    ): Call<ResultModel<Order>>

    /**
     * 取消订单
     */
    @PUT("api/o/cancel/{orderId}")
    fun cancelOrder(
        @Path("orderId") orderId: String,
    ): Call<ResultModel<Boolean>>

    /**
     * 上传图片信息
     *
     * @param item        图片信息
     * @param publisherId 发布者ID
     * @return 上传后的资源信息
     */
    @POST("api/cloud/picture/upload/{publisherId}")
    fun uploadPictureInformation(
        @Body item: CloudItem,
        @Path("publisherId") publisherId: String,
    ): Call<ResultModel<CloudItem>>

    /**
     * 上传壁纸组信息
     *
     * @param item        壁纸组信息
     * @param publisherId 发布者ID
     * @return 上传后的资源信息
     */
    @POST("api/cloud/wpg/upload/{publisherId}")
    fun uploadWallpaperCollectionInformation(
        @Body item: CloudItem,
        @Path("publisherId") publisherId: String,
    ): Call<ResultModel<CloudItem>>

    /**
     * 上传动图信息
     *
     * @param item        动图信息
     * @param publisherId 发布者ID
     * @return 上传后的资源信息
     */
    @POST("api/cloud/gif/upload/{publisherId}")
    fun uploadGifInformation(@Body item: CloudItem, @Path("publisherId") publisherId: String): Call<ResultModel<CloudItem>>

    /**
     * 获取用户组设置信息
     *
     * @param key 项目的key
     */
    @GET("api/pub/info/d/{s}")
    fun getUserGroupUserConfig(
        @Path("s") key: String,
    ): Call<ResultModel<Boolean>>

    /**
     * 获取公共信息，获取键值是Int类型的
     *
     * @param key 项目的key
     */
    @GET("api/pub/info/const/i/{key}")
    fun getConstInt(
        @Path("key") key: String,
    ): Call<ResultModel<Int>>

    /**
     * 获取公共信息，获取键值对是Boolean类型的
     *
     * @param key 项目的key
     */
    @GET("api/pub/info/const/b/{key}")
    fun getConstBool(
        @Path("key") key: String,
    ): Call<ResultModel<Boolean>>

    /**
     * 获取反馈内容
     */
    @GET("api/pub/info/feedback")
    fun getFeedback(): Call<ResultModel<String>>

    /**
     * 获取应用推广内容
     */
    @GET("api/pub/info/promotion")
    fun getPromotion(): Call<ResultModel<String>>

    /**
     * 判断此手机号是否可以绑定，手机号被绑定后就不能再绑定到其它账号上，除非解绑
     *
     * @param phoneNumber 要检查的账号
     * @return 是否可以绑定
     */
    @GET("api/user/isNewPhoneNumber")
    fun isNewPhoneNumber(
        @Query("phoneNumber") phoneNumber: String,
    ): Call<ResultModel<Boolean>>

    /**
     * 请求一个验证码发送
     *
     * @param phoneNumber 手机号
     * @return 请求结果
     */
    @POST("api/login/requestSmsCode")
    fun requestSmsCode(
        @Query("phoneNumber") phoneNumber: String,
    ): Call<ResultModel<String>>

    /**
     * 根据Token拉取一个用户信息
     *
     * @return 用户基本信息
     */
    @GET("api/user/userInfo")
    fun getUserInfo(): Call<ResultModel<UserInfo>>

    /**
     * 获取用户的会员状态
     *
     * @return 会员状态
     */
    @GET("api/p/mo")
    fun getMembership(): Call<ResultModel<Int>>

    /**
     * 使用激活码激活用户，执行成功之后可以获得激活码的内容
     *
     * @param code 激活码
     * @return 激活成功则返回激活码SKU，如果激活失败则返回错误
     */
    @POST("api/activation/use/{code}")
    fun useActivationCode(@Path("code") code: String): Call<ResultModel<Premium>>

    /**
     * 检查指定标记的状态
     *
     * @param flag 标记
     * @return 是否是
     */
    @GET("api/p/automatic/{flag}/check")
    fun checkRepeatUpload(@Path("flag") flag: Int): Call<ResultModel<Boolean>>

    /**
     * 判断用户状态
     */
    @GET("api/p/automatic/{flag}")
    fun automaticUserStatus(@Path("flag") flag: Int): Call<ResultModel<Boolean>>

    /**
     * 修改用户名称，只能修改自己的名称
     *
     * @param username 用户名称
     */
    @POST("api/user/update/nickname")
    fun updateNickname(@Query("nickname") username: String): Call<ResultModel<Long>>

    /**
     * 修改用户密码
     *
     * @param password 新密码
     * @param originPassword 原密码
     * @return 修改状态
     */
    @POST("api/user/update/password")
    fun updatePassword(@Query("password") password: String,
                       @Query("originPassword") originPassword: String): Call<ResultModel<Long>>

    /**
     * 删除用户
     *
     * @param password 用户密码
     * @return 删除结果
     */
    @POST("api/user/delete")
    fun deleteAccount(@Query("password") password: String?): Call<ResultModel<Boolean>>

    /**
     * 修改用户信息，需要使用基本信息类传输，所有修改使用一个解决，包含用户头像和用户昵称
     */
    @POST("api/user/updateInfo")
    fun updateUserInfo(@Body userInfo: UserInfo): Call<ResultModel<Long>>

    /**
     * 绑定微信账号
     *
     * @param code 微信授权码
     *
     * @return 绑定结果
     */
    @POST("api/user/bind/wechat")
    fun bindWechatAccount(@Query("code") code: String, @Query("v") v: Int): Call<ResultModel<Boolean>>

    /**
     * 解除微信账号绑定
     *
     * @return 解绑结果
     */
    @POST("api/user/unbind/wechat")
    fun unbindWechatAccount(@Query("v") v: Int): Call<ResultModel<Boolean>>

    /**
     * 更新手机号
     *
     * @param phoneNumber 账号
     * @param code        验证码
     * @return 更新结果
     */
    @POST("api/user/update/phoneNumber")
    fun updatePhoneNumber(@Query("phoneNumber") phoneNumber: String, @Query("code") code: String): Call<ResultModel<Long>>

    /**
     * 增加下载量
     */
    @GET("api/cloud/wpg/download/{wid}")
    fun addWpgDownloadCount(
        @Path("wid") wid: String,
    ): Call<ResultModel<Boolean>>

    /**
     * Same shape as addWpgDownloadCount, with gif in place of wpg: addGifDownloadCount("g7")
     * requests GET api/cloud/gif/download/g7. The gid is URL-encoded into the path. Building the
     * Call alone sends nothing, so no count changes until it is executed or enqueued.
     */
    @GET("api/cloud/gif/download/{gid}")
    fun addGifDownloadCount(
        @Path("gid") gid: String,
    ): Call<ResultModel<Boolean>>

    /**
     * 获取公开的资源列表
     */
    @GET("api/pub/resource/list/20/{page}")
    fun loadTemplates(
        @Path("page") page: Int,
        @Query("sortType") sort: Int = 0
    ): Call<ResultModel<Page<DownloadModel>>>

    /**
     * 设置用户标记
     *
     * @param flag 每一个用户标记标记一定含义，允许用户修改
     */
    @POST("api/user/flag/{flag}")
    fun setUserFlag(@Path("flag") flag: Int): Call<ResultModel<Boolean>>

    /**
     * 判断用户是否有设置标记
     *
     * @param flag 每一个用户标记标记一定含义，允许用户修改
     */
    @GET("api/user/flag/{flag}")
    fun getUserFlag(@Path("flag") flag: Int): Call<ResultModel<Boolean>>

    /**
     * 设置用户是否被禁用
     * @param uniqueId 用户ID
     * @param isBlocked 是否被禁用
     */
    @GET("api/user/ban/{uniqueId}/{ban}")
    fun setBanUser(@Path("uniqueId") uniqueId: String?, @Path("ban") isBlocked: Boolean): Call<ResultModel<Boolean>>

    /**
     * 获取产品信息数据
     */
    @GET("api/p/pr")
    fun getProductInfo(): Call<ResultModel<Premium>>
}
