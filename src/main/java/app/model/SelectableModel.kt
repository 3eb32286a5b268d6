package app.model

/**
 * A list row that wraps one entity; selection itself is kept by the adapter, by position.
 */
abstract class SelectableModel<T>(val entity: T)
