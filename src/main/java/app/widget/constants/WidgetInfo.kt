/*
 * Builds one shared catalog of widget variables covering date, time, weekday, battery, memory,
 * volume, storage, clock-hand angles, music and weather values. Each entry pairs a resource title,
 * a short code, an array of action strings, a TYPE_ code, a format string and a lambda that takes
 * a Context. Every lambda reads its source each time it is invoked, so a value reflects the moment
 * of the call, not the moment of construction. Composite entries are assembled from entries
 * created earlier, so creation order matters. All entries go into items in creation order, and
 * itemMap is built last from them; the companion keeps a single cached instance made from the
 * application context.
 */
package app.widget.constants

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.text.format.DateFormat
import app.action.BooleanUtils
import app.model.SpliceVariableModel as CompositeVariable
import app.model.SimpleVariableModel as FormattedVariable
import app.model.VariableModel
import me.sysavan.leafwidget.R
import prefs.getFloatOrNull
import prefs.getInt2
import prefs.getLongOrNull
import prefs.getString2
import java.util.Calendar

/**
 * Construction resolves every title through context.getString right away, so titles follow the
 * locale in effect at that moment. The instance cached by getOrCreate is never replaced by the
 * shown code, so it keeps those titles for as long as the cache lives.
 */
class WidgetInfo(context: Context) {
    /**
     * The lambdas for hour, song name, artist and album read this field rather than the Context
     * they are invoked with. For the cached instance it is the application context.
     */
    val context: Context
    /**
     * Holds every variable, composites included, in the exact order the init block adds them. A
     * new entry appears wherever its add call is placed.
     */
    val items: ArrayList<VariableModel>
    /**
     * The getter returns the same list object as items, so anything that changes one name is
     * visible through the other.
     */
    val variables: ArrayList<VariableModel>
        get() = items
    val year: FormattedVariable
    val month: FormattedVariable
    val monthPadded: FormattedVariable
    val monthName: FormattedVariable
    val day: FormattedVariable
    val yearMonthDay: CompositeVariable
    val yearMonth: CompositeVariable
    val monthDay: CompositeVariable
    val hour: FormattedVariable
    val minute: FormattedVariable
    val hourMinute: CompositeVariable
    val weekShort: FormattedVariable
    val weekdayName: FormattedVariable
    val batteryTemperature: FormattedVariable
    val batteryLevel: FormattedVariable
    val batteryPercentage: FormattedVariable
    val availMemory: FormattedVariable
    val totalMemory: FormattedVariable
    val availMemoryPercentage: FormattedVariable
    val musicVolume: FormattedVariable
    val systemVolume: FormattedVariable
    val alarmVolume: FormattedVariable
    val musicVolumePercentage: FormattedVariable
    val systemVolumePercentage: FormattedVariable
    val alarmVolumePercentage: FormattedVariable
    val totalStorage: FormattedVariable
    val availStorage: FormattedVariable
    val availStoragePercentage: FormattedVariable
    val hourWithMinuteDegree: FormattedVariable
    val hourDegree: FormattedVariable
    val minuteDegree: FormattedVariable
    val songName: FormattedVariable
    val artistName: FormattedVariable
    val albumName: FormattedVariable
    val musicProgress: FormattedVariable
    val musicDuration: FormattedVariable
    val musicPosition: FormattedVariable
    val musicProgressDegree: FormattedVariable
    val weatherCity: FormattedVariable
    val weatherProvince: FormattedVariable
    val weatherName: FormattedVariable
    val weatherTemperature: FormattedVariable
    val windDirection: FormattedVariable
    val windPower: FormattedVariable
    val weatherHumidity: FormattedVariable
    val amPm: FormattedVariable
    val timePrefix: FormattedVariable
    /**
     * Keyed by each FormattedVariable's symbol property. Entries that are not FormattedVariable
     * instances are left out, so lookups by code only reach those entries.
     */
    val itemMap: Map<String, FormattedVariable>

