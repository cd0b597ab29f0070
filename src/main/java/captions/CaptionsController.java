package captions;

import app.context.ContextHolder;

import com.jwplayer.pub.api.media.captions.Caption;

import exoplayer.PlayerInstance;

import jsbridge.ErrorLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The caption tracks of one player session as the web core lists them (index 0 is "off"), which of
 * them is selected, and the text-format index each list position stands for.
 */
public final class CaptionsController {
    public final ContextHolder contextHolder;
    public final PlayerInstance player;
    public final ErrorLog warnings;
    public final com.longtailvideo.jwplayer.f.c.a_2 jsBridge;
    /** The label of the track selected on the previous session, kept so the same track is picked again. */
    public final String selectedLabel;
    public final ArrayList<Caption> tracks = new ArrayList<>();
    public final HashMap<Integer, Integer> trackIndexMap = new HashMap<>();
    public int selectedIndex;
    public int selectedTrack = -1;

    public CaptionsController(ContextHolder contextHolder, PlayerInstance player, ErrorLog warnings,
                              com.longtailvideo.jwplayer.f.c.a_2 jsBridge, String selectedLabel) {
        this.contextHolder = contextHolder;
        this.player = player;
        this.warnings = warnings;
        this.jsBridge = jsBridge;
        this.selectedLabel = selectedLabel;
    }
}
