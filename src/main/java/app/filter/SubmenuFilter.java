package app.filter;

import java.util.EnumSet;
import java.util.Set;

import player.interaction.SubmenuType;

/** The control groups that never subscribe to the player's config, though a model is built for them. */
public final class SubmenuFilter {
    public static final Set<SubmenuType> excluded = EnumSet.noneOf(SubmenuType.class);

    private SubmenuFilter() {
    }
}
