/*
 * Models one building lot over its life: construction grows the house with an animation and sets a
 * random starting price, the market thread then moves that price each month, callers mark a
 * purchase through buyFlag and dealValue, and a fade-out returns the lot to empty. Three flags
 * carry the state: takenFlag once a house stands, buyFlag once the player owns it, and
 * aniBeginFlag while an animation runs. They are volatile because the market thread reads them
 * while the UI thread writes them.
 */
package torroro.housetrade;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

/**
 * One place on the map: the house standing there, its price and whether it is bought.
 */
public class HousePosMatrix
{
	/**
	 * The lowest price of a new house in K, by kind: apartments, business, villas. A new house
	 * costs up to half as much again.
	 */
	private final static int[] BASE_VALUE = { 50, 100, 150 };
	
	private volatile boolean takenFlag;
	private volatile boolean buyFlag = false;
	private volatile boolean aniBeginFlag = false;
	private int houseType;
	private ImageView imageView;
	private TextView moneyView;
	private FirstLevelView firstLevelView;
	private Bitmap beforeBuyBmp = null;
	private Bitmap afterBuyBmp = null;
	private volatile int curValue = 0;
	private int dealValue = 0;
	
	public HousePosMatrix(boolean takenFlag, int houseType, ImageView imageView, TextView moneyView, FirstLevelView firstLevelView)
	{
		this.takenFlag = takenFlag;
		this.houseType = houseType;
		this.imageView = imageView;
		this.moneyView = moneyView;
		this.firstLevelView = firstLevelView;
		// Every lot's image gets the level as its click listener, so one listener receives the
		// clicks from all lots.
		imageView.setOnClickListener(firstLevelView);
	}
	
	
	public boolean isTakenFlag()
	{
		return takenFlag;
	}
	
	public int getHouseType()
	{
		return houseType;
	}
	
	public void setBeforeBuyBmp(Bitmap beforeBuyBmp)
	{
		this.beforeBuyBmp = beforeBuyBmp;
	}
	
	public void setAfterBuyBmp(Bitmap afterBuyBmp)
	{
		this.afterBuyBmp = afterBuyBmp;
	}
	
	public ImageView getImageView()
	{
		return imageView;
	}
	
	public boolean isBuyFlag()
	{
		return buyFlag;
	}
	
	public void setBuyFlag(boolean buyFlag)
	{
		this.buyFlag = buyFlag;
	}
	
	public boolean isAniBeginFlag()
	{
		return aniBeginFlag;
	}
	
	public int getCurValue()
	{
		return curValue;
	}
	
	public void setDealValue(int dealValue)
	{
		this.dealValue = dealValue;
	}
	
	// Moves the price by the given percent, up or down.
	public void moveCurValue(int percent)
	{
		// Integer math truncates toward zero: 149 at +7 gains 10 (1043/100) and at -7 loses 10,
		// while a price of 5 at +10 stays 5, so small prices can stall.
		curValue += curValue * percent / 100;
	}
	
	
	public void updateHouseAfterBuy()
	{
		imageView.setImageBitmap(afterBuyBmp);
	}
	
	// The label shows the price of a house for sale and the profit of a bought one.
	public void updateProfit()
	{
		// Example: a house bought at 100 and now worth 120 shows 20K; a loss shows a negative
		// figure such as -15K.
		moneyView.setText((buyFlag ? curValue - dealValue : curValue) + "K");
	}
	
	
	public void startConstructAni()
	{
		// The thread may send a position again before its house is up.
		if (takenFlag || aniBeginFlag)
		{
			return;
		}
		// Set before the animation, so the market neither moves this lot's price nor offers the
		// lot for another construction until onAnimationEnd clears it.
		aniBeginFlag = true;
		// houseType / 3 picks the kind, so types 0-2 start at 50, 3-5 at 100 and 6-8 at 150; a
		// type of 9 or more throws ArrayIndexOutOfBoundsException.
		int base = BASE_VALUE[houseType / 3];
		// nextInt(base / 2) adds 0 to base/2 - 1, so a base of 100 gives a price from 100 to 149.
		curValue = base + new Random().nextInt(base / 2);
		imageView.setImageBitmap(beforeBuyBmp);
		updateProfit();
		
		// Scales the height from 0 to full around the bottom centre, so the house grows up from
		// its base over the half second.
		ScaleAnimation ani = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
		ani.setDuration(500);
		ani.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationStart(Animation animation)
			{
			}
			
			public void onAnimationRepeat(Animation animation)
			{
			}
			
			public void onAnimationEnd(Animation animation)
			{
				// takenFlag turns true only here, so the market starts moving the price once the
				// house is fully up.
				takenFlag = true;
				aniBeginFlag = false;
				firstLevelView.increHouseCnt();
			}
		});
		imageView.startAnimation(ani);
	}
	
	
	public void startDestroyAni()
	{
		// Marking the animation stops the market moving the price or sending the lot away again
		// while it fades.
		aniBeginFlag = true;
		AlphaAnimation ani = new AlphaAnimation(1.0f, 0.0f);
		ani.setDuration(500);
		ani.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationStart(Animation animation)
			{
			}
			
			public void onAnimationRepeat(Animation animation)
			{
			}
			
			public void onAnimationEnd(Animation animation)
			{
				// Clearing the image, label and flags makes the lot free again for constructHouse;
				// decreHouseCnt balances the increHouseCnt made at construction.
				imageView.setImageDrawable(null);
				moneyView.setText("");
				buyFlag = false;
				takenFlag = false;
				aniBeginFlag = false;
				firstLevelView.decreHouseCnt();
			}
		});
		imageView.startAnimation(ani);
	}
}
