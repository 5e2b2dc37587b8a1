package com.cyreza.core.ui.components.expandable_card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * 확장 가능한 카드 컴포넌트입니다.
 *
 * @param expanded 카드 확장 상태
 * @param icon 좌측 아이콘 Composable
 * @param toggle 펼쳐진 상태에서 아이콘/제목 영역 클릭 시 실행될 함수 (선택)
 * @param leadingHeaderTitle 카드 제목
 * @param headerClick 헤더 클릭 시 실행될 함수
 * @param subtitle 카드 부제목 (선택)
 * @param changedFlags ExpandableCardHeaderCount에 전달되는 값
 * @param enabled ExpandableCardHeaderCount에 전달되는 값
 * @param visible 제목 옆 애니메이션 영역 표시 여부
 * @param content 확장 시 표시될 내부 콘텐츠
 */
@Composable
fun ExpandableCard(
    expanded: Boolean,
    icon: @Composable () -> Unit,
    toggle: (() -> Unit)? = null,
    leadingHeaderTitle: String,
    headerClick: () -> Unit,
    subtitle: String = "",
    changedFlags: Int,
    enabled: Boolean = false,
    visible: Boolean = false,
    content: @Composable () -> Unit
) {
    // The 4dp vertical padding sits outside the card, so two stacked cards end up 8dp apart.
    SquareCard(
        modifier = Modifier.padding(vertical = 4.dp)
    ) {
        BaseExpandableCard(
            header = {
                // 헤더 영역 클릭 시 headerClick 실행
                Row(
                    modifier = Modifier
                        .clickable { headerClick() }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This Row groups the icon, title and fade-in slot as one tap target. The
                    // fade-in waits 400 ms and then runs for 300 ms, while the fade-out runs for
                    // 300 ms with no delay.
                    Row (
                        // 펼쳐진 상태이고 toggle이 있을 때만 클릭 가능
                        modifier = Modifier.composed {
                            // The inner clickable takes taps on the icon and title, so those taps
                            // run toggle instead of headerClick. This only happens while the card
                            // is expanded and a toggle is given.
                            if (expanded && toggle != null) {
                                clickable { toggle?.invoke() }
                            } else {
                                // Returning the modifier unchanged leaves this area with no click
                                // handler of its own, so taps here fall through to the outer Row's
                                // headerClick.
                                this
                            }
                        },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // 좌측 아이콘 컨테이너
                        Box(
                            modifier = Modifier.size(20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The fixed 20dp centred box keeps titles aligned across cards
                            // whatever size the icon draws at.
                            icon()
                        }

                        Spacer(modifier = Modifier.size(8.dp))

                        // 카드 제목 텍스트
                        Text(
                            color = CyreZaTheme.colors.textPrimary,
                            style = CyreZaTheme.typography.labelXSmall,
                            text = leadingHeaderTitle
                        )
                        // 제목 옆 애니메이션 영역 (visible이 true일 때만 표시)
                        AnimatedVisibility(
                            visible = visible,
                            enter = fadeIn(animationSpec = tween(300, 400)),
                            exit = fadeOut(animationSpec = tween(300))
                        ) {
                        }
                    }

                    // 여백
                    Box(modifier = Modifier.weight(1f))

                    // 부제목 표시 및 구분선
                    if (subtitle.isNotBlank()) {
                        // A subtitle made only of whitespace counts as blank, so neither it nor
                        // the divider is drawn.
                        Text(
                            color = CyreZaTheme.colors.textPrimary,
                            style = CyreZaTheme.typography.labelXSmall,
                            text = subtitle
                        )

                        // The divider is 1dp wide and 9dp tall, with 8dp of padding on each side.
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp)
                                .width(1.dp)
                                .height(9.dp)
                                .background(color = CyreZaTheme.colors.textPrimary)
                        )
                    }

                    // 우측 헤더 정보 표시
                    ExpandableCardHeaderCount(!expanded, changedFlags, enabled)
                }
            },
            expanded = expanded,
            content = content
        )
    }
}
