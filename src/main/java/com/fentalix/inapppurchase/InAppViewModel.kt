/*
 * Builds the LiveData state for a premium subscription screen from remote config strings and the
 * billing service. Texts, image URLs, cards and about items are read once at construction, and the
 * JSON values are parsed with Gson. Cards are combined with the theme flag to pick a row binder
 * for each card. Calling loadIapDetails sets iapParams, which starts a SKU details query. Its
 * result feeds tabItems, and tabItems combined with the tab index gives selectedTabItem.
 */
package com.fentalix.inapppurchase

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.fentalix.inapppurchase.adapters.InAppAboutItem
import com.fentalix.inapppurchase.adapters.LayoutBinder
import com.fentalix.inapppurchase.models.InAppPurchaseItem
import com.fentalix.inapppurchase.utils.Period
import com.belderex.AppModule
import com.belderex.R
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.map
import com.belderex.core.util.switchMap
import com.belderex.core.util.zip
import com.belderex.models.coredata.CoreData
import com.belderex.models.coredata.CoreDataParams
import com.google.gson.Gson

class InAppViewModel(application: Application) : CyreZaAndroidViewModel(application) {

    // General Config
    private val params = MutableLiveData<CoreDataParams>()
    /**
     * Fetches core data again each time params receives a value, always passing false as the
     * second argument.
     */
    private val coreData: LiveData<Resource<CoreData>> = params.switchMap { AppModule.coreDataRepo.getCoreData(it, false) }.also { register(it) }
    private val _pageIdx = MutableLiveData<Int>().apply { value = 0 }
    val pageIdx: LiveData<Int> get() = _pageIdx
    private val _tabIdx = MutableLiveData<Int>().apply { value = 0 }
    val tabIdx: LiveData<Int> get() = _tabIdx

    // Theme
    private val _theme = MutableLiveData<Boolean>().apply { value = application.resources.getString(R.string.is_dark_mode_on) == "dark" }
    /**
     * True only when the is_dark_mode_on string resource equals "dark", and nothing in this class
     * changes it afterwards.
     */
    val theme: LiveData<Boolean> get() = _theme

    // Card Items
    private val cards = MutableLiveData<List<InAppCardItem>>().apply { value = with(AppModule.firebase.getString("premium_view_features")) { if (isNotBlank()) {
        // A blank config string yields no cards; otherwise the JSON array is parsed and kept in
        // its stored order.
        Gson().fromJson(this, Array<InAppCardItem>::class.java).toList() } else { emptyList() } } }
    val cardItems = cards.zip(this._theme).map { pair ->
        pair.first.map { item -> if (item.type == "default") {
            // A "default" card with imagePosition "top" gets the top layout, and any other
            // "default" card gets the bottom one. "list" gets the list layout, and every other
            // type falls back to the embedded layout, which alone receives no theme flag.
            if (item.imagePosition == "top") InAppCardDefaultTopItem(item, pair.second) as LayoutBinder<RecyclerView.ViewHolder> else InAppCardDefaultBottomItem(item, pair.second) as LayoutBinder<RecyclerView.ViewHolder>
        } else if (item.type == "list") InAppCardListItem(item, pair.second) as LayoutBinder<RecyclerView.ViewHolder> else InAppCardEmbeddedItem(item) as LayoutBinder<RecyclerView.ViewHolder> } }.also { register(it) }

    // Subscription Config
    private val _logoUrl = MutableLiveData<String>().apply { value = AppModule.firebase.getString("premium_view_logo") }
    val logoUrl: LiveData<String> get() = _logoUrl
    private val _backdropUrl = MutableLiveData<String>().apply { value = AppModule.firebase.getString("premium_view_background") }
    val backdropUrl: LiveData<String> get() = _backdropUrl
    private val _aboutUsItems = MutableLiveData<List<InAppAboutItem>>().apply { with(AppModule.firebase.getString("premium_view_about_us")) { if (length > 0) {
        value = Gson().fromJson(this, Array<InAppAboutItem>::class.java).toList() } else { emptyList<InAppAboutItem>() } } }
    val aboutUsItems: LiveData<List<InAppAboutItem>> get() = _aboutUsItems
    private val _legalText = MutableLiveData<String>().apply { value = AppModule.firebase.getString("premium_view_legal") }
    val legalText: LiveData<String> get() = _legalText
    private val _continueFreeText = MutableLiveData<String>().apply { value = AppModule.firebase.getString("premium_view_continue_free") }
    val continueFreeText: LiveData<String> get() = _continueFreeText
    private val _subscribedView = MutableLiveData<SubscribedView>().apply { value = Gson().fromJson(AppModule.firebase.getString("premium_view_subscribed"), SubscribedView::class.java) }
    val subscribedView: LiveData<SubscribedView> get() = _subscribedView

    // IAP Details
    private val iapParams = MutableLiveData<Int>()
    /**
     * Each new iapParams value creates a fresh LiveData that first posts loading and posts success
     * later from the billing callback.
     */
    val iapDetails = iapParams.switchMap {
        val data = MutableLiveData<Resource<List<SkuPurchaseItem>>>().apply { postValue(Resource.loading(null)) }
        with(AppModule.firebase.getString("premium_view_purchase_items")) {
            if (isNotBlank()) {
                val items = Gson().fromJson(this, Array<InAppPurchaseItem>::class.java)
                val skuList = items.map { i -> i.googlePlaySku }
                AppModule.premiumService.querySkuDetailsAsync(BillingClient.SkuType.SUBS, skuList) { billingResult, skuDli ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDli != null && skuDli.all { d -> skuList.indexOf(d.sku) != -1 }) {
                        // Details are put back into config order by their index in skuList. For
                        // example, with skuList ["a","b"] and replies b then a, the pairs
                        // (1,b),(0,a) sort to a then b, each matched with items at that index.
                        data.postValue(Resource.success(skuDli
                            .map { d -> Pair(skuList.indexOf(d.sku), d) }
                            .sortedBy { p -> p.first }
                            .map { p -> SkuPurchaseItem(items[p.first], p.second) }.toList()))
                    }
                } }
        }
        data
    }

    // Tab Items
    val tabItems = iapDetails.map { d ->
        val item = d.data?.map { p ->
            val period = Period.parse(p.skuDetails.subscriptionPeriod)
            // The billing period string is parsed and formatted as tab text using the application
            // context.
            InAppTabItem(p, period.toString(getApplication()))
        }
        // Missing data becomes an empty list, while the state and error are passed through
        // unchanged.
        Resource(d.state, item ?: emptyList(), d.error)
    }.also { register(it) }

    // Query Selected Subscription Item
    val selectedTabItem = _tabIdx.zip(tabItems).map { pair -> Resource(pair.second.state, pair.second.data?.getOrNull(pair.first), pair.second.error) }
    val sku get() = AppModule.premiumService.liveCurrentSku
    /**
     * Posts 0 only when the value is unset or not 0, so a later call after 0 has been set does not
     * start another query.
     */
    fun loadIapDetails() { with(iapParams.value) { if (this == null || this != 0) { iapParams.postValue(0) } } }

    fun setPageIdx(idx: Int) { _pageIdx.postValue(idx) }
    fun setTabIdx(idx: Int) { _tabIdx.postValue(idx) }
}
