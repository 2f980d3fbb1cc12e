@file:JvmName("Maybes")

package app.ui.common

/**
 * The app's own helper that wraps a value which may be missing into a [Maybe] (extension
 * function; Java calls it as `Maybes.toOptional(value)`).
 */

/** The empty Maybe for null, otherwise a [SomeValue] holding this value. */
@Suppress("UNCHECKED_CAST")
fun <T> T?.toOptional(): Maybe<T> = if (this == null) EmptyMaybe.instance as Maybe<T> else SomeValue(this)
