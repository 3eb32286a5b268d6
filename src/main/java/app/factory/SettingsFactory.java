/*
 * Runs SettingsSupport.prepare() before returning a new default Settings instance.
 */
package app.factory;

import settings.Settings;

public final class SettingsFactory
{
    public static Settings createDefaultSettings() {
        SettingsSupport.prepare();

        Settings setting = new Settings();
        return setting;
    }
}