    /**
     * Every val above must be assigned exactly once in this block, or the class will not compile.
     * Composite entries read this.year, this.month, this.day, this.hour and this.minute, so those
     * must be assigned before the composites are created.
     */
    init {

        this.context = context
        items = ArrayList()

        val yearTitle = context.getString(R.string.year_xx)
        val yearActions = arrayOf("android.intent.action.DATE_CHANGED")
        val yearImpl: (Context) -> Int = { ctx ->
            val calendar = Calendar.getInstance()
            calendar.get(Calendar.YEAR)
        }
        // For example, the year 2024 formats through "%4d" as "2024". A year below 1000 would be
        // padded with spaces, not zeros.
        val year = FormattedVariable(yearTitle, "y", yearActions, TYPE_INT, "%4d", yearImpl)
        this.items.add(year)
        this.year = year

        val monthTitle = context.getString(R.string.month_xx)
        val monthActions = arrayOf("android.intent.action.DATE_CHANGED")
        val monthImpl: (Context) -> Int = { ctx ->
            val calendar = Calendar.getInstance()
            calendar.get(Calendar.MONTH) + 1
        }
        val month = FormattedVariable(monthTitle, "M", monthActions, TYPE_INT, "%02d", monthImpl)
        this.items.add(month)
        this.month = month

        val monthPaddedTitle = context.getString(R.string.month_xx)
        val monthPaddedActions = arrayOf("android.intent.action.DATE_CHANGED")
        // The "MMM" pattern gives the abbreviated month name in the device locale, for example
        // "Mar" under an English locale. The result is a CharSequence and is passed with the "%s"
        // format.
        val monthPaddedImpl: (Context) -> CharSequence = {
            val calendar = Calendar.getInstance()
            DateFormat.format("MMM", calendar.time)
        }
        val monthPadded = FormattedVariable(monthPaddedTitle, "MM", monthPaddedActions, TYPE_INT, "%s", monthPaddedImpl)
        this.items.add(monthPadded)
        this.monthPadded = monthPadded

        val monthNameTitle = context.getString(R.string.month_xx)
        val monthNameActions = arrayOf("android.intent.action.DATE_CHANGED")
        val monthNameImpl: (Context) -> CharSequence = {
            val calendar = Calendar.getInstance()
            DateFormat.format("MMMM", calendar.time)
        }
        val monthName = FormattedVariable(monthNameTitle, "MMM", monthNameActions, TYPE_INT, "%s", monthNameImpl)
        this.items.add(monthName)
        this.monthName = monthName

        val dayTitle = context.getString(R.string.day_xx)
        val dayActions = arrayOf("android.intent.action.DATE_CHANGED")
        val dayImpl: (Context) -> Int = { ctx ->
            val calendar = Calendar.getInstance()
            calendar.get(Calendar.DAY_OF_MONTH)
        }
        // Calendar.DAY_OF_MONTH starts at 1. Through "%02d", the 7th shows as "07".
        val day = FormattedVariable(dayTitle, "d", dayActions, TYPE_INT, "%02d", dayImpl)
        this.items.add(day)
        this.day = day

        // Composite variables
        val yearMonthDayTitle = context.getString(R.string.year_month_day)
        // Built from the three date entries above with "-" as the second argument. For the
        // year-month-day entry, those entries are year, month and day in that order.
        val yearMonthDay = CompositeVariable.create(yearMonthDayTitle, "-", this.year, this.month, this.day)
        this.items.add(yearMonthDay)
        this.yearMonthDay = yearMonthDay

        val yearMonthTitle = context.getString(R.string.year_month)
        // Reuses the same year and month entries as yearMonthDay, so both composites hold the same
        // underlying objects.
        val yearMonth = CompositeVariable.create(yearMonthTitle, "-", this.year, this.month)
        this.items.add(yearMonth)
        this.yearMonth = yearMonth

        val monthDayTitle = context.getString(R.string.month_day)
        val monthDay = CompositeVariable.create(monthDayTitle, "-", this.month, this.day)
        this.items.add(monthDay)
        this.monthDay = monthDay

        // Hour and Minute
        val hourTitle = context.getString(R.string.hour_xx)
        // TIME_TICK is the system broadcast Android sends once a minute. The hour, minute, memory,
        // storage and clock-angle entries all list it.
        val hourActions = arrayOf("android.intent.action.TIME_TICK")
        // Returns 0..23 when the system uses the 24-hour clock. Otherwise it returns
        // Calendar.HOUR with 0 shown as 12, which is 1..12.
        val hourImpl: (Context) -> Int = hourImpl@{
            val calendar = Calendar.getInstance()
            // This checks the 12/24-hour setting through this.context, not through the lambda's
            // argument. The setting is read on every call, so a change takes effect at the next
            // evaluation.
            if (DateFormat.is24HourFormat(this.context)) {
                calendar.get(Calendar.HOUR_OF_DAY)
            } else {
                calendar.get(Calendar.HOUR_OF_DAY)
                val hour = calendar.get(Calendar.HOUR)
                // Calendar.HOUR reports both the noon and midnight hours as 0, so this shows 12
                // instead.
                if (hour == 0) {
                    return@hourImpl 12
                }
                hour
            }
        }
        // Through "%02d", 09:00 in 24-hour mode shows as "09", and 13:05 in 12-hour mode returns
        // Calendar.HOUR 1, which shows as "01".
        val hour = FormattedVariable(hourTitle, "h", hourActions, TYPE_INT, "%02d", hourImpl)
        this.items.add(hour)
        this.hour = hour

        val minuteTitle = context.getString(R.string.minute_xx)
        val minuteActions = arrayOf("android.intent.action.TIME_TICK")
        val minuteImpl: (Context) -> Int = {
            val calendar = Calendar.getInstance()
            calendar.get(Calendar.MINUTE)
        }
        val minute = FormattedVariable(minuteTitle, "m", minuteActions, TYPE_INT, "%02d", minuteImpl)
        this.items.add(minute)
        this.minute = minute

        val hourMinuteTitle = context.getString(R.string.hour_minute)
        // Same construction as the date composites, but with ":" as the second argument and the
        // hour and minute entries as parts.
        val hourMinute = CompositeVariable.create(hourMinuteTitle, ":", this.hour, this.minute)
        this.items.add(hourMinute)
        this.hourMinute = hourMinute

        // Weekday
        val weekShortTitle = context.getString(R.string.week_0_xx)
        val weekShortActions = arrayOf("android.intent.action.DATE_CHANGED")
        val weekShortImpl: (Context) -> CharSequence = {
            val calendar = Calendar.getInstance()
            DateFormat.format("EEE", calendar.time)
        }
        val weekShort = FormattedVariable(weekShortTitle, "ww", weekShortActions, TYPE_INT, "%s", weekShortImpl)
        this.items.add(weekShort)
        this.weekShort = weekShort

        val weekdayNameTitle = context.getString(R.string.week_1_xx)
        val weekdayNameActions = arrayOf("android.intent.action.DATE_CHANGED")
        val weekdayNameImpl: (Context) -> CharSequence = { ctx ->
            val calendar = Calendar.getInstance()
            DateFormat.format("EEEE", calendar.time)
        }
        val weekdayName = FormattedVariable(weekdayNameTitle, "www", weekdayNameActions, TYPE_INT, "%s", weekdayNameImpl)
        this.items.add(weekdayName)
        this.weekdayName = weekdayName

        // Battery
        val batteryTemperatureTitle = context.getString(R.string.battery_temperature_xx)
        val batteryTemperatureActions = arrayOf("android.intent.action.BATTERY_CHANGED")
        val batteryTemperatureImpl: (Context) -> Float = { ctx ->
            val temperature = getInt2("battery_temperature", -1)
            temperature / 10f
        }
        val batteryTemperature = FormattedVariable(batteryTemperatureTitle, "btp", batteryTemperatureActions, TYPE_INT, "%.1f", batteryTemperatureImpl)
        this.items.add(batteryTemperature)
        this.batteryTemperature = batteryTemperature

        val batteryLevelTitle = context.getString(R.string.battery_level_xx)
        val batteryLevelActions = arrayOf("android.intent.action.BATTERY_CHANGED")
        val batteryLevelImpl: (Context) -> Int = { ctx ->
            val batteryManager = ctx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }
        val batteryLevel = FormattedVariable(batteryLevelTitle, "bl", batteryLevelActions, TYPE_INT, "%d", batteryLevelImpl)
        this.items.add(batteryLevel)
        this.batteryLevel = batteryLevel

        val batteryPercentageTitle = context.getString(R.string.battery_percentage_xx)
        val batteryPercentageActions = arrayOf("android.intent.action.BATTERY_CHANGED")
        val batteryPercentageImpl: (Context) -> Int = { ctx ->
            val batteryManager = ctx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }
        val batteryPercentage = FormattedVariable(batteryPercentageTitle, "bpc", batteryPercentageActions, TYPE_PERCENT, "%d%%", batteryPercentageImpl)
        this.items.add(batteryPercentage)
        this.batteryPercentage = batteryPercentage

        // Memory
        val availMemoryTitle = context.getString(R.string.avail_mem_xx)
        val availMemoryActions = arrayOf("android.intent.action.TIME_TICK")
        val availMemoryImpl: (Context) -> Float = { ctx ->
            val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            memoryInfo.availMem / 1_000_000_000f
        }
        val availMemory = FormattedVariable(availMemoryTitle, "alm", availMemoryActions, TYPE_GIGABYTE, "%.1fG", availMemoryImpl)
        this.items.add(availMemory)
        this.availMemory = availMemory

        val totalMemoryTitle = context.getString(R.string.total_mem_xx)
        val totalMemoryActions = arrayOf("android.intent.action.TIME_TICK")
        val totalMemoryImpl: (Context) -> Float = { ctx ->
            val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            memoryInfo.totalMem / 1_000_000_000f
        }
        val totalMemory = FormattedVariable(totalMemoryTitle, "ttm", totalMemoryActions, TYPE_INT, "%.1fG", totalMemoryImpl)
        this.items.add(totalMemory)
        this.totalMemory = totalMemory

        val availMemoryPercentageTitle = context.getString(R.string.avail_mem_percentage_xx)
        val availMemoryPercentageActions = arrayOf("android.intent.action.TIME_TICK")
        val availMemoryPercentageImpl: (Context) -> Float = { ctx ->
            val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            memoryInfo.availMem * 100f / memoryInfo.totalMem
        }
        val availMemoryPercentage = FormattedVariable(availMemoryPercentageTitle, "mpc", availMemoryPercentageActions, TYPE_PERCENT, "%.1f%%", availMemoryPercentageImpl)
        this.items.add(availMemoryPercentage)
        this.availMemoryPercentage = availMemoryPercentage

        // Volume
        val musicVolumeTitle = context.getString(R.string.music_volume_xx)
        val musicVolumeActions = arrayOf("android.media.VOLUME_CHANGED_ACTION")
        val musicVolumeImpl: (Context) -> Int = { ctx ->
            val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        val musicVolume = FormattedVariable(musicVolumeTitle, "svm", musicVolumeActions, TYPE_INT, "%d", musicVolumeImpl)
        this.items.add(musicVolume)
        this.musicVolume = musicVolume

        val systemVolumeTitle = context.getString(R.string.system_volume_xx)
        val systemVolumeActions = arrayOf("android.media.VOLUME_CHANGED_ACTION")
        val systemVolumeImpl: (Context) -> Int = { ctx ->
            val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)
        }
        val systemVolume = FormattedVariable(systemVolumeTitle, "svs", systemVolumeActions, TYPE_INT, "%d", systemVolumeImpl)
        this.items.add(systemVolume)
        this.systemVolume = systemVolume

        val alarmVolumeTitle = context.getString(R.string.alarm_volume_xx)
        val alarmVolumeActions = arrayOf("android.media.VOLUME_CHANGED_ACTION")
        val alarmVolumeImpl: (Context) -> Int = { ctx ->
            val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        }
        val alarmVolume = FormattedVariable(alarmVolumeTitle, "sva", alarmVolumeActions, TYPE_INT, "%d", alarmVolumeImpl)
        this.items.add(alarmVolume)
        this.alarmVolume = alarmVolume

        val musicVolumePercentageTitle = context.getString(R.string.music_volume_percentage_xx)
        val musicVolumePercentageActions = arrayOf("android.media.VOLUME_CHANGED_ACTION")
        val musicVolumePercentageImpl: (Context) -> Int = { ctx ->
            val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maximum = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            100 * current / maximum
        }
        val musicVolumePercentage = FormattedVariable(musicVolumePercentageTitle, "svmpc", musicVolumePercentageActions, TYPE_PERCENT, "%d%%", musicVolumePercentageImpl)
        this.items.add(musicVolumePercentage)
        this.musicVolumePercentage = musicVolumePercentage

        val systemVolumePercentageTitle = context.getString(R.string.system_volume_percentage_xx)
        val systemVolumePercentageActions = arrayOf("android.media.VOLUME_CHANGED_ACTION")
        val systemVolumePercentageImpl: (Context) -> Int = { ctx ->
            val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val current = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)
            val maximum = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
            100 * current / maximum
        }
        val systemVolumePercentage = FormattedVariable(systemVolumePercentageTitle, "svspc", systemVolumePercentageActions, TYPE_PERCENT, "%d%%", systemVolumePercentageImpl)
        this.items.add(systemVolumePercentage)
        this.systemVolumePercentage = systemVolumePercentage

