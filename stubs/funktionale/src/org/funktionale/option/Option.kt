// Stand-in for org.funktionale:funktionale-option (not served by any registry): the members the
// live module calls, with the library's meaning.
package org.funktionale.option

sealed class Option<out T> {

    abstract fun isEmpty(): Boolean

    fun isDefined(): Boolean = !isEmpty()

    abstract fun get(): T

    fun orNull(): T? = if (isEmpty()) null else get()

    inline fun <R> map(f: (T) -> R): Option<R> = if (isEmpty()) None else Some(f(get()))

    inline fun filter(predicate: (T) -> Boolean): Option<T> = if (isDefined() && predicate(get())) this else None

    fun exists(predicate: (T) -> Boolean): Boolean = isDefined() && predicate(get())

    object None : Option<Nothing>() {
        override fun isEmpty() = true
        override fun get() = throw NoSuchElementException("No value")
        override fun toString() = "None"
    }

    data class Some<out T>(val t: T) : Option<T>() {
        override fun isEmpty() = false
        override fun get() = t
    }

    companion object {
        fun <T> empty(): Option<T> = None
    }
}

fun <T> T?.toOption(): Option<T> = if (this != null) Option.Some(this) else Option.None

fun <T> Option<T>.getOrElse(default: () -> T): T = if (isEmpty()) default() else get()

fun <T> Option<T>.orElse(alternative: () -> Option<T>): Option<T> = if (isEmpty()) alternative() else this

fun <T> List<T>.firstOption(): Option<T> = firstOrNull().toOption()
