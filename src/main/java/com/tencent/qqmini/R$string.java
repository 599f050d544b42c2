/*
 * Holds a fixed table of named int constants and has no behaviour of its own: other code reads a
 * field and gets back a number. There is no mutable state and no call order to respect, because
 * every field is a static final constant and the class cannot be instantiated. The names are in
 * alphabetical order, and their values ascend in the same order. Within a run the values rise by
 * one per line, with gaps between runs.
 */
package com.tencent.qqmini;

/**
 * Being final, and paired with the private constructor below, the class can be neither extended
 * nor instantiated, so its fields are reached only statically, as R$string.name.
 */
public final class R$string {
    /**
     * Each field is a constant variable in Java terms, so any class that reads one has the number
     * copied into it when that class is compiled. A changed value here reaches only callers that
     * are compiled again.
     */
    public static final int aar_package = 2131886084;
    /**
     * From aar_package at 2131886084 to abc_toolbar_collapse_description at 2131886111, the values
     * rise by exactly one per line, so this run of 28 names covers 2131886111 - 2131886084 + 1 =
     * 28 numbers.
     */
    public static final int abc_action_bar_home_description = 2131886085;
    public static final int abc_action_bar_up_description = 2131886086;
    public static final int abc_action_menu_overflow_description = 2131886087;
    public static final int abc_action_mode_done = 2131886088;
    public static final int abc_activity_chooser_view_see_all = 2131886089;
    public static final int abc_activitychooserview_choose_application = 2131886090;
    /**
     * The values must stay distinct. A switch that lists two of these fields as case labels fails
     * to compile if they are equal, and anything keyed by the number alone could not tell them
     * apart.
     */
    public static final int abc_capital_off = 2131886091;
    public static final int abc_capital_on = 2131886092;
    public static final int abc_menu_alt_shortcut_label = 2131886093;
    public static final int abc_menu_ctrl_shortcut_label = 2131886094;
    public static final int abc_menu_delete_shortcut_label = 2131886095;
    public static final int abc_menu_enter_shortcut_label = 2131886096;
    public static final int abc_menu_function_shortcut_label = 2131886097;
    public static final int abc_menu_meta_shortcut_label = 2131886098;
    public static final int abc_menu_shift_shortcut_label = 2131886099;
    public static final int abc_menu_space_shortcut_label = 2131886100;
    public static final int abc_menu_sym_shortcut_label = 2131886101;
    public static final int abc_prepend_shortcut_label = 2131886102;
    public static final int abc_search_hint = 2131886103;
    public static final int abc_searchview_description_clear = 2131886104;
    public static final int abc_searchview_description_query = 2131886105;
    public static final int abc_searchview_description_search = 2131886106;
    public static final int abc_searchview_description_submit = 2131886107;
    public static final int abc_searchview_description_voice = 2131886108;
    public static final int abc_shareactionprovider_share_with = 2131886109;
    public static final int abc_shareactionprovider_share_with_application = 2131886110;
    public static final int abc_toolbar_collapse_description = 2131886111;
    /**
     * The run breaks here: 2131886111 is followed by 2131886425, a jump of 314. A value therefore
     * cannot be worked out from a name's position in this class, so read the field itself.
     */
    public static final int lib_minigame = 2131886425;
    public static final int lib_minilauncher = 2131886426;
    /**
     * After another gap, from 2131886426 to 2131886459, the values again climb by one per line up
     * to mini_sdk_tip at 2131886594, which makes 136 consecutive numbers.
     */
    public static final int mini_game_export_log_to = 2131886459;
    public static final int mini_game_join_group_allow = 2131886460;
    public static final int mini_game_join_group_confirm_tip = 2131886461;
    public static final int mini_game_join_group_refuse = 2131886462;
    public static final int mini_game_log_file_invalid = 2131886463;
    /**
     * The mini_game_record_ fields take 2131886464 through 2131886479, sixteen adjacent values
     * ordered by the alphabetical order of their suffixes.
     */
    public static final int mini_game_record_close_error = 2131886464;
    public static final int mini_game_record_do_not_start = 2131886465;
    public static final int mini_game_record_encode_error = 2131886466;
    public static final int mini_game_record_encode_thread = 2131886467;
    public static final int mini_game_record_error = 2131886468;
    public static final int mini_game_record_failed = 2131886469;
    public static final int mini_game_record_file_output_stream_error = 2131886470;
    public static final int mini_game_record_init_error = 2131886471;
    public static final int mini_game_record_is_recording_now = 2131886472;
    public static final int mini_game_record_microphone_forbidden = 2131886473;
    public static final int mini_game_record_no_sdcard = 2131886474;
    public static final int mini_game_record_sample_rate_error = 2131886475;
    public static final int mini_game_record_sdcard_full = 2131886476;
    public static final int mini_game_record_so_load_error = 2131886477;
    public static final int mini_game_record_too_short = 2131886478;
    public static final int mini_game_record_write_file_error = 2131886479;
    /**
     * Digits inside a name, such as the 3 in mini_game_screen_record_at_least_3s, are only part of
     * the identifier, and nothing in this class reads or enforces a duration.
     */
    public static final int mini_game_screen_record_at_least_3s = 2131886480;
    public static final int mini_game_screen_record_max_time_3min = 2131886481;
    public static final int mini_game_screen_record_once_again = 2131886482;
    public static final int mini_qqauthorization_apply_info = 2131886483;
    public static final int mini_qqauthorization_bottom_text = 2131886484;
    public static final int mini_qqauthorization_hint_content = 2131886485;
    public static final int mini_qqauthorization_manage_phone = 2131886486;
    public static final int mini_qqauthorization_user_other_phone = 2131886487;
    public static final int mini_sdk_agree = 2131886488;
    public static final int mini_sdk_apply_add_to_my_app_list_content = 2131886489;
    public static final int mini_sdk_apply_add_to_my_app_list_title = 2131886490;
    public static final int mini_sdk_camera_can_not_start = 2131886491;
    public static final int mini_sdk_cancel = 2131886492;
    public static final int mini_sdk_cant_create_file = 2131886493;
    public static final int mini_sdk_cant_open_file_chooser = 2131886494;
    public static final int mini_sdk_cant_open_sound_recorder = 2131886495;
    public static final int mini_sdk_content_desc_button = 2131886496;
    public static final int mini_sdk_content_desc_dialog_hint = 2131886497;
    public static final int mini_sdk_content_desc_selected = 2131886498;
    public static final int mini_sdk_content_desc_unselected = 2131886499;
    public static final int mini_sdk_disagree = 2131886500;
    public static final int mini_sdk_exit_game = 2131886501;
    public static final int mini_sdk_file_browser_title = 2131886502;
    public static final int mini_sdk_game_close_confirm_hint = 2131886503;
    public static final int mini_sdk_game_close_persistent_debug_version = 2131886504;
    public static final int mini_sdk_game_instructions = 2131886505;
    public static final int mini_sdk_game_leave_battle_game = 2131886506;
    public static final int mini_sdk_game_leave_battle_game_message = 2131886507;
    public static final int mini_sdk_game_open_persistent_debug_version = 2131886508;
    public static final int mini_sdk_game_open_sdk_re_login = 2131886509;
    public static final int mini_sdk_game_raffle_again = 2131886510;
    public static final int mini_sdk_game_raffle_fail = 2131886511;
    public static final int mini_sdk_game_raffle_fail_ad_fail_twice_auto_reward = 2131886512;
    public static final int mini_sdk_game_raffle_fail_ad_load_fail = 2131886513;
    public static final int mini_sdk_game_raffle_fail_image_load_fail = 2131886514;
    public static final int mini_sdk_game_raffle_fail_watch_ad_success = 2131886515;
    public static final int mini_sdk_game_raffle_know = 2131886516;
    public static final int mini_sdk_game_raffle_limited = 2131886517;
    public static final int mini_sdk_game_raffle_no_network = 2131886518;
    public static final int mini_sdk_game_raffle_out_of_time = 2131886519;
    public static final int mini_sdk_game_raffle_share_success = 2131886520;
    public static final int mini_sdk_game_raffle_success_close_hint = 2131886521;
    public static final int mini_sdk_game_raffle_success_close_left_btn = 2131886522;
    public static final int mini_sdk_game_raffle_success_close_right_btn = 2131886523;
    public static final int mini_sdk_game_raffle_success_image_load_fail = 2131886524;
    public static final int mini_sdk_game_str = 2131886525;
    public static final int mini_sdk_game_version = 2131886526;
    public static final int mini_sdk_guard_force_logout = 2131886527;
    /**
     * The five mini_sdk_keyboard_ fields take 2131886528 to 2131886532. They are independent
     * constants, and nothing here groups them or maps one to another.
     */
    public static final int mini_sdk_keyboard_go = 2131886528;
    public static final int mini_sdk_keyboard_next = 2131886529;
    public static final int mini_sdk_keyboard_ok = 2131886530;
    public static final int mini_sdk_keyboard_search = 2131886531;
    public static final int mini_sdk_keyboard_send = 2131886532;
    public static final int mini_sdk_kingcard_tip = 2131886533;
    public static final int mini_sdk_lite_open = 2131886534;
    public static final int mini_sdk_more_privacy_title = 2131886535;
    public static final int mini_sdk_msg_unsupport_i_know = 2131886536;
    public static final int mini_sdk_ok = 2131886537;
    /**
     * The perm_desc_ and perm_name_ sets do not match one to one. perm_desc_ has default_reject
     * and subscribe_reject with no perm_name_ partner, while perm_name_ has get_phone_number with
     * no perm_desc_ partner.
     */
    public static final int mini_sdk_perm_desc_add_friend = 2131886538;
    public static final int mini_sdk_perm_desc_address = 2131886539;
    public static final int mini_sdk_perm_desc_builtin_call_phone = 2131886540;
    public static final int mini_sdk_perm_desc_builtin_camera = 2131886541;
    public static final int mini_sdk_perm_desc_builtin_location = 2131886542;
    public static final int mini_sdk_perm_desc_builtin_record_audio = 2131886543;
    public static final int mini_sdk_perm_desc_builtin_rw_external_storage = 2131886544;
    public static final int mini_sdk_perm_desc_camera = 2131886545;
    public static final int mini_sdk_perm_desc_default_reject = 2131886546;
    public static final int mini_sdk_perm_desc_invoice = 2131886547;
    public static final int mini_sdk_perm_desc_personalize = 2131886548;
    public static final int mini_sdk_perm_desc_photo_album = 2131886549;
    public static final int mini_sdk_perm_desc_record_audio = 2131886550;
    public static final int mini_sdk_perm_desc_step_stats = 2131886551;
    public static final int mini_sdk_perm_desc_subscribe = 2131886552;
    public static final int mini_sdk_perm_desc_subscribe_reject = 2131886553;
    public static final int mini_sdk_perm_desc_user_info = 2131886554;
    public static final int mini_sdk_perm_desc_user_location = 2131886555;
    /**
     * Because the two sets do not match, no fixed offset turns a desc value into its name value.
     * add_friend goes from 2131886538 to 2131886556, a step of 18, but user_location goes from
     * 2131886555 to 2131886572, a step of 17. Pair the fields by name instead.
     */
    public static final int mini_sdk_perm_name_add_friend = 2131886556;
    public static final int mini_sdk_perm_name_address = 2131886557;
    public static final int mini_sdk_perm_name_builtin_call_phone = 2131886558;
    public static final int mini_sdk_perm_name_builtin_camera = 2131886559;
    public static final int mini_sdk_perm_name_builtin_location = 2131886560;
    public static final int mini_sdk_perm_name_builtin_record_audio = 2131886561;
    public static final int mini_sdk_perm_name_builtin_rw_external_storage = 2131886562;
    public static final int mini_sdk_perm_name_camera = 2131886563;
    public static final int mini_sdk_perm_name_get_phone_number = 2131886564;
    public static final int mini_sdk_perm_name_invoice = 2131886565;
    public static final int mini_sdk_perm_name_personalize = 2131886566;
    public static final int mini_sdk_perm_name_photo_album = 2131886567;
    public static final int mini_sdk_perm_name_record_audio = 2131886568;
    public static final int mini_sdk_perm_name_step_stats = 2131886569;
    public static final int mini_sdk_perm_name_subscribe = 2131886570;
    public static final int mini_sdk_perm_name_user_info = 2131886571;
    public static final int mini_sdk_perm_name_user_location = 2131886572;
    /**
     * The mini_sdk_permission_ fields sort after every mini_sdk_perm_name_ field. After the shared
     * text mini_sdk_perm, the underscore sorts before i, which puts these fields at 2131886573
     * onward.
     */
    public static final int mini_sdk_permission_allow = 2131886573;
    public static final int mini_sdk_permission_allowed_items = 2131886574;
    public static final int mini_sdk_permission_dialog_use_audio_content = 2131886575;
    public static final int mini_sdk_permission_dialog_use_audio_title = 2131886576;
    public static final int mini_sdk_permission_dialog_write_album_content = 2131886577;
    public static final int mini_sdk_permission_dialog_write_album_title = 2131886578;
    public static final int mini_sdk_permission_modify_guide_tips = 2131886579;
    public static final int mini_sdk_permission_refuse = 2131886580;
    public static final int mini_sdk_pretty_number_cancel = 2131886581;
    public static final int mini_sdk_privacy_content = 2131886582;
    public static final int mini_sdk_privacy_link_complain = 2131886583;
    public static final int mini_sdk_qb_tenpay_tenpay_shiming_title = 2131886584;
    public static final int mini_sdk_read_clipboard_warning = 2131886585;
    public static final int mini_sdk_real_name_toast_desc = 2131886586;
    /**
     * The mini_sdk_record_guide_ fields, at 2131886587 to 2131886589, sit apart from the
     * mini_game_record_ fields, because ordering follows the full name rather than the shared word
     * record.
     */
    public static final int mini_sdk_record_guide_click_2_stop_record = 2131886587;
    public static final int mini_sdk_record_guide_show_entry = 2131886588;
    public static final int mini_sdk_record_guide_show_record_result = 2131886589;
    public static final int mini_sdk_record_sound = 2131886590;
    public static final int mini_sdk_retry = 2131886591;
    public static final int mini_sdk_send_video_by_camera = 2131886592;
    public static final int mini_sdk_take_a_picture = 2131886593;
    /**
     * mini_sdk_tip at 2131886594 ends the long consecutive run that began at
     * mini_game_export_log_to.
     */
    public static final int mini_sdk_tip = 2131886594;
    /**
     * The last four values are sparse: 2131886700, 2131886709, 2131886730 and 2131886935, with
     * steps of 106, 9, 21 and 205. They still ascend in the same order as the names.
     */
    public static final int pic_edit_save = 2131886700;
    public static final int picture_save_failed = 2131886709;
    public static final int search_menu_title = 2131886730;
    public static final int status_bar_notification_info_overflow = 2131886935;

    /**
     * This constructor is private and empty, so no other class can create an instance, and the
     * static constants need none.
     */
    private R$string() {
    }
}
