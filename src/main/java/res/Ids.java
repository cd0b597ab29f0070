package res;

import com.brivotor.core.R;

/** View ids of the player's layout. */
public final class Ids {
    public static final int container_subtitles = R.id.container_subtitles;
}
