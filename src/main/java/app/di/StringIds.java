/*
 * Gathers string resource ids of the core module into one class under the same names, so screens
 * refer to StringIds instead of the core R class. Each field takes its value from R.string once,
 * when this class is first loaded.
 */
package app.di;

import com.brivotor.core.R;

/**
 * String resource ids under the names the screens use (res/values/strings.xml).
 */
public final class StringIds {
    /**
     * These fields are not final, so they are not compile-time constants. Callers read each field
     * at run time, an assignment anywhere changes the id every later reader sees, and Java will
     * not take them where it needs a constant, such as a switch case label.
     */
    public static int added_date = R.string.added_date;
    public static int ads_placeholder = R.string.ads_placeholder;
    public static int bookmark_popup_dismiss = R.string.bookmark_popup_dismiss;
    public static int change_font_size = R.string.change_font_size;
    public static int changing = R.string.changing;
    public static int close = R.string.close;
    /**
     * The contact_us_ ids keep the resource names' shared prefix, so each variant such as
     * _internet_wifi or _operator_non stays beside its base id.
     */
    public static int contact_us_app_ref = R.string.contact_us_app_ref;
    public static int contact_us_app_version = R.string.contact_us_app_version;
    public static int contact_us_device_id = R.string.contact_us_device_id;
    public static int contact_us_device_model = R.string.contact_us_device_model;
    public static int contact_us_internet = R.string.contact_us_internet;
    public static int contact_us_internet_mobile = R.string.contact_us_internet_mobile;
    public static int contact_us_internet_non = R.string.contact_us_internet_non;
    public static int contact_us_internet_wifi = R.string.contact_us_internet_wifi;
    public static int contact_us_operator = R.string.contact_us_operator;
    public static int contact_us_operator_non = R.string.contact_us_operator_non;
    public static int contact_us_os = R.string.contact_us_os;
    public static int contact_us_push_token = R.string.contact_us_push_token;
    public static int contact_us_screen_size = R.string.contact_us_screen_size;
    public static int copy_link = R.string.copy_link;
    public static int copy_token = R.string.copy_token;
    public static int entry_date = R.string.entry_date;
    public static int fixture = R.string.fixture;
    public static int go_to_news = R.string.go_to_news;
    public static int high = R.string.high;
    /**
     * Field names copy the resource names exactly, underscores included. Adding a string means
     * adding the resource and a matching field here, and a field whose resource is removed stops
     * compiling.
     */
    public static int jwplayer_off = R.string.jwplayer_off;
    public static int jwplayer_unknown_cc = R.string.jwplayer_unknown_cc;
    public static int jwplayer_unknown_audiotrack = R.string.jwplayer_unknown_audiotrack;
    public static int last_date_time = R.string.last_date_time;
    public static int last_update = R.string.last_update;
    public static int left_menu_icon = R.string.left_menu_icon;
    public static int livescore = R.string.livescore;
    public static int low = R.string.low;
    public static int password = R.string.password;
    public static int search_filter = R.string.search_filter;
    public static int search_sorting = R.string.search_sorting;
    public static int select_db = R.string.select_db;
    public static int settings = R.string.settings;
    public static int settings_login = R.string.settings_login;
    public static int settings_save = R.string.settings_save;
    public static int show = R.string.show;
    public static int show_ads = R.string.show_ads;
    public static int show_image_size = R.string.show_image_size;
    public static int standings = R.string.standings;
    public static int starting = R.string.starting;
    public static int stats = R.string.stats;
    public static int targeting = R.string.targeting;
    public static int tracking_mode = R.string.tracking_mode;
    public static int update_later = R.string.update_later;
    public static int update_now = R.string.update_now;
    public static int watch_live = R.string.watch_live;
}
