package app.bitwise

/**
 * Marker for annotations whose use requires an explicit opt-in.
 */
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
)
/**
 * Binary retention keeps the marker in compiled classes, so dependent modules still enforce
 * opt-in.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@SinceKotlin("1.3")
@MustBeDocumented
public annotation class ExperimentalBitwiseApi
