/*
 * Handles suppressed exceptions with Throwable.addSuppressed and Throwable.suppressed on API 19 or
 * higher, or when the SDK level cannot be read. On older levels it defers to the superclass.
 */
package app.compat

import f3.k_2
import t2.o_2

open class ThrowableSuppressionStrategy : k_2() {

    override fun a(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) cause.addSuppressed(exception)
        else super.a(cause, exception)
    }

    override fun d(exception: Throwable): List<Throwable> {
        if (isSdkAtLeast(19)) return o_2.t(exception.suppressed)
        return super.d(exception)
    }

    // 无法读取SDK版本时视为满足
    fun isSdkAtLeast(version: kotlin.Int): kotlin.Boolean {
        // Example: sdkInt 18 with version 19 gives false; a null sdkInt makes the comparison null,
        // which is not false, so the result is true.
        return SdkVersion.sdkInt?.let { it >= version } != false
    }

    object SdkVersion {

        // 通过反射读取 android.os.Build.VERSION.SDK_INT，非Android环境下为null
        @JvmField
        val sdkInt: kotlin.Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? kotlin.Int
        } catch (e: Throwable) {
            null
        }?.let {

            // 小于等于0说明无效
            if (it > 0) it else null

        }
    }
}
