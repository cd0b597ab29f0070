/*
 * Supplies the data flow for CommonPage: it chooses a request path and, when the page has set
 * query params, tries a request with those params first and falls back to a plain request.
 */
package app.ui.page

import androidx.compose.runtime.mutableIntStateOf
import ie.LifecycleAdEffect as ContentRepository
import app.helper.FirstFrameEvent
import ye.ContentSlot
import com.brivotor.core.domain.model.ServiceData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class CommonPageViewModel @Inject constructor(
    private val repo: ContentRepository,
    networkHelper: FirstFrameEvent
) : ContentSlot<Any>(networkHelper) {

    var queryParams: Map<String, String>? = null
    override suspend fun fetchFrom(): Flow<ServiceData?>? {
        // The order is path, then the link set by the page, then a fixed default. A link of
        // "/v2/x" becomes "v2/x", because removePrefix drops only one leading slash.
        val path = path ?: link ?: "v2/link/255639b310"
        val finalPath = path.removePrefix("/")
        val params = queryParams
        // Parametre varsa önce parametreli istek; sonuç yoksa düz istek
        val data = if (params != null) {
            repo.fetchWithParams(finalPath, params)
        } else {
            null
        }
        return data ?: repo.fetch(finalPath)
    }
    val requestState = mutableIntStateOf(0)
}
