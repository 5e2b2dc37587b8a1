package com.belderex.core.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Holds four composable slots and a caller-owned expanded state; renderCard extends BoxScope, so
 * it can only be called inside a Box, and toggling expanded here also changes that state for the
 * caller.
 */
class DraggableWindowCard(private val overlay : @Composable () -> Unit,private var expanded: MutableState<Boolean>,private val content: @Composable() () -> Unit, private val background: @Composable() ()->Unit){
    @Composable
    fun BoxScope.renderCard(){

        // A black layer at 6% alpha fills the whole parent box behind the column and dims what
        // lies beneath the card.
        Box(Modifier.fillMaxSize().alpha(0.06f).background(Color.Black))
        Column (
            Modifier,
            Arrangement.Top,
            Alignment.Start,
        ) {
            // The 48dp height sets the header size: the icon takes a square of that height, and
            // the content box gets the remaining width.
            Row (
                Modifier.fillMaxWidth().height(48.dp),
                Arrangement.Start,
                Alignment.CenterVertically

            ){
                // The close icon turns by 45 degrees while collapsed.
                val rotation = animateFloatAsState(if(expanded.flag) 0f else 45f)
                // A click inverts expanded.flag. Padding comes after clickable, so the whole 48dp
                // square stays clickable while the drawn glyph shrinks by 14dp on each side.
                Icon(
                    Icons.Filled.Close,
                    contentDescription = "close",
                    modifier = Modifier.aspectRatio(1f).fillMaxHeight().clickable(onClick = {
                        expanded.flag = !expanded.flag
                    }).rotate(rotation.rot).padding(14.dp),
                    tint = CyreZaTheme.colors.textPrimary
                )
                // weight(1f) works because this Box sits in the Row's scope; it takes all width
                // left after the icon.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center){
                    // A Box draws its children in call order, so background is at the bottom and
                    // overlay ends up on top.
                    background()
                    content()
                        overlay()
                }

            }
        }

    }
    /**
     * Reading value during composition subscribes to the animation, so the icon recomposes as the
     * angle changes.
     */
    private val State<Float>.rot: Float get() = value
}
