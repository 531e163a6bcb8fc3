package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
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
    // Emits 1, 11, 111, 22, 222, 2, 3. After the filter, map and take(2) below, only "M:11" and
    // "M:111" reach the list.
    val flowOf = flowOf(1, 11, 111, 22, 222, 2, 3)
    val filterFlow = remember {
        flowOf.filter { it >= 10 }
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
    // Keyed on the remembered flow, so collection starts once and is cancelled when this leaves
    // composition.
    LaunchedEffect(take2Flow) {
        take2Flow.onEach {
            // A new list is assigned instead of mutating the old one in place, because only
            // assigning the state triggers recomposition.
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
