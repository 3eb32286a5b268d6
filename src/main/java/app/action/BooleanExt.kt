package app.action

// Flags are stored as Int columns: 1 is true, 0 is false. These convert between the two forms and
// pick between two values, under the names the callers use.

fun Boolean.toInt(): Int = if (this) 1 else 0

@JvmName("boolToIntOf")
fun Boolean.boolToInt(): Int = toInt()

@JvmName("boolToIntOf2")
fun boolToInt(value: Boolean): Int = value.toInt()

fun toFlag(value: Boolean): Int = value.toInt()

/**
 * Both return the Int 1 or 0, exactly as toInt does.
 */
fun Boolean.toByte(): Int = toInt()

fun Boolean.asNullableBoolean(): Int = toInt()

/** A null Boolean counts as false. */
fun Boolean?.orFalse(): Int = (this == true).toInt()

/**
 * Only 1 counts as true. The values 2, -1 and null are all false.
 */
@JvmName("isTrueOf")
fun Int?.isTrue(): Boolean = this == 1

@JvmName("isTrueOf2")
fun isTrue(value: Int?): Boolean = value.isTrue()

fun Int.toBoolean(): Boolean = isTrue()

fun Int.asNonNullBoolean(): Boolean = isTrue()

val Int.boolean: Boolean
    get() = isTrue()

/**
 * Unlike Boolean?.orFalse, this returns a Boolean. Null and every value but 1 give false.
 */
fun Int?.orFalse(): Boolean = isTrue()

fun Int?.orZero(): Int = this ?: 0

fun String?.orEmptyString(): String = this ?: ""

fun String?.toNonNull(): String = this ?: ""

/** The first value when the receiver is true, else the second. */
@JvmName("selectOf")
fun <T> Boolean.select(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

@JvmName("selectOf2")
fun <T> select(condition: Boolean, whenTrue: T, whenFalse: T): T = condition.select(whenTrue, whenFalse)

fun <T> Boolean.choose(whenTrue: T, whenFalse: T): T = select(whenTrue, whenFalse)

fun <T> Boolean.then(whenTrue: T, whenFalse: T): T = select(whenTrue, whenFalse)

@JvmName("ifTrueElseOf")
fun <T> Boolean.ifTrueElse(whenTrue: T, whenFalse: T): T = select(whenTrue, whenFalse)

@JvmName("ifTrueElseOf2")
fun <T> ifTrueElse(condition: Boolean, whenTrue: T, whenFalse: T): T = condition.select(whenTrue, whenFalse)

fun <T> ifTrue(condition: Boolean, whenTrue: T, whenFalse: T): T = condition.select(whenTrue, whenFalse)

/** The string resource for a button or title: the first when the condition holds. */
fun button(condition: Boolean, whenTrue: Int, whenFalse: Int): Int = condition.select(whenTrue, whenFalse)

/**
 * A new list is always built, so changes to it do not reach the source collection.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
