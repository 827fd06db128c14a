/*
 * Gets a ConfigProvider for the given context and initializes it with the context and a fixed app
 * key string.
 */
package app.sdk.core.init;

import android.content.Context;

import app.sdk.core.config.ConfigProvider;

/**
 * 配置初始化器
 */
public class ConfigInitializer {

    /**
     * 初始化配置
     * @param context 上下文对象
     */
    public static void initialize(Context context) {
        ConfigProvider configProvider = ConfigProvider.getInstance(context);
        // The context passed to getInstance is passed to init as well.
        configProvider.init(context, "YOUR_APP_KEY");
    }
}
