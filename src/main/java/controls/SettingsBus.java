package controls;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where the settings entries of the controls (PlayerSettingViewModel) listen for the controls as a
 * whole being turned on or off.
 */
public class SettingsBus {
    public final List<SettingsListener> listeners = new CopyOnWriteArrayList<>();

    public interface SettingsListener {
        void onEnabled();

        void onDisabled();
    }
}
