/*
 * Shows Kotlin flow operators and view-model-driven lists as Compose screens. The preview path
 * builds a cold flow of seven numbers and filters, maps and truncates it. It collects the result
 * in a LaunchedEffect and appends each value to a state list that a LazyColumn renders. The other
 * entry point gets FlowOperationPageViewModel from the given owner and draws three stacked lists
 * from its list, filterlist and flatMapConcatList. It then calls the model's three loaders.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.cyrarix.compose.viewmodel.FlowOperationPageViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

@Preview
@Composable
fun FlowOperationDemo() {
    FlowOperation()
}

@Composable
private fun FlowOperation() {
    // Traced through the chain below, 1 fails the filter, 11 and 111 become "M:11" and "M:111",
    // and take(2) then stops collection, so 22, 222, 2 and 3 are never read.
    val sourceFlow = flowOf(1, 11, 111, 22, 222, 2, 3)
    // remember keeps each flow instance across recompositions; LaunchedEffect is keyed on
    // take2Flow, so a fresh instance on every pass would cancel and restart the collection.
    val filterFlow = remember {
        sourceFlow.filter { it >= 10 }
    }
    val mapFlow = remember {
        filterFlow.map { "M:$it" }
    }

    val take2Flow = remember {
        mapFlow.take(2)
    }
    var list by remember {
        mutableStateOf(listOf<String>())
    }
    // The collection runs as a child of the effect's coroutine, so it is cancelled when this
    // composable leaves the composition.
    LaunchedEffect(take2Flow) {
        take2Flow.onEach {
            // A new list is built and assigned rather than mutating in place, because only the
            // assignment to the state-backed variable triggers recomposition of the LazyColumn.
            list = list.toMutableList().apply {
                add(it)
            }
        }.launchIn(this)
    }
    LazyColumn(content = {
        items(list.size) {
            Text(text = list[it], modifier = Modifier.padding(vertical = 4.dp))
        }
    })
}

@ExperimentalTextApi
@Composable
fun FlowOperationDemo(viewModelStoreOwner: ViewModelStoreOwner) {

    // The provider returns the same view model for this owner while its store lives, so repeated
    // compositions share the lists and loaders.
    val viewModel = ViewModelProvider(viewModelStoreOwner).get(FlowOperationPageViewModel::class.java)

    // The content reads the model's lists first; the loaders below run in the same composition
    // pass, each time this function composes.
    content(model = viewModel)
    // Start loading the data shown in the lists
    viewModel.getOriginData()
    viewModel.getFilterData()
    viewModel.getFlatMapConcat()
}

@Composable
private fun content(model: FlowOperationPageViewModel) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Text(text = "原数据:", modifier = Modifier.padding(start = 15.dp, top = 15.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(15.dp)) {

            // The empty leading and trailing items have no size, so with spacedBy they add a 15dp
            // gap before the first and after the last real row.
            item {  }

            // Each entry is shown by its id and text fields in large type; filterlist and
            // flatMapConcatList below are rendered the same way.
            items(items = model.list, itemContent = {
                Text(
                    text = "id:${it.id}, text:${it.text}",
                    modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                    fontSize = 30.sp
                )
            })

            item {  }
        }

        Text(text = "id = 1 的数据:", modifier = Modifier.padding(start = 15.dp, top = 15.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(15.dp)) {

            item {  }

            items(items = model.filterlist, itemContent = {
                Text(
                    text = "id:${it.id}, text:${it.text}",
                    modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                    fontSize = 30.sp
                )
            })

            item {  }
        }

        Text(text = "flatMapConcat text = 的数据:", modifier = Modifier.padding(start = 15.dp, top = 15.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(15.dp)) {

            item {  }

            // Entries here are printed whole through string interpolation, not by fields.
            items(items = model.flatMapConcatList, itemContent = {
                Text(
                    text = "text:${it}",
                    modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                    fontSize = 30.sp
                )
            })

            item {  }
        }
    }
}
