/*
 * Declares six name-keyed pairs of int resource IDs, and in each pair the _names constant is
 * exactly one below its _values partner, for example fps_names 2130903045 and fps_values
 * 2130903046.
 */
package com.limelight;

public final class R$array {
    public static final int audio_config_names = 2130903040;
    public static final int audio_config_values = 2130903041;
    public static final int fps_names = 2130903045;
    public static final int fps_values = 2130903046;
    public static final int language_names = 2130903048;
    public static final int language_values = 2130903049;
    public static final int resolution_names = 2130903050;
    public static final int resolution_values = 2130903051;
    /**
     * The jump from 2130903051 to 2130903079 rules out deriving any ID here by offset.
     */
    public static final int video_format_names = 2130903079;
    public static final int video_format_values = 2130903080;
    public static final int video_frame_pacing_names = 2130903081;
    public static final int video_frame_pacing_values = 2130903082;

    private R$array() {
    }
}
