/*
 * Groups email, name and password as one immutable signup value.
 */
package com.ralvenix.puremind.android.dal.auth

data class SignupData(
    val email: String,
    val name: String,
    val password: String
)
