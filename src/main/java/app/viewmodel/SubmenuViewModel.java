package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.controls.SubmenuProvider;
import player.interaction.SubmenuType;

/**
 * Base of the settings submenus (quality, captions, audio track, playback rate): the items to
 * choose from, the chosen one (also named available: the settings menu keeps it and closes on it),
 * and whether choosing is possible (the selectable flag, canSelect under every subclass's name,
 * which is also the submenu's availability in the settings menu, and options/trackOptions/
 * rateOptions, on which the menu refreshes its entries: the models set it after their items).
 */
public abstract class SubmenuViewModel<T> extends BaseViewModel implements SubmenuProvider {
    public final SubmenuType type;
    public final Object controlsSource;
    public final MutableLiveData<List<T>> items = new MutableLiveData<>();
    public final MutableLiveData<T> selected = new MutableLiveData<>();
    public final MutableLiveData<T> selectedItem = selected;
    public final MutableLiveData<T> i = selected;
    public final MutableLiveData<T> available = selected;
    public final MutableLiveData<Boolean> canSelect = new MutableLiveData<>();
    public final MutableLiveData<Boolean> options = canSelect;
    public final MutableLiveData<Boolean> trackOptions = canSelect;
    public final MutableLiveData<Boolean> rateOptions = canSelect;

    public SubmenuViewModel(Object scope, SubmenuType type, Object controlsSource) {
        super(scope);
        this.type = type;
        this.controlsSource = controlsSource;
    }

    @NonNull
    public abstract MutableLiveData getSelectable();

    @Override
    public LiveData getAvailability() {
        return getSelectable();
    }

    @Override
    public SubmenuType getType() {
        return type;
    }

    /** A choice was made in the submenu's list. */
    public void onSelectionChanged() {
    }
}
