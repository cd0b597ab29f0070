/* Stand-in for the video player SDK's audio-track submenu (the SDK is not served by any registry here): a radio
 * list of the item's audio tracks by name; c is the track-to-button-id map, d its view model, g the listener that
 * hands a checked track to the player (by its place in the list) through the model's track controller; c(selected,
 * tracks) lists the tracks, e() clears them. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.HashMap;
import java.util.List;

import app.ui.bindings.ItemRadioGroup;
import app.viewmodel.AudioTrackViewModel;
import playback.PlaybackBinder;

public class AudiotracksSubmenuView extends ItemRadioGroup<AudioTrack> {
    public HashMap c;
    public AudioTrackViewModel d;
    public final OnCheckedChangeListener g = (group, id) -> {
        if (idToItem.containsKey(id)) {
            AudioTrack track = (AudioTrack) idToItem.get(id);
            ((PlaybackBinder) d.trackController).setCurrentAudioTrack(d.items.getValue().indexOf(track));
            d.selected.setValue(track);
        }
    };

    public AudiotracksSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initMaps() {
        super.initMaps();
        c = itemToId;
    }

    public void c(AudioTrack selected, List<AudioTrack> tracks) {
        populate(selected, tracks);
        setOnCheckedChangeListener(g);
    }

    public void e() {
        clearItems();
    }

    @Override
    public String labelOf(AudioTrack track) {
        return track.name;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
