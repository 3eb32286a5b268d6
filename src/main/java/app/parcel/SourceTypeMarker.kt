/*
 * Source-only annotation for type usages, dropped after compilation.
 */
package app.parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SourceTypeMarker
