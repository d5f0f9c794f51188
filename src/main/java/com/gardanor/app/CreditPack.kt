/*
 * Describes a credit bundle by id, title and credit count, with an optional price string.
 */
package com.gardanor.app

data class CreditPack(val id: String, val title: String, val credits: Int, val price: String = "")
