/*
 * Declares an empty ViewModel with no state or behaviour.
 */
package app.ui.cardcarousel

import androidx.lifecycle.ViewModel

class LastMinuteSliderViewModel : ViewModel()