        val alarmVolumePercentageTitle = context.getString(R.string.alarm_volume_percentage_xx)
        val alarmVolumePercentageActions = arrayOf("android.media.VOLUME_CHANGED_ACTION")
        val alarmVolumePercentageImpl: (Context) -> Int = { ctx ->
            val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val current = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
            val maximum = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
            100 * current / maximum
        }
        val alarmVolumePercentage = FormattedVariable(alarmVolumePercentageTitle, "svapc", alarmVolumePercentageActions, TYPE_PERCENT, "%d%%", alarmVolumePercentageImpl)
        this.items.add(alarmVolumePercentage)
        this.alarmVolumePercentage = alarmVolumePercentage

        // Storage
        val totalStorageTitle = context.getString(R.string.total_storage_xx)
        val totalStorageActions = arrayOf("android.intent.action.TIME_TICK")
        val totalStorageImpl: (Context) -> Float = { ctx ->
            val dataDirectory = Environment.getDataDirectory()
            val fileSystem = StatFs(dataDirectory.path)
            fileSystem.totalBytes / 1_000_000_000f
        }
        val totalStorage = FormattedVariable(totalStorageTitle, "sa", totalStorageActions, TYPE_GIGABYTE, "%.2fG", totalStorageImpl)
        this.items.add(totalStorage)
        this.totalStorage = totalStorage

