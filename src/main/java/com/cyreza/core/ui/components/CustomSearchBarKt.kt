/*
 * A single-line search field whose text is owned by the caller. Each edit goes out through
 * onValueChange, and the field shows only what comes back as searchText. The keyboard's search
 * action passes the current text to onSearch, then hides the keyboard and clears focus. The clear
 * icon and the cancel button appear only while the text is not blank, and both reset it to an
 * empty string. Watching the keyboard inset keeps focus in step with the keyboard, so
 * onFocusChange reports false whenever the keyboard disappears.
 */
package com.cyreza.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.R
import com.cyreza.core.ui.components.button.CustomTextButton
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

import kotlinx.coroutines.launch

/** ✅ 검색창 컴포넌트 */
@Composable
fun CustomSearchBar(
    modifier: Modifier = Modifier,
    searchText: String = "", // 기본값 설정
    onSearch: (String) -> Unit = {}, // 기본값 설정
    onValueChange: (String) -> Unit = {}, // 기본값 설정
    onFocusChange: (Boolean) -> Unit = {} // 기본값 설정
) {
    val focusManager = LocalFocusManager.current
    // May be null when no software keyboard controller is available, hence the safe calls below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The bottom IME inset in pixels is read during composition, so a change in keyboard height
    // recomposes this function. Any height above zero counts as the keyboard showing.
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Jobs launched here are tied to this composition and are cancelled when the search bar leaves
    // it.
    val coroutineScope = rememberCoroutineScope() // 코루틴 스코프 추가

    // ✅ 키보드가 사라지면 포커스 해제
    LaunchedEffect(imeVisible) {
        // The effect restarts each time imeVisible flips, and it also runs on first composition.
        // Without it, dismissing the keyboard with the system back action would leave the field
        // focused with no keyboard. Clearing focus fires onFocusChanged, so the caller sees false.
        if (!imeVisible) {
            focusManager.clearFocus()
        }
    }

    // ✅ 라인 설정 (행 설정)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // ✅ 검색창
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = 36.dp)
                .weight(1f)
                .clip(RoundedCornerShape(6.dp))
                .border(0.5.dp, CyreZaTheme.colors.outline, RoundedCornerShape(6.dp))
                .background(CyreZaTheme.colors.surface)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // ✅ 텍스트 입력 필드
            BasicTextField(
                value = searchText,
                onValueChange = { newText ->
                    // 최대 30자까지만 입력 허용
                    if (newText.length <= 30) {
                        // An edit that would exceed 30 characters is dropped whole, not truncated.
                        // Pasting 35 characters into an empty field leaves it empty. The limit
                        // covers only user edits, so a longer searchText from the caller is still
                        // shown.
                        onValueChange(newText)
                    }
                },
                // ✅ 포커스 리스너 (on)
                modifier = Modifier
                    .onFocusChanged { focusState ->
                        onFocusChange(focusState.isFocused)
                    },
                enabled = true,
                readOnly = false,
                textStyle = CyreZaTheme.typography.body.copy(color = CyreZaTheme.colors.onSurface),
                // ✅ 키보드 액션 설정
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                // ✅ 검색 버튼 클릭시 이벤트
                keyboardActions = KeyboardActions(
                    onSearch = {
                        onSearch(searchText)
                        // ✅ 키보드 내림
                        coroutineScope.launch {
                            // Runs in a launched job rather than inline, after onSearch has
                            // already received searchText. That value is the text shown at the
                            // last composition.
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    }
                ),
                singleLine = true,
                cursorBrush = SolidColor(CyreZaTheme.colors.onSurface),
                // 아이콘, 힌트, 삭제 버튼을 입력 필드 주위에 배치
                decorationBox = { innerTextField ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // ✅ 검색 아이콘
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_search),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = CyreZaTheme.colors.primary
                        )
                        // Fixed gap between the 12dp search icon and the text area.
                        Spacer(modifier = Modifier.width(6.dp))

                        // ✅ 텍스트 필드 영역
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // ✅ 뷰 플레이스 홀더
                            if (searchText.isEmpty()) {
                                // The hint sits in the same Box, beneath the real text. It checks
                                // isEmpty while the clear controls check isNotBlank. For example,
                                // text of two spaces hides the hint and also shows neither the
                                // clear icon nor the cancel button.
                                Text(
                                    text = stringResource(R.string.search_hint),
                                    color = CyreZaTheme.colors.primary,
                                )
                            }

                            // A decorationBox must call innerTextField exactly once, or no
                            // editable text is drawn.
                            innerTextField()
                        }

                        // This spacer stays even while the clear icon is hidden, so an 8dp gap
                        // always remains at the end of the field.
                        Spacer(modifier = Modifier.width(8.dp))

                        // ✅ x 버튼 (삭제 버튼)
                        AnimatedVisibility(visible = searchText.isNotBlank()) {
                            // X 아이콘 원형 배경
                            Box(
                                modifier = Modifier
                                    .size(16.dp)
                                    .clip(CircleShape)
                                    .clickable { onValueChange("") }
                                    .background(color = CyreZaTheme.colors.surfaceVariant)
                                    .padding(1.dp)
                            ) {
                                // The 1dp padding inside the 16dp circle leaves 14dp for the icon.
                                // Because clip comes before clickable, the touch ripple stays
                                // inside the circle. Unlike the cancel button, this icon clears
                                // only the text and keeps focus and the keyboard.
                                Icon(
                                    imageVector = Icons.Rounded.Close,
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.Center),
                                    tint = CyreZaTheme.colors.primary
                                )
                            }
                        }
                    }
                }
            )
        }

        // ✅ 검색창 우측 버튼
        AnimatedVisibility (visible = searchText.isNotBlank(), modifier = Modifier.align(Alignment.CenterVertically)) {
            // Shares the clear icon's visibility rule, but also closes the keyboard and drops
            // focus after emptying the text.
            CustomTextButton(
                text = stringResource(R.string.cancel),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                values = PaddingValues(8.dp),
                color = CyreZaTheme.colors.primary,
                onClick = {
                    onValueChange("")
                    // ✅ 키보드 내림
                    coroutineScope.launch {
                        keyboardController?.hide()
                        // Clearing focus here fires onFocusChange(false) immediately, without
                        // waiting for the IME inset effect above.
                        focusManager.clearFocus()
                    }
                }
            )
        }
    }
}
