/*
 * Checks the screen flow through the views the activity swaps in. The splash waits for the
 * activity to start before a touch leads on, the gallery offers only unlocked levels, and the win
 * screen shows the score and time and leads to the menu, a replay or the next level. The test
 * reuses content, openLevel and tapTarget from FirstLevelViewTest and builds gallery items
 * straight from the gallery's adapter.
 */
package torroro.housetrade;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torroro.housetrade.FirstLevelViewTest.content;
import static torroro.housetrade.FirstLevelViewTest.openLevel;
import static torroro.housetrade.FirstLevelViewTest.tapTarget;

@RunWith(RobolectricTestRunner.class)
public class HouseTradeActivityTest {

	@Test
	public void splashOpensTheGalleryOnlyOnceItsChainHasPlayed() {
		ActivityController<HouseTradeActivity> controller = Robolectric.buildActivity(HouseTradeActivity.class).create();
		HouseTradeActivity activity = controller.get();
		// Before start and resume, a touch leaves the splash in place and no load sound has
		// played.
		touch(activity);
		assertTrue(content(activity) instanceof LoadView);
		assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.loadmisc));

		controller.start().resume().visible();
		// Idling the main looper once the activity is visible lets the splash's chain run and play
		// loadmisc; only then does a touch open the gallery.
		shadowOf(activity.getMainLooper()).idle();
		assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.loadmisc));
		touch(activity);
		assertTrue(content(activity) instanceof SelectView);
	}

	@Test
	public void galleryOpensUnlockedLevelsOnly() {
		HouseTradeActivity activity = Robolectric.buildActivity(HouseTradeActivity.class).setup().get();
		activity.onSwitchView(3);
		assertEquals(R.drawable.level1_target, shadowOf(((ImageView) item(activity, 0).findViewById(R.id.imageView1))
				.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, item(activity, 0).findViewById(R.id.starWei_1).getVisibility());
		// The second item has no imageView1, since only level 0 is unlocked so far.
		assertEquals(null, item(activity, 1).findViewById(R.id.imageView1));

		// Clicking the locked item keeps the gallery on screen; clicking the first item opens a
		// level.
		click(activity, 1);
		assertTrue(content(activity) instanceof SelectView);
		click(activity, 0);
		assertTrue(content(activity) instanceof FirstLevelView);
	}

	@Test
	public void winScreenShowsTheScoreAndLeadsOn() {
		HouseTradeActivity activity = Robolectric.buildActivity(HouseTradeActivity.class).setup().get();
		FirstLevelView level = openLevel(activity, 0);
		// A level aged 70 seconds and won with 1000K, above any level 0 target, is expected to
		// show the two image, and the win time repeats the level's clock text.
		level.startTime -= 70000;
		tapTarget(level, 1000);
		WinView win = (WinView) content(activity);
		assertEquals(R.drawable.two, shadowOf(((ImageView) win.findViewById(R.id.winbk)).getDrawable()).getCreatedFromResId());
		assertEquals("时间：" + ((TextView) level.findViewById(R.id.time)).getText(),
				((TextView) win.findViewById(R.id.winTimeText)).getText().toString());

		// The menu returns to the gallery, where level 0 now hides starWei_2 and shows starWei_3,
		// and level 1 opens on a click.
		win.findViewById(R.id.meunView).performClick();
		assertEquals(View.INVISIBLE, item(activity, 0).findViewById(R.id.starWei_2).getVisibility());
		assertEquals(View.VISIBLE, item(activity, 0).findViewById(R.id.starWei_3).getVisibility());
		click(activity, 1);
		assertEquals(1, ((FirstLevelView) content(activity)).getDangQian());

		// resetView replays the current level and nextView opens the one after it, both taken from
		// the activity's dangQian.
		activity.onSwitchView(4);
		content(activity).findViewById(R.id.resetView).performClick();
		assertEquals(1, ((FirstLevelView) content(activity)).getDangQian());
		activity.onSwitchView(4);
		content(activity).findViewById(R.id.nextView).performClick();
		assertEquals(2, ((FirstLevelView) content(activity)).getDangQian());

		// On the last level the win screen hides nextView; keXuan stays 2 because showing the win
		// screen directly unlocks nothing.
		activity.setDangQian(3);
		activity.onSwitchView(4);
		assertEquals(View.INVISIBLE, content(activity).findViewById(R.id.nextView).getVisibility());
		assertEquals(2, activity.getKeXuan());
	}

	private static void touch(HouseTradeActivity activity) {
		// A single ACTION_DOWN at (10, 10) is all the splash gets; no ACTION_UP follows.
		content(activity).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	private static View item(HouseTradeActivity activity, int position) {
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		// getView with no convertView builds a fresh item for the position, apart from whatever
		// the gallery has laid out.
		return gallery.getAdapter().getView(position, null, gallery);
	}

	private static void click(HouseTradeActivity activity, int position) {
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		// performItemClick fires the gallery's item listener with the position used as both index
		// and id.
		gallery.performItemClick(item(activity, position), position, position);
	}
}
