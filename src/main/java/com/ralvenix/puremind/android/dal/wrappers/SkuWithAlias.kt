/*
 * Holds a SKU string together with an alias string as an immutable value pair.
 */
package com.ralvenix.puremind.android.dal.wrappers

data class SkuWithAlias(
    val sku: String,
    val alias: String
)