        val availStorageTitle = context.getString(R.string.avail_storage_xx)
        val availStorageActions = arrayOf("android.intent.action.TIME_TICK")
        val availStorageImpl: (Context) -> Float = { ctx ->
            val dataDirectory = Environment.getDataDirectory()
            val fileSystem = StatFs(dataDirectory.path)
            fileSystem.availableBytes / 1_000_000_000f
        }
        val availStorage = FormattedVariable(availStorageTitle, "st", availStorageActions, TYPE_GIGABYTE, "%.2fG", availStorageImpl)
        this.items.add(availStorage)
        this.availStorage = availStorage

        val availStoragePercentageTitle = context.getString(R.string.avail_storage_percentage_xx)
        val availStoragePercentageActions = arrayOf("android.intent.action.TIME_TICK")
        val availStoragePercentageImpl: (Context) -> Float = { ctx ->
            val dataDirectory = Environment.getDataDirectory()
            val fileSystem = StatFs(dataDirectory.path)
            fileSystem.availableBytes * 100f / fileSystem.totalBytes
        }
        val availStoragePercentage = FormattedVariable(availStoragePercentageTitle, "sp", availStoragePercentageActions, TYPE_PERCENT, "%.1f%%", availStoragePercentageImpl)
        this.items.add(availStoragePercentage)
        this.availStoragePercentage = availStoragePercentage

