/*
 * Holds int ids for layout resources as public static, non-final fields; ToastHelper inflates
 * toast_layout as the view of every toast it builds. Names ascend alphabetically and values ascend
 * with them.
 */
package toast;

public final class LayoutIds {
    /**
     * The abc_ entries form one consecutive run of 28, from 2131623936 through 2131623963 at
     * abc_tooltip.
     */
    public static int abc_action_bar_title_item = 2131623936;

    public static int abc_action_bar_up_container = 2131623937;

    public static int abc_action_menu_item_layout = 2131623938;

    public static int abc_action_menu_layout = 2131623939;

    public static int abc_action_mode_bar = 2131623940;

    public static int abc_action_mode_close_item_material = 2131623941;

    public static int abc_activity_chooser_view = 2131623942;

    public static int abc_activity_chooser_view_list_item = 2131623943;

    public static int abc_alert_dialog_button_bar_material = 2131623944;

    public static int abc_alert_dialog_material = 2131623945;

    public static int abc_alert_dialog_title_material = 2131623946;

    public static int abc_cascading_menu_item_layout = 2131623947;

    public static int abc_dialog_title_material = 2131623948;

    public static int abc_expanded_menu_layout = 2131623949;

    public static int abc_list_menu_item_checkbox = 2131623950;

    public static int abc_list_menu_item_icon = 2131623951;

    public static int abc_list_menu_item_layout = 2131623952;

    public static int abc_list_menu_item_radio = 2131623953;

    public static int abc_popup_menu_header_item_layout = 2131623954;

    public static int abc_popup_menu_item_layout = 2131623955;

    public static int abc_screen_content_include = 2131623956;

    public static int abc_screen_simple = 2131623957;

    public static int abc_screen_simple_overlay_action_mode = 2131623958;

    public static int abc_screen_toolbar = 2131623959;

    public static int abc_search_dropdown_item_icons_2line = 2131623960;

    public static int abc_search_view = 2131623961;

    public static int abc_select_dialog_material = 2131623962;

    public static int abc_tooltip = 2131623963;

    /**
     * Stands alone at 2131623990, 27 past abc_tooltip.
     */
    public static int custom_dialog = 2131623990;

    /**
     * From here the gaps widen: notification_action jumps to 2131624235, and later ids come in
     * short runs, such as 2131624267 to 2131624269 for the three select_dialog_ layouts.
     */
    public static int notification_action = 2131624235;

    public static int notification_action_tombstone = 2131624236;

    public static int notification_template_custom_big = 2131624243;

    public static int notification_template_icon_group = 2131624244;

    public static int notification_template_part_chronometer = 2131624248;

    public static int notification_template_part_time = 2131624249;

    public static int select_dialog_item_material = 2131624267;

    public static int select_dialog_multichoice_material = 2131624268;

    public static int select_dialog_singlechoice_material = 2131624269;

    public static int support_simple_spinner_dropdown_item = 2131624271;

    /**
     * Inflated by ToastHelper.makeToast with no parent; it must contain views with the
     * ViewIds.toast_root, toast_icon and toast_text ids, because makeToast calls methods on the
     * icon and text views without checking for null.
     */
    public static int toast_layout = 2131624288;
}
