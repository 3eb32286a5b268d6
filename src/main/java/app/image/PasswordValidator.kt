package app.image

/**
 * Input checks for the account screens: a password has 6 to 20 characters, a phone number is a
 * mainland mobile number (11 digits starting with 1).
 */
object PasswordValidator {
    /**
     * matches() needs the whole string to fit, so exactly 11 characters are allowed, e.g.
     * 10000000000.
     */
    private val PHONE = Regex("^1\\d{10}$")

    /**
     * Both ends are allowed. Length counts UTF-16 chars, so a character outside the BMP counts as
     * 2.
     */
    fun isValidPassword(password: String?): Boolean = password != null && password.length in 6..20

    fun isValid(password: String?): Boolean = isValidPassword(password)

    fun isValidPhone(phone: String?): Boolean = phone != null && PHONE.matches(phone)
}

fun String?.isValidPhone(): Boolean = PasswordValidator.isValidPhone(this)

fun String?.isValid(): Boolean = PasswordValidator.isValidPassword(this)

/**
 * Renamed on the JVM because it would clash with the String?.isValid() extension.
 */
@JvmName("isValidOf")
fun isValid(password: String?): Boolean = PasswordValidator.isValidPassword(password)
