package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.MenuEventType;

import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Menu events ("open", "close"): their listeners take no argument.
 */
public final class PipCallbacks extends EventCallbacks<MenuEventType> {
    @Override
    public b_2 parse(MenuEventType type, JSONObject json, InteractionSource source) {
        return new b_2(source);
    }
}
