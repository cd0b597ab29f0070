package viewpool;

import android.view.View;

import viewstate.ViewState;

/** Stand-in for that view library's lookups (not served): a pooled view and a saved state, by tag. */
public interface ViewLookup {
    View findView(String tag);

    ViewState get(String tag);
}
