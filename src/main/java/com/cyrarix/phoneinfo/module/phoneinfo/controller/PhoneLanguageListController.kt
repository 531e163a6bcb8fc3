/*
 * Lists each available locale as "country-language" in display names, one per line, and skips
 * locales that have no country. It needs no permission.
 */
package com.cyrarix.phoneinfo.module.phoneinfo.controller

import com.cyrarix.phoneinfo.module.phoneinfo.BaseController

import java.util.Locale

class PhoneLanguageListController : BaseController() {
    override fun getLabel(): String = "系统有效语言"
    override fun getValue(): String {
        val builder = StringBuilder()
        Locale.getAvailableLocales().forEach {
            // A language-only locale such as "en" has a blank displayCountry, so it is left out.
            // Every kept entry ends in \r\n.
            if (it.displayCountry.isNullOrBlank().not()) {
                builder.append("${it.displayCountry}-${it.displayLanguage}")
                builder.append("\r\n")
            }
        }
        return builder.toString()
    }
    override fun hasPermission(): Boolean = true
}
