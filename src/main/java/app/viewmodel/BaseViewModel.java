package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

/**
 * Base of the player's control view models: each is made with the scope the controls builder
 * hands it (the playback bus), subscribes to its buses with the player's config, and keeps two
 * flags that its views observe, whether it shows and whether it may show (an unset enabled flag
 * counts as enabled). subscribe/unsubscribe/release are also written setup/teardown/clear by the
 * models; the first names call the second ones, which the models override.
 */
public abstract class BaseViewModel {
    public final Object scope;
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> b = visible;
    public final MutableLiveData<Boolean> visibleState = visible;
    public final MutableLiveData<Boolean> uiVisible = visible;
    public final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> c = enabledState;
    public PlayerConfig config;

    public BaseViewModel(Object scope) {
        this.scope = scope;
    }

    public void subscribe(PlayerConfig config) {
        setup(config);
    }

    public void setup(PlayerConfig config) {
        this.config = config;
    }

    public void unsubscribe() {
        teardown();
    }

    public void teardown() {
    }

    /** Leaves the buses before the model lets go of them, so no late event reaches a cleared model. */
    public void release() {
        unsubscribe();
        clear();
    }

    public void clear() {
        config = null;
    }

    public void setVisible(Boolean visible) {
        this.visible.setValue(visible);
    }

    public final void setControlsVisible(Boolean visible) {
        setVisible(visible);
    }

    public final void updateVisibility(Boolean visible) {
        setVisible(visible);
    }

    public final void B0(Boolean visible) {
        setVisible(visible);
    }

    public void updateState(Boolean enabled) {
        enabledState.setValue(enabled);
    }
}
