package com.jwplayer.a;

import android.os.Handler;

import adsui.AdsUiFactory;

import buses.AdEventBus;
import buses.HandlerEventBus;
import buses.ItemEventBus;
import buses.SeekEventBus;

import com.google.android.gms.cast.framework.CastContext;
import com.jwplayer.api.json.PlaylistItemJsonConverter;

/** Stand-in for the player SDK's cast event source (not served); built with the player's cast parts, it does nothing. */
public final class i_2 implements player.interaction.InteractionSource.Listener {
    public i_2(CastContext castContext, a_2 sessionSource, Handler handler, PlaylistItemJsonConverter converter,
               d stateLink, SeekEventBus seekEvents, SeekEventBus publicSeekEvents, AdEventBus adEvents,
               HandlerEventBus events, ItemEventBus itemEvents, com.longtailvideo.jwplayer.f.c.a_2 mediaHelper,
               AdsUiFactory adsUiFactory, com.longtailvideo.jwplayer.f.b_2 stateTracker) {
    }

    @Override
    public void onInteraction(player.interaction.InteractionSource interaction) {
    }
}
