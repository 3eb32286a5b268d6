/*
 * Single-method functional interface that takes one value and returns nothing.
 */
package app.callback

fun interface Consumer<T> {
    fun accept(param: T)
}
