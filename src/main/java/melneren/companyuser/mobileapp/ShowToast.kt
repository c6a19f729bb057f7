/*
 * Holds a toast's message and a duration that defaults to short.
 */
package melneren.companyuser.mobileapp

import android.widget.Toast

data class ShowToast(
    val message: String,
    val duration: Int = Toast.LENGTH_SHORT
)
