package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

import app.ui.bindings.ItemRadioGroup;
import app.ui.bindings.PlaybackRateCheckListener;
import app.viewmodel.PlaybackRateViewModel;

/**
 * Stand-in for the video player SDK's playback-rate submenu (the SDK is not served here): a radio
 * list of the rates as their strings; c is the rate-to-button-id map, f its view model, h the
 * listener that hands a checked rate to the player.
 */
public class PlaybackRatesSubmenuView extends ItemRadioGroup<String> {
    public static int i;
    public HashMap c;
    public PlaybackRateViewModel f;
    public final PlaybackRateCheckListener h = new PlaybackRateCheckListener(this);

    public PlaybackRatesSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initMaps() {
        super.initMaps();
        c = itemToId;
    }

    @Override
    public String labelOf(String rate) {
        return rate;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
