/*
 * Renders a top app bar whose row holds an optional clickable left icon, a title that fills the
 * free width and optional clickable right text, plus a preview. Each optional item shows only when
 * its argument is non-null, and both click callbacks default to doing nothing.
 */
package com.cyrarix.compose.ui.public_

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrarix.module_plugin_base.R

@Composable
fun AppBar(title: String, @DrawableRes leftIcon: Int? = null, rightText: String? = null, onLeftClick: () -> Unit = {}, onRightClick: () -> Unit = {}) {
    TopAppBar {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null leftIcon skips both the icon and its 5 dp leading gap, so the title then
            // starts 20 dp from the row's start.
            if (leftIcon != null) {
                Spacer(Modifier.width(5.dp))
                Icon(painter = painterResource(id = leftIcon),
                    contentDescription = null,
                    modifier = Modifier.clickable { onLeftClick() })
            }

            Spacer(Modifier.width(20.dp))
            // weight(1f) gives the title all width left after the fixed-size items, which pushes
            // any right text to the row's end.
            Text(text = title, modifier = Modifier.weight(1f), fontSize = 18.sp, textAlign = TextAlign.Start)
            if (rightText != null) {
                Text(text = rightText, modifier = Modifier.clickable { onRightClick() }, textAlign = TextAlign.Center)
                Spacer(Modifier.width(10.dp))
            }

        }
    }

}

@Preview
@Composable
fun PreviewAppBar() {
    // The icon is passed by position as leftIcon, and no right text is given, so only the icon and
    // title show.
    AppBar(title = "hello", R.drawable.ic_back)
}
