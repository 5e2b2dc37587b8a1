/*
 * Pager adapter built from a list of Tab descriptions. getItem creates each page's fragment by
 * class name with the tab's extras. The lookup helpers find fragments the pager has already added
 * through the tag that FragmentPagerAdapter gives them. Tab ids map to positions by their order in
 * the list.
 */
package com.belderex.core

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabAdapter(
    private val fm: FragmentManager,
    private val viewPagerId: Int,
    context: Context,
    private val fragments: List<Tab>
): FragmentPagerAdapter(fm) {

    /**
     * Only the application context is kept, so the adapter holds no reference to an Activity.
     */
    private val context = context.applicationContext

    override fun getItem(position: Int): Fragment {
        val tab = fragments[position]
        // The class is created by its name, and the extras become the fragment's arguments.
        return Fragment.instantiate(context, tab.className, tab.extras)
    }

    override fun getPageWidth(position: Int): Float {
        // A null width falls back to the base class default of a full page.
        return fragments[position].pageWidth ?: super.getPageWidth(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].title ?: super.getPageTitle(position)
    }

    override fun getCount() = fragments.size

    fun getFragment(position: Int): Fragment? {
        // The tag matches the one FragmentPagerAdapter uses when it adds a page. This returns null
        // if that page hasn't been created yet.
        return fm.findFragmentByTag("android:switcher:$viewPagerId:${getItemId(position)}")
    }

    fun getFragmentById(id: String) : Fragment? {
        // An unknown id gives -1, which becomes null. If ids repeat, the first match wins.
        val index = fragments.indexOfFirst { it.id ==  id }.takeIf { it != -1 }
        return if (index != null) getFragment(index) else null
    }

    fun getFragmentId(position: Int) : String {
        return fragments[position].id
    }

    class Tab(val id: String,
              val className:String,
              val title: String? = null,
              val extras: Bundle? = null,
              val pageWidth: Float? = null)

}
