package com.ralvenix.puremind.android.dal

/**
 * Remote switches of the For You tab: the getting-started shortcut and the start-session dialog.
 * The defaults turn both on.
 */
data class GettingStartedConfig(
    val gettingStartedOn: Boolean = true,
    val startSessionOn: Boolean = true
)
