/*
 * Gives Byte and Short the and, or, xor and inv operations by widening to Int, applying the Int
 * operator, then narrowing back, which keeps only the low 8 or 16 bits. The file-level suppression
 * is what lets these functions use the library-internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bitwise

import kotlin.internal.InlineOnly

/**
 * 与操作
 */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Byte.andByte(other: Byte): Byte {
    return (this.toInt() and other.toInt()).toByte()
}

/**
 * 与操作
 */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Short.andShort(other: Short): Short {
    return (this.toInt() and other.toInt()).toShort()
}

/**
 * Inverts the bits in this value.
 */
@Suppress("WRONG_INVOCATION_KIND", "NOTHING_TO_INLINE")
@SinceKotlin("1.1")
@InlineOnly
public inline fun Byte.invByte(): Byte {
    // Sign extension and truncation cancel out: a byte of 15 widens to Int 15, inverts to -16, and
    // narrows to -16, which is the byte 0xF0.
    return this.toInt().inv().toByte()
}

/**
 * Inverts the bits in this value.
 */
@Suppress("WRONG_INVOCATION_KIND", "NOTHING_TO_INLINE")
@SinceKotlin("1.1")
@InlineOnly
public inline fun Short.invShort(): Short {
    return this.toInt().inv().toShort()
}

/**
 * 或操作
 */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Byte.orByte(other: Byte): Byte {
    return (this.toInt() or other.toInt()).toByte()
}

/**
 * 或操作
 */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Short.orShort(other: Short): Short {
    return (this.toInt() or other.toInt()).toShort()
}

/**
 * 异或操作
 */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Byte.xorByte(other: Byte): Byte {
    return (this.toInt() xor other.toInt()).toByte()
}

/**
 * 异或操作
 */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Short.xorShort(other: Short): Short {
    return (this.toInt() xor other.toInt()).toShort()
}
