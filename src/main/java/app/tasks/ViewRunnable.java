package app.tasks;

import app.player.DispatchRunnable;

/**
 * Work the player's bindings post to a view; kind 1, the one they post, loads the image at a path or URL (target)
 * into the ImageView (argument), as DispatchRunnable's kind 3 does.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        new DispatchRunnable(3, target, argument).run();
    }
}
