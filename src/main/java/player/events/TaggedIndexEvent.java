/*
 * A NamedIndexEvent whose tag argument becomes the inherited name field; it adds no state of its
 * own.
 */
package player.events;

import player.interaction.InteractionSource;

public final class TaggedIndexEvent extends NamedIndexEvent {
    public TaggedIndexEvent(
            InteractionSource interactionSource,
            String tag,
            int index
    ) {
        super(interactionSource, tag, index);
    }
}
