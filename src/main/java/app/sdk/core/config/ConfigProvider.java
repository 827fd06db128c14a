/*
 * Gives every caller the same ConfigProvider, built on first request under the class lock. Its
 * context and key stay null until init runs, and init keeps the application context rather than
 * the one passed.
 */
package app.sdk.core.config;

import android.content.Context;

/**
 * 配置提供者: keeps the application context and the key that ConfigInitializer hands it.
 */
public class ConfigProvider {

    private static ConfigProvider instance;

    Context context;
    String key;

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public void init(Context context, String key) {
        this.context = context.getApplicationContext();
        this.key = key;
    }
}
