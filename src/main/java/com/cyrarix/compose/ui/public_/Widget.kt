/*
 * Shows a vertically scrolling list of tappable cards, one for each FuncInfo, each tinted with its
 * entry's color and labeled with its name. FunctionList lazily composes a FuncItem for each index
 * and passes the same callback down, so a tap hands the tapped FuncInfo back to the caller.
 */
package com.cyrarix.compose.ui.public_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyrarix.compose.entities.FuncInfo

@Composable
@ExperimentalMaterialApi
fun FunctionList(functions: ArrayList<FuncInfo>, onClick: (FuncInfo) -> Unit) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(15.dp)) {
        // This empty item and the one at the end have no height, but spacedBy still puts 15dp
        // beside them, which gives a 15dp margin above the first card and below the last.
        item {

        }
        items(functions.size) {
            FuncItem(functions[it], onClick)
        }
        item {

        }
    }
}

@Composable
@ExperimentalMaterialApi
private fun FuncItem(info: FuncInfo, onClick: (FuncInfo) -> Unit) {
    // Padding comes after the width and height, so each card fills the width minus 15dp on each
    // side and stays 200dp tall.
    Card(
        onClick = { onClick(info) },
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(horizontal = 15.dp),
        backgroundColor = info.color,
        elevation = 2.dp
    ) {
        Column(verticalArrangement = Arrangement.Center) {
            Text(
                text = info.name,
                modifier = Modifier.padding(start = 15.dp),
                color = Color.White,
                fontSize = MaterialTheme.typography.h5.fontSize,
                textAlign = TextAlign.Start
            )
        }
    }
}
