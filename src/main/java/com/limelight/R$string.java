/*
 * Declares string resource IDs as static final int fields that rise with the names in
 * character-code order, from addpc_enter_ip at 2131886114 to yes at 2131887063. The whole range
 * lies above every R$mipmap value and below every R$style value, so an ID here never equals one
 * from those classes. Because the fields are compile-time constants, Java copies each value into
 * the classes that read it, and a changed value only reaches recompiled code. Numbers skip in many
 * places, so an ID must be named by its constant and never computed from a neighbour.
 */
package com.limelight;

public final class R$string {
    /**
     * The five addpc_ IDs run from 2131886114 to 2131886118 without gaps, yet the next constant
     * jumps to 2131886129, so a group's size never locates the following group.
     */
    public static final int addpc_enter_ip = 2131886114;
    public static final int addpc_fail = 2131886115;
    public static final int addpc_success = 2131886116;
    public static final int addpc_unknown_host = 2131886117;
    public static final int addpc_wrong_sitelocal = 2131886118;
    /**
     * All eighteen applist_ IDs are consecutive, 2131886129 through 2131886146, and a name that
     * extends another sorts right after it, as applist_menu_quit 2131886134 then
     * applist_menu_quit_and_start 2131886135.
     */
    public static final int applist_connect_msg = 2131886129;
    public static final int applist_details_id = 2131886130;
    public static final int applist_menu_cancel = 2131886131;
    public static final int applist_menu_details = 2131886132;
    public static final int applist_menu_hide_app = 2131886133;
    public static final int applist_menu_quit = 2131886134;
    public static final int applist_menu_quit_and_start = 2131886135;
    public static final int applist_menu_resume = 2131886136;
    public static final int applist_menu_scut = 2131886137;
    public static final int applist_menu_tv_channel = 2131886138;
    public static final int applist_quit_app = 2131886139;
    public static final int applist_quit_confirmation = 2131886140;
    public static final int applist_quit_fail = 2131886141;
    public static final int applist_quit_success = 2131886142;
    /**
     * Within a shared stem _msg sorts before _title, so refresh_error_msg 2131886143 is one below
     * refresh_error_title 2131886144, and refresh_error comes before refresh_msg because 'e'
     * precedes 'm'.
     */
    public static final int applist_refresh_error_msg = 2131886143;
    public static final int applist_refresh_error_title = 2131886144;
    public static final int applist_refresh_msg = 2131886145;
    public static final int applist_refresh_title = 2131886146;
    /**
     * Digits sort before letters, so the two numbered audioconf_ entries, 2131886147 and
     * 2131886148, come before audioconf_stereo at 2131886149.
     */
    public static final int audioconf_51surround = 2131886147;
    public static final int audioconf_71surround = 2131886148;
    public static final int audioconf_stereo = 2131886149;
    /**
     * The nine category_ IDs fill 2131886167 to 2131886175 with no gaps.
     */
    public static final int category_advanced_settings = 2131886167;
    public static final int category_audio_settings = 2131886168;
    public static final int category_basic_settings = 2131886169;
    public static final int category_gamepad_settings = 2131886170;
    public static final int category_help = 2131886171;
    public static final int category_host_settings = 2131886172;
    public static final int category_input_settings = 2131886173;
    public static final int category_on_screen_controls_settings = 2131886174;
    public static final int category_ui_settings = 2131886175;
    public static final int check_ports_msg = 2131886181;
    /**
     * conn_client_latency_hw takes 2131886186, one above the name it extends, and the three conn_
     * msg and title pairs keep the same one-apart rule, such as conn_terminated_msg 2131886194
     * with conn_terminated_title 2131886195.
     */
    public static final int conn_client_latency = 2131886185;
    public static final int conn_client_latency_hw = 2131886186;
    public static final int conn_error_msg = 2131886187;
    public static final int conn_error_title = 2131886188;
    public static final int conn_establishing_msg = 2131886189;
    public static final int conn_establishing_title = 2131886190;
    public static final int conn_hardware_latency = 2131886191;
    public static final int conn_metered = 2131886192;
    public static final int conn_starting = 2131886193;
    public static final int conn_terminated_msg = 2131886194;
    public static final int conn_terminated_title = 2131886195;
    public static final int delete_pc_msg = 2131886207;
    /**
     * dialog_text_reset_osc (2131886209) comes before both dialog_title_ entries because "text"
     * sorts before "title" at its second letter.
     */
    public static final int dialog_text_reset_osc = 2131886209;
    public static final int dialog_title_osc_opacity = 2131886210;
    public static final int dialog_title_reset_osc = 2131886211;
    public static final int early_termination_error = 2131886214;
    /**
     * error_404 at 2131886216 precedes error_code_prefix at 2131886217 because a digit sorts
     * before any lowercase letter, and the later error_ IDs skip values: 2131886220, 2131886227,
     * 2131886230.
     */
    public static final int error_404 = 2131886216;
    public static final int error_code_prefix = 2131886217;
    public static final int error_manager_not_running = 2131886220;
    public static final int error_pc_offline = 2131886227;
    public static final int error_unknown_host = 2131886230;
    public static final int error_usb_prohibited = 2131886231;
    /**
     * These follow text order, not numeric order: fps_120 gets 2131886289, below fps_30 at
     * 2131886290, since '1' sorts before '3', so no numeric rule links the digits in a name to its
     * ID.
     */
    public static final int fps_120 = 2131886289;
    public static final int fps_30 = 2131886290;
    public static final int fps_60 = 2131886291;
    public static final int fps_90 = 2131886292;
    /**
     * fps_suffix_fps, at 2131886293, sorts after all four numbered fps_ names because letters
     * follow digits.
     */
    public static final int fps_suffix_fps = 2131886293;
    public static final int frame_conversion_error = 2131886294;
    /**
     * help at 2131886394 sits directly below help_loading_msg 2131886395 and help_loading_title
     * 2131886396, as a bare name sorts before any name it begins.
     */
    public static final int help = 2131886394;
    public static final int help_loading_msg = 2131886395;
    public static final int help_loading_title = 2131886396;
    public static final int ip_hint = 2131886418;
    public static final int lost_connection = 2131886427;
    public static final int message_decoding_error = 2131886457;
    public static final int message_decoding_reset = 2131886458;
    public static final int msg_add_pc = 2131886603;
    /**
     * The five nettest_text_ IDs, 2131886642 to 2131886646, precede both nettest_title_ IDs at
     * 2131886647 and 2131886648.
     */
    public static final int nettest_text_blocked = 2131886642;
    public static final int nettest_text_failure = 2131886643;
    public static final int nettest_text_inconclusive = 2131886644;
    public static final int nettest_text_success = 2131886645;
    public static final int nettest_text_waiting = 2131886646;
    public static final int nettest_title_done = 2131886647;
    public static final int nettest_title_waiting = 2131886648;
    /**
     * As the shortest of three names it begins, no takes the lowest of 2131886650 to 2131886652,
     * while yes sorts last in the class.
     */
    public static final int no = 2131886650;
    public static final int no_frame_received_error = 2131886651;
    public static final int no_video_received_error = 2131886652;
    /**
     * pacing_balanced_alt, at 2131886659, directly follows pacing_balanced, at 2131886658, within
     * the four pacing_ IDs.
     */
    public static final int pacing_balanced = 2131886658;
    public static final int pacing_balanced_alt = 2131886659;
    public static final int pacing_latency = 2131886660;
    public static final int pacing_smoothness = 2131886661;
    /**
     * All eight pair_ IDs, 2131886662 to 2131886669, come before pairing at 2131886670, since the
     * underscore's character code is lower than 'i'.
     */
    public static final int pair_already_in_progress = 2131886662;
    public static final int pair_fail = 2131886663;
    public static final int pair_incorrect_pin = 2131886664;
    public static final int pair_pairing_help = 2131886665;
    public static final int pair_pairing_msg = 2131886666;
    public static final int pair_pairing_title = 2131886667;
    public static final int pair_pc_ingame = 2131886668;
    public static final int pair_pc_offline = 2131886669;
    public static final int pairing = 2131886670;
    /**
     * The eleven pcview_menu_ IDs are consecutive, 2131886680 through 2131886690, and the eight
     * perf_overlay_ IDs continue straight on to 2131886698.
     */
    public static final int pcview_menu_app_list = 2131886680;
    public static final int pcview_menu_delete_pc = 2131886681;
    public static final int pcview_menu_details = 2131886682;
    public static final int pcview_menu_eol = 2131886683;
    public static final int pcview_menu_header_offline = 2131886684;
    public static final int pcview_menu_header_online = 2131886685;
    public static final int pcview_menu_header_unknown = 2131886686;
    public static final int pcview_menu_pair_pc = 2131886687;
    public static final int pcview_menu_send_wol = 2131886688;
    public static final int pcview_menu_test_network = 2131886689;
    public static final int pcview_menu_unpair_pc = 2131886690;
    public static final int perf_overlay_decoder = 2131886691;
    public static final int perf_overlay_dectime = 2131886692;
    public static final int perf_overlay_hostprocessinglatency = 2131886693;
    public static final int perf_overlay_incomingfps = 2131886694;
    public static final int perf_overlay_netdrops = 2131886695;
    public static final int perf_overlay_netlatency = 2131886696;
    public static final int perf_overlay_renderingfps = 2131886697;
    public static final int perf_overlay_streamdetails = 2131886698;
    public static final int poor_connection_msg = 2131886711;
    /**
     * These sort as text, so resolution_4k (2131886718) lies between resolution_480p (2131886717)
     * and resolution_720p (2131886719), and resolution_1080p is lowest at 2131886714.
     */
    public static final int resolution_1080p = 2131886714;
    public static final int resolution_1440p = 2131886715;
    public static final int resolution_360p = 2131886716;
    public static final int resolution_480p = 2131886717;
    public static final int resolution_4k = 2131886718;
    public static final int resolution_720p = 2131886719;
    /**
     * The four resolution_prefix_native IDs, 2131886720 to 2131886723, follow at once, with the
     * bare prefix first and its three extended names after it.
     */
    public static final int resolution_prefix_native = 2131886720;
    public static final int resolution_prefix_native_fullscreen = 2131886721;
    public static final int resolution_prefix_native_landscape = 2131886722;
    public static final int resolution_prefix_native_portrait = 2131886723;
    /**
     * The five scut_ IDs are consecutive, 2131886725 to 2131886729.
     */
    public static final int scut_deleted_pc = 2131886725;
    public static final int scut_invalid_app_id = 2131886726;
    public static final int scut_invalid_uuid = 2131886727;
    public static final int scut_not_paired = 2131886728;
    public static final int scut_pc_not_found = 2131886729;
    public static final int searching_pc = 2131886731;
    public static final int slow_connection_msg = 2131886735;
    /**
     * After slow_connection_msg at 2131886735 the numbers jump to 2131886937, the widest gap in
     * this class.
     */
    public static final int suffix_osc_opacity = 2131886937;
    public static final int suffix_seekbar_bitrate_mbps = 2131886938;
    public static final int suffix_seekbar_deadzone = 2131886939;
    /**
     * Every summary_ name has a title_ partner with the same suffix, but the distance between them
     * is not fixed, because title_ names without a summary_ partner shift every later title.
     */
    public static final int summary_audio_config_list = 2131886940;
    public static final int summary_checkbox_absolute_mouse_mode = 2131886941;
    public static final int summary_checkbox_disable_warnings = 2131886942;
    public static final int summary_checkbox_enable_audiofx = 2131886943;
    public static final int summary_checkbox_enable_pip = 2131886944;
    public static final int summary_checkbox_enable_sops = 2131886945;
    public static final int summary_checkbox_flip_face_buttons = 2131886946;
    public static final int summary_checkbox_gamepad_motion_fallback = 2131886947;
    public static final int summary_checkbox_gamepad_motion_sensors = 2131886948;
    public static final int summary_checkbox_gamepad_touchpad_as_mouse = 2131886949;
    public static final int summary_checkbox_host_audio = 2131886950;
    public static final int summary_checkbox_mouse_emulation = 2131886951;
    public static final int summary_checkbox_mouse_nav_buttons = 2131886952;
    public static final int summary_checkbox_multi_controller = 2131886953;
    public static final int summary_checkbox_reduce_refresh_rate = 2131886954;
    public static final int summary_checkbox_show_onscreen_controls = 2131886955;
    public static final int summary_checkbox_small_icon_mode = 2131886956;
    /**
     * Up to small_icon_mode the title_ partner is 46 higher, 2131886956 against 2131887002, and
     * from touchscreen_trackpad on it is 47 higher, 2131886957 against 2131887004, because
     * title_checkbox_stretch_video takes 2131887003.
     */
    public static final int summary_checkbox_touchscreen_trackpad = 2131886957;
    public static final int summary_checkbox_usb_bind_all = 2131886958;
    public static final int summary_checkbox_vibrate_fallback = 2131886959;
    public static final int summary_checkbox_vibrate_osc = 2131886960;
    public static final int summary_checkbox_xb1_driver = 2131886961;
    /**
     * From here the offset grows to 50, summary_disable_frame_drop 2131886962 against
     * title_disable_frame_drop 2131887012, after the three title_ names decoding_error,
     * decoding_reset and details.
     */
    public static final int summary_disable_frame_drop = 2131886962;
    public static final int summary_enable_hdr = 2131886963;
    public static final int summary_enable_perf_overlay = 2131886964;
    public static final int summary_enable_post_stream_toast = 2131886965;
    public static final int summary_fps_list = 2131886966;
    public static final int summary_frame_pacing = 2131886967;
    public static final int summary_full_range = 2131886968;
    public static final int summary_language_list = 2131886969;
    /**
     * From summary_only_l3r3 on the offset reaches 52, 2131886970 against 2131887022, after the
     * two title_native_ dialog names.
     */
    public static final int summary_only_l3r3 = 2131886970;
    public static final int summary_osc_opacity = 2131886971;
    public static final int summary_privacy_policy = 2131886972;
    public static final int summary_reset_osc = 2131886973;
    public static final int summary_resolution_list = 2131886974;
    public static final int summary_seekbar_bitrate = 2131886975;
    public static final int summary_seekbar_deadzone = 2131886976;
    public static final int summary_setup_guide = 2131886977;
    public static final int summary_troubleshooting = 2131886978;
    public static final int summary_unlock_fps = 2131886979;
    public static final int summary_video_format = 2131886980;
    /**
     * text_native_res_dialog, at 2131886981, shares its suffix with title_native_res_dialog at
     * 2131887021, while title_native_fps_dialog has no text_ partner.
     */
    public static final int text_native_res_dialog = 2131886981;
    /**
     * The title_ block runs from 2131886985 to 2131887032 without gaps, forty-eight IDs in all.
     */
    public static final int title_add_pc = 2131886985;
    public static final int title_audio_config_list = 2131886986;
    public static final int title_checkbox_absolute_mouse_mode = 2131886987;
    public static final int title_checkbox_disable_warnings = 2131886988;
    public static final int title_checkbox_enable_audiofx = 2131886989;
    public static final int title_checkbox_enable_pip = 2131886990;
    public static final int title_checkbox_enable_sops = 2131886991;
    public static final int title_checkbox_flip_face_buttons = 2131886992;
    public static final int title_checkbox_gamepad_motion_fallback = 2131886993;
    public static final int title_checkbox_gamepad_motion_sensors = 2131886994;
    public static final int title_checkbox_gamepad_touchpad_as_mouse = 2131886995;
    public static final int title_checkbox_host_audio = 2131886996;
    public static final int title_checkbox_mouse_emulation = 2131886997;
    public static final int title_checkbox_mouse_nav_buttons = 2131886998;
    public static final int title_checkbox_multi_controller = 2131886999;
    public static final int title_checkbox_reduce_refresh_rate = 2131887000;
    public static final int title_checkbox_show_onscreen_controls = 2131887001;
    public static final int title_checkbox_small_icon_mode = 2131887002;
    /**
     * This is the only title_checkbox_ name with no summary_ partner.
     */
    public static final int title_checkbox_stretch_video = 2131887003;
    public static final int title_checkbox_touchscreen_trackpad = 2131887004;
    public static final int title_checkbox_usb_bind_all = 2131887005;
    public static final int title_checkbox_vibrate_fallback = 2131887006;
    public static final int title_checkbox_vibrate_osc = 2131887007;
    public static final int title_checkbox_xb1_driver = 2131887008;
    public static final int title_decoding_error = 2131887009;
    public static final int title_decoding_reset = 2131887010;
    public static final int title_details = 2131887011;
    public static final int title_disable_frame_drop = 2131887012;
    public static final int title_enable_hdr = 2131887013;
    public static final int title_enable_perf_overlay = 2131887014;
    public static final int title_enable_post_stream_toast = 2131887015;
    public static final int title_fps_list = 2131887016;
    public static final int title_frame_pacing = 2131887017;
    public static final int title_full_range = 2131887018;
    public static final int title_language_list = 2131887019;
    public static final int title_native_fps_dialog = 2131887020;
    public static final int title_native_res_dialog = 2131887021;
    public static final int title_only_l3r3 = 2131887022;
    public static final int title_osc_opacity = 2131887023;
    public static final int title_privacy_policy = 2131887024;
    public static final int title_reset_osc = 2131887025;
    public static final int title_resolution_list = 2131887026;
    public static final int title_seekbar_bitrate = 2131887027;
    public static final int title_seekbar_deadzone = 2131887028;
    public static final int title_setup_guide = 2131887029;
    public static final int title_troubleshooting = 2131887030;
    public static final int title_unlock_fps = 2131887031;
    public static final int title_video_format = 2131887032;
    public static final int toast_controller_type_changed = 2131887033;
    public static final int toast_reset_osc_success = 2131887034;
    public static final int unable_to_pin_shortcut = 2131887037;
    /**
     * unpair_error, unpair_fail and unpair_success take 2131887038 to 2131887040, and unpairing
     * follows at 2131887041 because the underscore sorts below 'i'.
     */
    public static final int unpair_error = 2131887038;
    public static final int unpair_fail = 2131887039;
    public static final int unpair_success = 2131887040;
    public static final int unpairing = 2131887041;
    public static final int video_decoder_init_failed = 2131887042;
    /**
     * The four videoformat_ IDs run from 2131887043 to 2131887046 in text order: auto, then
     * av1always, h264always and hevcalways.
     */
    public static final int videoformat_auto = 2131887043;
    public static final int videoformat_av1always = 2131887044;
    public static final int videoformat_h264always = 2131887045;
    public static final int videoformat_hevcalways = 2131887046;
    /**
     * The five wol_ IDs are consecutive, 2131887051 through 2131887055.
     */
    public static final int wol_fail = 2131887051;
    public static final int wol_no_mac = 2131887052;
    public static final int wol_pc_online = 2131887053;
    public static final int wol_waking_msg = 2131887054;
    public static final int wol_waking_pc = 2131887055;
    /**
     * At 2131887063 this is the largest string ID, matching its last place in the sort order.
     */
    public static final int yes = 2131887063;

    /**
     * The private constructor prevents instances, so the class exists only to group these
     * constants.
     */
    private R$string() {
    }
}
