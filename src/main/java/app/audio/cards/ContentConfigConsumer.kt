/*
 * Rebuilds the library sections whenever a content config arrives; an empty Maybe is ignored.
 * Otherwise the playback controller turns the config into groups, which replace the GroupAdapter's
 * sections in place on the fragment's cached recycler, followed by a full refresh. Nothing happens
 * if the view is detached, the recycler is absent or its adapter is not a GroupAdapter.
 */
package app.audio.cards

import androidx.recyclerview.widget.RecyclerView
import app.ui.common.Maybe
import io.reactivex.functions.Consumer
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.dal.content.ContentConfig

class ContentConfigConsumer<T>(
    private val presenter: MeditationsPresenter) : Consumer<Maybe<ContentConfig>> {

    override fun accept(maybeConfig: Maybe<ContentConfig>) {

        val config = maybeConfig.get()

        config?.let { config1 ->

            presenter.playbackController.buildLibraryModels(config1).let { groups ->

                presenter.view?.also { view ->

                    ((view as MeditationsFragment).findCachedView(R.id.recycler) as RecyclerView?)?.also { recycler ->
                        (recycler.adapter as? GroupAdapter)?.apply {
                            //replace the sections in place
                            val list = sections as MutableList
                            list.clear()
                            list.addAll(groups)

                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
