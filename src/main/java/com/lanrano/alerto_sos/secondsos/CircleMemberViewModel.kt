/*
 * Exposes the community members owned by one creator as a read-only StateFlow, which stays empty
 * until getMembers is first called.
 */
package com.lanrano.alerto_sos.secondsos

import androidx.lifecycle.ViewModel
import com.lanrano.alerto_sos.community.database.DatabaseHelper
import com.lanrano.alerto_sos.community.module.CommunityMember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CircleMemberViewModel(
    val db: DatabaseHelper
) : ViewModel() {
    private val _uiState = MutableStateFlow<List<CommunityMember>>(emptyList())
    val uiState: StateFlow<List<CommunityMember>> = _uiState.asStateFlow()



    fun getMembers(createdBy: String){
        // The query runs on the caller's thread, and each call replaces the previous list whole.
        _uiState.value = db.getCommunityMembersByOwner(createdBy)

    }
}
