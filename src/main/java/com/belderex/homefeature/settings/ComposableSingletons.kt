/*
 * Keeps ready-made composable lambdas for the items of a notification-sounds list: a spacer, six
 * sound-setting rows and three section headers. Because they are vals of a singleton object, each
 * lambda is created once and the same instance is returned on every access. A list can therefore
 * pass them as item content without building new lambdas. All of their strings come from the core
 * module's resources.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

object ComposableSingletons {

    object NotificationSoundsScreenKt {
        // Empty box used as fixed spacing
        val spacer: @Composable () -> Unit = {
            Box(Modifier.size(11.dp))
        }

        /**
         * Each sound row pairs a label resource with its own snake_case key, and no two of the six
         * rows share a key.
         */
        val matchStatusItem: @Composable LazyItemScope.() -> Unit = {
            DefaultSoundSettingOption(R.string.f2, "match_status")
        }

        val matchEndedItem: @Composable LazyItemScope.() -> Unit = {
            DefaultSoundSettingOption(R.string.p2, "match_ended")
        }

        val goalItem: @Composable LazyItemScope.() -> Unit = {
            DefaultSoundSettingOption(R.string.d2, "goal")
        }

        val goalDisallowedItem: @Composable LazyItemScope.() -> Unit = {
            DefaultSoundSettingOption(R.string.j2, "goal_disallowed")
        }

        val sentOffItem: @Composable LazyItemScope.() -> Unit = {
            DefaultSoundSettingOption(R.string.t2, "sent_off")
        }

        val newsItem: @Composable LazyItemScope.() -> Unit = {
            DefaultSoundSettingOption(R.string.g2, "news")
        }

        /**
         * Headers look up their title with stringResource while composing, so the text follows the
         * current locale instead of being fixed once.
         */
        val headerTitleOne: @Composable LazyItemScope.() -> Unit = {
            HeaderTitle(title = stringResource(R.string.u2))
        }

        val headerTitleTwo: @Composable LazyItemScope.() -> Unit = {
            HeaderTitle(title = stringResource(R.string.l2))
        }

        val headerTitleThree: @Composable LazyItemScope.() -> Unit = {
            HeaderTitle(title = stringResource(R.string.s2))
        }
    }
}
