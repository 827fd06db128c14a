/*
 * Renders the started game to a PNG under target so the first screen can be viewed; native
 * graphics mode makes the drawing produce real pixels. It idles ten seconds of main-looper time
 * first so the splash has run, then draws the decor view at its laid-out size.
 */
package torroro.housetrade;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts HouseTradeActivity as Android would, the splash plays, and a
 * picture of the window is saved. Run it with mvn test -Dtest=HouseTradeStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseTradeStart {

	@Test
	public void start() throws Exception {
		HouseTradeActivity activity = Robolectric.buildActivity(HouseTradeActivity.class).setup().get();
		// Ten seconds of looper time covers the splash's timed steps without waiting in real time.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(10));
		View window = activity.getWindow().getDecorView();
		// The window is drawn as it stands now, where the splash's animations have ended.
		ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime",
				SystemClock.uptimeMillis());
		// The bitmap matches the window's laid-out size, and ARGB_8888 keeps full colour and alpha
		// for the PNG.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File file = new File("target/house-trade.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file);
	}
}
