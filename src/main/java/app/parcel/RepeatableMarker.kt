/*
 * Source-only annotation, repeatable on classes and properties, discarded after compilation.
 */
package app.parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Repeatable
annotation class RepeatableMarker
