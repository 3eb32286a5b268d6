/*
 * Holds one weather reading of nullable strings; WeatherResult wraps a list of readings with
 * status, info and infocode.
 */
package app.model

class WeatherInfo(
    val weather: String?,
    val temperature: String?,
    val winddirection: String?,
    val windpower: String?,
    val humidity: String?,
) {

    data class WeatherResult(
        val lives: List<WeatherInfo>?,
        val infocode: String?,
        val info: String?,
        val status: String?,
    ) {
        /**
         * WeatherInfo is not a data class, so each entry in lives prints with the default object
         * toString.
         */
        override fun toString(): String {
            return "Result(lives=$lives, infocode=$infocode, info=$info, status=$status)"
        }
    }
}
