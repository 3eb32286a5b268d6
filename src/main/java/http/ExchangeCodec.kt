package http

import java.io.IOException
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
interface ExchangeCodec {

    /**
     * Returns a sink that writes the request body; contentLength is the declared body length.
     */
    @Throws(IOException::class)
    fun createRequestBody(
        request: Request,
        contentLength: Long
    ): Sink

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)


    fun connection(): RealConnection

    /**
     * May be called from another thread to abort the exchange in progress.
     */
    fun cancel()

    @Throws(IOException::class)
    fun flushRequest()

    /**
     * Completes writing the request, after which no more body can be sent.
     */
    @Throws(IOException::class)
    fun finishRequest()

    /**
     * Returns a builder for the caller to read a response with, or null if no response is available
     * yet.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    /**
     * Returns a stream that reads the response body.
     *
     * @param response received earlier using [readResponseHeaders].
     */
    @Throws(IOException::class)
    fun openResponseBody(response: Response): Source

    /**
     * Returns the trailers of the latest received HTTP response.
     */
    @Throws(IOException::class)
    fun trailers(): Headers

    /**
     * Returns the reported content length of the response.
     */
    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    companion object {
        /**
         * Time limit in milliseconds when discarding the remaining stream.
         */
        const val DISCARD_STREAM_TIMEOUT_MILLIS = 100
    }
}
