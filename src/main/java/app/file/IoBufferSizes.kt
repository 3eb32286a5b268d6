/*
 * Shared byte counts for I/O buffers, from small to large.
 */
package app.file

object IoBufferSizes {

    /**
     * 小块
     */
    const val BUFFER_SIZE_SMALL = 512

    /**
     * 中等块
     */
    const val BUFFER_SIZE_MEDIUM = 4096

    /**
     * 大块
     */
    const val BUFFER_SIZE_LARGE = 8192

}
