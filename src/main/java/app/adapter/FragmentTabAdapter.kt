/*
 * Pager adapter backed by a mutable list of fragments that addFragment fills in order. Page count
 * and pages come straight from that list. removeAllFragments removes every held fragment from the
 * FragmentManager in one transaction and then empties the list.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter(private val fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
   private val fragments = mutableListOf<Fragment>()
    override fun getCount(): Int {
       return fragments.size
    }
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
    /**
     * The removals are collected into a single transaction, and commit() schedules it rather than
     * applying it immediately.
     */
    fun removeAllFragments() {
        val transaction = fragmentManager.beginTransaction()
        for (fragment in fragments) {
            transaction.remove(fragment)
        }
        fragments.clear()
        transaction.commit()
    }
}
