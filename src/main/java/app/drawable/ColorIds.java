/*
 * Declares a fixed table of named int constants for other code to look up; there are no methods
 * and no instance state. Most values are set inline, which makes them constant variables that
 * using classes copy in when they are compiled. The sixteen set in the static block are blank
 * finals, read at run time once the class is initialized. Values rise strictly in declaration
 * order, so no two constants share a value.
 */
package app.drawable;

/**
 * Final, so it cannot be subclassed; with no declared constructor Java supplies a public
 * no-argument one, but an instance would add nothing, since every field is static.
 */
public final class ColorIds {
    /**
     * Lowest value in the table at 2131099648; each later field is larger. Because it is a
     * constant variable, a class that uses it holds the number itself, so changing it here takes
     * effect there only after that class is recompiled.
     */
    public static final int DatePickerColor = 2131099648;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int account_login_color = 2131099676;
    /**
     * Steps between neighbours are not always 1: account_login_color is 2131099676 and this is
     * 2131099678, so no constant should be derived from another by adding an offset.
     */
    public static final int androidx_core_ripple_material_light = 2131099678;
    public static final int androidx_core_secondary_text_default_material_light = 2131099679;
    public static final int background = 2131099681;
    public static final int background_floating_material_dark = 2131099682;
    public static final int background_floating_material_light = 2131099683;
    public static final int background_material_dark = 2131099684;
    public static final int background_material_light = 2131099685;
    /**
     * A larger step still: background_material_light is 2131099685 and this is 2131099694, nine
     * higher.
     */
    public static final int bg_negative_btn = 2131099694;
    public static final int bg_positive_btn = 2131099695;
    /**
     * Inline constant variables like this one can label switch cases, and because all values
     * differ, several of them in one switch never collide as duplicate labels.
     */
    public static final int black = 2131099696;
    /**
     * Blank final, assigned 2131099697 in the static block. Because it is not a constant variable,
     * it cannot label a switch case or supply an annotation value, and each use reads the field at
     * run time.
     */
    public static final int black33;
    /**
     * Also set in the static block, to 2131099698, which keeps it between black33 at 2131099697
     * and black_28 at 2131099699.
     */
    public static final int black88;
    public static final int black_28 = 2131099699;
    public static final int black_36 = 2131099700;
    public static final int black_68 = 2131099701;
    /**
     * Its static-block value 2131099702 fits between black_68 at 2131099701 and black_e5 at
     * 2131099703, which keeps the ascending order.
     */
    public static final int black_a9;
    public static final int black_e5 = 2131099703;
    public static final int black_font_color = 2131099704;
    /**
     * Set to 2131099705 in the static block, one below blackc2.
     */
    public static final int blackb9;
    public static final int blackc2 = 2131099706;
    public static final int blackcc = 2131099707;
    /**
     * Set to 2131099708 in the static block. Unlike reading blackcc, reading it triggers
     * initialization of this class if that has not yet run.
     */
    public static final int blood_sugar;
    public static final int blue0e = 2131099709;
    public static final int blue0f = 2131099710;
    public static final int blue42 = 2131099711;
    public static final int blue45 = 2131099712;
    public static final int blue54 = 2131099713;
    public static final int blue_28 = 2131099714;
    public static final int blue_support = 2131099715;
    public static final int bright_foreground_disabled_material_dark = 2131099716;
    public static final int bright_foreground_disabled_material_light = 2131099717;
    public static final int bright_foreground_inverse_material_dark = 2131099718;
    public static final int bright_foreground_inverse_material_light = 2131099719;
    public static final int bright_foreground_material_dark = 2131099720;
    public static final int bright_foreground_material_light = 2131099721;
    public static final int btn_blue_standard_color = 2131099722;
    public static final int btn_negative = 2131099723;
    public static final int btn_negative_hover = 2131099724;
    public static final int btn_positive = 2131099725;
    public static final int btn_positive_hover = 2131099726;
    public static final int button_material_dark = 2131099727;
    public static final int button_material_light = 2131099728;
    public static final int cardview_dark_background = 2131099729;
    public static final int cardview_light_background = 2131099730;
    public static final int cardview_shadow_end_color = 2131099731;
    public static final int cardview_shadow_start_color = 2131099732;
    public static final int chat_background_color = 2131099733;
    public static final int chat_title_line_color = 2131099734;
    /**
     * Set to 2131099735 in the static block, between chat_title_line_color at 2131099734 and
     * color00 at 2131099737.
     */
    public static final int circle_color;
    public static final int color00 = 2131099737;
    /**
     * Nine above color00 at 2131099737, another case where names next to each other do not hold
     * consecutive values.
     */
    public static final int colorAccent = 2131099746;
    public static final int colorActivityBackground = 2131099747;
    public static final int colorDivider = 2131099748;
    public static final int colorPrimary = 2131099749;
    public static final int colorPrimaryDark = 2131099750;
    public static final int colorRed_c8 = 2131099751;
    public static final int colorRed_f6 = 2131099752;
    public static final int colorShade = 2131099753;
    public static final int colorWhite = 2131099754;
    public static final int color_66 = 2131099755;
    public static final int color_99 = 2131099756;
    public static final int colorblue = 2131099759;
    /**
     * Set to 2131099765 in the static block, which lies in the gap between colorblue at 2131099759
     * and conversation_time_color at 2131099770.
     */
    public static final int colorf5;
    public static final int conversation_time_color = 2131099770;
    public static final int conversation_top_color = 2131099771;
    public static final int custom_transparent = 2131099772;
    public static final int design_bottom_navigation_shadow_color = 2131099773;
    public static final int design_default_color_primary = 2131099774;
    public static final int design_default_color_primary_dark = 2131099775;
    public static final int design_error = 2131099776;
    public static final int design_fab_shadow_end_color = 2131099777;
    public static final int design_fab_shadow_mid_color = 2131099778;
    public static final int design_fab_shadow_start_color = 2131099779;
    public static final int design_fab_stroke_end_inner_color = 2131099780;
    public static final int design_fab_stroke_end_outer_color = 2131099781;
    public static final int design_fab_stroke_top_inner_color = 2131099782;
    public static final int design_fab_stroke_top_outer_color = 2131099783;
    public static final int design_snackbar_background_color = 2131099784;
    public static final int design_tint_password_toggle = 2131099785;
    public static final int dialog_line_bg = 2131099786;
    /**
     * Set to 2131099787 in the static block, between dialog_line_bg and the dim_foreground
     * constants.
     */
    public static final int diastolic_pressure;
    public static final int dim_foreground_disabled_material_dark = 2131099788;
    public static final int dim_foreground_disabled_material_light = 2131099789;
    public static final int dim_foreground_material_dark = 2131099790;
    public static final int dim_foreground_material_light = 2131099791;
    public static final int error_color_material_dark = 2131099797;
    public static final int error_color_material_light = 2131099798;
    public static final int font_blue = 2131099799;
    public static final int foreground_material_dark = 2131099800;
    public static final int foreground_material_light = 2131099801;
    public static final int gray_e0 = 2131099802;
    /**
     * Set to 2131099803 in the static block, one above gray_e0 and one below gray_f5.
     */
    public static final int gray_f0;
    public static final int gray_f5 = 2131099804;
    public static final int gray_f6 = 2131099805;
    public static final int gray_f8 = 2131099806;
    public static final int green = 2131099807;
    public static final int green_00 = 2131099808;
    /**
     * green_0a, green_1a and green_1c are set in the static block to 2131099809, 2131099810 and
     * 2131099811, filling the run from green_00 at 2131099808 to green_btn at 2131099812.
     */
    public static final int green_0a;
    public static final int green_1a;
    public static final int green_1c;
    public static final int green_btn = 2131099812;
    /**
     * Set to 2131099814 in the static block; green_btn sits two below, at 2131099812.
     */
    public static final int heart_rate;
    public static final int highlighted_text_material_dark = 2131099815;
    public static final int highlighted_text_material_light = 2131099816;
    public static final int input_title_line_color = 2131099820;
    public static final int item_split_color = 2131099821;
    public static final int line = 2131099822;
    public static final int list_bottom_text_bg = 2131099825;
    public static final int material_blue_grey_800 = 2131099827;
    public static final int material_blue_grey_900 = 2131099828;
    public static final int material_blue_grey_950 = 2131099829;
    public static final int material_deep_teal_200 = 2131099830;
    public static final int material_deep_teal_500 = 2131099831;
    public static final int material_grey_100 = 2131099832;
    public static final int material_grey_300 = 2131099833;
    public static final int material_grey_50 = 2131099834;
    public static final int material_grey_600 = 2131099835;
    public static final int material_grey_800 = 2131099836;
    public static final int material_grey_850 = 2131099837;
    public static final int material_grey_900 = 2131099838;
    /**
     * Its value 2131099839 is followed by a step of eight to the first mtrl constant at
     * 2131099847.
     */
    public static final int mbaseHomophony1 = 2131099839;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099847;
    public static final int mtrl_bottom_nav_item_tint = 2131099848;
    public static final int mtrl_btn_bg_color_disabled = 2131099849;
    public static final int mtrl_btn_bg_color_selector = 2131099850;
    public static final int mtrl_btn_ripple_color = 2131099851;
    public static final int mtrl_btn_stroke_color_selector = 2131099852;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099853;
    public static final int mtrl_btn_text_color_disabled = 2131099854;
    public static final int mtrl_btn_text_color_selector = 2131099855;
    public static final int mtrl_btn_transparent_bg_color = 2131099856;
    public static final int mtrl_chip_background_color = 2131099857;
    public static final int mtrl_chip_close_icon_tint = 2131099858;
    public static final int mtrl_chip_ripple_color = 2131099859;
    public static final int mtrl_chip_text_color = 2131099860;
    public static final int mtrl_fab_ripple_color = 2131099861;
    public static final int mtrl_scrim_color = 2131099862;
    public static final int mtrl_tabs_colored_ripple_color = 2131099863;
    public static final int mtrl_tabs_icon_color_selector = 2131099864;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099865;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099866;
    public static final int mtrl_tabs_ripple_color = 2131099867;
    public static final int mtrl_text_btn_text_color_selector = 2131099868;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099869;
    public static final int mtrl_textinput_disabled_color = 2131099870;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099871;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099872;
    public static final int navigation_bar_color = 2131099873;
    public static final int negative_text = 2131099874;
    public static final int notification_action_color_filter = 2131099875;
    public static final int notification_icon_bg_color = 2131099876;
    public static final int notification_material_background_media_default_color = 2131099877;
    public static final int partTranslucent = 2131099878;
    public static final int pink = 2131099879;
    public static final int pink_fc = 2131099880;
    public static final int positive_text = 2131099887;
    public static final int primary_dark_material_dark = 2131099888;
    public static final int primary_dark_material_light = 2131099889;
    public static final int primary_material_dark = 2131099890;
    public static final int primary_material_light = 2131099891;
    public static final int primary_text_default_material_dark = 2131099892;
    public static final int primary_text_default_material_light = 2131099893;
    public static final int primary_text_disabled_material_dark = 2131099894;
    public static final int primary_text_disabled_material_light = 2131099895;
    public static final int read_dot_bg = 2131099896;
    public static final int red_f5 = 2131099897;
    public static final int red_va = 2131099898;
    public static final int ripple_material_dark = 2131099899;
    public static final int ripple_material_light = 2131099900;
    public static final int secondary_text_default_material_dark = 2131099909;
    public static final int secondary_text_default_material_light = 2131099910;
    public static final int secondary_text_disabled_material_dark = 2131099911;
    public static final int secondary_text_disabled_material_light = 2131099912;
    public static final int slide_bar_hint_color = 2131099913;
    public static final int split_line = 2131099914;
    public static final int split_lint_color = 2131099915;
    public static final int status_bar_color = 2131099916;
    public static final int switch_thumb_disabled_material_dark = 2131099917;
    public static final int switch_thumb_disabled_material_light = 2131099918;
    public static final int switch_thumb_material_dark = 2131099919;
    public static final int switch_thumb_material_light = 2131099920;
    public static final int switch_thumb_normal_material_dark = 2131099921;
    public static final int switch_thumb_normal_material_light = 2131099922;
    /**
     * Set to 2131099923 in the static block, one above switch_thumb_normal_material_light at
     * 2131099922.
     */
    public static final int systolic_pressure;
    public static final int tab_text_normal_color = 2131099925;
    public static final int tab_text_selected_color = 2131099926;
    public static final int text1 = 2131099928;
    public static final int text2 = 2131099929;
    public static final int textSecond = 2131099930;
    public static final int text_color_black = 2131099931;
    public static final int text_color_gray = 2131099932;
    public static final int text_gray1 = 2131099933;
    public static final int text_negative = 2131099934;
    public static final int text_negative_hover = 2131099935;
    public static final int text_positive = 2131099936;
    public static final int text_positive_hover = 2131099937;
    public static final int text_tips_color = 2131099938;
    public static final int title_bar_font_color = 2131099939;
    public static final int tooltip_background_dark = 2131099940;
    public static final int tooltip_background_light = 2131099941;
    public static final int transparent = 2131099942;
    public static final int transparent50 = 2131099943;
    public static final int txcolor_black_green = 2131099961;
    public static final int txcolor_black_white = 2131099962;
    /**
     * Two above txcolor_black_white at 2131099962, another step larger than one.
     */
    public static final int txcolor_blue_white = 2131099964;
    public static final int txcolor_green_gray = 2131099965;
    public static final int txcolor_red_white = 2131099966;
    public static final int viewfinder_border = 2131099973;
    public static final int viewfinder_laser = 2131099974;
    public static final int viewfinder_mask = 2131099975;
    public static final int voice_normal = 2131099976;
    public static final int voice_pressed = 2131099977;
    /**
     * Set to 2131099978 in the static block; colorWhite at 2131099754 is a separate constant with
     * a different value.
     */
    public static final int white;
    public static final int yellow_cb = 2131099979;
    /**
     * Set to 2131099980 in the static block, between yellow_cb at 2131099979 and yellow_fb at
     * 2131099981.
     */
    public static final int yellow_fa;
    public static final int yellow_fb = 2131099981;
    /**
     * Highest value in the table, 2131099982.
     */
    public static final int yellow_ff = 2131099982;

    static {
        // Runs once, when the class is initialized. Java requires each blank final above to be
        // assigned exactly once here, so removing one of these lines or assigning a field twice
        // fails to compile.
        black33 = 2131099697;
        black88 = 2131099698;
        black_a9 = 2131099702;
        blackb9 = 2131099705;
        blood_sugar = 2131099708;
        circle_color = 2131099735;
        colorf5 = 2131099765;
        diastolic_pressure = 2131099787;
        gray_f0 = 2131099803;
        green_0a = 2131099809;
        green_1a = 2131099810;
        green_1c = 2131099811;
        heart_rate = 2131099814;
        systolic_pressure = 2131099923;
        white = 2131099978;
        yellow_fa = 2131099980;
    }
}
