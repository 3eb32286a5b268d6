/*
 * Queues select clauses as lambdas and, when runSelect is called, registers them all on one
 * SelectInstance in shuffled order, so no clause wins just by being listed first. The clause
 * methods only queue work, so every clause must be added before runSelect.
 */
package app.select

import kotlin.coroutines.Continuation

@PublishedApi
internal class SelectBuilderImpl<in R>(
    uCont: Continuation<R>
) : SelectBuilder<R> {
    val instance = SelectInstance(uCont)


    /**
     * Each entry registers one clause on instance when invoked; nothing is registered at the
     * moment it is added.
     */
    val clauses = ArrayList<() -> Unit>()

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {

        clauses += { registerSelectClause1(instance, block) }
    }

    @PublishedApi
    internal fun failWith(e: Throwable) {
        instance.resumeWithException(e)
    }

    /**
     * Skips registration if the instance is already selected. A throw from any clause goes to the
     * instance instead of the caller, and then the instance's result is returned.
     */
    @PublishedApi
    internal fun runSelect(): Any? {
        if (!instance.isSelected) {
            try {
                clauses.shuffle()
                clauses.forEach { it.invoke() }
            } catch (e: Throwable) {
                instance.resumeWithException(e)
            }
        }
        return instance.getResult()
    }

    override fun SelectClause0.invoke(block: suspend () -> R) {

        clauses += { registerSelectClause0(instance, block) }
    }

    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {

        clauses += { registerSelectClause2(instance, param, block) }
    }

    /**
     * Without a parameter, the clause is registered with null cast to P.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <P, Q> SelectClause2<P, Q>.invoke(block: suspend (Q) -> R) = invoke(null as P, block)

    override fun onTimeout(timeMillis: Long, block: suspend () -> R) {

        clauses += object : () -> Unit {
            fun execute() {
                instance.onTimeout(timeMillis, block)
            }

            override fun invoke() = execute()
        }
    }

}
