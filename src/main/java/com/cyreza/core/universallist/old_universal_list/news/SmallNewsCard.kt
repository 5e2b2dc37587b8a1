/*
 * Draws a compact, clickable news card in Compose: a 64 dp thumbnail with optional video-length
 * and premium overlays, a kicker and title column, and a provider icon, with an optional divider
 * at the bottom. A tap runs the handler that createNewsClickHandler builds from the article, the
 * view model, the screen name from screenNameLocal, the navigation controller, a coroutine scope
 * tied to this composition, the context and the ads flag. By default the view model comes from
 * Hilt, so callers may leave it out.
 */
package com.cyreza.core.universallist.old_universal_list.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.belderex.core.models.news.NewsArticle
import com.belderex.ui.R
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.belderex.ui.basics.asyncImage
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

@Composable
internal fun SmallNewsCard(
	news: NewsArticle,
	showDivider: Boolean,
	model: UniversalListViewModel = hiltViewModel(),
) {
	// These values are read during composition and handed to the click handler. Reading them here
	// means the handler never reads composition locals itself.
	val context = LocalContext.current
	val stringValue = screenNameLocal.current
	val navController = getLocalNavigationController().current.navController
	val coroutineScope = rememberCoroutineScope()

	SquareCard(
		modifier = Modifier.clickable(
			onClick = createNewsClickHandler(
				news,
				model,
				stringValue,
				navController,
				coroutineScope,
				context,
				model.areAdsAllowedUseCase(),
			)
		),
	) {
		Column(
			verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
		) {
			Row(
				modifier = Modifier.padding(8.dp),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				// Image
				Box(contentAlignment = Alignment.TopStart) {
					// The placeholder drawable shows while the image loads and the error drawable
					// shows if loading fails. Crop fills the whole 64 dp square.
					coil.compose.AsyncImage(
						modifier = Modifier.size(64.dp),
						model = coil.request.ImageRequest.Builder(context)
							.data(news.thumbnailImageUrl)
							.crossfade(true)
							.build(),
						placeholder = painterResource(com.belderex.ui.R.drawable.codeqr),
						error = painterResource(com.belderex.ui.R.drawable.error_placeholder),
						contentScale = ContentScale.Crop,
						contentDescription = "",
					)

					// Video Length
					if (news.video != null) {
						// This badge is drawn only when the article has a video. The non-null
						// assertions below depend on the check just above.
						Box(
							modifier = Modifier
								.align(Alignment.BottomEnd)
								.background(Color.Black.copy(alpha = .56f))
								.size(30.dp, 16.dp)
						) {
							// Minutes are duration / 60 and are not padded. Seconds are the
							// remainder, padded to two digits. For example, 125 gives "2:05" and
							// 59 gives "0:59".
							val videoString =
								"${news.video!!.duration / 60}:${
									(news.video!!.duration % 60).toString().padStart(2, '0')
								}"
							Text(
								text = videoString,
								style = CyreZaTheme.typography.caption,
								color = Color.White,
								textAlign = TextAlign.Center,
								modifier = Modifier
									.align(Alignment.Center)
									.padding(horizontal = 4.dp),
							)
						}
					}

					// Premium Icon
					if (news.isPremium == true) {
						// isPremium can be null. Comparing it with true treats null the same as
						// false.
						Row(
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Top,
							modifier = Modifier
								.align(Alignment.TopStart)
								.background(CyreZaTheme.colors.primary)
								.padding(4.dp)
						) {
							Icon(
								painter = painterResource(
									id = com.belderex.ui.R.drawable.ic_arrow_right,
								),
								contentDescription = null,
								tint = CyreZaTheme.colors.onPrimary,
								modifier = Modifier
									.size(12.dp)
									.align(Alignment.CenterVertically),
							)
						}
					}
				}

				// This fixed 8 dp gap separates the thumbnail from the text column.
				Box(modifier = Modifier.width(8.dp))

				// Title
				Column(
					modifier = Modifier
						.weight(1f)
						.align(Alignment.CenterVertically),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					// A null or blank kicker is skipped. The text column then starts directly with
					// the title.
					if (news.kicker?.isNotBlank() == true) {
						Text(
							text = news.kicker!!,
							color = CyreZaTheme.colors.secondary,
							style = CyreZaTheme.typography.labelXXSmall,
							maxLines = 1,
							overflow = TextOverflow.Ellipsis
						)
					}
					Text(
						text = news.title,
						style = CyreZaTheme.typography.subtitle,
						maxLines = 3,
						overflow = TextOverflow.Ellipsis
					)
				}

				// Icon matching the current light or dark theme
				Image(
					painter = rememberAsyncImagePainter(
						model = if (!CyreZaTheme.colors.isDark) news.provider.iconURL else news.provider.provider_icon_inverted_url
					),
					contentDescription = "",
					modifier = Modifier
						.size(12.dp)
						.align(Alignment.Bottom),
				)
			}
		}

		// The divider sits inside SquareCard, below the content column, so it is part of the
		// clickable area.
		if (showDivider) {
			Divider()
		}

	}
}
