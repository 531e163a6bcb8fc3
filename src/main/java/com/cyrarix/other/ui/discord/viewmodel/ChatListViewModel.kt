/*
 * Holds one observable title string that starts empty.
 */
package com.cyrarix.other.ui.discord.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class ChatListViewModel:ViewModel() {
     val title = ObservableField<String>("")
}
