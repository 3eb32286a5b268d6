package me.sysavan.base.common

// The ways callers ask for a new CommonDialogFragment; each gives a fresh, empty one to configure.

@JvmName("createOf")
fun CommonDialogFragment.Companion.create(): CommonDialogFragment = CommonDialogFragment.newInstance()

/**
 * Every variant returns a new fragment, never a shared one.
 */
fun CommonDialogFragment.Companion.newDialog(): CommonDialogFragment = CommonDialogFragment.newInstance()

fun CommonDialogFragment.Companion.createInstance(): CommonDialogFragment = CommonDialogFragment.newInstance()

/**
 * This and the extension above would both compile to create(Companion) in one class. The distinct
 * JVM names keep them apart.
 */
@JvmName("createOf2")
fun create(companion: CommonDialogFragment.Companion): CommonDialogFragment = companion.create()

object DialogFactory {
    fun create(companion: CommonDialogFragment.Companion): CommonDialogFragment = companion.create()
}

object DialogFragmentFactory {
    fun create(companion: CommonDialogFragment.Companion): CommonDialogFragment = companion.create()
}
