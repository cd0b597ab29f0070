package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.HashMap;

import app.ui.bindings.ItemRadioGroup;
import app.viewmodel.QualityLevelViewModel;

/**
 * Stand-in for the video player SDK's quality submenu (the SDK is not served here): a radio list of
 * the stream's quality levels by label; c is the level-to-button-id map, d its view model.
 */
public class QualitySubmenuView extends ItemRadioGroup<QualityLevel> {
    public static int h;
    public HashMap c;
    public QualityLevelViewModel d;

    public QualitySubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initMaps() {
        super.initMaps();
        c = itemToId;
    }

    @Override
    public String labelOf(QualityLevel level) {
        return level.d;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
