/* Stand-in for the video player SDK's audio-track submenu (the SDK is not served by any registry here): a radio
 * list of the item's audio tracks by name; c is the track-to-button-id map, d its view model, g the listener the
 * bindings put back after setting the check. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.HashMap;

import app.ui.bindings.ItemRadioGroup;
import app.viewmodel.AudioTrackViewModel;

public class AudiotracksSubmenuView extends ItemRadioGroup<AudioTrack> {
    public HashMap c;
    public AudioTrackViewModel d;
    public OnCheckedChangeListener g;

    public AudiotracksSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initMaps() {
        super.initMaps();
        c = itemToId;
    }

    @Override
    public String labelOf(AudioTrack track) {
        return track.name;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
