package app.controls;

import androidx.lifecycle.LiveData;

import player.interaction.SubmenuType;

/** A settings submenu: whether it has anything to choose, and which one it is. */
public interface SubmenuProvider {
    LiveData getAvailability();

    SubmenuType getType();
}
