/*
 * Type-usage annotation kept in compiled binaries but hidden from runtime reflection.
 */
package app.parcel

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeMarker
