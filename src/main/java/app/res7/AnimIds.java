/*
 * Gives animation resources named int ids as public static final literal fields, with no methods
 * and no state that changes. The 54 values run from 2130771968 to 2130772022, rising by one down
 * the list at every step but one. Each field therefore holds a different id, and the span of 55
 * values leaves exactly one unused.
 */
package app.res7;

/** Animation resource ids. */
public final class AnimIds {
    /**
     * abc_fade_in has the lowest value, and the twelve abc_ fields fill 2130771968 to 2130771979
     * without a gap, ending at abc_tooltip_exit.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * As with any static final int set from a literal, javac inlines these values into the classes
     * that read them, so a changed id takes effect there only after those classes are recompiled.
     */
    public static final int activity_dialog_in_anim = 2130771980;

    public static final int activity_dialog_out_anim = 2130771981;

    public static final int activity_left_in_anim = 2130771982;

    public static final int activity_left_out_anim = 2130771983;

    public static final int activity_right_in_anim = 2130771984;

    public static final int activity_right_out_anim = 2130771985;

    public static final int activity_translucent_left_in_anim = 2130771986;

    public static final int activity_translucent_left_out_anim = 2130771987;

    public static final int anim_rotate_long = 2130771988;

    /**
     * This is the class's only gap: anim_rotate_long is 2130771988 and bottom_in is 2130771990, so
     * 2130771989 has no field. Computing an id as 2130771968 plus list position gives 2130771989
     * for bottom_in at position 21, one short of its real value.
     */
    public static final int bottom_in = 2130771990;

    public static final int bottom_out = 2130771991;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771992;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771993;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771994;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771995;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771996;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771997;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771998;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771999;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772000;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772001;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772002;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772003;

    public static final int design_bottom_sheet_slide_in = 2130772004;

    public static final int design_bottom_sheet_slide_out = 2130772005;

    public static final int design_snackbar_in = 2130772006;

    public static final int design_snackbar_out = 2130772007;

    public static final int fade_in = 2130772008;

    public static final int fade_out = 2130772009;

    public static final int font_in = 2130772010;

    public static final int hide_to_bottom = 2130772011;

    public static final int left_in = 2130772012;

    public static final int left_out = 2130772013;

    public static final int popupview_enter = 2130772014;

    public static final int popupview_exit = 2130772015;

    public static final int right_in = 2130772016;

    public static final int right_out = 2130772017;

    public static final int scale_in = 2130772018;

    public static final int scale_out = 2130772019;

    public static final int show_from_bottom = 2130772020;

    public static final int top_in = 2130772021;

    /**
     * top_out ends the class at 2130772022. Every value here lies below the lowest ColorIds id,
     * 2131099648, and below every DrawableIds2 id, so no animation id equals a colour or drawable
     * id among these three classes.
     */
    public static final int top_out = 2130772022;
}
