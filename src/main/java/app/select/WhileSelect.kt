package app.select

import h4.e2_2

@e2_2
suspend inline fun whileSelect(noinline builder: SelectBuilder<Boolean>.() -> Unit) {
    do {
        val cont = @Suppress("DEPRECATION") select(builder)
    } while (cont)
}
