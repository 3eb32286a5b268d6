/*
 * Class annotation recorded in the compiled binary but not visible through reflection.
 */
package app.parcel

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class BinaryMarker
