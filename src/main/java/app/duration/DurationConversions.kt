@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.duration

import kotlin.internal.InlineOnly
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Converts this [Duration] value to an instance of java.time.[Duration][java.time.Duration].
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
@InlineOnly
public inline fun Duration.toJavaDuration(): java.time.Duration =
    java.time.Duration.ofSeconds(inWholeSeconds, nanosecondsComponent.toLong())

/**
 * Converts this java.time.[Duration][java.time.Duration] value to an instance of [Duration].
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
@InlineOnly
public inline fun java.time.Duration.toKotlinDuration(): Duration =
    seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
