package controls;

import app.controls.PlayerControlsBuilder;

import java.util.HashSet;
import java.util.Set;

import player.interaction.SubmenuType;

/** Which control groups the current config shows, over the builder's view models. */
public final class ControlsState {
    public final PlayerControlsBuilder builder;
    public Set<SubmenuType> visibleTypes = new HashSet<>();

    public ControlsState(PlayerControlsBuilder builder) {
        this.builder = builder;
    }
}
