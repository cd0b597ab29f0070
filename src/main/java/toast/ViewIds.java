/*
 * Mirrors three R.id values in static fields, which stay assignable because none is final.
 */
package toast;

import com.brivotor.core.R;

/**
 * View ids inside toast_layout.
 */
public final class ViewIds {
    public static int toast_root = R.id.toast_root;
    public static int toast_icon = R.id.toast_icon;
    public static int toast_text = R.id.toast_text;
}
