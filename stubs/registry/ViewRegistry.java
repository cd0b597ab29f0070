package registry;

import viewpool.ViewHolder;

/**
 * Stand-in for a view library's pool registration (an R8-merged internal, not served), with the
 * members CompositeLoader overrides: views by tag, and updates by source and tag.
 */
public interface ViewRegistry {
    void register(String tag, ViewHolder holder, int priority);

    void onUpdate(int sourceId, String tag);
}
