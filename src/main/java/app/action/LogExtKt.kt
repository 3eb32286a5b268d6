package app.action

// 扩展方法供类使用
internal fun Any.logInfo(msg: String?) = Logger.info(this.javaClass, msg)

@JvmName("logDebugOf")
internal fun Any.logDebug(msg: String?) = Logger.debug(this.javaClass, msg)

/**
 * Tags come from the runtime class of the receiver, not the declaring file.
 */
@JvmName("logErrorOf")
internal fun Any.logError(message: String?, throwable: Throwable? = null) = Logger.logError(this.javaClass, message, throwable)

// The forms with the tag object passed first, and the other name for logError.
@JvmName("logErrorOf2")
internal fun logError(any: Any, message: String?, throwable: Throwable? = null) = any.logError(message, throwable)

@JvmName("logDebugOf2")
internal fun logDebug(any: Any, msg: String?) = any.logDebug(msg)

internal fun Any.logException(message: String?, throwable: Throwable? = null) = logError(message, throwable)
