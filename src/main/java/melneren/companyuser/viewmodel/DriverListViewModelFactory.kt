/*
 * Creates DriverListViewModel instances through ViewModelProvider, passing them the filter and
 * database this factory was constructed with.
 */
package melneren.companyuser.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import melneren.companyuser.mobileapp.database.room.AppDatabase
import melneren.companyuser.mobileapp.`object`.Driver

class DriverListViewModelFactory(private val filter: Driver.Filter, private val database: AppDatabase) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only DriverListViewModel or a supertype of it can be produced; any other requested class
        // reaches the exception below.
        if (modelClass.isAssignableFrom(DriverListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DriverListViewModel(filter, database) as T
        }
        throw IllegalStateException()
    }

}
