package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the aggregator host (QuickSDK), which loads the channel adapter and is not
 * available here. Only the members the adapter calls.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private final Properties values = new Properties();

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * The channel parameters (gameid, gamekey, paykey, callbackUrl), as the host would hand them.
     */
    public void load(InputStream in) throws IOException {
        values.clear();
        values.load(in);
        in.close();
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
