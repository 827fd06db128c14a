/*
 * Holds the free-mode switch, which every level shares and may change, and a helper that logs
 * debug text under one fixed tag.
 */
package torroro.housetrade;

import android.util.Log;

public class HouseTradeConsts
{
	/**
	 * In free mode the target's price climbs on every tick instead of moving within the level's
	 * range. A level turns it off as it opens.
	 */
	public static boolean FREE = false;
	
	public static void HTDEBUG(String msg)
	{
		Log.d("HouseTrade", msg);
	}
}
