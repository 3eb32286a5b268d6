package app.image

import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Hex-encode the given bytes, two lowercase digits per byte.
 */
fun toHex(result: ByteArray): String {
    val sb = StringBuilder()
    for (b in result) {
        // Masking with 0xFF maps signed bytes to 0..255, so -1 becomes 255 and prints as "ff"
        // instead of a negative value.
        val v = b.toInt() and 0xFF
        // Integer.toHexString drops the leading zero, so values below 0x10 are padded: 10 becomes
        // "0a". This keeps every byte at exactly two digits.
        if (v < 0x10) {
            sb.append(String.format("0%x", v))
        } else {
            sb.append(Integer.toHexString(v))
        }
    }
    return sb.toString()
}

/**
 * Compute a hex-encoded hash of the given bytes.
 */
fun digest(bytes: ByteArray, algorithm: String = "MD5"): String {
    val md = MessageDigest.getInstance(algorithm)
    val result = md.digest(bytes)
    return toHex(result)
}

/**
 * Compute MD5 hash of a file's contents.
 *
 * @throws RuntimeException if MD5 algorithm is unavailable.
 */
fun md5File(file: File): String {
    try {
        val bytes: ByteArray = readFileBytes(file)
        return digest(bytes)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        throw RuntimeException(e)
    }
}

/**
 * Compute MD5 hash of an input stream's contents; a null stream hashes as empty input.
 *
 * @throws RuntimeException if MD5 algorithm is unavailable.
 */
fun md5Stream(steam: InputStream?): String {
    try {
        val md = MessageDigest.getInstance("MD5")
        val buffer: ByteArray = ByteArray(1024)
        var length: Int
        // A null stream skips the loop entirely, and the digest is then taken over empty input.
        // use closes a non-null stream even when a read throws.
        steam?.use { inputStream: InputStream ->
            do {
                length = inputStream.read(buffer)
                if (length > 0) {
                    md.update(buffer, 0, length)
                }
            } while (length > 0)
        }
        val result = md.digest()
        return toHex(result)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        throw RuntimeException(e)
    }
}

/**
 * Compute MD5 hex hash of the given string.
 *
 * @throws RuntimeException if MD5 algorithm is unavailable.
 */
fun md5(source: String): String {
    try {
        // UTF-8 is fixed explicitly so the same string hashes the same way on every device,
        // whatever the default charset.
        val bytes: ByteArray = source.toByteArray(Charsets.UTF_8)
        return digest(bytes)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        throw RuntimeException(e)
    }
}

/**
 * Compute MD5 hash of the given string, returned in uppercase hex.
 */
fun md5Upper(source: String): String = md5(source).uppercase()

/**
 * Compute SHA-256 hex hash of the given string.
 *
 * @throws RuntimeException if SHA-256 algorithm is unavailable.
 */
fun sha256(source: String): String {
    try {
        val bytes: ByteArray = source.toByteArray(Charsets.UTF_8)
        return digest(bytes, "SHA-256")
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        throw RuntimeException(e)
    }
}