        // Clock degrees
        val hourWithMinuteDegreeTitle = context.getString(R.string.hour_with_minute_degree_xx)
        val hourWithMinuteDegreeActions = arrayOf("android.intent.action.TIME_TICK")
        val hourWithMinuteDegreeImpl: (Context) -> Int = { ctx ->
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY) % 12
            val minute = calendar.get(Calendar.MINUTE)
            val minuteRatio = (hour * 60f + minute) / 720f
            (360 * minuteRatio).toInt() - 90
        }
        val hourWithMinuteDegree = FormattedVariable(hourWithMinuteDegreeTitle, "hdgwm", hourWithMinuteDegreeActions, TYPE_DEGREE, "%d", hourWithMinuteDegreeImpl)
        this.items.add(hourWithMinuteDegree)
        this.hourWithMinuteDegree = hourWithMinuteDegree

        val hourDegreeTitle = context.getString(R.string.hour_degree_xx)
        val hourDegreeActions = arrayOf("android.intent.action.TIME_TICK")
        val hourDegreeImpl: (Context) -> Int = { ctx ->
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY) % 12
            (360 * (hour / 12f)).toInt() - 90
        }
        val hourDegree = FormattedVariable(hourDegreeTitle, "hdg", hourDegreeActions, TYPE_DEGREE, "%d", hourDegreeImpl)
        this.items.add(hourDegree)
        this.hourDegree = hourDegree

        val minuteDegreeTitle = context.getString(R.string.minute_drgree_xx)
        val minuteDegreeActions = arrayOf("android.intent.action.TIME_TICK")
        val minuteDegreeImpl: (Context) -> Int = { ctx ->
            val calendar = Calendar.getInstance()
            val minute = calendar.get(Calendar.MINUTE)
            (360 * (minute / 60f)).toInt() - 90
        }
        val minuteDegree = FormattedVariable(minuteDegreeTitle, "mdg", minuteDegreeActions, TYPE_DEGREE, "%d", minuteDegreeImpl)
        this.items.add(minuteDegree)
        this.minuteDegree = minuteDegree

        // Music info
        val songNameTitle = context.getString(R.string.song_name_xx)
        // The action string comes from BooleanUtils.s called with "MUSIC_CHANGED" and the context.
        // The same call is repeated for every music entry.
        val songNameActions = arrayOf(BooleanUtils.s("MUSIC_CHANGED", context))
        val songNameImpl: (Context) -> String = {
            getString2("music_name", this.context.getString(R.string.song_name)).toString()
        }
        val songName = FormattedVariable(songNameTitle, "mscname", songNameActions, TYPE_STRING, "%s", songNameImpl)
        this.items.add(songName)
        this.songName = songName

        val artistNameTitle = context.getString(R.string.artist_xx)
        val artistNameActions = arrayOf(BooleanUtils.s("MUSIC_CHANGED", context))
        val artistNameImpl: (Context) -> String = {
            getString2("music_artist", this.context.getString(R.string.artist)).toString()
        }
        val artistName = FormattedVariable(artistNameTitle, "mscartist", artistNameActions, TYPE_STRING, "%s", artistNameImpl)
        this.items.add(artistName)
        this.artistName = artistName

        val albumNameTitle = context.getString(R.string.album_xx)
        val albumNameActions = arrayOf(BooleanUtils.s("MUSIC_CHANGED", context))
        val albumNameImpl: (Context) -> String = {
            getString2("music_album", this.context.getString(R.string.album)).toString()
        }
        val albumName = FormattedVariable(albumNameTitle, "mscalbum", albumNameActions, TYPE_STRING, "%s", albumNameImpl)
        this.items.add(albumName)
        this.albumName = albumName

        // Music progress and duration
        val musicProgressTitle = context.getString(R.string.music_progress)
        val musicProgressActions = arrayOf(BooleanUtils.s("MUSIC_CHANGED", context))
        val musicProgressImpl: (Context) -> Float = {
            val progress = getFloatOrNull("music_progress") ?: 0f
            progress * 100
        }
        // The code comes from the companion constant MUSIC_PROGRESS_SYMBOL, unlike the other
        // entries, which use literals.
        val musicProgress = FormattedVariable(musicProgressTitle, MUSIC_PROGRESS_SYMBOL, musicProgressActions, TYPE_PERCENT, "%.1f%%", musicProgressImpl)
        this.items.add(musicProgress)
        this.musicProgress = musicProgress

        val musicDurationTitle = context.getString(R.string.music_duration)
        val musicDurationActions = arrayOf(BooleanUtils.s("MUSIC_CHANGED", context))
        val musicDurationImpl: (Context) -> String = {
            val duration = getLongOrNull("music_duration")
            duration?.let {
                // Milliseconds are truncated to whole seconds, then split into minutes and
                // seconds. 245_678 gives 245 s, shown as "04:05". Minutes never roll over into
                // hours, so 3_725_000 gives "62:05". A null read gives "--:--".
                val timeInSeconds = (duration / 1000).toInt()
                "%02d:%02d".format(timeInSeconds / 60, timeInSeconds % 60)
            } ?: "--:--"
        }
        val musicDuration = FormattedVariable(musicDurationTitle, "mdurtxt", musicDurationActions, TYPE_STRING, "%s", musicDurationImpl)
        this.items.add(musicDuration)
        this.musicDuration = musicDuration

        val musicPositionTitle = context.getString(R.string.music_position)
        val musicPositionActions = arrayOf(BooleanUtils.s("MUSIC_CHANGED", context))
        val musicPositionImpl: (Context) -> String = {
            val position = getLongOrNull("music_position")
            position?.let {
                // Same conversion as the duration, applied to "music_position". 61_999 ms shows as
                // "01:01".
                val timeInSeconds = (position / 1000).toInt()
                "%02d:%02d".format(timeInSeconds / 60, timeInSeconds % 60)
            } ?: "--:--"
        }
        val musicPosition = FormattedVariable(musicPositionTitle, "mpostxt", musicPositionActions, TYPE_STRING, "%s", musicPositionImpl)
        this.items.add(musicPosition)
        this.musicPosition = musicPosition

        val musicProgressDegreeTitle = context.getString(R.string.music_progress)
        val musicProgressDegreeActions = arrayOf(BooleanUtils.s("MUSIC_CHANGED", context))
        val musicProgressDegreeImpl: (Context) -> Int = {
            val progress = getFloatOrNull("music_progress") ?: 0f
            (360 * progress).toInt()
        }
        val musicProgressDegree = FormattedVariable(musicProgressDegreeTitle, "mpd", musicProgressDegreeActions, TYPE_DEGREE, "%d°", musicProgressDegreeImpl)
        this.items.add(musicProgressDegree)
        this.musicProgressDegree = musicProgressDegree

        // Weather variables
        val weatherCityTitle = context.getString(R.string.city_xx)
        // Every weather entry's action comes from BooleanUtils.s with "weather_changed" and the
        // context.
        val weatherCityActions = arrayOf(BooleanUtils.s("weather_changed", context))
        val weatherCityImpl: (Context) -> String = {
            getString2("weather_city", "unknown").toString()
        }
        val weatherCity = FormattedVariable(weatherCityTitle, "w_c", weatherCityActions, TYPE_STRING, "%s", weatherCityImpl)
        this.items.add(weatherCity)
        this.weatherCity = weatherCity

        val weatherProvinceTitle = context.getString(R.string.province_xx)
        val weatherProvinceActions = arrayOf(BooleanUtils.s("weather_changed", context))
        val weatherProvinceImpl: (Context) -> String = {
            getString2("weather_province", "unknown").toString()
        }
        val weatherProvince = FormattedVariable(weatherProvinceTitle, "w_p", weatherProvinceActions, TYPE_STRING, "%s", weatherProvinceImpl)
        this.items.add(weatherProvince)
        this.weatherProvince = weatherProvince

        val weatherNameTitle = context.getString(R.string.weather_xx)
        val weatherNameActions = arrayOf(BooleanUtils.s("weather_changed", context))
        val weatherNameImpl: (Context) -> String = {
            getString2("weather_name", "unknown").toString()
        }
        val weatherName = FormattedVariable(weatherNameTitle, "wn", weatherNameActions, TYPE_STRING, "%s", weatherNameImpl)
        this.items.add(weatherName)
        this.weatherName = weatherName

        val weatherTemperatureTitle = context.getString(R.string.temperature_xx)
        val weatherTemperatureActions = arrayOf(BooleanUtils.s("weather_changed", context))
        val weatherTemperatureImpl: (Context) -> Int = {
            getInt2("weather_temperature", -1)
        }
        val weatherTemperature = FormattedVariable(weatherTemperatureTitle, "w_temp", weatherTemperatureActions, TYPE_INT, "%d", weatherTemperatureImpl)
        this.items.add(weatherTemperature)
        this.weatherTemperature = weatherTemperature

        val windDirectionTitle = context.getString(R.string.wind_direction_xx)
        val windDirectionActions = arrayOf(BooleanUtils.s("weather_changed", context))
        val windDirectionImpl: (Context) -> String = {
            getString2("weather_winddirection", "unknown").toString()
        }
        val windDirection = FormattedVariable(windDirectionTitle, "w_wd", windDirectionActions, TYPE_STRING, "%s", windDirectionImpl)
        this.items.add(windDirection)
        this.windDirection = windDirection

        val windPowerTitle = context.getString(R.string.wind_power_xx)
        val windPowerActions = arrayOf(BooleanUtils.s("weather_changed", context))
        val windPowerImpl: (Context) -> String = {
            getString2("weather_windpower", "unknown").toString()
        }
        val windPower = FormattedVariable(windPowerTitle, "w_wp", windPowerActions, TYPE_STRING, "%s", windPowerImpl)
        this.items.add(windPower)
        this.windPower = windPower

        val weatherHumidityTitle = context.getString(R.string.humidity_xx)
        val weatherHumidityActions = arrayOf(BooleanUtils.s("weather_changed", context))
        val weatherHumidityImpl: (Context) -> String = {
            getString2("weather_humidity", "unknown").toString()
        }
        val weatherHumidity = FormattedVariable(weatherHumidityTitle, "w_hu", weatherHumidityActions, TYPE_STRING, "%s", weatherHumidityImpl)
        this.items.add(weatherHumidity)
        this.weatherHumidity = weatherHumidity

        // AM/PM and time prefix
        val amPmTitle = "AM/PM(%s)"
        val amPmActions = arrayOf("android.intent.action.TIME_TICK")
        val amPmImpl: (Context) -> String = { ctx ->
            val calendar = Calendar.getInstance()
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"
        }
        val amPm = FormattedVariable(amPmTitle, "am_pm", amPmActions, TYPE_STRING, "%s", amPmImpl)
        this.items.add(amPm)
        this.amPm = amPm

        // Like the AM/PM entry, this title is a literal string, not a resource.
        val timePrefixTitle = "时间(%s)"
        val timePrefixActions = arrayOf("android.intent.action.TIME_TICK")
        val timePrefixImpl: (Context) -> String = { ctx ->
            val calendar = Calendar.getInstance()
            when (calendar.get(Calendar.HOUR_OF_DAY)) {
                in 0..4 -> "凌晨"
                in 5..7 -> "早上"
                in 8..11 -> "上午"
                12 -> "中午"
                in 13..17 -> "下午"
                else -> "晚上"
            }
        }
        val timePrefix = FormattedVariable(timePrefixTitle, "time_pre", timePrefixActions, TYPE_STRING, "%s", timePrefixImpl)
        this.items.add(timePrefix)
        this.timePrefix = timePrefix

        // Create symbol map
        this.itemMap = this.items.mapNotNull { variable ->
            if (variable is FormattedVariable) {
                variable.symbol to variable
            } else null
        }.toMap()
    }

    companion object {
        const val OPEN_BRACE = "{"
        const val CLOSE_BRACE = "}"
        /**
         * These TYPE_ codes are the fourth constructor argument of each entry. Several entries
         * carry a code whose name differs from the kind of value their lambda returns.
         */
        const val TYPE_NONE = -1
        const val TYPE_INT = 0
        const val TYPE_GIGABYTE = 1
        const val TYPE_STRING = 2
        const val TYPE_UNUSED = 3
        const val TYPE_PERCENT = 4
        const val TYPE_DEGREE = 5

        /**
         * Exposed as a constant so other code can look up the music progress entry in itemMap
         * without repeating the literal.
         */
        const val MUSIC_PROGRESS_SYMBOL = "mps"
        /**
         * Suppresses the lint warning about a Context held in a static field. getOrCreate stores
         * only an instance built from the application context.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: WidgetInfo? = null
        /**
         * Alias for getOrCreate. It returns the same shared instance.
         */
        fun from(context: Context) = getOrCreate(context)

        /**
         * Second alias for getOrCreate, with identical behavior.
         */
        fun getInstance(context: Context) = getOrCreate(context)

        /**
         * If an instance is already cached, it is returned and the passed context is ignored, so
         * the first caller's application context is the one that sticks. Otherwise a new instance
         * is built from context.applicationContext and cached before it is returned.
         */
        fun getOrCreate(context: Context): WidgetInfo {
            return instance ?: run {
                val appContext = context.applicationContext
                val newInstance = WidgetInfo(appContext)
                instance = newInstance
                newInstance
            }
        }
    }
}
