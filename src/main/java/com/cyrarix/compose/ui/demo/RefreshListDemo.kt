/*
 * Shows a pull-to-refresh list of cards driven by RefreshListViewModel. RefreshListContent gives
 * SwipeToRefreshLayout the model's refreshingState and refresh callback, a round progress
 * indicator and the list as content. The list observes the model's listdata LiveData and draws one
 * card per entry, colored by the entry and labelled with its name and the model's refreshCount.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyrarix.compose.entities.FuncInfo
import com.cyrarix.compose.ui.public_.SwipeToRefreshLayout
import com.cyrarix.compose.viewmodel.RefreshListViewModel

@Composable
@ExperimentalAnimationApi
@ExperimentalMaterialApi
fun RefreshListPage(viewModel: RefreshListViewModel) {
    RefreshListContent(viewModel)
}

@Composable
@ExperimentalAnimationApi
@ExperimentalMaterialApi
private fun RefreshListContent(model: RefreshListViewModel) {
    SwipeToRefreshLayout(
        model.refreshingState,
        onRefresh = { model.refresh() },
        indicator = { refreshIndicator() },
        content = { listview(model) },
    )
    // This is a plain call in the composable body, so it runs on the first composition and again
    // on every recomposition of RefreshListContent.
    model.init()
}


@ExperimentalMaterialApi
@Composable
fun listview(viewModel: RefreshListViewModel) {
    // observeAsState starts as null until the LiveData holds a value.
    val listdata by viewModel.listdata.observeAsState()
    // While listdata is null, nothing is drawn inside the refresh layout.
    if (listdata != null) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(15.dp),
            content = {
                item {
                }
                items(listdata!!.size) { index ->
                    FuncItem(listdata!![index], viewModel)
                }
                item {
                }
            },
        )
    }
}

@Composable
@ExperimentalMaterialApi
private fun FuncItem(info: FuncInfo, model: RefreshListViewModel) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .padding(horizontal = 15.dp),
        backgroundColor = info.color,
        elevation = 2.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // For example, an entry named A with refreshCount 3 shows A, then 刷新, then 3, then 次.
            Text(
                text = info.name + " 刷新 " + model.refreshCount + " 次",
                modifier = Modifier.padding(start = 15.dp),
                color = Color.White,
                fontSize = MaterialTheme.typography.h5.fontSize,
                textAlign = TextAlign.Start,
            )
        }
    }
}


@Composable
private fun refreshIndicator() {
    Surface(
        shape = CircleShape,
        elevation = 10.dp,
    ) {
        // requiredSize fixes the indicator at 36.dp, and the 4.dp padding inside it leaves 28.dp
        // for the spinner.
        CircularProgressIndicator(modifier = Modifier.requiredSize(36.dp).padding(4.dp))
    }
}
