/*
 * Hosts three horizontal, center-snapping carousels (program cards, sounds and tips) and hands
 * lifecycle events to the presenter, which fills them. The presenter is attached in onAttach and
 * detached in onDetach, so it reaches this fragment only between those calls. onViewCreated builds
 * the layout managers and the program and sound adapters, while the tips recycler gets its adapter
 * only from the presenter's refreshContent. The first refresh runs from onActivityCreated, and
 * onStart skips one refresh through the presenter's skipRefresh flag before refreshing on every
 * later start.
 */
package app.ui.audio

import ads.interstitial.AdsFragment
import android.content.Context
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.cards.ContentAdapter
import app.dialog.FragmentLookup
import app.dialog.StartSessionDialog
import app.extensions.startActivity
import app.ui.common.GlideImageLoader
import app.ui.decoration.CenterSnapHelper
import app.ui.decoration.GridSpacingDecoration
import app.ui.decoration.size.LayoutHelper
import app.ui.decoration.size.SizeProvider
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.screens.BaseActivity
import com.ralvenix.puremind.android.screens.tipslist.TipsListActivity

class ForYouFragment : AdsFragment(), AudioView, StartSessionDialog.Listener {
    companion object {
        fun newInstance(): ForYouFragment = ForYouFragment()
    }

    /**
     * Created on first access, so every lifecycle callback below reaches the same presenter
     * instance.
     */
    val presenter by lazy(LazyPresenterProvider(this))
    private val sizeProvider = SizeProvider()
    private val layoutHelper = LayoutHelper()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.onActivityCreated()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.attach(this)
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_for_you, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The program carousel is set up even when no activity is attached, but the sounds and
        // tips recyclers are set up only inside the activity block below.
        requireView().findViewById<RecyclerView>(R.id.recyclerMyProgram).apply {
            this@ForYouFragment.setupRecycler(this)
        }

        activity?.let { activity ->
            requireView().findViewById<RecyclerView>(R.id.recyclerMyProgram).apply {
                // Program cards are sized by this fragment's own SizeProvider, while the sounds
                // row uses the one held by layoutHelper.
                val adapter = ContentAdapter(
                    GlideImageLoader(),
                    SoundClickListener(this@ForYouFragment),
                    sizeProvider.sizeFor(activity)
                )

                this.adapter = adapter
            }

            requireView().findViewById<RecyclerView>(R.id.recyclerSounds).apply {
                this@ForYouFragment.setupRecycler(this)
            }

            requireView().findViewById<RecyclerView>(R.id.recyclerSounds).apply {
                // Each dimension of the base size is divided by 1.299 and truncated, so a 300 x
                // 400 base gives 230 x 307.
                val adapter = AudioAdapter(
                    GlideImageLoader(),
                    SingleClickListener(this@ForYouFragment),
                    // Scaled-down card size
                    layoutHelper.sizeProvider.sizeFor(activity).let { baseSize ->
                        Size((baseSize.width / 1.299F).toInt(), (baseSize.height / 1.299F).toInt())
                    }
                )

                this.adapter = adapter
            }

            requireView().findViewById<RecyclerView>(R.id.recyclerTips).apply {
                this@ForYouFragment.setupRecycler(this)
            }
        }
    }

    /**
     * Gives a recycler a horizontal LinearLayoutManager, spacing from mainCardPadding and center
     * snapping. Each call adds another decoration, so it is meant to run once per recycler.
     */
    fun setupRecycler(recycler: RecyclerView) {
        val context = recycler.context
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.addItemDecoration(
            GridSpacingDecoration(
                context.resources.getDimensionPixelSize(R.dimen.mainCardPadding),
                0
            )
        )
        CenterSnapHelper().attachToRecyclerView(recycler)
    }

    override fun onStart() {
        super.onStart()

        // The cast assumes the presenter is a ForYouPresenter. skipRefresh starts true and
        // onActivityCreated has already refreshed, so the first start only clears the flag and
        // each later start refreshes.
        with(presenter as ForYouPresenter) {
            if (skipRefresh) {
                skipRefresh = false
            } else {
                refreshContent()
            }
        }
    }

    // Opens the list of tips
    fun openTipsList() {
        startActivity(TipsListActivity::class.java)
    }

    /**
     * Lets StartSessionDialog find its listener through the activity. The lookup result is cast
     * unchecked, so anything other than a ForYouFragment, null included, throws.
     */
    class ActivityFragmentFinder(private val fragmentFinder: FragmentLookup) : StartSessionDialog.ListenerResolver {
        override fun resolve(activity: BaseActivity): StartSessionDialog.Listener {
            val startSessionViewListener = fragmentFinder.findFragment(activity) as ForYouFragment
            return startSessionViewListener
        }
    }
}
