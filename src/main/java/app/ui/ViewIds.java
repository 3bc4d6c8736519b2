/*
 * Holds a fixed table of named int constants and nothing else. Each field is a public static final
 * int set from a literal, so each is a compile-time constant. Java copies such a constant into the
 * code of every class that uses it, and that class keeps the old number until it is recompiled.
 * The values are all positive and all distinct, and they rise from the first entry to the last.
 */
package app.ui;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java gives it a public
 * no-argument one, but every member is static and an instance holds nothing.
 */
public final class ViewIds {
    /**
     * Entries are listed in character-code order of their names: digits, then uppercase, then
     * underscore, then lowercase, so listMode comes before list_item. The values grow in that same
     * order, from 2131296309 here to 2131299800 at the end.
     */
    public static final int action0 = 2131296309;
    public static final int action_bar = 2131296311;
    public static final int action_bar_activity_content = 2131296312;
    public static final int action_bar_container = 2131296313;
    public static final int action_bar_root = 2131296314;
    public static final int action_bar_spinner = 2131296315;
    public static final int action_bar_subtitle = 2131296316;
    public static final int action_bar_title = 2131296317;
    public static final int action_container = 2131296318;
    public static final int action_context_bar = 2131296319;
    public static final int action_divider = 2131296320;
    public static final int action_image = 2131296321;
    public static final int action_menu_divider = 2131296322;
    public static final int action_menu_presenter = 2131296323;
    public static final int action_mode_bar = 2131296324;
    public static final int action_mode_bar_stub = 2131296325;
    public static final int action_mode_close_button = 2131296326;
    /**
     * Neighbours do not always differ by one: action_text is 2131296328 and actions is 2131296331,
     * a gap of three, so a value cannot be worked out from its place in the list.
     */
    public static final int action_text = 2131296328;
    public static final int actions = 2131296331;
    public static final int activity_chooser_view_content = 2131296333;
    public static final int add = 2131296337;
    public static final int alertTitle = 2131296345;
    public static final int always = 2131296349;
    public static final int beginning = 2131296459;
    public static final int bottom = 2131296464;
    public static final int buttonPanel = 2131296497;
    public static final int cancel_action = 2131296510;
    public static final int chat_msg_tv = 2131296583;
    public static final int chat_progressbar = 2131296588;
    public static final int checkbox = 2131296633;
    public static final int chronometer = 2131296639;
    public static final int collapseActionView = 2131296654;
    public static final int contentPanel = 2131296746;
    public static final int custom = 2131296771;
    public static final int customPanel = 2131296772;
    public static final int decor_content_parent = 2131296793;
    public static final int default_activity_button = 2131296794;
    public static final int disableHome = 2131296838;
    public static final int edit_query = 2131296943;
    public static final int end = 2131296948;
    public static final int end_padder = 2131296949;
    /**
     * The step here is larger: end_padder is 2131296949 and expand_activities_button is
     * 2131297018, a difference of 69.
     */
    public static final int expand_activities_button = 2131297018;
    public static final int expanded_menu = 2131297021;
    public static final int foot_load = 2131297065;
    public static final int home = 2131297172;
    public static final int homeAsUp = 2131297173;
    public static final int icon = 2131297233;
    public static final int icon_group = 2131297234;
    public static final int ifRoom = 2131297256;
    public static final int image = 2131297270;
    public static final int info = 2131297300;
    public static final int item_touch_helper_previous_elevation = 2131297397;
    public static final int line1 = 2131297567;
    public static final int line3 = 2131297568;
    public static final int listMode = 2131297580;
    public static final int list_item = 2131297581;
    public static final int media_actions = 2131297807;
    public static final int middle = 2131297828;
    public static final int multiply = 2131297859;
    public static final int never = 2131297874;
    public static final int none = 2131297881;
    public static final int normal = 2131297882;
    public static final int notification_background = 2131297885;
    public static final int notification_main_column = 2131297886;
    public static final int notification_main_column_container = 2131297887;
    public static final int parentPanel = 2131297999;
    public static final int progress_circular = 2131298215;
    public static final int progress_horizontal = 2131298216;
    public static final int progress_loading_loading = 2131298218;
    public static final int radio = 2131298269;
    public static final int refresh_arrows_iv = 2131298389;
    public static final int refresh_hint_tv = 2131298390;
    public static final int refresh_msg_tv = 2131298392;
    public static final int refresh_progressbar = 2131298393;
    public static final int refresh_time_tv = 2131298394;
    public static final int right_icon = 2131298433;
    public static final int right_side = 2131298434;
    public static final int rl = 2131298436;
    public static final int screen = 2131298724;
    /**
     * No two values are equal, so a switch over these constants compiles without duplicate case
     * labels, and a lookup by value finds at most one name.
     */
    public static final int scrollIndicatorDown = 2131298726;
    public static final int scrollIndicatorUp = 2131298727;
    public static final int scrollView = 2131298728;
    public static final int search_badge = 2131298733;
    public static final int search_bar = 2131298734;
    public static final int search_button = 2131298735;
    public static final int search_close_btn = 2131298736;
    public static final int search_edit_frame = 2131298737;
    public static final int search_go_btn = 2131298738;
    public static final int search_mag_icon = 2131298739;
    public static final int search_plate = 2131298740;
    public static final int search_src_text = 2131298741;
    public static final int search_voice_btn = 2131298743;
    public static final int select_dialog_listview = 2131298745;
    public static final int shortcut = 2131298804;
    public static final int showCustom = 2131298805;
    public static final int showHome = 2131298806;
    public static final int showTitle = 2131298807;
    public static final int spacer = 2131298824;
    public static final int split_action_bar = 2131298826;
    public static final int src_atop = 2131298832;
    public static final int src_in = 2131298833;
    public static final int src_over = 2131298834;
    public static final int status_bar_latest_event_content = 2131298843;
    public static final int submenuarrow = 2131298854;
    public static final int submit_area = 2131298855;
    public static final int tabMode = 2131298870;
    public static final int text = 2131298930;
    public static final int text2 = 2131298931;
    public static final int textSpacerNoButtons = 2131298932;
    public static final int textSpacerNoTitle = 2131298933;
    public static final int time = 2131298950;
    public static final int title = 2131298959;
    public static final int titleDividerNoCustom = 2131298960;
    public static final int title_template = 2131298964;
    public static final int top = 2131298974;
    public static final int topPanel = 2131298975;
    /**
     * The widest gap in the table is here: topPanel is 2131298975 and up is 2131299588, a
     * difference of 613.
     */
    public static final int up = 2131299588;
    public static final int useLogo = 2131299594;
    public static final int withText = 2131299792;
    /**
     * The largest value, 2131299800, is 16183847 below Integer.MAX_VALUE of 2147483647, so every
     * constant fits in an int.
     */
    public static final int wrap_content = 2131299800;
}
