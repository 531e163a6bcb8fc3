/*
 * Shows a request-like flow and a view model list as Compose screens. In the preview path,
 * RequestFlow's flow emits lists, and only the data of entries with errorCode 0 is kept. A
 * channelFlow then re-emits that data one value at a time, and a LaunchedEffect appends each value
 * to a state list shown in a LazyColumn. The bottom button calls request.post(). The other entry
 * point gets FlowRequestPageViewModel, shows a button that calls addItem and a loading line while
 * showLoading is set, and lists the model's Banner and Item entries between two fixed texts.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.cyrarix.compose.viewmodel.FlowRequestPageViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Preview
@Composable
fun FlowRequestDemo() {
    FlowRequest()
}

@Composable
private fun FlowRequest() {
    var list by remember { mutableStateOf(listOf<String>()) }

    // Remembered so the same request object, and the flows derived from it, survive recomposition;
    // the button below calls post() on this instance.
    val request = remember { RequestFlow() }

    val gotRequest = remember {
        request.getRequestFlow()
    }

    val parseRequest = remember {
        // mapNotNull drops entries with a non-zero errorCode and also those whose data is null.
        // For example, [(0,"a"), (1,"b"), (0,null)] becomes ["a"].
        gotRequest.map {
            it.mapNotNull { item ->
                if (item.errorCode == 0) item.data else null
            }
        }
    }

    val listItem = remember {
        // Turns each emitted list into single emissions; the inner collection is launched in the
        // channelFlow's own scope, so it stops when the collector cancels.
        channelFlow<String?> {
            parseRequest.onEach {
                it.forEach { item ->
                    channel.trySend(item)
                }
            }.launchIn(this)

            // Suspends the producer until the collector cancels, keeping the flow open while
            // parseRequest can still emit.
            awaitClose { }
        }
    }

    LaunchedEffect(listItem) {
        listItem.onEach {
            list = list.toMutableList().apply {
                // The string template turns a null value into the text "null".
                add("${it}")
            }
        }.launchIn(this)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        bottomBar = {
            Button(
                colors = ButtonDefaults.outlinedButtonColors(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(48.dp),
                onClick = {
                    request.post()
                }) {
                Text("点击新增Item")
            }
        }
    ) {
        LazyColumn(
            state = rememberLazyListState(),
            modifier = Modifier.fillMaxSize(),
            content = {
                item {
                    Spacer(modifier = Modifier.size(0.dp))
                }
                items(list.size, key = {
                    it
                }) {
                    Text(text = list[it], modifier = Modifier.padding(vertical = 4.dp))
                }
                item {
                    Spacer(modifier = Modifier.size(0.dp))
                }
            }
        )
    }
}

@ExperimentalTextApi
@Composable
fun FlowRequestDemo(viewModelStoreOwner: ViewModelStoreOwner) {
    // The same view model instance is returned for this owner, so state survives recomposition.
    val model = ViewModelProvider(viewModelStoreOwner).get(FlowRequestPageViewModel::class.java)
    content(model)
    // Called after the content is emitted, on each composition of this function.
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

        // The loading line is present only while the flag's value is true.
        if (model.showLoading.value) Text(
            "Loading...",
            modifier = Modifier.padding(start = 15.dp, top = 15.dp)
        )

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(15.dp),
            content = {
            item {
                Text(
                    text = "这是 add 之前的 text",
                    modifier = Modifier.padding(start = 15.dp, top = 15.dp)
                )
            }

            items(model.list) { entry ->

                if (entry is FlowRequestPageViewModel.Banner) {
                    Text(
                        text = entry.text,
                        modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                        fontSize = 30.sp
                    )
                }

                if (entry is FlowRequestPageViewModel.Item) {
                    Text(
                        text = entry.text,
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
