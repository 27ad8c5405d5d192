/*
 * Pairs an id with a points value, both strings defaulting to empty.
 */
package com.selnotor.Wallet.Model

data class SuggestPointModel(
    val id: String = "",
    val points: String = ""
)
