package resources;

/** View ids of the player view's layout (jwplayerview); the values are pinned in res/values/public.xml. */
public final class Ids {
    public static final int jw_ads_ui_container = 0x7f0a01f0;
    public static final int jw_controls_container = 0x7f0a01f1;
}
