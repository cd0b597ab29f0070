/* Stand-in for the Unity Ads SDK's SCAR (Google Mobile Ads) adapter, which no registry here serves: the members the adapter calls. Nothing is requested; every load answers "no fill". */
package threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor {
    /** Runs the task on the main thread's looper. */
    public static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
