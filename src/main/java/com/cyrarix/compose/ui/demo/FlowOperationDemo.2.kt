package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.cyrarix.compose.viewmodel.FlowOperationPageViewModel

@ExperimentalTextApi
@Composable
fun FlowOperationDemo(viewModelStoreOwner: ViewModelStoreOwner) {

    // ViewModelProvider returns the same instance for this owner on every call, so recomposition
    // reuses the ViewModel and its lists instead of creating new ones.
    val viewModel = ViewModelProvider(viewModelStoreOwner).get(FlowOperationPageViewModel::class.java)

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

            // The empty item lets spacedBy add a 15.dp gap before the first row, on top of each
            // row's own top padding.
            item {  }

            items(items = model.list, itemContent = {
                Text(
                    text = "id:${it.id}, text:${it.text}",
                    modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                    fontSize = 30.sp
                )
            })

            // The empty trailing item gives the same 15.dp gap after the last row.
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

            // Each element is printed through the string template, so its toString() text is what
            // appears.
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
