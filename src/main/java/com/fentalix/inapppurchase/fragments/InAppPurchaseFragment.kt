/*
 * Shows the subscription screen: a pager of feature cards, one tab per subscription period, a buy
 * button whose labels depend on the selected period's offer, and a top banner about the user's
 * existing subscription. onCreate connects LiveData from an activity-scoped InAppViewModel and the
 * shared AppModule.premiumService to the view, then asks the view model to load. onCreateView
 * inflates the layout, keeps references to the views those observers update, and installs the
 * pager, tab and button listeners. Selecting a tab passes its position to setTabIdx. Each
 * selectedTabItem emission sets currentSku and alternativeSkus, fills the button, and calls
 * refreshSubscribedView. The owned SKU from the sku LiveData goes into userPremiumSku, and these
 * fields together decide whether the buy button is dimmed and does nothing.
 */
package com.fentalix.inapppurchase.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fentalix.inapppurchase.InAppViewModel
import com.fentalix.inapppurchase.R
import com.fentalix.inapppurchase.adapters.InAppAboutUsAdapter
import com.fentalix.inapppurchase.adapters.LayoutBinderAdapter
import com.fentalix.inapppurchase.utils.CardPageTransformer
import com.fentalix.inapppurchase.utils.Period
import com.fentalix.inapppurchase.utils.TabSelectedListener
import com.fentalix.inapppurchase.utils.ViewPager2Indicators
import com.belderex.AppModule
import com.belderex.PremiumService
import com.belderex.core.util.Resource
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.ui.appear
import com.belderex.core.util.ui.disappear
import com.belderex.core.util.ui.invisible
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.Date

class InAppPurchaseFragment : Fragment() {

    /**
     * Nullable because these are set only in onCreateView, while the logoUrl and backdropUrl
     * observers that load images into them are registered earlier, in onCreate.
     */
    private var logo: ImageView? = null
    private var backdrop: ImageView? = null

    private lateinit var cardPageTransformer: CardPageTransformer
    private lateinit var pageAdapter: LayoutBinderAdapter
    private lateinit var aboutUsAdapter: InAppAboutUsAdapter
    private var viewPager: ViewPager2? = null

    private lateinit var iapViewModel: InAppViewModel

    /**
     * SKU of the currently selected period tab, set from each selectedTabItem emission; null until
     * the first emission arrives.
     */
    private var currentSku: String? = null
    /**
     * SKU the user already owns, as reported by the view model's sku LiveData. It is compared with
     * currentSku and alternativeSkus to dim the buy button, block clicks, and withhold
     * introductory and trial offers.
     */
    private var userPremiumSku: String? = null
    private var legalText: TextView? = null
    private var tabLayout: TabLayout? = null
    private var loadingBar: FrameLayout? = null

    /**
     * Alternative SKUs of the selected tab item; owning any of them counts as owning the selected
     * period.
     */
    private val alternativeSkus = ArrayList<String>()
    /**
     * Maps every primary and alternative SKU seen in tabItems to its period text, for #PERIOD# in
     * the subscribed banner. A later tab with the same SKU overwrites the earlier entry.
     */
    private val skuMap = mutableMapOf<String, String>()

    /**
     * Both flags let the first page or tab selection pass without an analytics event; only
     * selections after the first are logged.
     */
    private var featurePagerSelected = false
    private var monthTabSelected = false

