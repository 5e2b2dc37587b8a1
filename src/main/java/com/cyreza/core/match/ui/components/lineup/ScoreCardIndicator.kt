/*
 * Draws a small bordered badge for a highlighted lineup player, showing overlapping 12dp icons for
 * goals, own goals and a card taken from LineupPlayerUiState. ScoreCardIndicator picks the colors
 * and the icon order, then calls the three private indicator composables. Each indicator draws at
 * most one icon. The drawable helpers return an alternate icon only when
 * CyreZaTheme.colors.customized is set and the badge is not selected.
 */
package com.cyreza.core.match.ui.components.lineup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.cyreza.core.match.ui.model.lineup.LineupPlayerUiState
import com.cyreza.core.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.ScoreCardSelectedBackground
import com.cyreza.core.ui.theme.designsystem.ScoreCardSelectedBorder

/**
 * 하이라이트 대상 선수의 득점/카드 도트를 표시합니다.
 *
 * [goalsFirst]는 아이콘 순서를 정합니다:
 * - true: 골 / 자살골 / 카드 순서
 * - false: 카드 / 자살골 / 골 순서
 */
@Composable
fun ScoreCardIndicator(
    modifier: Modifier = Modifier,
    player: LineupPlayerUiState,
    isSelected: Boolean = false,
    goalsFirst: Boolean = true,
) {
    // Players who are not highlighted produce no layout at all, not even the background or border.
    if (!player.isHighlight) return

    // Selection swaps both the fill and the border for fixed selected colors; otherwise the
    // theme's surfaceVariant and border colors apply.
    val backgroundColor = if (isSelected) ScoreCardSelectedBackground else CyreZaTheme.colors.surfaceVariant
    val borderColor =if (isSelected) ScoreCardSelectedBorder else CyreZaTheme.colors.border
    val shape = RoundedCornerShape(4.dp)

    Box(
        modifier = modifier
            .background(backgroundColor, shape)
            .border(
                border = BorderStroke(1.dp, borderColor),
                shape = shape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The negative spacing of -5dp makes the 12dp icons overlap. The zIndex values decide
        // stacking: goal is 3, own goal 2 and card 1, so the goal stays on top whatever the order.
        // If no indicator emits an icon, the padded, bordered box is still drawn.
        Row(
            modifier = Modifier.padding(2.dp),
            horizontalArrangement = Arrangement.spacedBy((-5).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the left-to-right order changes here; the overlap stacking from zIndex stays
            // the same in both branches.
            if (goalsFirst) {
                GoalIndicator(player, isSelected)
                OwnGoalIndicator(player, isSelected)
                CardIndicator(player, isSelected)
            } else {
                CardIndicator(player, isSelected)
                OwnGoalIndicator(player, isSelected)
                GoalIndicator(player, isSelected)
            }
        }
    }
}

/** 테마와 선택 상태에 따라 골 아이콘 리소스 ID 반환 */
@Composable
private fun getGoalDrawable(isSelected: Boolean): Int {
    // The alternate icon is used only when customized is true and isSelected is false. A selected
    // badge always gets ic_goal, and so does a badge when customized is false.
    val isNewYear = CyreZaTheme.colors.customized
    return if (isNewYear && !isSelected) R.drawable.ic_goal_alt else R.drawable.ic_goal
}

/** 테마와 선택 상태에 따라 자살골 아이콘 리소스 ID 반환 */
@Composable
private fun getOwnGoalDrawable(isSelected: Boolean): Int {
    val isNewYear = CyreZaTheme.colors.customized
    return if (isNewYear && !isSelected) R.drawable.ic_own_goal_alt else R.drawable.ic_own_goal
}

/** 테마와 선택 상태에 따라 빨간 카드 아이콘 리소스 ID 반환 */
@Composable
private fun getRedCardDrawable(isSelected: Boolean): Int {
    val isNewYear = CyreZaTheme.colors.customized
    return if (isNewYear && !isSelected) R.drawable.ic_red_card_alt else R.drawable.ic_red_card
}

/** 테마와 선택 상태에 따라 2차 옐로카드 아이콘 리소스 ID 반환 */
@Composable
private fun getYellowRedCardDrawable(isSelected: Boolean): Int {
    val isNewYear = CyreZaTheme.colors.customized
    return if (isNewYear && !isSelected) R.drawable.ic_yellow_red_card_alt else R.drawable.ic_yellow_red_card
}

/**
 * One icon is shown however many goals there are, so scored = 3 still draws a single icon. A value
 * of zero or less draws nothing.
 */
@Composable
private fun GoalIndicator(state: LineupPlayerUiState, isSelected: Boolean) {
    if (state.scored > 0) {
        Image(
            painter = painterResource(getGoalDrawable(isSelected)),
            contentDescription = "Goal",
            modifier = Modifier
                .size(12.dp)
                .zIndex(3f)
        )
    }
}

@Composable
private fun OwnGoalIndicator(state: LineupPlayerUiState, isSelected: Boolean) {
    // Works the same way as GoalIndicator: any positive scoredOwnGoal count gives one icon, drawn
    // beneath the goal icon.
    if (state.scoredOwnGoal > 0) {
        Image(
            painter = painterResource(getOwnGoalDrawable(isSelected)),
            contentDescription = "Own Goal",
            modifier = Modifier
                .size(12.dp)
                .zIndex(2f),
        )
    }
}

@Composable
private fun CardIndicator(state: LineupPlayerUiState, isSelected: Boolean) {
    // Only the raw values of YELLOW, RED and YELLOW_RED match a branch. Any other cardTypeV2 value
    // falls through the when and draws no card.
    val cardType: Int = state.cardTypeV2
    when (cardType) {
        // The yellow card has no alternate drawable, so it looks the same whatever the theme or
        // selection state.
        CardType.YELLOW.value -> {
            Image(
                painter = painterResource(id = R.drawable.ic_yellow_card),
                contentDescription = "Yellow Card",
                modifier = Modifier
                    .size(12.dp)
                    .zIndex(1f)
            )
        }
        CardType.RED.value -> {
            Image(
                painter = painterResource(id = getRedCardDrawable(isSelected)),
                contentDescription = "Red Card",
                modifier = Modifier
                    .size(12.dp)
                    .zIndex(1f)
            )
        }
        CardType.YELLOW_RED.value -> {
            Image(
                painter = painterResource(id = getYellowRedCardDrawable(isSelected)),
                contentDescription = "Yellow-Red Card",
                modifier = Modifier
                    .size(12.dp)
                    .zIndex(1f)
            )
        }
    }
}
