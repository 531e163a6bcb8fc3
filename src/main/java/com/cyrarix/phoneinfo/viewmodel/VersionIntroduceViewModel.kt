/*
 * Reads a bundled JSON asset of version notes, parses it with Gson into a list and publishes it
 * through dataLivedata for observers.
 */
package com.cyrarix.phoneinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrarix.phoneinfo.beans.VersionIntroduceBean
import com.cyrarix.phoneinfo.utils.AssetHelper

class VersionIntroduceViewModel: ViewModel() {
    val dataLivedata = MutableLiveData<List<VersionIntroduceBean>>()
    fun loadData(){
        val configJsonStr = AssetHelper.getAssetText("version_introduce/version_introduce.json")
        val gson = Gson()
        // The TypeToken keeps the element type, so Gson builds VersionIntroduceBean objects rather
        // than generic maps.
        val type = object : TypeToken<List<VersionIntroduceBean>>() {}.type
        val data: List<VersionIntroduceBean>? =gson.fromJson(configJsonStr, type)
        // Uses setValue, so loadData must run on the main thread; a null parse result is published
        // as is.
        dataLivedata.value=data

    }
}
