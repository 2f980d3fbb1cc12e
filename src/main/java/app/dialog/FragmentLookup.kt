/*
 * A serializable handle that finds a fragment by tag. The cast throws if no fragment has that tag
 * or if the fragment is not a BaseFragment.
 */
package app.dialog

import androidx.fragment.app.Fragment
import app.ui.BaseFragment
import com.ralvenix.puremind.android.screens.BaseActivity
import java.io.Serializable

class FragmentLookup(val tag: String) : Serializable {
    fun findFragment(activity: BaseActivity): BaseFragment {
        return activity.supportFragmentManager.findFragmentByTag(tag) as BaseFragment
    }
}
