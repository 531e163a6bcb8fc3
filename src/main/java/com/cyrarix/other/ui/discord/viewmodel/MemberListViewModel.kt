package com.cyrarix.other.ui.discord.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel

import com.cyrarix.other.ui.discord.model.MemberModel

class MemberListViewModel:ViewModel() {
    /**
     * Holds the members to show; the click callback does nothing until a caller replaces it.
     */
    val memberList = ObservableArrayList<MemberModel>()

    var onMemberClickListener:(bean:MemberModel,position:Int)->Unit={_, _ ->

    }
}
