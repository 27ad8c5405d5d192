/*
 * One saved address, parcelable via @Parcelize; AddressAdapter shows a badge when isDefault is set
 * and preselects the first isSelected entry.
 */
package com.selnotor.DemoGrocery.Address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val id: Int,
    val title: String,
    val fullName: String,
    val phone: String,
    val fullAddress: String,
    val cityStatePin: String,
    var isDefault: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable
