package res;

import com.brivotor.core.R;

/** String ids of the player's views. */
public final class Strings {
    public static final int jwplayer_chapters = R.string.jwplayer_chapters;
}
