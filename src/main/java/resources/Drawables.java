package resources;

import com.brivotor.core.R;

/** Drawable ids of the player; the values are pinned in res/values/public.xml. */
public final class Drawables {
    public static final int bg_jw_playlist_placeholder_image = 0x7f08037d;
    public static final int ic_jw_skip = R.drawable.ic_jw_skip;
}
