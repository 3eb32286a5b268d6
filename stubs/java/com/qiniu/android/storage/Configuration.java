// Stand-in for the qiniu Android SDK's com.qiniu.android.storage.Configuration (the upload
// configuration), with only the members the app calls. The upload host is the machine named by
// the system property "widgetx.server" when it is set (the stub server), else qiniu's own host.
package com.qiniu.android.storage;

public final class Configuration {
    static final String DEFAULT_UP_HOST = "upload.qiniup.com";

    /** Scheme and host the uploads are posted to, e.g. "https://upload.qiniup.com". */
    final String upHost;

    private Configuration(Builder builder) {
        String server = System.getProperty("widgetx.server");
        upHost = server != null ? server : (builder.useHttps ? "https://" : "http://") + DEFAULT_UP_HOST;
    }

    public static final class Builder {
        private boolean useHttps = true;

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
