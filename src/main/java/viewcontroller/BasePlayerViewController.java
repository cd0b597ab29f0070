package viewcontroller;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.player3.PlayerState;
import app.player4.PlayerHandle;
import app.player4.PlayerSession;

import surface.SurfaceLayout;

import java.util.concurrent.CountDownLatch;

/**
 * The player view's video side: the surface layout in the player view, the session that draws on it
 * (sessionLatch opens once a started session is set), the shutter over the video until it plays, and
 * a track selection kept while suspended.
 */
public class BasePlayerViewController {
    public final Context context;
    public final ViewGroup rootView;
    public final Handler handler;
    public final PlayerState playerState;
    public PlayerHandle session;
    public CountDownLatch sessionLatch = new CountDownLatch(1);
    public View surfaceView;
    public View shutter;
    public boolean suspended;
    public int suspendedTrack = -1;
    /** Set once a provider asked to play; a provider parked on a placeholder surface keeps its video track here. */
    public boolean playRequested;
    public boolean usingPlaceholder;
    public int savedVideoTrack = -1;

    public BasePlayerViewController(Context context, ViewGroup rootView, Handler handler, PlayerState playerState) {
        this.context = context;
        this.rootView = rootView;
        this.handler = handler;
        this.playerState = playerState;
        this.shutter = new View(context);
        this.shutter.setBackgroundColor(0xFF000000);
    }

    /** Puts a surface layout under the player's other views, or none for audio; the session gets the surface once it exists. */
    public static void attachSurface(BasePlayerViewController controller, boolean audioOnly, boolean fullscreen) {
        if (controller.surfaceView != null) {
            controller.rootView.removeView(controller.surfaceView);
            controller.surfaceView = null;
        }
        if (audioOnly) return;
        SurfaceLayout layout = new SurfaceLayout(controller.context);
        layout.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (controller.session != null) ((PlayerSession) controller.session).setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (controller.session != null) ((PlayerSession) controller.session).setSurface(null);
            }
        });
        controller.rootView.addView(layout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The shutter lies right over its own surface, so an owner that never shows video covers no other owner's.
        controller.rootView.removeView(controller.shutter);
        controller.rootView.addView(controller.shutter, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.surfaceView = layout;
    }

    public final void setShutterVisibility(int visibility) {
        shutter.setVisibility(visibility);
    }
}
