/*
 * Holds int ids for named entries, one public static final field each, all sharing the high bits
 * 0x7f07. Fields given a value where declared are compile-time constants. The rest are blank
 * finals that the static initializer assigns when the class is first initialized. In declaration
 * order the ids rise, with runs broken by jumps in the low bits.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed; it keeps no instance state and has only static int members.
 */
public final class Drawables {
    /**
     * This is a blank final, assigned 0x7f070006 in the static block, the lowest id in the class.
     * Because it is not a constant variable, callers read it at run time. It cannot be used as a
     * switch case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * This is a constant: javac inlines 0x7f070007 into each class that reads it. Changing it
     * means recompiling those classes.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material;
    /**
     * The material entry and its anim variant take adjacent ids, 0x7f070009 and 0x7f07000a, both
     * set in the static block.
     */
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The suffixes 000 and 015 differ by fifteen, but the ids 0x7f07000b and 0x7f07000c differ by
     * one. Suffixes do not predict ids.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * Likewise, suffixes 00001 and 00012 map to consecutive ids 0x7f070013 and 0x7f070014.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    /**
     * Constants and blank finals interleave in one run. 0x7f07001b to 0x7f07001d are set here,
     * 0x7f07001e is set in the static block, and 0x7f07001f is set here again.
     */
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 0x7f070023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 0x7f070027;
    /**
     * The six star entries run 0x7f070028 to 0x7f07002d in declaration order: full stars first,
     * then half stars, each at three sizes.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070028;
    public static final int abc_ic_star_black_36dp = 0x7f070029;
    public static final int abc_ic_star_black_48dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002d;
    public static final int abc_ic_voice_search_api_material = 0x7f07002e;
    public static final int abc_item_background_holo_dark = 0x7f07002f;
    public static final int abc_item_background_holo_light = 0x7f070030;
    public static final int abc_list_divider_material = 0x7f070031;
    /**
     * This blank final gets 0x7f070032, between list divider material at 0x7f070031 and list
     * focused at 0x7f070033.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 0x7f070033;
    public static final int abc_list_longpressed_holo = 0x7f070034;
    public static final int abc_list_pressed_holo_dark = 0x7f070035;
    public static final int abc_list_pressed_holo_light = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003a;
    public static final int abc_list_selector_holo_dark = 0x7f07003b;
    public static final int abc_list_selector_holo_light = 0x7f07003c;
    /**
     * These five blank finals take 0x7f07003d through 0x7f070041. The scrubber constants then
     * resume at 0x7f070042.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    /**
     * Five consecutive constants, 0x7f070042 to 0x7f070046, sit between two blocks of blank
     * finals.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070046;
    /**
     * The static block assigns these eight blank finals 0x7f070047 through 0x7f07004e. The tab
     * indicator alpha constant at 0x7f07004f breaks the block.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004f;
    /**
     * The static block assigns 0x7f070050 through 0x7f07005b to these twelve blank finals. The
     * left, middle and right handles each take a dark then a light id.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * This is the last constant of the low run, 0x7f07005c. The next id jumps to 0x7f070088, so
     * counting from a neighbour would give the wrong value.
     */
    public static final int abc_vector_test = 0x7f07005c;
    /**
     * Four checkbox and four radio entries take 0x7f070088 through 0x7f07008f. Each plain entry
     * sits directly before its animation entry.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070088;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070089;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07008a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008b;
    public static final int btn_radio_off_mtrl = 0x7f07008c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07008d;
    public static final int btn_radio_on_mtrl = 0x7f07008e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008f;
    /**
     * The ids jump again to 0x7f07010f. The twelve entries that follow run consecutively to
     * 0x7f07011a.
     */
    public static final int notification_action_background = 0x7f07010f;
    public static final int notification_bg = 0x7f070110;
    public static final int notification_bg_low = 0x7f070111;
    public static final int notification_bg_low_normal = 0x7f070112;
    public static final int notification_bg_low_pressed = 0x7f070113;
    public static final int notification_bg_normal = 0x7f070114;
    public static final int notification_bg_normal_pressed = 0x7f070115;
    public static final int notification_icon_background = 0x7f070116;
    public static final int notification_template_icon_bg = 0x7f070117;
    public static final int notification_template_icon_low_bg = 0x7f070118;
    public static final int notification_tile_bg = 0x7f070119;
    public static final int notify_panel_notification_icon_bg = 0x7f07011a;
    /**
     * The tooltip frames take 0x7f070122 and 0x7f070123, after another gap following 0x7f07011a.
     */
    public static final int tooltip_frame_dark = 0x7f070122;
    public static final int tooltip_frame_light = 0x7f070123;

    static {
        // Runs once, on first initialization of the class, which reading any field set here
        // triggers. Each blank final declared above must be assigned exactly once, or compilation
        // fails. The assignments follow declaration order, so ids rise from 0x7f070006 to
        // 0x7f07005b.
        abc_ab_share_pack_mtrl_alpha = 0x7f070006;
        abc_btn_borderless_material = 0x7f070008;
        abc_btn_check_material = 0x7f070009;
        abc_btn_check_material_anim = 0x7f07000a;
        abc_btn_colored_material = 0x7f07000d;
        abc_btn_default_mtrl_shape = 0x7f07000e;
        abc_btn_radio_material = 0x7f07000f;
        abc_btn_radio_material_anim = 0x7f070010;
        abc_cab_background_internal_bg = 0x7f070015;
        abc_cab_background_top_material = 0x7f070016;
        abc_cab_background_top_mtrl_alpha = 0x7f070017;
        abc_dialog_material_background = 0x7f070019;
        abc_edit_text_material = 0x7f07001a;
        abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
        abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
        abc_ic_menu_share_mtrl_alpha = 0x7f070026;
        abc_list_divider_mtrl_alpha = 0x7f070032;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f07003d;
        abc_popup_background_mtrl_mult = 0x7f07003e;
        abc_ratingbar_indicator_material = 0x7f07003f;
        abc_ratingbar_material = 0x7f070040;
        abc_ratingbar_small_material = 0x7f070041;
        abc_seekbar_thumb_material = 0x7f070047;
        abc_seekbar_tick_mark_material = 0x7f070048;
        abc_seekbar_track_material = 0x7f070049;
        abc_spinner_mtrl_am_alpha = 0x7f07004a;
        abc_spinner_textfield_background_material = 0x7f07004b;
        abc_switch_thumb_material = 0x7f07004c;
        abc_switch_track_mtrl_alpha = 0x7f07004d;
        abc_tab_indicator_material = 0x7f07004e;
        abc_text_cursor_material = 0x7f070050;
        abc_text_select_handle_left_mtrl_dark = 0x7f070051;
        abc_text_select_handle_left_mtrl_light = 0x7f070052;
        abc_text_select_handle_middle_mtrl_dark = 0x7f070053;
        abc_text_select_handle_middle_mtrl_light = 0x7f070054;
        abc_text_select_handle_right_mtrl_dark = 0x7f070055;
        abc_text_select_handle_right_mtrl_light = 0x7f070056;
        abc_textfield_activated_mtrl_alpha = 0x7f070057;
        abc_textfield_default_mtrl_alpha = 0x7f070058;
        abc_textfield_search_activated_mtrl_alpha = 0x7f070059;
        abc_textfield_search_default_mtrl_alpha = 0x7f07005a;
        abc_textfield_search_material = 0x7f07005b;
    }
}