    /**
     * Observers registered here are bound to the fragment's own lifecycle, so LiveData delivers to
     * them only once the fragment is started, which comes after onCreateView has filled the view
     * fields and requireView() can return the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so this fragment and anything else that asks the activity's
        // ViewModelProvider share the same InAppViewModel instance.
        iapViewModel = ViewModelProvider(requireActivity()).get(InAppViewModel::class.java)

        resources.getDimension(R.dimen.iap_card_margin)
        resources.getDimension(R.dimen.iap_card_peek_offset)

        cardPageTransformer = CardPageTransformer()

        // Starts from whatever card items the view model already holds; the cardItems observer
        // below pushes later lists into the same adapter.
        pageAdapter = LayoutBinderAdapter(iapViewModel.cardItems.value ?: emptyList())
        aboutUsAdapter = InAppAboutUsAdapter(emptyList())

        iapViewModel.cardItems.observe(this) { cardItems ->
            pageAdapter.setData(cardItems, false)
        }

        iapViewModel.logoUrl.observe(this) { logoUrl ->
            logo?.let { it.loadWithCaution(logoUrl) }
        }

        iapViewModel.backdropUrl.observe(this) { backdropUrl ->
            backdrop?.let { it.loadWithCaution(backdropUrl) }
        }

        iapViewModel.aboutUsItems.observe(this) { aboutUsItems ->
            aboutUsAdapter.setData(aboutUsItems, false)
        }

        iapViewModel.legalText.observe(this) {
            legalText?.text = it
        }

        // Rebuilds all period tabs from scratch on every emission that carries data, so tabs from
        // an earlier list, or the untagged ones from onCreateView, never pile up.
        iapViewModel.tabItems.observe(this) {
            if (it?.data != null) {
                tabLayout?.removeAllTabs()
                it.data!!.map { i ->
                    val newTab =
                        tabLayout!!.newTab().setText(i.skuPurchaseItem.inAppItem.period)
                    // The tag carries the Play SKU, so the loop below can match it and the tab
                    // listener can turn it into a period for analytics.
                    newTab.tag = i.skuPurchaseItem.inAppItem.googlePlaySku
                    skuMap[i.skuPurchaseItem.inAppItem.googlePlaySku] =
                        i.skuPurchaseItem.inAppItem.period
                    // Alternative SKUs map to the same period text as the primary SKU, so the
                    // banner can name the period for a user who bought through an alternative.
                    i.skuPurchaseItem.inAppItem.alternativeSkus?.forEach { alternativeSku ->
                        skuMap[alternativeSku] = i.skuPurchaseItem.inAppItem.period
                    }
                    newTab to i
                }.map { it.first }.forEach { tabLayout?.addTab(it) }

                // addTab selects the first tab added to an empty layout. This loop then moves the
                // selection to the tab whose SKU equals the premium service's current SKU; with no
                // match, the first tab stays selected. Selecting fires the tab listener, which
                // passes the position to the view model.
                val tabsSize = tabLayout!!.tabCount
                for (index in 0 until tabsSize) {
                    tabLayout?.getTabAt(index)?.let { found ->
                        if (found.tag == AppModule.premiumService.liveCurrentSku.value) {
                            tabLayout?.selectTab(found)
                        }
                    }
                }
            } else if (it?.state == Resource.Companion.State.ERROR) {
                // An error emission only prints its stack trace; the existing tabs stay as they
                // were.
                it.error?.printStackTrace()
            }
        }

        // Runs on every change of the selected period. It fills the buy button, picks which offer
        // to show, fills the legal text, then stores the selected SKUs. refreshSubscribedView runs
        // even when the emission carries no data.
        iapViewModel.selectedTabItem.observe(this) { selectedTabItem ->

            selectedTabItem?.data?.let { selectedTabItemData ->

                requireView().findViewById<TextView>(R.id.iap_button_description).text =
                    selectedTabItemData.skuPurchaseItem.inAppItem.ctaText
                requireView().findViewById<TextView>(R.id.iap_button_description).visibility =
                    View.VISIBLE

                requireView().findViewById<TextView>(R.id.iap_button_price).text =
                    selectedTabItemData.skuPurchaseItem.skuDetails.price

                requireView().findViewById<TextView>(R.id.iap_button_period).text =
                    String.format(
                        resources.getString(com.belderex.R.string.premium_period),
                        selectedTabItemData.skuPurchaseItem.inAppItem.period
                    )

                // Resets the button to the plain price layout first; the free-trial branch below
                // is the only one that swaps it back.
                requireView().findViewById<View>(R.id.iap_button_free_trial).disappear()
                requireView().findViewById<TextView>(R.id.iap_button_price).appear()
                requireView().findViewById<TextView>(R.id.iap_button_period).appear()
                requireView().findViewById<TextView>(R.id.iap_button_description).appear()

                // Chooses one of three layouts. An offer shows only if its field is non-blank, the
                // user's SKU is neither this SKU nor one of its alternatives, and the SKU is not
                // among the locally stored past SKUs. An introductory price wins over a free
                // trial. Example: with userPremiumSku null, introductoryPrice "$0.99" and the SKU
                // never bought, the first branch runs; if the user owned this SKU, the else branch
                // would hide the discount views.
                when {
                    selectedTabItemData
                        .skuPurchaseItem
                        .skuDetails
                        .introductoryPrice
                        .isNotBlank() && ((userPremiumSku != selectedTabItemData.skuPurchaseItem.skuDetails.sku &&
                            !(userPremiumSku != null && selectedTabItemData.skuPurchaseItem.inAppItem.alternativeSkus?.contains(
                                userPremiumSku!!
                            ) == true))) && !AppModule.premiumService.getLocalPastSKUs().contains(
                        selectedTabItemData.skuPurchaseItem.skuDetails.sku
                    )-> {
                        // The asterisk points to the discount disclaimer shown under the button.
                        requireView().findViewById<TextView>(R.id.iap_button_price).text =
                            selectedTabItemData.skuPurchaseItem.skuDetails.introductoryPrice + "*"

                        (selectedTabItemData.skuPurchaseItem.skuDetails.price).apply {
                            // BufferType.SPANNABLE makes the TextView hold a Spannable, so the
                            // cast on the next line succeeds and the strikethrough can cover the
                            // whole regular price, from 0 to its length.
                            requireView().findViewById<TextView>(R.id.iap_button_discount_price)
                                .setText(this, TextView.BufferType.SPANNABLE)
                            (requireView().findViewById<TextView>(R.id.iap_button_discount_price).text as Spannable).setSpan(
                                StrikethroughSpan(),
                                0,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        requireView().findViewById<TextView>(R.id.discount_disclaimer).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.iap_button_discount_price).visibility =
                            View.VISIBLE


                        // Fills the disclaimer template. Example: "#INTRODUCTORY_PRICE# for
                        // #INTRODUCTORY_PRICE_CYCLES# #PERIOD#, then #REGULAR_PRICE#" with
                        // "$0.99", 3, periodString "month" and "$4.99" becomes "$0.99 for 3 month,
                        // then $4.99". This branch uses periodString for #PERIOD#, while the trial
                        // branch uses inAppItem.period.
                        requireView().findViewById<TextView>(R.id.discount_disclaimer).text =
                            selectedTabItemData.skuPurchaseItem.inAppItem.discountDisclaimer
                                .replace(
                                    "#INTRODUCTORY_PRICE#",
                                    selectedTabItemData.skuPurchaseItem.skuDetails.introductoryPrice
                                )
                                .replace(
                                    "#INTRODUCTORY_PRICE_CYCLES#",
                                    selectedTabItemData.skuPurchaseItem.skuDetails.introductoryPriceCycles.toString()
                                )
                                .replace(
                                    "#REGULAR_PRICE#",
                                    selectedTabItemData.skuPurchaseItem.skuDetails.price
                                )
                                .replace(
                                    "#PERIOD#",
                                    selectedTabItemData.periodString
                                )
                    }
                    // Reached only when no introductory price applies to this SKU for this user.
                    selectedTabItemData.skuPurchaseItem.skuDetails.freeTrialPeriod.isNotBlank() && ((userPremiumSku != selectedTabItemData.skuPurchaseItem.skuDetails.sku)
                            && !(userPremiumSku != null && selectedTabItemData.skuPurchaseItem.inAppItem.alternativeSkus?.contains(userPremiumSku!!) == true)) && !AppModule.premiumService.getLocalPastSKUs().contains(
                        selectedTabItemData.skuPurchaseItem.skuDetails.sku
                    )-> {
                        requireView().findViewById<TextView>(R.id.iap_button_free_trial).text =
                            selectedTabItemData.skuPurchaseItem.inAppItem.freeTrialCtaText

                        // The trial end is today plus the parsed days, weeks, months and years,
                        // formatted in the device's short date format. Example: a period with
                        // weeks 1 and every other field 0 gives the date seven days from now.
                        val freeTrialPeriod =
                            Period.parse(selectedTabItemData.skuPurchaseItem.skuDetails.freeTrialPeriod)
                        val freeTrialEnd = Calendar.getInstance()
                        freeTrialEnd.run {
                            add(Calendar.DAY_OF_MONTH, freeTrialPeriod.days)
                            add(Calendar.WEEK_OF_YEAR, freeTrialPeriod.weeks)
                            add(Calendar.MONTH, freeTrialPeriod.months)
                            add(Calendar.YEAR, freeTrialPeriod.years)
                        }
                        val freeTrialEndString =
                            DateFormat.getDateFormat(context).format(freeTrialEnd.time)

                        // freeTrialDisclaimer must be set for every item whose SKU has a free
                        // trial; the !! throws otherwise.
                        requireView().findViewById<TextView>(R.id.discount_disclaimer).text =
                            selectedTabItemData.skuPurchaseItem.inAppItem.freeTrialDisclaimer!!
                                .replace("#TRIAL_END_DATE#", freeTrialEndString)
                                .replace(
                                    "#REGULAR_PRICE#",
                                    selectedTabItemData.skuPurchaseItem.skuDetails.price
                                )
                                .replace(
                                    "#PERIOD#",
                                    selectedTabItemData.skuPurchaseItem.inAppItem.period
                                )

                        requireView().findViewById<TextView>(R.id.iap_button_free_trial).appear()
                        requireView().findViewById<TextView>(R.id.discount_disclaimer).appear()
                        requireView().findViewById<TextView>(R.id.iap_button_discount_price)
                            .disappear()
                        // INVISIBLE rather than GONE keeps the space these three views take in the
                        // layout while the trial label is shown.
                        requireView().findViewById<TextView>(R.id.iap_button_price).invisible()
                        requireView().findViewById<TextView>(R.id.iap_button_period).invisible()
                        requireView().findViewById<TextView>(R.id.iap_button_description).invisible()
                    }
                    else -> {
                        // No offer applies, so both discount views are hidden; the free-trial
                        // label was already hidden above.
                        requireView().findViewById<TextView>(R.id.discount_disclaimer).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.iap_button_discount_price).visibility =
                            View.GONE
                    }
                }


                // The alpha mirrors the check in the buy button's click handler: without an
                // available popup config, the button is dimmed and a click starts no purchase.
                // refreshSubscribedView, which runs after this, may dim it again for an owned SKU.
                if (
                    AppModule.premiumService.getPopupConfig()?.available == true
                ) {
                    requireView().findViewById<CardView>(R.id.iap_buy_button).alpha = 1f
                } else {
                    requireView().findViewById<CardView>(R.id.iap_buy_button).alpha = 0.5f
                }

                // The template lives in the tag, which onCreateView sets from the legalText value
                // held at that moment. #PRICE# and #PERIOD# are filled, and the result is rendered
                // as HTML so its links work with the LinkMovementMethod set there. Without a tag,
                // this step is skipped and the raw text from the legalText observer stays.
                requireView().findViewById<TextView>(R.id.legal_requirements).let { legalReq ->
                    (legalReq.tag as? String)?.let {
                        val withData = it
                            .replace("#PRICE#", selectedTabItemData.skuPurchaseItem.skuDetails.price)
                            .replace("#PERIOD#", selectedTabItemData.skuPurchaseItem.inAppItem.period)


                        legalReq.text =
                            HtmlCompat.fromHtml(
                                withData,
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                    }
                }


                // Stored after the views are filled; refreshSubscribedView, the buy button and the
                // analytics period all read it.
                currentSku = selectedTabItemData.skuPurchaseItem.skuDetails.sku

                // Cleared before refilling so alternatives of the previously selected tab stop
                // counting; an item with null alternatives leaves the list empty.
                alternativeSkus.clear()

                selectedTabItemData.skuPurchaseItem.inAppItem.alternativeSkus?.let {
                    alternativeSkus.addAll(it)
                }
            }

            refreshSubscribedView()
        }


        // Only the subscribed state is refreshed here. The offer choice in the selectedTabItem
        // observer, which also reads userPremiumSku, is not redone until that LiveData emits
        // again.
        iapViewModel.sku.observe(this) {
            userPremiumSku = it
            refreshSubscribedView()
        }

        // Resetting the shared status before observing makes the first delivery DONE, so a LOADING
        // or ERROR value left in the premium service does not show the spinner or the snackbar
        // when the screen opens.
        AppModule.premiumService.isProcessingSubscription.value = PremiumService.Companion.PremiumStatus.DONE

        AppModule.premiumService.isProcessingSubscription.observe(this) {
            when (it) {
                PremiumService.Companion.PremiumStatus.LOADING -> {
                    loadingBar?.visibility = View.VISIBLE
                }
                PremiumService.Companion.PremiumStatus.DONE -> {
                    loadingBar?.visibility = View.GONE
                }
                // A failed verification hides the spinner and shows a snackbar that stays until
                // dismissed; its Ok action has an empty body and only dismisses it.
                PremiumService.Companion.PremiumStatus.ERROR -> {
                    loadingBar?.visibility = View.GONE
                    view?.findViewById<CardView>(R.id.iap_buy_button)?.let {
                        Snackbar.make(
                            it,
                            "Could not verify purchase",
                            Snackbar.LENGTH_INDEFINITE
                        ).setActionTextColor(
                            Color.parseColor("#3B974E")
                        ).setAction(
                            "Ok"
                        ) {

                        }.show()
                    }
                }
                else -> {
                    loadingBar?.visibility = View.GONE
                }
            }
        }

        // Requested from onCreate, which runs once per fragment instance, so recreating only the
        // view does not load again.
        iapViewModel.loadIapDetails()
    }


    /**
     * Inflates the layout, keeps the view references the onCreate observers use, fills views from
     * the view model's current values, and installs every listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_in_app_purchase,
            container
        )

        // Only when the hosting activity was started with is_popup true does the screen offer the
        // no-thanks button; its click closes the activity, like the close button.
        val isPopUp = activity?.intent?.getBooleanExtra("is_popup", false) == true

        if (isPopUp) {
            view.findViewById<CardView>(R.id.iap_no_thanks_button).visibility =
                View.VISIBLE

            // Bound to viewLifecycleOwner, so this observer is removed with the view instead of
            // piling up each time the view is recreated.
            iapViewModel.continueFreeText.observe(viewLifecycleOwner) { txt ->
                view.findViewById<TextView>(R.id.iap_no_thanks_button_text).text = txt
            }

            view.findViewById<CardView>(R.id.iap_no_thanks_button).setOnClickListener {
                AppModule.firebase.analytics().setCurrentOrigin("go_back")
                activity?.finish()
            }
        }


        backdrop = view.findViewById(R.id.backdrop)
        // Backdrop and logo load the URLs held right now; later changes arrive through the
        // observers registered in onCreate.
        iapViewModel.backdropUrl.value?.let { backdrop?.loadWithCaution(it) }

        logo = view.findViewById<ImageView>(R.id.logo).also {
            iapViewModel.logoUrl.value?.let { logoUrl ->
                it.loadWithCaution(logoUrl)
            }
            // scaleXBy and scaleYBy are relative, so each long press grows the logo by another
            // 0.02; starting from 1, three presses leave it at 1.06. Returning false leaves the
            // long press unconsumed.
            it.setOnLongClickListener {
                it.animate().scaleXBy(0.02f)
                    .scaleYBy(0.02f)
                    .setInterpolator(BounceInterpolator())

                false
            }

        }

        viewPager = view.findViewById<ViewPager2?>(R.id.viewpager).apply {
            // With clipping off, pages can draw outside their own bounds and into the pager's
            // padding, so neighbouring cards stay visible.
            clipToPadding = false
            clipChildren = false

            // Keeps up to five pages on each side of the current one laid out.
            offscreenPageLimit = 5
            adapter = pageAdapter
            setPageTransformer(cardPageTransformer)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                // Every selection updates the view model's page index. The first selection only
                // sets featurePagerSelected; later ones are logged as swipes with the period of
                // the current SKU.
                override fun onPageSelected(position: Int) {
                    iapViewModel.setPageIdx(position)
                    if (featurePagerSelected) {
                        AppModule.firebase.analytics().logSubscriptionEvent(
                            event = "interaction",
                            interactionType = "swiped_feature",
                            interactionValue = position,
                            period = getPeriodFromSku(currentSku)
                        )
                    } else {
                        featurePagerSelected = true
                    }
                }
            })
        }.also {
            view.findViewById<ViewPager2Indicators>(R.id.paging_indicators).viewPager = it
        }

        tabLayout = view.findViewById(R.id.tab_layout)

        loadingBar = view.findViewById(R.id.premium_progress_indicator)
        // Giving the overlay a click listener makes it consume taps, so buttons underneath cannot
        // be pressed while it is visible.
        loadingBar?.setOnClickListener {
            // do nothing
        }

        // Adds provisional tabs from the tab items already loaded, labelled with periodString and
        // without tags; the tabItems observer replaces them with tagged tabs on its next emission.
        iapViewModel.tabItems.value?.data?.map { i ->
            val newTab = tabLayout!!.newTab().setText(i.periodString)

            newTab to i
        }?.map { it.first }?.forEach { tabLayout?.addTab(it) }

        tabLayout?.addOnTabSelectedListener(object : TabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                super.onTabSelected(tab)
                Log.d("subscription_tab", tab?.position.toString())
            }

            // Each selection passes the position to the view model. The first only sets
            // monthTabSelected; later ones are logged with the period taken from the tab's SKU
            // tag, or an empty string for the untagged tabs added above.
            override fun tabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    iapViewModel.setTabIdx(it.position)
                    if (monthTabSelected) {
                        AppModule.firebase.analytics().logSubscriptionEvent(
                            event = "interaction",
                            interactionType = "selected_period",
                            interactionValue = iapViewModel.pageIdx.value,
                            period = if (it.tag is String) getPeriodFromSku(it.tag as? String) else ""
                        )
                    } else {
                        monthTabSelected = true
                    }
                }

            }
        })

        view.findViewById<TextView>(R.id.iap_button_description).visibility = View.INVISIBLE

        view.findViewById<CardView>(R.id.iap_buy_button).setOnClickListener {
            // The buy button does nothing when the user already holds the selected SKU or one of
            // its alternatives, or holds the legacy cyreza_adfree_3_months SKU, which blocks
            // buying any tab.
            if (userPremiumSku == "cyreza_adfree_3_months" || (currentSku == userPremiumSku)
                || alternativeSkus.contains(userPremiumSku)
            ) {
                // Before selectedTabItem emits, and while no SKU is owned, currentSku and
                // userPremiumSku are both null, so the equality above holds and the click also
                // ends here.
                return@setOnClickListener
            }

            // With an available popup config, the click is logged and the purchase flow starts for
            // the selected tab's skuDetails; with no selected data, only the click is logged.
            if (
            AppModule.premiumService.getPopupConfig()?.available == true
            ) {
                AppModule.firebase.analytics().logSubscriptionEvent(
                    event = "interaction",
                    interactionType = "clicked_subscribe",
                    interactionValue = iapViewModel.pageIdx.value,
                    period = getPeriodFromSku(currentSku)
                )
                iapViewModel.selectedTabItem.value?.data?.let {
                    AppModule.firebase.analytics().logBounceApp("bounce_subscription_popup")
                    AppModule.premiumService.startPurchaseFlow(
                        requireActivity(),
                        it.skuPurchaseItem.skuDetails
                    )
                }
            }
        }

        view.findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            AppModule.firebase.analytics().setCurrentOrigin("go_back")
            activity?.finish()
        }

        view.findViewById<RecyclerView>(R.id.about_us_recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = aboutUsAdapter
            // Nested scrolling is off, so the list does not take part in nested scrolling with a
            // scrolling parent.
            isNestedScrollingEnabled = false
        }


        // Stores the current legal text as the template tag that the selectedTabItem observer
        // fills with price and period; the field lets the legalText observer set the text later.
        view.findViewById<TextView>(R.id.legal_requirements).let { textView ->
            iapViewModel.legalText.value?.let {
                textView.tag = it
            }

            // Makes links in the HTML rendered into this view respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()

            legalText = textView
        }

        return view
    }

    /**
     * Once the view exists, shows the first card and selects the first period, but only if the
     * adapter has items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if ((viewPager?.adapter?.itemCount ?: 0) > 0) {
            viewPager?.setCurrentItem(0, false)
            tabLayout?.getTabAt(0)?.select()
        }
    }

    override fun onResume() {
        super.onResume()

        // onErrorComplete swallows queryPurchases errors, and doFinally shares the premium
        // settings whether the query completed or failed.
        AppModule.premiumService.queryPurchases()
            .onErrorComplete()
            .doFinally {
                AppModule.premiumService.sharePremiumSettings(requireContext())
            }.subscribe()

        val analytics = AppModule.firebase.analytics()
        // A null origin logs the analytics' current origin.
        analytics.logPageImpression(
            screenName = "subscription_popup",
            origin = null
        )
    }

    /**
     * Marks the buy button as owned and fills the top banner. The owned mark shows when the
     * selected SKU equals the user's SKU or is one of its alternatives, or when the user holds
     * cyreza_adfree_3_months, which counts for every period. Example: userPremiumSku
     * "goalalert_premium_3_month" with the same currentSku gives the check icon, 0.5 alpha and the
     * subscribed description.
     */
    private fun refreshSubscribedView() {
        // Hidden first, so switching to a period the user does not own clears the mark.
        requireView().findViewById<ImageView>(R.id.iap_button_subscribed).visibility = View.GONE

        if (currentSku != null && (currentSku == userPremiumSku
                    || userPremiumSku == "cyreza_adfree_3_months" || alternativeSkus.contains(
                userPremiumSku
            ))
        ) {
            // The legacy SKU keeps the tab's own description text.
            if (userPremiumSku != "cyreza_adfree_3_months") {
                requireView().findViewById<TextView>(R.id.iap_button_description).text =
                    getString(com.belderex.R.string.user_subscribed)
            }
            requireView().findViewById<CardView>(R.id.iap_buy_button).alpha = 0.5f
            requireView().findViewById<ImageView>(R.id.iap_button_subscribed).visibility =
                View.VISIBLE
        }

        // toggle top view
        iapViewModel.subscribedView.value?.let { view ->
            Log.d("PREMIUM_VIEW", view.ctaUrl.orEmpty())
            // Falls back to the service's purchase SKU when the view model has none; with neither,
            // the banner button gets no new click listener.
            val sku = userPremiumSku ?: AppModule.premiumService.getPurchaseSku()
            sku?.let { s ->

                val withSku = view.ctaUrl.orEmpty().replace("#SKU#", s)

                val withPackageName =
                    withSku.replace("#PACKAGE_NAME#", requireContext().packageName)

                Log.d("PREMIUM_VIEW", withPackageName)

                requireView().findViewById<FrameLayout>(R.id.subscribed_button).setOnClickListener {
                    requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(withPackageName)
                        )
                    )
                }
            }

