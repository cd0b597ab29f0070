package buses;

import android.os.Handler;

/** The player's general bus on its main handler, shared by the session, cast and control parts (see PlayerFactory). */
public final class HandlerEventBus extends EventBus {
    public HandlerEventBus(Handler handler) {
        super(handler);
    }
}
