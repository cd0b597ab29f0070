package viewpool;

import android.view.View;

/** Stand-in for that view library's holder of a pooled view (not served). */
public interface ViewHolder {
    View view();
}
