package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.cyrarix.compose.viewmodel.FlowRequestPageViewModel

/**
 * Callers must also opt in to ExperimentalTextApi.
 */
@ExperimentalTextApi
@Composable
fun FlowRequestDemo(viewModelStoreOwner: ViewModelStoreOwner) {
    // For the same owner this returns the same view model instance, so the list and loading flag
    // outlive this composable.
    val model = ViewModelProvider(viewModelStoreOwner).get(FlowRequestPageViewModel::class.java)
    content(model)
    model.getData()
}
//Column布局

@Composable
private fun content(model: FlowRequestPageViewModel) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            onClick = { model.addItem() }, modifier = Modifier
                .padding(start = 15.dp, top = 15.dp)
        ) {
            Text(text = "测试添加 item")
        }

        // The loading text shows only while showLoading is true.
        if (model.showLoading.value) Text(
            "Loading...",
            modifier = Modifier.padding(start = 15.dp, top = 15.dp)
        )

        // Each row has 15dp top padding on top of the 15dp spacing, so adjacent texts sit 30dp
        // apart. The fixed texts stay first and last around model.list.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(15.dp),
            content = {
            item {
                Text(
                    text = "这是 add 之前的 text",
                    modifier = Modifier.padding(start = 15.dp, top = 15.dp)
                )
            }

            items(model.list) { obj ->

                if (obj is FlowRequestPageViewModel.Banner) {
                    Text(
                        text = obj.text,
                        modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                        fontSize = 30.sp
                    )
                }

                // Banner and Item rows look the same at 30sp. An entry that is neither emits
                // nothing.
                if (obj is FlowRequestPageViewModel.Item) {
                    Text(
                        text = obj.text,
                        modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                        fontSize = 30.sp
                    )
                }
            }

            item {
                Text(
                    text = "这是 add 之后的 text",
                    modifier = Modifier.padding(start = 15.dp, top = 15.dp)
                )
            }

        })
    }
}
