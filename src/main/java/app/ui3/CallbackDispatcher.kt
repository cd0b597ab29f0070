package app.ui3

import adapters.ItemList
import android.view.View
import display.Visibility
import identifiers.IdResolver

/**
 * kind değerine göre üç ayrı geri çağırmayı tek bir Function1 içinde toplar.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? = when (kind) {
        // 0: listedeki indeksteki öğeyi hedef fonksiyona verir ve sonucunu döndürür
        0 -> {
            // param is truncated by toInt(). An index outside the list throws
            // IndexOutOfBoundsException.
            @Suppress("UNCHECKED_CAST")
            (target as Function1<Any?, Any?>)(
                (argument as List<*>)[(param as Number).toInt()]
            )
        }
        // 1: id'yi çözer ve view'ın yukarı odak komşusu yapar
        1 -> {
            (target as View).setNextFocusUpId((argument as IdResolver).resolveId(param as String))
        }
        // Diğer: görünürlük değişince öğeyi sıralı listeye ekler ya da listeden çıkarır
        else -> {
            val visibility = param as Visibility
            val list = target as ItemList
            val item = argument as IndexedValue<*>
            // An item with no map entry counts as not yet shown.
            val acc = list.visibilityMap[item.value] ?: false
            // Only GONE hides. Any other Visibility keeps the item listed.
            val visible = visibility != Visibility.GONE
            if (!acc && visible) {
                // Inserts before the first item with a larger original index, or appends if there
                // is none. For example, with indices [1, 4], item 3 goes to position 1.
                val index = list.items.indexOfFirst { it.index > item.index }
                    .takeIf { it != -1 } ?: list.items.size
                list.items.add(index, item)
                list.onInserted(index)
            } else if (acc && !visible) {
                val index = list.items.indexOf(item)
                list.items.removeAt(index)
                list.onRemoved(index)
            }
            // Recorded on every call, so repeating the same visibility leaves the list unchanged.
            list.visibilityMap[item.value] = visible
        }
    }
}
