/*
 * Carries an email and password together as one immutable value.
 */
package com.ralvenix.puremind.android.dal.auth

data class LoginData(
    val email: String,
    val password: String
)
