package story

import com.brivotor.core.domain.model.StoryScreenParams

/**
 * Lambda class representing a function that returns the pager page count.
 *
 * This class implements the Function0 interface to provide a lambda that computes
 * one page per person plus one trailing page, based on the provided StoryScreenParams.
 *
 * @property params The StoryScreenParams containing all persons and their associated stories.
 */
class StoryCountLambda(
    private val params: StoryScreenParams
) : () -> Int {
    /**
     * One page per person plus one trailing page. For example, 3 persons give 4 pages with last
     * index 3, and 0 persons give 1.
     */
    override fun invoke(): Int = params.persons.size + 1

}
