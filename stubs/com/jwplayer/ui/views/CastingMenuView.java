/* Stand-in for the video player SDK's casting menu (the SDK is not served by any registry here): the cast devices
 * as a list (its adapter x) and a close button (w, the word "Kapat"), as plain views; u is the casting model, set when
 * the controls are attached, which a picked device (q) is handed to. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import adapters.CastingDeviceAdapter;

import androidx.mediarouter.media.MediaRouter;

import app.viewmodel.CastingViewModel;

public class CastingMenuView extends LinearLayout {
    public CastingViewModel u;
    public final CastingDeviceAdapter x = new CastingDeviceAdapter();
    public final ListView list;
    public final TextView w;

    public CastingMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        w = Placeholders.word(new TextView(context), "Kapat", 0xFF616161);
        addView(w);
        list = new ListView(context);
        list.setAdapter(x);
        addView(list);
    }

    /** Casts to the device of that row. */
    public void q(int position) {
        u.selectDevice((MediaRouter.RouteInfo) x.items.get(position));
    }
}
