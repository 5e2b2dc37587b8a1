/*
 * Room entity caching one page of news for a competition; the full response model sits in one
 * column and the string id is the primary key.
 */
package com.belderex.core.a_newstructure.data.local.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.google.gson.annotations.SerializedName

@Entity
data class CompetitionNews(
    var competitionId: Int,
    var page: Int,
    @ColumnInfo
    @SerializedName("response")
    var response: UniversalWrapperDataModel,
    @PrimaryKey
    @SerializedName("id")
    var id: String,
)
