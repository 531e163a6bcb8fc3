package com.cyrarix.other.ui.discord.model

/**
 * One member of a dao, shown by its name.
 */
data class MemberModel(val name: String)
