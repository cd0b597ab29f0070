package res;

import com.brivotor.core.R;

/** Color resource ids of the player (res/values/colors.xml). */
public final class Colors {
    public static final int jw_controls_overlay = R.color.jw_controls_overlay;
    public static final int jw_transparent = R.color.jw_transparent;
}
