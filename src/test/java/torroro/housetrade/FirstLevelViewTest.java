/*
 * Drives a real level under Robolectric: it opens a level through the activity, waits for the
 * market thread to put up an affordable house, then buys it, ticks the clock, sells it and taps
 * the target, checking labels, sounds and fields along the way. The market runs on real threads,
 * so each check runs inside withHouseForSale while holding the HouseTradeThread's monitor, which
 * keeps the prices and the clock still. Private fields are read and set by reflection to force
 * money and time. A last test checks the month-to-year carry on a bare thread.
 */
package torroro.housetrade;

import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstLevelViewTest {

	@Test
	public void levelTradesHousesAndWinsOnlyWhenTheMoneyCoversTheTarget() throws Exception {
		HouseTradeActivity activity = Robolectric.buildActivity(HouseTradeActivity.class).setup().get();
		FirstLevelView level = openLevel(activity, 0);
		// Level 0 opens with 200K, which is why withHouseForSale only takes houses under 200.
		assertEquals("200K", text(level, R.id.allMoney));
		withHouseForSale(level, house -> {
			int price = house.getCurValue();
			assertEquals(price + "K", text(level, labelId(level, house)));
			house.getImageView().performClick();
			// A buy spends the current price: a 130K house leaves 70K.
			assertEquals((200 - price) + "K", text(level, R.id.allMoney));
			assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.buy));
			assertSame(level.getAfterBuyBmp(house.getHouseType()),
					((BitmapDrawable) house.getImageView().getDrawable()).getBitmap());

			// Raising the price 10% by hand and then handling message 1 makes the label show the
			// profit: a house bought at 130 rises to 143 and shows 13K.
			house.moveCurValue(10);
			level.msgHandler.handleMessage(Message.obtain(level.msgHandler, 1));
			assertEquals((house.getCurValue() - price) + "K", text(level, labelId(level, house)));
			assertTrue(text(level, R.id.time).matches("\\d+年\\d+月"));
			int target = ReflectionHelpers.getField(level, "taget");
			// Level 0's target stays within TARGET_MIN 300 plus less than FU_DONG 50.
			assertTrue(target >= 300 && target < 350);
			assertEquals(target + "K", text(level, R.id.target));

			house.getImageView().performClick();
			// Selling adds the current price back: 70K plus 143K gives 213K.
			assertEquals((200 - price + house.getCurValue()) + "K", text(level, R.id.allMoney));
			assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.mai));
			// One second of main-looper time lets the 500 ms fade finish, which frees the lot and
			// clears its image.
			shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertFalse(house.isTakenFlag());
			assertNull(house.getImageView().getDrawable());

			// Money one K short of the target keeps the level on screen with no win sound; exactly
			// the target wins.
			tapTarget(level, target - 1);
			assertSame(level, content(activity));
			assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.winmisc));
			tapTarget(level, target);
			assertTrue(content(activity) instanceof WinView);
			assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.winmisc));
		});
		// The level is left, so its clock ends.
		Thread clock = ReflectionHelpers.getField(level.houseTradeThread, "timeThread");
		// join gives the interrupted clock up to two seconds to end before isAlive is checked.
		clock.join(2000);
		assertFalse(clock.isAlive());
	}

	@Test
	public void aBuyNeedsMoreMoneyThanThePrice() throws Exception {
		HouseTradeActivity activity = Robolectric.buildActivity(HouseTradeActivity.class).setup().get();
		FirstLevelView level = openLevel(activity, 0);
		withHouseForSale(level, house -> {
			// Money equal to the price is not enough, because the buy needs strictly more, so
			// nothing changes and no buy sound plays.
			ReflectionHelpers.setField(level, "totalMoneyValue", house.getCurValue());
			house.getImageView().performClick();
			assertFalse(house.isBuyFlag());
			assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.buy));
		});
	}

	@Test
	public void aSaleThatReachesTheWinMoneyWins() throws Exception {
		HouseTradeActivity activity = Robolectric.buildActivity(HouseTradeActivity.class).setup().get();
		FirstLevelView level = openLevel(activity, 0);
		withHouseForSale(level, house -> {
			house.getImageView().performClick();
			// After the buy, setting money to 1000 minus the price means the sale brings it to
			// exactly WIN_MONEY[0], 1000, and that alone wins.
			ReflectionHelpers.setField(level, "totalMoneyValue", 1000 - house.getCurValue());
			house.getImageView().performClick();
			assertTrue(content(activity) instanceof WinView);
		});
	}

	@Test
	public void theThirdLevelsWinShowsItsOwnStars() {
		HouseTradeActivity activity = Robolectric.buildActivity(HouseTradeActivity.class).setup().get();
		activity.setTimeStar(0);
		FirstLevelView level = openLevel(activity, 2);
		// Moving startTime back 100 seconds ages the level; the test expects that win to record a
		// best score of 2 and to show thrr.
		level.startTime -= 100000;
		// 10000K is far above level 2's target of 800 to 949, so the elapsed time alone decides
		// the score.
		tapTarget(level, 10000);
		assertEquals(2, activity.getMaxFen(2));
		assertEquals(R.drawable.thrr, shadowOf(((android.widget.ImageView) content(activity).findViewById(R.id.winbk))
				.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void twelveMonthsMakeAYear() {
		HouseTradeThread thread = new HouseTradeThread("clock", 1);
		// Fourteen one-month steps: the twelfth wraps to month 0 of year 1, leaving 1 year and 2
		// months.
		for (int i = 0; i < 14; i++) {
			thread.setMonthCnt(thread.getMonthCnt() + 1);
		}
		assertEquals(1, thread.getYearCnt());
		assertEquals(2, thread.getMonthCnt());
	}

	static View content(HouseTradeActivity activity) {
		// The activity's current screen is the first child of android.R.id.content.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static FirstLevelView openLevel(HouseTradeActivity activity, int dangQian) {
		activity.setDangQian(dangQian);
		activity.onSwitchView(2);
		return (FirstLevelView) content(activity);
	}

	static void tapTarget(FirstLevelView level, int money) {
		ReflectionHelpers.setField(level, "totalMoneyValue", money);
		// The money is set just before the tap, so the tap decides the win on that amount alone.
		level.findViewById(R.id.mustBuy).performClick();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int labelId(FirstLevelView level, HousePosMatrix house) {
		List<HousePosMatrix> houses = ReflectionHelpers.getField(level, "housePosMatrixList");
		int[] money = { R.id.money1, R.id.money2, R.id.money3, R.id.money4, R.id.money5, R.id.money6,
				R.id.money7, R.id.money8, R.id.money9, R.id.money10, R.id.money11, R.id.money12 };
		// Label ids follow the list order: index 0 maps to money1 and index 11 to money12.
		return money[houses.indexOf(house)];
	}

	/**
	 * Waits for the market to put up a house that 200K buys, then checks it while the market's
	 * lock holds the clock and the prices still.
	 */
	private static void withHouseForSale(FirstLevelView level, Consumer<HousePosMatrix> check) throws Exception {
		List<HousePosMatrix> houses = ReflectionHelpers.getField(level, "housePosMatrixList");
		// Polls up to 50 times, 200 ms apart, giving the market about ten seconds to put up an
		// affordable house.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(200);
			// While this monitor is held, UpdateHousePosMatirx and constructHouse wait, so no
			// price moves during the check.
			synchronized (level.houseTradeThread) {
				// Runs the level's queued messages and a second of animation, so houses already
				// under construction finish growing.
				shadowOf(level.getHandler().getLooper()).idleFor(Duration.ofSeconds(1));
				for (HousePosMatrix house : houses) {
					// Only a finished, unbought house under 200K qualifies, since level 0's 200K
					// must be strictly more than the price.
					if (house.isTakenFlag() && !house.isBuyFlag() && !house.isAniBeginFlag() && house.getCurValue() < 200) {
						check.accept(house);
						return;
					}
				}
			}
		}
		fail("no house went up for sale");
	}
}
