/*
 * Remembers the latest InteractionSource passed to onInteraction, overwriting the earlier one, and
 * holds a copy-on-write listener set that starts empty.
 */
package app.cache;

import java.util.concurrent.CopyOnWriteArraySet;

import player.interaction.InteractionSource;

public final class DataSourceHolder implements InteractionSource.Listener{

    public InteractionSource dataSource;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();


    public DataSourceHolder(){
    }

    @Override
    public void onInteraction(InteractionSource dataSource) {
        this.dataSource = dataSource;
    }
}
