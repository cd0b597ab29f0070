/* Stand-in for the video player SDK's casting menu (the SDK is not served by any registry here): a plain view whose u
 * is the casting model that the player's bindings close the menu through. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.viewmodel.CastingViewModel;

public class CastingMenuView extends LinearLayout {
    public CastingViewModel u;

    public CastingMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
