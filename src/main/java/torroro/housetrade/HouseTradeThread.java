/*
 * Shares the house list with the level and guards its counters and both market steps with its own
 * monitor, so any code holding the thread's lock freezes the clock and the prices. setMsgHandler
 * must come before startWorkerThread, because every market step sends through the handler. quit
 * stops the clock before ending the looper.
 */
package torroro.housetrade;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Runs the market of a level: its TimeThread moves the clock a month a tick, moves the prices,
 * takes unbought houses off the market and puts new ones up, and tells the level through its
 * Handler: 1 each month, 4 with a free position, 5 with a position whose house leaves.
 */
public class HouseTradeThread extends HandlerThread
{
	/**
	 * An unbought house leaves the market in one month out of LEAVE_CHANCE.
	 */
	private final static int LEAVE_CHANCE = 10;
	
	private List<HousePosMatrix> housePosMatrixList = new ArrayList<HousePosMatrix>();
	private Handler msgHandler = null;
	private int yearCnt = 0;
	private int monthCnt = 0;
	private Random ran = new Random();
	private TimeThread timeThread = null;
	
	public HouseTradeThread(String name, int priority)
	{
		super(name, priority);
	}
	
	
	public void setHousePosMatrixList(List<HousePosMatrix> housePosMatrixList)
	{
		this.housePosMatrixList = housePosMatrixList;
	}
	
	public void setMsgHandler(Handler msgHandler)
	{
		this.msgHandler = msgHandler;
	}
	
	public void startWorkerThread()
	{
		timeThread = new TimeThread(this);
		timeThread.start();
	}
	
	// Ends the clock with the thread.
	@Override
	public boolean quit()
	{
		// Calling quit before startWorkerThread throws NullPointerException, since timeThread is
		// still null.
		timeThread.interrupt();
		return super.quit();
	}
	
	
	public synchronized int getYearCnt()
	{
		return yearCnt;
	}
	
	public synchronized int getMonthCnt()
	{
		return monthCnt;
	}
	
	// Twelve months make a year.
	public synchronized void setMonthCnt(int monthCnt)
	{
		// Example: with 11 months held, setMonthCnt(12) adds 1 year and keeps 0; any value under
		// 12 leaves the year alone.
		yearCnt += monthCnt / 12;
		this.monthCnt = monthCnt % 12;
	}
	
	
	/**
	 * Moves the price of every house on the market, sends the houses that leave it, then the
	 * month's tick. A step of the market holds the thread's lock, as the clock does.
	 */
	public synchronized void UpdateHousePosMatirx()
	{
		for (int pos = 0; pos < housePosMatrixList.size(); pos++)
		{
			HousePosMatrix posMatrix = housePosMatrixList.get(pos);
			// Skips empty lots and lots in the middle of an animation, so a house that is growing
			// or fading keeps its price and cannot be sent away twice.
			if (!posMatrix.isTakenFlag() || posMatrix.isAniBeginFlag())
			{
				continue;
			}
			// nextInt(21) - 10 draws a whole percent from -10 to +10, each equally likely.
			posMatrix.moveCurValue(ran.nextInt(21) - 10);
			// Only unbought houses are drawn, so the player's houses never leave the market.
			if (!posMatrix.isBuyFlag() && ran.nextInt(LEAVE_CHANCE) == 0)
			{
				// The lot's index in the list travels in arg1.
				msgHandler.obtainMessage(5, pos, 0).sendToTarget();
			}
		}
		// The tick is queued after all of the month's leave messages, so the handler processes the
		// departures first.
		msgHandler.sendEmptyMessage(1);
	}
	
	
	// Puts a house up at a free position drawn at random.
	public synchronized void constructHouse()
	{
		List<Integer> freePos = new ArrayList<Integer>();
		for (int pos = 0; pos < housePosMatrixList.size(); pos++)
		{
			HousePosMatrix posMatrix = housePosMatrixList.get(pos);
			if (!posMatrix.isTakenFlag() && !posMatrix.isAniBeginFlag())
			{
				freePos.add(pos);
			}
		}
		if (!freePos.isEmpty())
		{
			// Nothing is sent when every lot is taken or animating; otherwise one free index,
			// drawn uniformly, goes in arg1.
			msgHandler.obtainMessage(4, freePos.get(ran.nextInt(freePos.size())), 0).sendToTarget();
		}
	}
}
