package tasks;

import app.viewmodel.BaseViewModel;

import controls.ControlsState;

import player.interaction.SubmenuType;

/** Brings a control group's view model in line with the set of groups the config shows. */
public final class BeforePlayEvent {
    public static void setEnabled(ControlsState state, SubmenuType type) {
        BaseViewModel viewModel = state.builder.components.get(type);
        if (viewModel != null) {
            viewModel.updateState(state.visibleTypes.contains(type));
        }
    }
}
