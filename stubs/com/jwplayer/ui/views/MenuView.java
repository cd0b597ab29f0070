/* Stand-in for the video player SDK's settings menu (the SDK is not served by any registry here): one entry per
 * settings submenu (j quality, k captions, l audio tracks, m playback rate; the words "Kalite", "Altyazı", "Ses",
 * "Hız" on colours of their own, the quality and rate entries followed by the current level (C) and rate (D)), shown
 * while its submenu is available (E), a titled panel (p) under which the quality and rate submenus open, and the
 * audio-track and captions panel that holds those two submenus, as plain views with the members the player's bindings
 * call; the controls put the submenus in it (a). b is its view model, c and g the quality and playback-rate submenus'
 * models, set when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.ArrayList;
import java.util.HashMap;

import app.viewmodel.BaseViewModel;
import app.viewmodel.PlaybackViewModel;
import player.interaction.SubmenuType;

public class MenuView extends LinearLayout {
    public static int L;
    public PlaybackViewModel b;
    public BaseViewModel c;
    public BaseViewModel g;
    private final LinearLayout entries;
    /** The audio-track and captions panel: each list under its label, laid out by the fullscreen binding. */
    private final ConstraintLayout audioCaptions;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView p;
    /** The titles of the playback-rate (I) and quality (J) panels, and the playback rate's label the menu shows (D). */
    public String I = "";
    public String J = "";
    public String D = "";
    /** The quality level's label the menu shows. */
    public String C = "";
    public final ArrayList<a_2> K = new ArrayList<>();
    /** Which submenus are available; an entry shows only while its submenu is. */
    public HashMap<SubmenuType, Boolean> E = new HashMap<>();

    public MenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        p = new TextView(context);
        p.setVisibility(GONE);
        addView(p);
        entries = new LinearLayout(context);
        entries.setOrientation(VERTICAL);
        addView(entries);
        j = entry(context, "Kalite", 0xFF1565C0);
        k = entry(context, "Altyazı", 0xFF5D4037);
        l = entry(context, "Ses", 0xFF00695C);
        m = entry(context, "Hız", 0xFFBF360C);
        audioCaptions = new ConstraintLayout(context);
        audioCaptions.setId(ic.d.submenu_audio_captions_fullscreen);
        audioCaptions.setVisibility(GONE);
        Guideline guideline = new Guideline(context);
        guideline.setId(ic.d.submenu_audio_captions_fullscreen_guideline);
        ConstraintLayout.LayoutParams guide = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        guide.orientation = ConstraintLayout.LayoutParams.VERTICAL;
        guide.guidePercent = 0.5f;
        audioCaptions.addView(guideline, guide);
        panelView(new TextView(context), ic.d.menu_submenu_audio_text);
        panelView(new TextView(context), ic.d.menu_submenu_caption_text);
        addView(audioCaptions);
    }

    /** Takes the submenus in: the quality and playback-rate lists under the panel's title, the audio-track and captions lists in their panel. */
    public void a(View quality, View rate, View audioTracks, View captions) {
        addView(quality, 1);
        addView(rate, 2);
        panelView(audioTracks, ic.d.submenu_audiotracks_view);
        panelView(captions, ic.d.submenu_captions_view);
    }

    private void panelView(View view, int id) {
        view.setId(id);
        audioCaptions.addView(view, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Shows or hides the audio-track and captions panel. */
    public void b(boolean visible) {
        audioCaptions.setVisibility(visible ? VISIBLE : GONE);
    }

    private TextView entry(Context context, String text, int color) {
        TextView view = Placeholders.word(new TextView(context), text, color);
        entries.addView(view);
        return view;
    }

    /** Goes back to the menu's entries from a submenu panel, which closes; the entries show the current level and rate. */
    public void d() {
        entries.setVisibility(VISIBLE);
        p.setVisibility(GONE);
        b(false);
        c.setVisible(false);
        g.setVisible(false);
        j.setText(C.isEmpty() ? "Kalite" : "Kalite: " + C);
        m.setText(D.isEmpty() ? "Hız" : "Hız: " + D);
    }

    /** Opens a titled submenu panel: the entries give way to the panel's title. */
    public void c() {
        entries.setVisibility(GONE);
        p.setVisibility(VISIBLE);
    }

    /** Opens the captions and audio-track panel, which has no title of its own. */
    public void e() {
        entries.setVisibility(GONE);
        p.setVisibility(GONE);
        b(true);
    }

    /** Shows each entry of K whose submenu E says is available, and hides the others. */
    public void f() {
        for (a_2 entry : K) {
            entry.view.setVisibility(Boolean.TRUE.equals(E.get(entry.type)) ? VISIBLE : GONE);
        }
    }

    /** A menu entry: the submenu it opens and its view. */
    public static final class a_2 {
        public final SubmenuType type;
        public final View view;

        public a_2(SubmenuType type, View view) {
            this.type = type;
            this.view = view;
        }
    }
}
