/* Stand-in for the video player SDK's chapter list (the SDK is not served by any registry here): a close button (the
 * word "Kapat") and the current item's chapters as a list with its adapter (y), as plain views with the members the
 * player's bindings call; u is its view model, set when the controls are attached. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ChaptersViewModel;
import chapters.ChaptersAdapter;

public class ChaptersView extends LinearLayout {
    public static int A;
    public ChaptersViewModel u;
    public final TextView closeButton;
    public final RecyclerView list;
    public final ChaptersAdapter y = new ChaptersAdapter();

    public ChaptersView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        closeButton = Placeholders.word(new TextView(context), "Kapat", 0xFF616161);
        addView(closeButton);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(y);
        addView(list);
    }
}
