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

    /** The English name of a track's language code, or the fallback when it has none. */
    public static String languageLabel(String language, String fallback) {
        if (language == null || language.isEmpty() || "und".equals(language)) {
            return fallback;
        }
        return new java.util.Locale(language).getDisplayLanguage(java.util.Locale.ENGLISH);
    }
}
