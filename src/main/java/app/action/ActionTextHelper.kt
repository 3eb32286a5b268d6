package app.action

import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/**
 * Text payloads of the server (feedback channels, promotions) are JSON carried as a string in the
 * envelope. unwrap takes off one layer of JSON string quoting when the text is itself a quoted
 * JSON string, and leaves any other text as it is.
 */
object ActionTextHelper {
    fun unwrap(text: String): String {
        val trimmed = text.trim()
        // Only text that starts with a quote after trimming is parsed. Any other text comes back
        // untrimmed, exactly as given.
        if (!trimmed.startsWith("\"")) {
            return text
        }
        return try {
            // For example, "{\"a\":1}" with its quotes becomes {"a":1}. Malformed quoting returns
            // the original text.
            JsonParser.parseString(trimmed).asString
        } catch (e: JsonParseException) {
            text
        }
    }
}
