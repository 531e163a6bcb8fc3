package com.cyrarix.compose.ui.demo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = ComposableSingletonsCustomLayoutKt1

/**
 * Label text only: "(dp)" names a unit, but no number is rendered here.
 */
internal val lambda2: @Composable () -> Unit = { Text(text = "top(dp)") }

internal val lambda3: @Composable () -> Unit = { Text(text = "end(dp)") }

internal val lambda4: @Composable () -> Unit = ComposableSingletonsCustomLayoutKt10

/**
 * Typed with a RowScope receiver because Button hands its content lambda a RowScope; lambda5
 * through lambda13 must all keep it.
 */
internal val lambda5: @Composable RowScope.() -> Unit = ComposableSingletonsCustomLayoutKt11

internal val lambda6: @Composable RowScope.() -> Unit = ComposableSingletonsCustomLayoutKt12

internal val lambda7: @Composable RowScope.() -> Unit = ComposableSingletonsCustomLayoutKt13

internal val lambda8: @Composable RowScope.() -> Unit = ComposableSingletonsCustomLayoutKt14

internal val lambda9: @Composable RowScope.() -> Unit = ComposableSingletonsCustomLayoutKt15

internal val lambda10: @Composable RowScope.() -> Unit = ComposableSingletonsCustomLayoutKt2

internal val lambda11: @Composable RowScope.() -> Unit = ComposableSingletonsCustomLayoutKt3

internal val lambda12: @Composable RowScope.() -> Unit = ComposableSingletonsCustomLayoutKt4

internal val lambda13: @Composable RowScope.() -> Unit = ComposableSingletonsCustomLayoutKt5

/**
 * Nine buttons in the order lambda5 to lambda13, so the Kt11 to Kt15 singletons appear before Kt2
 * to Kt5.
 */
internal val lambda14: @Composable () -> Unit = {
    Button(
        onClick = {
        },
        content = lambda5,
    )
    Button(
        onClick = {
        },
        content = lambda6,
    )
    Button(
        onClick = {
        },
        content = lambda7,
    )
    Button(
        onClick = {
        },
        content = lambda8,
    )
    Button(
        onClick = {
        },
        content = lambda9,
    )
    Button(
        onClick = {
        },
        content = lambda10,
    )
    Button(
        onClick = {
        },
        content = lambda11,
    )
    Button(
        onClick = {
        },
        content = lambda12,
    )
    Button(
        onClick = {
        },
        content = lambda13,
    )
}

internal val lambda15: @Composable () -> Unit = { Text(text = "paddingHorizontal(dp)") }
