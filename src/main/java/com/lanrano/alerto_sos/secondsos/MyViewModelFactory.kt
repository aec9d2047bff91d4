/*
 * Supplies view models to a ViewModelProvider; CircleMemberViewModel is the only supported class
 * and gets a new DatabaseHelper built on the stored context.
 */
package com.lanrano.alerto_sos.secondsos

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanrano.alerto_sos.community.database.DatabaseHelper

class MyViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CircleMemberViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CircleMemberViewModel(DatabaseHelper(context)) as T
        }
        // Any other requested class is rejected here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
