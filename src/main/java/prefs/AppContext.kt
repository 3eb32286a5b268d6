/*
 * Keeps one process-wide application Context and a flat set of string constants that name stored
 * settings, so callers share one name for each setting instead of repeating literals. initContext
 * must run before anything reads context, while the constants need no setup. Each constant's
 * string value, not its Kotlin name, is what identifies the stored entry.
 */
package prefs

import android.annotation.SuppressLint
import android.content.Context

/**
 * Holds the application context and the preference keys.
 */
@SuppressLint("StaticFieldLeak")
object AppContext {
    /**
     * Reading this before initContext has run throws UninitializedPropertyAccessException, since a
     * lateinit property has no default value.
     */
    lateinit var context: Context

    fun initContext(context: Context) {
        // Stores the application context rather than the one passed in, so holding it in this
        // singleton does not keep an Activity alive; calling again simply replaces the stored
        // value.
        this.context = context.applicationContext
    }

    /**
     * These are const vals, so their strings are copied into each call site at compile time.
     * Changing a value means callers must be recompiled, and data already saved under the old
     * string is no longer found.
     */
    const val needShowSecondScoreKey = "need_show_second_score"
    const val isFirstRegisterKey = "is_first_register"
    const val firstScoreShownKey = "first_score_shown"
    const val widgetUpdatedKey = "widget_updated"
    const val secondScoreShownKey = "second_score_shown"
    const val isMiuiKey = "is_miui"
    const val needShowActionRefactorDialogKey = "need_show_action_refactor_dialog"
    const val supportColorosKey = "support_coloros"
    const val autoCornerKey = "auto_corner"
    const val widgetCheckKey = "widget_check"
    const val adjustModeKey = "adjust_mode"
    const val mainActivityKey = "main_activity"
    /**
     * Unlike its neighbours this value is upper case, and string keys compare exactly, so it
     * cannot be lowercased to match the others without losing access to data saved under it.
     */
    const val gifRadTipKey = "GIF_RAD_TIP"
    const val isFirstExecShowPrevKey = "is_first_exec_show_prev"
    const val colorHistoriesKey = "color_histories"
    const val batteryTemperatureKey = "battery_temperature"
    const val showGuideIndexKey = "show_guide_index"
    const val showElementCenterPointKey = "show_element_center_point"
    const val showElementRefLinesKey = "show_element_ref_lines"
    const val elementHorRefLinesKey = "element_hor_ref_lines"
    const val elementVerRefLinesKey = "element_ver_ref_lines"
    const val musicNameKey = "music_name"
    const val musicArtistKey = "music_artist"
    const val musicAlbumKey = "music_album"
    const val musicStateKey = "music_state"
    const val musicDurationKey = "music_duration"
    const val musicInitPositionKey = "music_init_position"
    const val musicUpdateTimeKey = "music_update_time"
    const val musicProgressKey = "music_progress"
    const val musicPositionKey = "music_position"
    const val musicEnabledKey = "music_enabled"
    /**
     * Weather keys are interleaved with unrelated ones down to weatherUpdateTimeKey, so finding
     * every key of one group means searching by prefix rather than reading a block.
     */
    const val weatherCityKey = "weather_city"
    const val weatherProvinceKey = "weather_province"
    const val weatherNameKey = "weather_name"
    const val widgetxKey = "widgetx"
    const val weatherTemperatureKey = "weather_temperature"
    const val tabSelectedKey = "tab_selected"
    const val weatherWinddirectionKey = "weather_winddirection"
    const val fakeIconTextSizeKey = "fake_icon_text_size"
    const val weatherWindpowerKey = "weather_windpower"
    const val fakeIconTextColorKey = "fake_icon_text_color"
    const val weatherHumidityKey = "weather_humidity"
    const val fakeIconImageSizeKey = "fake_icon_image_size"
    const val weatherAdcodeKey = "weather_adcode"
    const val pictureGridCountKey = "picture_grid_count"
    const val weatherUpdateTimeKey = "weather_update_time"
    const val resourceSortTypeKey = "resource_sort_type"
    const val defaultMusicPackageKey = "default_music_package"
    const val userTokenKey = "user_token"
    const val requireMusicPackageKey = "require_music_package"
    const val lastUserKey = "last_user"
    const val dontShownInRecentTaskKey = "dont_shown_in_recent_task"
    const val welcomeActivityKey = "welcome_activity"
    const val neverShowMusicControlKey = "never_show_music_control"
    const val lastTextLoadTimeKey = "last_text_load_time"
    const val musicTransportControlsEnableKey = "music_transport_controls_enable"
    const val lastTimeKey = "last_time"
    const val isFirstAddAlbumCoverKey = "is_first_add_album_cover"
    const val tokenExpiredKey = "token_expired"
    const val colorPickerEditModeKey = "color_picker_edit_mode"
    const val promotionTimestampKey = "promotion_timestamp"
    const val foregroundLaunchKey = "foreground_launch"
    const val needLoginKey = "need_login"
    const val colorPickerEditModeSecondKey = "color_picker_edit_mode"
    const val policyDialogKey = "policy_dialog"
    const val fixedRatioWidthKey = "fixed_ratio_width"
    const val appVersionKey = "app_version"
    const val fixedRatioHeightKey = "fixed_ratio_height"
    const val automaticKey = "automatic"
    const val forcePortraitKey = "force_portrait"
    const val syncTextOriginTimeKey = "sync_text_origin_time"
    const val googleSubscriptionValidKey = "google_subscription_valid"
    const val syncTextOriginVersionKey = "sync_text_origin_version"
    const val googleSubscriptionCheckTimeKey = "google_subscription_check_time"
    const val showExportWpgTipKey = "show_export_wpg_tip"
    const val popupEnableKey = "popup_enable"
    const val userFlagsKey = "user_flags"
    const val checkUpdateTimeKey = "check_update_time"
    const val flagsFetchTimeKey = "flags_fetch_time"
    const val appUpdateInfoKey = "app_update_info"
    const val needShowFirstScoreKey = "need_show_first_score"
    /**
     * Declaration order has no effect at run time. What matters is that a new key's string does
     * not match an existing one, since equal strings address the same stored entry.
     */
    const val appVersionIgnoreKey = "app_version_ignore"
}
