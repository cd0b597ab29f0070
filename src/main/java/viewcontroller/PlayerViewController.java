package viewcontroller;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.player3.PlayerState;
import app.player4.ExoPlaybackController;

/** The player view's video side as the ExoPlayer owner holds it. */
public class PlayerViewController extends BasePlayerViewController implements ExoPlaybackController.PlayerHooks {
    public PlayerViewController(Context context, ViewGroup rootView, Handler handler, PlayerState playerState) {
        super(context, rootView, handler, playerState);
    }

    /** Back to no video: the surface goes, the shutter shows, nothing is pending. */
    public final void reset() {
        if (surfaceView != null) {
            rootView.removeView(surfaceView);
            surfaceView = null;
        }
        session = null;
        suspended = false;
        suspendedTrack = -1;
        setShutterVisibility(View.VISIBLE);
    }

    /** After the session moved to a placeholder surface: the surface layout hides until a provider plays again. */
    public final void refresh() {
        if (surfaceView != null) {
            surfaceView.setVisibility(View.INVISIBLE);
        }
    }
}
