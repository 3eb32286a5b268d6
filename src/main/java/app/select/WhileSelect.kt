/*
 * Runs select with the same builder again and again until the chosen clause returns false.
 */
package app.select

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.select

@ExperimentalCoroutinesApi
suspend inline fun whileSelect(noinline builder: SelectBuilder<Boolean>.() -> Unit) {
    do {
        val cont = @Suppress("DEPRECATION") select(builder)
    } while (cont)
}
