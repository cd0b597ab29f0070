package app.ui3

import com.brivotor.core.domain.model.MenuStream

/**
 * Orders menu entries by startDate as text ("yyyy-MM-ddTHH:mm:ss" sorts like time); a null date
 * sorts first.
 */
class StartDateComparator : Comparator<MenuStream> {
    override fun compare(a: MenuStream, b: MenuStream): Int = compareValues(a.startDate, b.startDate)
}
