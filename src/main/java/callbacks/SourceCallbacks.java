/*
 * Gives every metadata event the plain payload that carries only the source. The JSON is never
 * read, so parse declares no JSONException.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.MetadataEventType;

import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Metadata events ("meta", "metadataCueParsed"): their listeners take no argument.
 */
public final class SourceCallbacks extends EventCallbacks<MetadataEventType> {
    @Override
    public b_2 parse(MetadataEventType type, JSONObject json, InteractionSource source) {
        return new b_2(source);
    }
}
