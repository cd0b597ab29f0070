/* Stand-in for the video player SDK's playlist overlay (the SDK is not served by any registry here): the playlist
 * and related items as a list (x; the row of the item playing on a colour of its own) with its adapter (B), the
 * related items' adapter (C), the fullscreen next-up card
 * (F), two parts shown as squares of their own colours (J, w) and a close button (the word "Kapat"), as plain views
 * with the members the player's bindings call. */
package com.jwplayer.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.NextUpViewModel;

public class PlaylistView extends LinearLayout {
    public static int N;
    public final RecyclerView x;
    public final ItemsAdapter B;
    public final ItemsAdapter C;
    public final PlaylistFullscreenNextUpView F;
    public final TextView G;
    /** Whether the overlay shows related items rather than the playlist. */
    public boolean I;
    public final View J;
    /** The header's texts for the playlist (L) and for related items (M). */
    public String L = "";
    public String M = "";
    /** The lifecycle owner the fullscreen next-up card observes its model with, set when the controls are attached. */
    public LifecycleOwner H;
    /** Its view model, set when the controls are attached. */
    public NextUpViewModel u;
    public final View w;
    /** Dismisses the overlay. */
    public final TextView closeButton;

    public PlaylistView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        G = new TextView(context);
        addView(G);
        B = new ItemsAdapter();
        C = new ItemsAdapter();
        x = new RecyclerView(context);
        x.setLayoutManager(new LinearLayoutManager(context));
        x.setAdapter(B);
        addView(x);
        F = new PlaylistFullscreenNextUpView(context, null);
        addView(F);
        J = Placeholders.square(context, 0xFF827717);
        addView(J);
        w = Placeholders.square(context, 0xFF4527A0);
        addView(w);
        closeButton = Placeholders.word(new TextView(context), "Kapat", 0xFF616161);
        addView(closeButton);
    }

    /** Brings the list's next-up row in line with the adapter's current item. */
    public void q() {
        B.notifyDataSetChanged();
    }

    /** The overlay's rows: each item's title; currentIndex is the item playing, hasNextUp whether the next one is offered. */
    public static class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<PlaylistItem> items = new ArrayList<>();
        public int currentIndex = -1;
        public boolean indexLocked;
        public boolean hasNextUp;
        public boolean expanded;
        public Boolean nextUpEnabled;
        public boolean nextUpVisible;
        public boolean itemsLoaded;

        public void setItems(List<PlaylistItem> newItems, boolean related) {
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
            itemsLoaded = true;
            notifyDataSetChanged();
        }

        public int getCurrentPosition() {
            return currentIndex;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0xFF37474F));
            row.setBackground(states);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).title);
            holder.itemView.setActivated(position == currentIndex);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
