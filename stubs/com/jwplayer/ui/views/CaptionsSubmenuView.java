/* Stand-in for the video player SDK's captions submenu (the SDK is not served by any registry here): a radio
 * list of the item's caption tracks by label; c is the track-to-button-id map, d its view model, g the listener
 * that hands a checked track to the player, which the bindings put back after setting the check. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jwplayer.pub.api.media.captions.Caption;

import java.util.HashMap;

import app.ui.bindings.CaptionsChangeListener;
import app.ui.bindings.ItemRadioGroup;
import app.viewmodel.CaptionsViewModel;

public class CaptionsSubmenuView extends ItemRadioGroup<Caption> {
    public HashMap c;
    public CaptionsViewModel d;
    public final OnCheckedChangeListener g = new CaptionsChangeListener(this);

    public CaptionsSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initMaps() {
        super.initMaps();
        c = itemToId;
    }

    @Override
    public String labelOf(Caption caption) {
        return caption.label;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
