package metrics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;

/** The analytics timers by name, and the playback errors recorded beside them. */
public final class TimerGroup {
    public final HashMap<String, Stopwatch> entries = new HashMap<>();
    public final ArrayList<Exception> errors = new ArrayList<>();

    /** Starts (or restarts) the named timer. */
    public final void start(String name) {
        Stopwatch stopwatch = new Stopwatch(name);
        stopwatch.startedAt = SystemClock.elapsedRealtime();
        entries.put(name, stopwatch);
    }

    /** Stops the named timer: its elapsed time is the time since it started; a timer never started stays absent. */
    public final void stop(String name) {
        Stopwatch stopwatch = entries.get(name);
        if (stopwatch != null && stopwatch.startedAt >= 0) {
            stopwatch.elapsed = SystemClock.elapsedRealtime() - stopwatch.startedAt;
            stopwatch.startedAt = -1;
        }
    }

    public final void record(Stopwatch stopwatch) {
        entries.put(stopwatch.name, stopwatch);
    }

    public final void recordError(Exception e) {
        errors.add(e);
    }
}
