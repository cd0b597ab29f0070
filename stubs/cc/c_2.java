/* Stand-in for the video player SDK's default image loader (not served); the thumbnail itself is loaded by
 * app.player.DispatchRunnable kind 3. */
package cc;

public final class c_2 implements b_2 {
}
