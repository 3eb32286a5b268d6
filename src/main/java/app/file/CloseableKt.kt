/*
 * Runs a block against a Closeable and then closes it; if the block threw, any exception from
 * closing is attached to that error as suppressed, so the block's own exception is the one
 * rethrown.
 */
package app.file

import java.io.Closeable

/**
 * 关闭资源；已有异常时，关闭产生的异常附加到该异常上
 */
@PublishedApi
@SinceKotlin("1.1")
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

/**
 * 执行block后关闭资源，无论是否抛出异常
 */
public inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    // Set in the catch before closing, so the finally block does not close the resource a second
    // time.
    var closed = false
    try {
        return block(this)
    } catch (e: Throwable) {
        closed = true
        if (KotlinVersion.CURRENT.isAtLeast(1, 1, 0)) {
            this.closeFinally(e)
        } else {
            try {
                this?.close()
            } catch (closeException: Throwable) {
                // 忽略关闭时的异常
            }
        }
        throw e
    } finally {
        if (!closed) {
            if (KotlinVersion.CURRENT.isAtLeast(1, 1, 0)) {
                this.closeFinally(null)
            } else {
                this?.close()
            }
        }
    }
}
