/*
 * Content tagged with nullable feel and goal lists and a recommended-order index.
 */
package com.ralvenix.puremind.android.dal.content

interface CategorizedEntity {
    var feels: List<String>?
    var goals: List<String>?
    var recommendedOrderedIndex: Int
}
