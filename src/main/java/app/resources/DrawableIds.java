/*
 * Holds a flat table of named int values, one public static field per name, with no methods and no
 * other state. Names appear in sorted order and every value is larger than the one above it, so
 * the 136 fields carry 136 distinct values from 2131230737 to 2131231614. None of the fields is
 * final, so any code can reassign one at run time and every later reader sees the new value. They
 * are also not compile-time constants, so they cannot serve as switch case labels, and each use
 * reads the field.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, though no member here needs an instance since every field is static.
 */
public final class DrawableIds {
    /**
     * The abc_ fields take consecutive values from 2131230737 here up to 2131230799, then the
     * sequence jumps: the next field after that holds 2131230802, so 2131230800 and 2131230801
     * belong to no field in this table.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230737;
    public static int abc_action_bar_item_background_material = 2131230738;
    public static int abc_btn_borderless_material = 2131230739;
    public static int abc_btn_check_material = 2131230740;
    public static int abc_btn_check_material_anim = 2131230741;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230742;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230743;
    public static int abc_btn_colored_material = 2131230744;
    public static int abc_btn_default_mtrl_shape = 2131230745;
    public static int abc_btn_radio_material = 2131230746;
    public static int abc_btn_radio_material_anim = 2131230747;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230748;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230749;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230750;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230751;
    public static int abc_cab_background_internal_bg = 2131230752;
    public static int abc_cab_background_top_material = 2131230753;
    public static int abc_cab_background_top_mtrl_alpha = 2131230754;
    public static int abc_control_background_material = 2131230755;
    public static int abc_dialog_material_background = 2131230756;
    public static int abc_edit_text_material = 2131230757;
    public static int abc_ic_ab_back_material = 2131230758;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230759;
    public static int abc_ic_clear_material = 2131230760;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230761;
    public static int abc_ic_go_search_api_material = 2131230762;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230764;
    public static int abc_ic_menu_overflow_material = 2131230765;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230767;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230768;
    public static int abc_ic_search_api_material = 2131230769;
    public static int abc_ic_voice_search_api_material = 2131230770;
    public static int abc_item_background_holo_dark = 2131230771;
    public static int abc_item_background_holo_light = 2131230772;
    public static int abc_list_divider_material = 2131230773;
    public static int abc_list_divider_mtrl_alpha = 2131230774;
    public static int abc_list_focused_holo = 2131230775;
    public static int abc_list_longpressed_holo = 2131230776;
    public static int abc_list_pressed_holo_dark = 2131230777;
    public static int abc_list_pressed_holo_light = 2131230778;
    public static int abc_list_selector_background_transition_holo_dark = 2131230779;
    public static int abc_list_selector_background_transition_holo_light = 2131230780;
    public static int abc_list_selector_disabled_holo_dark = 2131230781;
    public static int abc_list_selector_disabled_holo_light = 2131230782;
    public static int abc_list_selector_holo_dark = 2131230783;
    public static int abc_list_selector_holo_light = 2131230784;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230785;
    public static int abc_popup_background_mtrl_mult = 2131230786;
    public static int abc_ratingbar_indicator_material = 2131230787;
    public static int abc_ratingbar_material = 2131230788;
    public static int abc_ratingbar_small_material = 2131230789;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230790;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230791;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230792;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230793;
    public static int abc_scrubber_track_mtrl_alpha = 2131230794;
    public static int abc_seekbar_thumb_material = 2131230795;
    public static int abc_seekbar_tick_mark_material = 2131230796;
    public static int abc_seekbar_track_material = 2131230797;
    public static int abc_spinner_mtrl_am_alpha = 2131230798;
    public static int abc_spinner_textfield_background_material = 2131230799;
    /**
     * From here the abc_ values run from 2131230802 to 2131230806 and then skip 2131230807 through
     * 2131230809, so code that steps from a known value by adding one would reach numbers this
     * table does not name.
     */
    public static int abc_switch_thumb_material = 2131230802;
    public static int abc_switch_track_mtrl_alpha = 2131230803;
    public static int abc_tab_indicator_material = 2131230804;
    public static int abc_tab_indicator_mtrl_alpha = 2131230805;
    public static int abc_text_cursor_material = 2131230806;
    /**
     * The last abc_ run covers 2131230810 to 2131230815; the gap before the avd_ fields is 134
     * (2131230949 minus 2131230815), so neighbouring groups are ordered but not adjacent.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131230810;
    public static int abc_textfield_default_mtrl_alpha = 2131230811;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230812;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230813;
    public static int abc_textfield_search_material = 2131230814;
    public static int abc_vector_test = 2131230815;
    /**
     * These two values are adjacent, 2131230949 and 2131230950, with a gap of 23 before the btn_
     * group starts.
     */
    public static int avd_hide_password = 2131230949;
    public static int avd_show_password = 2131230950;
    /**
     * Eight btn_ fields hold the consecutive values 2131230973 to 2131230980, in the same order as
     * their names sort.
     */
    public static int btn_checkbox_checked_mtrl = 2131230973;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230974;
    public static int btn_checkbox_unchecked_mtrl = 2131230975;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230976;
    public static int btn_radio_off_mtrl = 2131230977;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230978;
    public static int btn_radio_on_mtrl = 2131230979;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230980;
    /**
     * Five design_ fields take 2131231015 to 2131231019 with no gaps.
     */
    public static int design_fab_background = 2131231015;
    public static int design_ic_visibility = 2131231016;
    public static int design_ic_visibility_off = 2131231017;
    public static int design_password_eye = 2131231018;
    public static int design_snackbar_background = 2131231019;
    /**
     * The ic_ fields come in short runs: 2131231158 to 2131231161 here, then 2131231193 alone,
     * 2131231196 to 2131231199, and 2131231204 to 2131231205, so neighbours that share a prefix
     * can still differ by more than one.
     */
    public static int ic_clock_black_24dp = 2131231158;
    public static int ic_download = 2131231159;
    public static int ic_download_complete = 2131231160;
    public static int ic_download_fail = 2131231161;
    public static int ic_keyboard_black_24dp = 2131231193;
    public static int ic_mtrl_checked_circle = 2131231196;
    public static int ic_mtrl_chip_checked_black = 2131231197;
    public static int ic_mtrl_chip_checked_circle = 2131231198;
    public static int ic_mtrl_chip_close_circle = 2131231199;
    public static int ic_thumbs_down = 2131231204;
    public static int ic_thumbs_up = 2131231205;
    /**
     * Ten material_ fields fill 2131231274 to 2131231283 one apart; the ten mtrl_ fields below do
     * the same for 2131231531 to 2131231540.
     */
    public static int material_cursor_drawable = 2131231274;
    public static int material_ic_calendar_black_24dp = 2131231275;
    public static int material_ic_clear_black_24dp = 2131231276;
    public static int material_ic_edit_black_24dp = 2131231277;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231278;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231279;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231280;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231281;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231282;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231283;
    public static int mtrl_dialog_background = 2131231531;
    public static int mtrl_dropdown_arrow = 2131231532;
    public static int mtrl_ic_arrow_drop_down = 2131231533;
    public static int mtrl_ic_arrow_drop_up = 2131231534;
    public static int mtrl_ic_cancel = 2131231535;
    public static int mtrl_ic_error = 2131231536;
    public static int mtrl_navigation_bar_item_background = 2131231537;
    public static int mtrl_popupmenu_background = 2131231538;
    public static int mtrl_popupmenu_background_dark = 2131231539;
    public static int mtrl_tabs_default_indicator = 2131231540;
    /**
     * The values from 2131231551 to 2131231559 are consecutive, then 2131231560 is skipped and the
     * run resumes at 2131231561 with notification_template_icon_bg.
     */
    public static int navigation_empty_icon = 2131231551;
    public static int notification_action_background = 2131231552;
    public static int notification_bg = 2131231553;
    public static int notification_bg_low = 2131231554;
    public static int notification_bg_low_normal = 2131231555;
    public static int notification_bg_low_pressed = 2131231556;
    public static int notification_bg_normal = 2131231557;
    public static int notification_bg_normal_pressed = 2131231558;
    public static int notification_icon_background = 2131231559;
    public static int notification_template_icon_bg = 2131231561;
    public static int notification_template_icon_low_bg = 2131231562;
    public static int notification_tile_bg = 2131231563;
    public static int notify_panel_notification_icon_bg = 2131231564;
    /**
     * The final three fields sit apart from the rest: 2131231610, then 2131231613 and 2131231614,
     * the largest value in the table.
     */
    public static int test_custom_background = 2131231610;
    public static int tooltip_frame_dark = 2131231613;
    public static int tooltip_frame_light = 2131231614;
}
