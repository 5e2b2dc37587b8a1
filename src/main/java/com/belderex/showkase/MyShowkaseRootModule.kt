/*
 * Declares an empty implementation of Showkase's ShowkaseRootModule interface that adds no
 * members.
 */
package com.belderex.showkase

import com.airbnb.android.showkase.annotation.ShowkaseRootModule

class MyShowkaseRootModule : ShowkaseRootModule
