/*
 * Builds a three-tab screen in Compose: a Scaffold holds a NavHost with three routes, each showing
 * a placeholder page, and a bottom bar whose items come from getItems(). A tab shows as selected
 * in two ways. Its route can match the current back-stack entry's route. A remembered index, set
 * on click, picks the filled icon and the label color. The icon lists, the titles and the screens
 * are all matched by position, so they must keep the same length and order. Clicking a tab
 * navigates with popUpTo the graph's start destination and single-top launch.
 */
package com.cyrarix.compose.ui.demo

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.cyrarix.compose.R
import com.cyrarix.compose.viewmodel.MainViewModel
import com.cyrarix.module_plugin_base.utils.ResUtils

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Composable
fun BottomTabPage() {
    // A new MainViewModel is built each time this function runs, and the same instance is handed
    // to all three pages through Tab.
    val mainViewModel = MainViewModel()
    Tab(mainViewModel)
}

@ExperimentalFoundationApi
@Composable
fun Tab(viewModel: MainViewModel) {
    // Outline icons used for tabs whose index differs from bottomTabSelectIndex; position 0, 1, 2
    // pairs with the same position in selectedIcons, tabTitles and items.
    val unSelectedIcons = listOf(
        R.drawable.ic_home,
        R.drawable.ic_video,
        R.drawable.ic_profile
    )
    val selectedIcons = listOf(
        R.drawable.ic_home_fill,
        R.drawable.ic_video_fill,
        R.drawable.ic_profile_fill
    )
    // Labels read by tab index, so a fourth screen in items without a fourth title would throw
    // IndexOutOfBoundsException.
    val tabTitles = listOf("组织", "发现", "我的")
    // Starts at 0 to match Home, the start destination; it changes only in onClick, so a
    // back-stack change alone updates the selected flag but not the icon or label color.
    val bottomTabSelectIndex = remember { mutableStateOf(0) }
    // Remembered so the same controller survives recomposition; the NavHost and the bottom bar
    // share it, and every page receives it.
    val navController = rememberNavController()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = {
            NavHost(navController, startDestination = Screen.Home.route) {
                // Each route string from Screen maps to one page, all given the same viewModel and
                // navController.
                composable(Screen.Home.route) { HomePage(viewModel, navController) }
                composable(Screen.Find.route) { FindPage(viewModel, navController) }
                composable(Screen.Profile.route) { ProfilePage(viewModel, navController) }
            }
        },
        /*底部导航栏*/
        bottomBar = {
            BottomNavigation(
                backgroundColor = Color.White,
                elevation = 3.dp
            ) {
                // Reading the entry as State makes the bottom bar recompose whenever the current
                // destination changes.
                val bottomTabNavBackStack = navController.currentBackStackEntryAsState()
                // Stays null when there is no entry or its destination has no route, and then no item
                // is marked selected.
                val currentRoute =
                    bottomTabNavBackStack?.value?.destination?.route
                // Example: tapping index 1 sets the index to 1 and navigates to Screen.Find.route;
                // popUpTo pops back to Home, so the stack becomes Home then Find, and tapping Find
                // again reuses the top entry. If ResUtils.context is null, the label color falls
                // back to Color(0), which is fully transparent.
                getItems().forEachIndexed { index, screen ->
                    BottomNavigationItem(
                        selected = currentRoute == screen.route,
                        onClick = {
                            bottomTabSelectIndex.value = index
                            navController.navigate(screen.route) {
                                // Pop up to the start destination of the graph to
                                // avoid building up a large stack of destinations
                                // on the back stack as users select items
                                popUpTo(navController.graph.startDestinationId)
                                // Avoid multiple copies of the same destination when
                                // reselecting the same item
                                launchSingleTop = true
                            }
                        },
                        icon = {
                            if (index == bottomTabSelectIndex.value) {
                                // The filled variant is drawn only for the tab whose index matches
                                // the remembered selection.
                                Image(
                                    painter = painterResource(
                                        id = selectedIcons[index]
                                    ),
                                    contentDescription = null
                                )
                            } else {
                                Image(
                                    painter = painterResource(
                                        id = unSelectedIcons[index]
                                    ),
                                    contentDescription = null
                                )
                            }
                        },
                        label = {
                            Text(
                                tabTitles[index],
                                color = if (index == bottomTabSelectIndex.value) Color(
                                    ResUtils.context?.resources?.getColor(R.color.purple_700) ?: 0
                                ) else Color(
                                    ResUtils.context?.resources?.getColor(R.color.unselect_tab_color)
                                        ?: 0
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                    )
                }
            }
        }
    )
}

/**
 * Centers a vertically scrollable column holding one text label; FindPage and ProfilePage use the
 * same layout with different text.
 */
@Composable
fun HomePage(viewModel: MainViewModel, navController: NavHostController) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Each page keeps its own scroll state through rememberScrollState, and the centering Box
        // keeps short content in the middle of the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Home Page")
        }
    }
}

/**
 * Same layout as HomePage, reached through Screen.Find.route.
 */
@Composable
fun FindPage(viewModel: MainViewModel, navController: NavHostController) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Find Page")
        }
    }
}

/**
 * Same layout as HomePage, reached through Screen.Profile.route.
 */
@Composable
fun ProfilePage(viewModel: MainViewModel, navController: NavHostController) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Profile Page")
        }
    }
}

/**
 * The order here sets the tab order and the index used to look up icons and titles.
 */
private val items =
    listOf(
        Screen.Home,
        Screen.Find,
        Screen.Profile
    )

/**
 * Returns the same list object on every call.
 */
fun getItems(): List<Screen> {
    return items;
}

const val KEY_ROUTE = "key_route"
