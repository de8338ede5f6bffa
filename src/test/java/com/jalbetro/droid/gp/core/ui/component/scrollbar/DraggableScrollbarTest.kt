package com.jalbetro.droid.gp.core.ui.component.scrollbar

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
import app.ui.scrollbar.rememberDraggableScroller
import app.ui.scrollbar.scrollbarState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DraggableScrollbarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun draggingTheThumbToTheEndScrollsTheGridToItsLastItems() {
        val grid = LazyGridState()
        lateinit var bar: ScrollbarState
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Box(Modifier.size(200.dp, 400.dp)) {
                bar = grid.scrollbarState(100)
                LazyVerticalGrid(GridCells.Fixed(1), state = grid) {
                    items(100) { Box(Modifier.fillMaxWidth().height(40.dp)) }
                }
                grid.DraggableScrollbar(
                    bar, Orientation.Vertical, grid.rememberDraggableScroller(100),
                    Modifier.fillMaxHeight().testTag("bar").align(Alignment.CenterEnd),
                )
            }
        }
        compose.waitForIdle()
        assertEquals(0f, bar.thumbMovedPercent, 0f)
        assertEquals(0.1f, bar.thumbSizePercent, 0.011f)

        compose.onNodeWithTag("bar").performTouchInput { swipeDown(startY = 10f, endY = bottom - 1f) }
        compose.waitForIdle()
        assertEquals(90, grid.firstVisibleItemIndex)
        assertEquals(1f, bar.thumbMovedPercent, 0f)
    }
}