            // The banner content follows the service's lifecycle state; EXPIRED hides it, and any
            // other unlisted state leaves it as it was.
            when (AppModule.premiumService.getSubscriptionLifecycleState()) {
                PremiumService.Companion.SubscriptionLifecycleState.ACTIVE -> {
                    toggleTopView(true)
                    requireView().findViewById<TextView>(R.id.subscribed_button_text).text =
                        view.cta
                    if (userPremiumSku == "cyreza_adfree_3_months") {
                        requireView().findViewById<TextView>(R.id.subscribed_title).text =
                            view.legacyTitle
                        // getPremiumUntil is in epoch seconds, as its comparison with
                        // getCurrentTime shows, so it is multiplied by 1000 for the milliseconds
                        // Date expects.
                        requireView().findViewById<TextView>(R.id.subscribed_subtitle).text =
                            view.legacyText.orEmpty().replace(
                                "#DAY#",
                                DateFormat.getDateFormat(context)
                                    .format(Date(AppModule.premiumService.getPremiumUntil() * 1000)),
                            ).replace("#PERIOD#", skuMap[userPremiumSku].toString())
                    } else {
                        requireView().findViewById<TextView>(R.id.subscribed_title).text =
                            view.title
                        // For a null userPremiumSku, the period reads " - ".
                        requireView().findViewById<TextView>(R.id.subscribed_subtitle).text =
                            view.text.orEmpty().replace(
                                "#DAY#",
                                DateFormat.getDateFormat(context)
                                    .format(Date(AppModule.premiumService.getPremiumUntil() * 1000)),
                            ).replace(
                                "#PERIOD#",
                                if (userPremiumSku == null) " - " else skuMap[userPremiumSku].toString()
                            )
                    }
                }
                PremiumService.Companion.SubscriptionLifecycleState.CANCELLED -> {
                    toggleTopView(true)
                    requireView().findViewById<TextView>(R.id.subscribed_button_text).text =
                        view.canceledCta
                    requireView().findViewById<TextView>(R.id.subscribed_title).text =
                        view.canceledTitle
                    requireView().findViewById<TextView>(R.id.subscribed_subtitle).text =
                        view.canceledText.orEmpty().replace(
                            "#DAY#",
                            DateFormat.getDateFormat(context)
                                .format(Date(AppModule.premiumService.getPremiumUntil() * 1000)),
                        )
                }
                PremiumService.Companion.SubscriptionLifecycleState.GRACE_PERIOD -> {
                    toggleTopView(true)
                    requireView().findViewById<TextView>(R.id.subscribed_button_text).text =
                        view.gracePeriodCta
                    requireView().findViewById<TextView>(R.id.subscribed_title).text =
                        view.gracePeriodTitle
                    requireView().findViewById<TextView>(R.id.subscribed_subtitle).text =
                        view.gracePeriodText.orEmpty().replace(
                            "#DAY#",
                            DateFormat.getDateFormat(context)
                                .format(Date(AppModule.premiumService.getPremiumUntil() * 1000)),
                        )
                }
                PremiumService.Companion.SubscriptionLifecycleState.ON_HOLD -> {
                    toggleTopView(true)
                    requireView().findViewById<TextView>(R.id.subscribed_button_text).text =
                        view.onHoldCta
                    requireView().findViewById<TextView>(R.id.subscribed_title).text =
                        view.onHoldTitle
                    requireView().findViewById<TextView>(R.id.subscribed_subtitle).text =
                        view.onHoldText.orEmpty().replace(
                            "#DAY#",
                            DateFormat.getDateFormat(context)
                                .format(Date(AppModule.premiumService.getPremiumUntil() * 1000)),
                        )
                }
                PremiumService.Companion.SubscriptionLifecycleState.PAUSED -> {
                    toggleTopView(true)
                    requireView().findViewById<TextView>(R.id.subscribed_button_text).text =
                        view.pausedCta

                    // While the paid time has not run out, the before-pause text names both that
                    // end and the resume date. After it, the paused text names only the resume
                    // date.
                    if (AppModule.premiumService.getPremiumUntil() > getCurrentTime()) {
                        requireView().findViewById<TextView>(R.id.subscribed_title).text =
                            view.beforePauseTitle
                        requireView().findViewById<TextView>(R.id.subscribed_subtitle).text =
                            view.beforePauseText.orEmpty().replace(
                                "#DAY#",
                                DateFormat.getDateFormat(context)
                                    .format(Date(AppModule.premiumService.getPremiumUntil() * 1000)),
                            ).replace(
                                "#PAUSE_END#",
                                DateFormat.getDateFormat(context)
                                    .format(Date(AppModule.premiumService.autoResumeTime)),
                            )
                    } else {
                        requireView().findViewById<TextView>(R.id.subscribed_title).text =
                            view.pausedTitle
                        requireView().findViewById<TextView>(R.id.subscribed_subtitle).text =
                            view.pausedText.orEmpty().replace(
                                "#DAY#",
                                DateFormat.getDateFormat(context)
                                    .format(Date(AppModule.premiumService.autoResumeTime * 1000)),
                            )
                    }
                }
                PremiumService.Companion.SubscriptionLifecycleState.EXPIRED -> {
                    toggleTopView(false)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Sets one visibility on all five banner views, so they always change together.
     */
    private fun toggleTopView(visible: Boolean) {
        (if (visible) View.VISIBLE else View.GONE).let {
            requireView().findViewById<TextView>(R.id.subscribed_title).visibility = it
            requireView().findViewById<TextView>(R.id.subscribed_subtitle).visibility = it
            requireView().findViewById<FrameLayout>(R.id.subscribed_button).visibility = it
            requireView().findViewById<View>(R.id.subscribed_background).visibility = it
            requireView().findViewById<LinearLayout>(R.id.subscribed_shape).visibility = it
        }
    }

    /**
     * Seconds since the epoch, the same unit as getPremiumUntil.
     */
    private fun getCurrentTime() = System.currentTimeMillis() / 1000

    /**
     * Turns a SKU into the period value sent with analytics events. Example:
     * goalalert_premium_12_month gives "12" and cyreza_adfree_3_months gives "3 (legacy)"; an
     * unknown SKU is returned unchanged, and null stays null.
     */
    private fun getPeriodFromSku(sku: String?): String? {
        return sku?.let {
            when (it) {
                "goalalert_premium_1_month_trial" -> "1"
                "goalalert_premium_1_month" -> "1"
                "goalalert_premium_3_month" -> "3"
                "goalalert_premium_12_month" -> "12"
                "cyreza_adfree_3_months" -> "3 (legacy)"
                else -> it
            }
        }
    }

}
