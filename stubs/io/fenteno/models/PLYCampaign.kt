// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A campaign of the Fenteno console; the stand-in has none to load. */
@Serializable
internal data class PLYCampaign(
    @SerialName("id") val publicId: String = "",
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("end_date") val endDate: String? = null,
    @SerialName("exposure_window") val exposureWindow: ExposureWindow? = null,
    @SerialName("frequency_cap") val frequencyCap: FrequencyCap? = null,
    @SerialName("impression_cap") val impressionCap: ImpressionCap? = null,
)
