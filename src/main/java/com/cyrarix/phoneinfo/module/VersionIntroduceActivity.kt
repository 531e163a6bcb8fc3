/*
 * Shows a Compose page listing version notes, where each entry is a version label above its
 * description. initView gets the view model, sets the page content and then calls loadData.
 * content observes the view model's LiveData, so the list appears and refreshes whenever a value
 * is posted. The page's back icon closes the activity.
 */
package com.cyrarix.phoneinfo.module

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.cyrarix.compose.ui.public_.Page
import com.cyrarix.module_plugin_base.base.BaseActivity
import com.cyrarix.phoneinfo.R
import com.cyrarix.phoneinfo.beans.VersionIntroduceBean
import com.cyrarix.phoneinfo.viewmodel.VersionIntroduceViewModel

@ExperimentalUnitApi
class VersionIntroduceActivity : BaseActivity() {
    /**
     * Assigned only in initView, so content and loadData are reached through safe calls and do
     * nothing while it is null.
     */
    var mVersionIntroduceViewModel: VersionIntroduceViewModel? = null
    companion object{
        /**
         * Uses an explicit Intent with no extras, so the screen shows only what the view model
         * loads.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,VersionIntroduceActivity::class.java))
        }
    }

    override fun resouceId(): Int {
        return 0
    }

    override fun useComposeUI(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVersionIntroduceViewModel = ViewModelProvider(this).get(VersionIntroduceViewModel::class.java)
        setContent {
            // The back-icon lambda finishes the activity, and the last lambda before the content
            // block does nothing.
            Page("版本介绍",R.drawable.ic_back, null, {finish()}, {}) {
                content(mVersionIntroduceViewModel)
            }
        }
        // Calling this after setContent still updates the UI, because content recomposes when the
        // LiveData changes.
        mVersionIntroduceViewModel?.loadData()
    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    /**
     * Draws nothing until the LiveData holds a non-null list. asReversed gives a reversed view, so
     * a list [1.0, 1.1] shows 1.1 first.
     */
    @ExperimentalUnitApi
    @Composable
    fun content(model:VersionIntroduceViewModel?){
        // Newest versions first
        model?.dataLivedata?.observeAsState()?.value?.asReversed()?.let { versionIntroduceList ->
            LazyColumn{
                itemsIndexed(versionIntroduceList){ index, versionIntroduceBean ->
                    EachItem(versionIntroduceBean)
                }
            }
        }
    }

    @ExperimentalUnitApi
    @Composable
    fun EachItem(bean:VersionIntroduceBean){
        // The version text is 20sp and the description is gray at 18sp, both at full width.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)) {
                Text(text = bean.version, modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 10.dp), fontSize = TextUnit(20f, TextUnitType.Sp))
                Text(text = bean.introduce, modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp), color = Color.Gray, fontSize = TextUnit(18f, TextUnitType.Sp))
        }
    }
}
