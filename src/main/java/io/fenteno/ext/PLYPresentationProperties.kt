/*
 * Bundles the options for showing a presentation (target ids, close-button visibility, colors and
 * load and close callbacks) into a Parcelable value. Each secondary constructor fills a few fields
 * and leaves the rest at the primary defaults.
 */
package io.fenteno.ext

import android.os.Parcelable
import androidx.annotation.Nullable
import io.fenteno.models.PLYPlan
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PLYPresentationProperties constructor(
    val placementId: String? = null,
    val presentationId: String? = null,
    val productId: String? = null,
    val planId: String? = null,
    val contentId: String? = null,
    val displayCloseButton: Boolean = true,
    @IgnoredOnParcel
    val onLoaded: ((Boolean) -> Unit)? = null,
    @IgnoredOnParcel
    val onClose: (() -> Unit)? = null,
    val backgroundColor: String? = null,
    val progressColor: String? = null,
    internal val requestId: String? = null,
    internal val campaignIds: List<String> = emptyList(),
    internal val eventId: String? = null,
): Parcelable {

    /**
     * This is a body property, so Parcelize does not write it and data-class copy() and equals()
     * ignore it. An unparceled or copied instance starts with null.
     */
    @IgnoredOnParcel
    internal var cachedPresentationId: String? = null

    /**
     * Assigned after construction, like cachedPresentationId. It is lost across parceling and
     * copy().
     */
    @IgnoredOnParcel
    internal var resultHandler: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null

    /**
     * Close-only form: all ids and colors stay null and no load callback is set.
     */
    @JvmOverloads
    constructor(
        onClose: () -> Unit,
    ) : this(
        displayCloseButton = true,
        onClose = onClose,
    )

    @JvmOverloads
    constructor(
        displayCloseButton: Boolean = true,
        onLoaded: (Boolean) -> Unit,
        onClose: () -> Unit,
    ) : this(
        placementId = null,
        displayCloseButton = displayCloseButton,
        onLoaded = onLoaded,
        onClose = onClose,
    )

    /**
     * Selects a presentation by its required id. Both callbacks stay null.
     */
    @JvmOverloads
    constructor(
        @Nullable placementId: String? = null,
        presentationId: String,
        @Nullable contentId: String? = null,
    ) : this(
        placementId = placementId,
        presentationId = presentationId,
        contentId = contentId,
        displayCloseButton = true,
    )

}
