package res;

import com.brivotor.core.R;

/** Dimension resource ids of the player (res/values/dimens_player.xml). */
public final class Dimens {
    public static final int jw_controlbar_height = R.dimen.jw_controlbar_height;
    public static final int jw_subtitles_bottom_margin_default = R.dimen.jw_subtitles_bottom_margin_default;
}
