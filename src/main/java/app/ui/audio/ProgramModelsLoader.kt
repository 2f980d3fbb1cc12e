/*
 * Builds the program cards lazily for ForYouPresenter.refreshContent. Programs from the content
 * config are filtered by the current condition, mapped to entries, reordered by prioritizeVisited
 * and turned into ProgramModel values. Each model gets the theme id derived from the condition's
 * goal code and is flagged new only when its chronicle is marked new; a missing chronicle counts
 * as not new.
 */
package app.ui.audio

import app.account.ProgramEntryMapper
import app.account.ProgramFilter
import com.ralvenix.puremind.android.dal.content.ContentConfig
import com.ralvenix.puremind.android.dal.content.Program
import com.ralvenix.puremind.android.screens.audio.ProgramModel

internal class ProgramModelsLoader(
    private val owner: ForYouPresenter,
    private val contentConfig: ContentConfig
) : Function0<List<ProgramModel>> {

    override operator fun invoke(): List<ProgramModel> {
        with(owner.programMapper) {
            val condition = conditionSource.condition
            val goalCode = conditionMapper.themeResIdForGoal(condition.goalCode)
            return contentConfig.programs?.asSequence()
                ?.filter(ProgramFilter(this, condition))
                ?.map(ProgramEntryMapper(this))
                .let { prioritizeVisited(it) }
                .map { entry ->
                    toProgramModel(entry.entity as Program, goalCode, entry.chronicle?.markedAsNew == true)
                }
        }
    }
}
