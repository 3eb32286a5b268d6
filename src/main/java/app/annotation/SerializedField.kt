package app.annotation

/**
 * Marks a field that belongs to this device only (ids, widget sizes, runtime state); the
 * export and import Gson instances skip it through SerializerFactory.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedField
