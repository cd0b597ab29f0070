/*
 * Keeps the exchange list and exchange graphics as Compose state and refreshes them by polling. A
 * java.util.Timer ticks on its own thread. Each tick hops to Main via viewModelScope and, unless
 * uiState is Loading, launches a fetch into fetchJob. That fetch collects a LoadState flow from
 * repo and mirrors it into uiState. The list path and the graphics path share the one timer field,
 * so only one runs at a time and stopTimer ends either.
 */
package app.livescore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.LoadState
import app.helper.FirstFrameEvent as NetworkHelper
import com.brivotor.core.domain.model.ExchangeGraphics
import com.brivotor.core.domain.model.ExchangeGraphicsData
import com.brivotor.core.domain.model.InfoBar
import ie.LifecycleAdEffect as ExchangeRepository
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

open class ExchangeViewModel(
    private val repo: ExchangeRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * The latest tick's fetch; each tick overwrites it, and stopTimer and onCleared cancel it.
     */
    var fetchJob: Job? = null
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Handles throws that escape a fetch, e.g. from inside collect, which the flow's catch
        // operator misses because it only sees upstream errors.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            showError("Exception handled: ${exception.localizedMessage}")
        }
    }

    private val _exchanges: SnapshotStateList<InfoBar.Exchange> = mutableStateListOf()
    val exchanges = _exchanges
    // The entries the grids draw.
    val visibleExchanges: List<InfoBar.Exchange> get() = _exchanges
    private val _uiState: MutableState<LoadState> = mutableStateOf(LoadState.Idle)
    val uiState = _uiState

    /**
     * Read only when a timer is built, and interval copies it once at construction, so later
     * changes do not retime a running timer.
     */
    var refreshIntervalMs = 30000L // 30 saniye default

    // Timer
    private var timer: Timer? = null
    // API path
    private var apiPath: String = ""
    /**
     * Unlike stopTimer, it leaves timer non-null.
     */
    override fun onCleared() {
        setUiState(LoadState.Idle)
        timer?.purge()
        timer?.cancel()
        fetchJob?.cancel()
    }

    // API path'i ayarla ve zamanlayıcıyı başlat
    fun setApiPath(external: String) {
        // The widgets call this on every recomposition: only a new path starts the timer, so a
        // timer stopped on ON_PAUSE stays stopped until ON_RESUME.
        if (apiPath == external.removePrefix("/")) return
        apiPath = external.removePrefix("/")
        viewModelScope.launch {
            startTimer()
            // Zamanlayıcı kurulduktan sonra bu coroutine'i kapat
            cancel()
        }
    }

    // Starts the list timer unless one runs (also on ON_RESUME).
    fun startTimer() {
            // stopTimer sets timer back to null, which is what lets ON_RESUME build a new one
            // here.
            if(timer == null){
                timer = Timer().apply {
                    // First tick after 100 ms, then every refreshIntervalMs at fixed rate.
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // run executes on the Timer's thread, so the tick moves to Main before
                            // touching uiState and fetchJob.
                            viewModelScope.launch(Dispatchers.Main) {
                                // onStart's Loading makes later ticks skip until the fetch ends;
                                // with the 30000 ms default, a 45 s fetch makes the 30 s tick skip
                                // and the 60 s tick fetch again.
                                if (uiState.value != LoadState.Loading) {
                                    fetchJob = viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
                                        getExchangeData()
                                    }
                                }
                            }
                        }
                    }, 100, refreshIntervalMs)
                }
            }
    }

    // Timer kapat
    fun stopTimer() {
        // Without this reset, a fetch cancelled mid-Loading would leave uiState at Loading and
        // every later tick would skip.
        setUiState(LoadState.Idle)
        timer?.purge()
        timer?.cancel()
        fetchJob?.cancel()
        timer = null
    }

    private fun showError(error: String) {
        setUiState(LoadState.Error(error))
    }
    private fun setUiState(state: LoadState) {
        _uiState.value = state
    }
    /**
     * When isConnected() is false it only sets an error and sends no request.
     */
    private suspend fun getExchangeData() {
        if (networkHelper.isConnected()) {
            // flowOn puts only the repository flow on IO; onStart's emission and collect stay on
            // Main, where the state is written.
            repo.fetchLoadStates(apiPath)
                .flowOn(Dispatchers.IO)
                .onStart {
                    emit(LoadState.Loading)
                }
                .catch { error ->
                    showError("Borsa Bilgisi Alınırken Hata Oluştu${error.message} catch")
                }.collect { result ->
                    when (result) {
                        LoadState.Idle -> {
                            setUiState(LoadState.Idle)
                        }
                        LoadState.Loading -> {
                            setUiState(LoadState.Loading)
                        }
                        is LoadState.Success<*> -> {
                            // A payload of another type throws ClassCastException here, inside
                            // collect, so it reaches exceptionHandler, not catch.
                            val resultValue = result.data as com.brivotor.core.domain.model.ExchangeData?
                            if (resultValue != null && resultValue.status == true){
                                // Success is set before the list check, so status true with a null
                                // list goes Success then Error.
                                setUiState(LoadState.Success(null))

                                val data = resultValue.exchange
                                if (data != null){
                                    // The list is replaced in place so observers of the same list
                                    // recompose; every error path keeps the old entries.
                                    _exchanges.clear()
                                    _exchanges.addAll(data)
                                }else{
                                    showError("Borsa Bilgisi Alınırken Hata Oluştu Result Data Null")
                                }
                            }else
                                showError("Borsa Bilgisi Alınırken Hata Oluştu Result Status false")
                        }
                        is LoadState.Error -> {
                            showError("Borsa Bilgisi Alınırken Hata Oluştu${result.message}")
                        }
                    }
                }
        } else {
            showError("İnternet Bağlantınızı Açınız")
        }
    }

    // Exchange graphics widget (ExchangeWidget): interval (ms) and path come from its config; the
    // list starts with the page's payload and is replaced by each successful fetch.
    var interval: Long = refreshIntervalMs
    /**
     * Read at each graphics fetch, so a change applies from the next tick.
     */
    var timerPath: String = ""
    val exchangeGraphics: SnapshotStateList<ExchangeGraphics?> = mutableStateListOf()
    val graphics: SnapshotStateList<ExchangeGraphics?> get() = exchangeGraphics

    // Starts the graphics timer unless one runs; the first tick comes after one interval.
    fun startGraphicsTimer() {
        // Shares timer with startTimer: while either timer runs, the other start call does
        // nothing.
        if (timer == null) {
            timer = Timer().apply {
                scheduleAtFixedRate(ExchangeGraphicsTimerTask(this@ExchangeViewModel), interval, interval)
            }
        }
    }

    // Stops the graphics timer (the widget's lifecycle cleanup).
    fun localFilter() {
        // Besides stopping the timer, it resets uiState to Idle and cancels fetchJob.
        stopTimer()
    }

    /**
     * Same flow handling as getExchangeData, but reads timerPath and refills exchangeGraphics.
     */
    suspend fun getExchangeGraphicsData() {
        if (networkHelper.isConnected()) {
            repo.fetchExchangeGraphics(timerPath)
                .flowOn(Dispatchers.IO)
                .onStart { emit(LoadState.Loading) }
                .catch { error ->
                    showError("Borsa Bilgisi Alınırken Hata Oluştu${error.message} catch")
                }.collect { result ->
                    when (result) {
                        LoadState.Idle -> setUiState(LoadState.Idle)
                        LoadState.Loading -> setUiState(LoadState.Loading)
                        is LoadState.Success<*> -> {
                            val resultValue = result.data as ExchangeGraphicsData?
                            if (resultValue != null && resultValue.status == true) {
                                setUiState(LoadState.Success(null))
                                val data = resultValue.exchangeGraphics
                                if (data != null) {
                                    exchangeGraphics.clear()
                                    exchangeGraphics.addAll(data)
                                } else {
                                    showError("Borsa Bilgisi Alınırken Hata Oluştu Result Data Null")
                                }
                            } else
                                showError("Borsa Bilgisi Alınırken Hata Oluştu Result Status false")
                        }
                        is LoadState.Error -> showError("Borsa Bilgisi Alınırken Hata Oluştu${result.message}")
                    }
                }
        } else {
            showError("İnternet Bağlantınızı Açınız")
        }
    }
}
