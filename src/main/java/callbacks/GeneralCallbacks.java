/*
 * Maps setup events to payloads: setup and ready carry only the source, while the default case
 * reads an error's message and code.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.SetupEventType;

import player.events.LabeledEvent;
import player.events.ReadyEvent;

import setup.SetupCompleteEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Setup events: "setup", "ready" and "setupError" (message and code).
 */
public final class GeneralCallbacks extends EventCallbacks<SetupEventType> {
    @Override
    public b_2 parse(SetupEventType type, JSONObject json, InteractionSource source) throws JSONException {
        switch (type) {
            case SETUP:
                return new SetupCompleteEvent(source);
            case READY:
                return new ReadyEvent(source);
            default:
                // setupError and any unlisted type land here, so both keys must be present or
                // JSONException is thrown.
                return new LabeledEvent(source, json.getString("message"), json.getInt("code"));
        }
    }
}
