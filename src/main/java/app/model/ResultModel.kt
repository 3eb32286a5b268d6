package app.model

/**
 * The server's answer envelope: resultCode 200 means success and data holds the payload;
 * any other code carries an errorMessage key instead.
 */
data class ResultModel<T>(
    val resultCode: Int = 0,
    val errorMessage: String? = null,
    val data: T? = null
)
