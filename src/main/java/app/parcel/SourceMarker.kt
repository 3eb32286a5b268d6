/*
 * Source-only property annotation, discarded by the compiler and absent from compiled output.
 */
package app.parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class SourceMarker
