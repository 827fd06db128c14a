/*
 * Checks that starting HouseTradeActivity rewrites ConfigProvider. The test first seeds it with a
 * null key, so the expected application context and YOUR_APP_KEY can only come from the activity's
 * own launch.
 */
package app.sdk.core.config;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import torroro.housetrade.HouseTradeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ConfigProviderTest {

	@Test
	public void theAppsStartHandsItsContextAndKeyToTheConfig() {
		Application app = RuntimeEnvironment.getApplication();
		ConfigProvider.getInstance(app).init(app, null);
		Robolectric.buildActivity(HouseTradeActivity.class).setup();
		assertSame(app, ConfigProvider.getInstance(app).context);
		assertEquals("YOUR_APP_KEY", ConfigProvider.getInstance(app).key);
	}
}
