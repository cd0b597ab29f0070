/*
 * Holds one int value per drawable name as a public static field, so code can refer to a value by
 * name instead of by the literal.
 */
package app.di;

/**
 * The fields are not final, so any code can reassign them at runtime, and every reader shares that
 * one static copy.
 */
public final class DrawableIds {
    /**
     * Values rise in the same order as the alphabetically sorted names, with gaps between groups,
     * such as between these exchange entries and the ic_ entries.
     */
    public static int exchange_down = 2131231024;
    public static int exchange_right = 2131231025;
    public static int exchange_stable = 2131231026;
    public static int exchange_up = 2131231027;
    public static int ic_launcher_background = 2131231194;
    public static int ic_player_pause = 2131231200;
    public static int ic_player_play = 2131231201;
    public static int ic_popup_close = 2131231202;
    public static int ic_stat_name = 2131231203;
    public static int ic_transparent = 2131231206;
    /**
     * Light and dark variants of the same image are separate fields, and a caller picks one by
     * name, as with the arrow pairs here.
     */
    public static int live_score2_left_arrow = 2131231267;
    public static int live_score2_left_arrow_dark = 2131231268;
    public static int live_score2_right_arrow = 2131231269;
    public static int live_score2_right_arrow_dark = 2131231270;
    public static int live_score_down = 2131231271;
    public static int nav_authors = 2131231542;
    public static int nav_circle_shadow = 2131231543;
    public static int nav_gallery = 2131231544;
    public static int nav_home = 2131231545;
    public static int nav_menu = 2131231546;
    public static int nav_notifications = 2131231547;
    public static int nav_podcast = 2131231548;
    public static int nav_quran = 2131231549;
    public static int nav_videos = 2131231550;
    /**
     * Dark variants do not always sit right after their light twin: placeholder is 2131231568
     * while placeholder_dark is 2131231571.
     */
    public static int placeholder = 2131231568;
    public static int placeholder_bg = 2131231569;
    public static int placeholder_bg_dark = 2131231570;
    public static int placeholder_dark = 2131231571;
    public static int play = 2131231573;
    public static int play_sabah = 2131231574;
    public static int pray_time_down = 2131231575;
    public static int pray_time_mosque = 2131231576;
    public static int share_gallery = 2131231578;
    public static int share_gallery_dark = 2131231579;
    /**
     * The small_player entries cover next, pause, play and prev, but only next and prev have dark
     * forms.
     */
    public static int small_player_next = 2131231580;
    public static int small_player_next_dark = 2131231581;
    public static int small_player_pause = 2131231582;
    public static int small_player_play = 2131231583;
    public static int small_player_prev = 2131231584;
    public static int small_player_prev_dark = 2131231585;
    public static int splash_icon = 2131231586;
    /**
     * The svg_ names form the last unbroken run of values, 2131231587 through 2131231609, one
     * value per field with no gaps.
     */
    public static int svg_bookmark_agenda = 2131231587;
    public static int svg_bookmark_agenda_dark = 2131231588;
    public static int svg_bookmark_agenda_selected = 2131231589;
    public static int svg_bookmark_agenda_selected_dark = 2131231590;
    public static int svg_city_tick = 2131231591;
    public static int svg_common_exit = 2131231592;
    public static int svg_exchange_graphics_thumb = 2131231593;
    public static int svg_icon_delete_log = 2131231594;
    public static int svg_kvkk_exit_icon = 2131231595;
    public static int svg_log_popup_info = 2131231596;
    public static int svg_podcast_icon = 2131231597;
    public static int svg_search_filter_funnel = 2131231598;
    public static int svg_search_icon = 2131231599;
    public static int svg_search_sorting_arrow = 2131231600;
    public static int svg_settings_right_arrow = 2131231601;
    public static int svg_share_agenda = 2131231602;
    public static int svg_share_agenda_dark = 2131231603;
    public static int svg_share_link_agenda = 2131231604;
    public static int svg_sticky_exit_dark = 2131231605;
    public static int svg_sticky_exit_light = 2131231606;
    public static int svg_three_dot = 2131231607;
    public static int svg_topbar_menu_exit = 2131231608;
    public static int svg_update_popup_exit = 2131231609;
}
