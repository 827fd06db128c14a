/*
 * Runs one level of a house-trading game on screen. It inflates the level layout, keeps the
 * player's cash in K, and binds twelve house slots (HousePosMatrix) to their image and price
 * views. A HouseTradeThread gets the slot list and msgHandler. The handler acts on message 1 (new
 * target price, profit updates, year/month label), message 4 (build a house at a slot) and message
 * 5 (tear one down). Clicks buy an unbought slot, sell a bought one or buy the target house, and
 * onWin turns the elapsed time into 0 to 2 stars for the level before switching view.
 */
package torroro.housetrade;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class FirstLevelView extends LinearLayout implements View.OnClickListener
{
	public final static int MAX_HOUSE_TYPE = 9;
	
	/**
	 * Both lock arrays are static, so every FirstLevelView instance shares them. totalHouseCntLock
	 * guards totalHouseCnt, and lock serializes clicks with build and destroy animations.
	 */
	private final static byte[] totalHouseCntLock = new byte[0];
	private final static byte[] lock = new byte[0];
	
	/**
	 * Level index that onWin reads to pick its time limits (0 to 3); it goes up by one after each
	 * win.
	 */
	private int dangQian = 0;
	private HouseTradeActivity houseTradeActivity = null;
	/**
	 * Built at field initialization, before either constructor body runs; only the two-argument
	 * constructor wires and starts it.
	 */
	public HouseTradeThread houseTradeThread = new HouseTradeThread("house_trade_thread", 1);
	
	private Bitmap[] beforeBuyBmp = new Bitmap[MAX_HOUSE_TYPE];
	private Bitmap[] afterBuyBmp = new Bitmap[MAX_HOUSE_TYPE];
	private List<HousePosMatrix> housePosMatrixList = new ArrayList<HousePosMatrix>();
	
	private int totalHouseCnt = 0;
	/**
	 * Player cash in K, as shown by moneyView; it starts at 200 and changes only on a buy or sell
	 * in onClick.
	 */
	private int totalMoneyValue = 0;
	private TextView timeView = null;
	private TextView moneyView = null;
	public Handler msgHandler = null;
	
	private int targetMin = 0;
	/**
	 * With the default 1, nextInt(1) is always 0, so updateTarget sets taget to exactly targetMin.
	 */
	private int fuDong = 1;
	/**
	 * Price of the target house in K; clicking the target house wins once this is at or below
	 * totalMoneyValue.
	 */
	private int taget = 0;
	/**
	 * Cash in K that ends the level after a trade; the default is out of reach unless setWinMoney
	 * lowers it.
	 */
	private int winMoney = 100000000;
	
	private TextView tarMoney;
	private ImageView targetHouse;
	/**
	 * Set in the two-argument constructor; onWin measures the level's play time from here.
	 */
	long startTime;
	private View wai;
	private View in;
	
	/**
	 * Only the two-argument constructor inflates the layout and starts the thread; after this one
	 * the view fields and msgHandler stay null, so methods that use them throw
	 * NullPointerException.
	 */
	public FirstLevelView(Context context)
	{
		super(context);
		
	}
	
	public FirstLevelView(Context context, HouseTradeActivity servant)
	{
		super(context);

		houseTradeActivity = servant;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		wai=inflater.inflate(R.layout.first_level, null);
		addView(wai);
		
		in=findViewById(R.id.linearLayout1);	
		// FREE is a shared static flag; resetting it here means a level starts in random-target
		// mode unless a caller sets FREE afterwards.
		HouseTradeConsts.FREE = false;
		tarMoney=(TextView)findViewById(R.id.target);
		tarMoney.setTextColor(Color.WHITE);
		timeView=(TextView)findViewById(R.id.time);
		timeView.setTextColor(Color.BLACK);
		targetHouse=(ImageView)findViewById(R.id.mustBuy);
		moneyView=(TextView)findViewById(R.id.allMoney);
		moneyView.setTextColor(Color.RED);
		targetHouse.setOnClickListener(this);
		
		totalMoneyValue = 200;
		moneyView.setText(totalMoneyValue+"K");
		startTime=System.currentTimeMillis(); 
		
		// Handler() with no Looper binds to the constructing thread's Looper, so handleMessage
		// runs on that thread and may touch the views.
		msgHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				
				switch (msg.what)
				{
					case 1:
					{
						// Message 1 refreshes the target price, lets each occupied slot recompute
						// its profit and rewrites the year/month label from the thread's counters.
						updateTarget();
						for (Iterator<HousePosMatrix> ite=housePosMatrixList.iterator();ite.hasNext();)
						{
							HousePosMatrix posMatrix = ite.next();
							if (posMatrix.isTakenFlag())
							{
								posMatrix.updateProfit();
							}
						}
						
						String timeText=""+houseTradeThread.getYearCnt()+getResources().getString(R.string.year)+houseTradeThread.getMonthCnt()+getResources().getString(R.string.month);
						// Width grows 5 px per character plus 40, e.g. a 6-character label gets 70
						// px.
						timeView.setWidth(5*timeText.length()+40);
						timeView.setText(timeText);	
					}
					break;
					
					case 4:
					{
						HouseTradeConsts.HTDEBUG("construct pos " + msg.arg1);
						HouseTradeConsts.HTDEBUG("totalHouseCnt = " + getTotalHouseCnt());
						
						// Construction is skipped while more than five houses are counted, so a
						// build starts only when the count is 0 to 5; arg1 must be a slot index
						// from 0 to 11.
						if (getTotalHouseCnt() > 5)
							return;

						DisplayConstructAni(msg.arg1);
					}
					break;	

					case 5:
					{
						DisplayDestroyAni(msg.arg1);
					}
					break;
				}
			}
		};
		
		// The list is filled before it is handed to the thread and before start(), so the thread
		// never sees a partly built list; msgHandler must also exist before setMsgHandler.
		InitHousePosMatrix();
		
		houseTradeThread.setHousePosMatrixList(housePosMatrixList);
		houseTradeThread.setMsgHandler(msgHandler);
		houseTradeThread.start();
		houseTradeThread.startWorkerThread();
		
		
		
	}
	
	
	// A level that is left or closed ends its market's threads.
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		houseTradeThread.quit();
	}
	
	public void setDangQian( int dangQian ){
		this.dangQian = dangQian;
	}
	public int getDangQian(){
		return this.dangQian;
	}
	
	
	public void increHouseCnt()
	{
		synchronized (totalHouseCntLock)
		{
			++totalHouseCnt;
		}
	}
	

	public void decreHouseCnt()
	{
		synchronized (totalHouseCntLock)
		{
			// The count never drops below zero; a decrement at zero is ignored.
			if (totalHouseCnt > 0)
			{
				--totalHouseCnt;
			}
		}
	}
	
	
	/**
	 * Takes both the instance monitor and the shared count lock, while increHouseCnt and
	 * decreHouseCnt take only the shared lock.
	 */
	public synchronized int getTotalHouseCnt()
	{
		synchronized (totalHouseCntLock)
		{
			return totalHouseCnt;
		}
	}
	
	
	/**
	 * type must be 0 to MAX_HOUSE_TYPE-1 and LoadHouseBmp must have run, or this throws or returns
	 * null.
	 */
	public Bitmap getBeforeBuyBmp(int type)
	{
		return beforeBuyBmp[type];
	}
	
	
	public Bitmap getAfterBuyBmp(int type)
	{
		return afterBuyBmp[type];
	}
	
	//判断目标房子是否显现
	public void visibleTarMoney( boolean visible ){
		if (visible){
			tarMoney.setVisibility(View.VISIBLE);
			targetHouse.setVisibility(View.VISIBLE);
		}
		else{
			tarMoney.setVisibility(View.INVISIBLE);	
			targetHouse.setVisibility(View.INVISIBLE);
		}		
	}
	
	
	public void setTargetMin(int a){
		targetMin = a;
	}
	
	public void setTaget( int taget )
	{
		this.taget = taget;
	}
	
	public void setFuDong( int fuDong )
	{
		this.fuDong = fuDong;
	}
	
	
	public void updateTarget(){
		if( HouseTradeConsts.FREE ){
			// In free mode the target rises by 5 K per message 1 instead of being drawn at random.
			taget += 5;
		}
		else{
			Random ran = new Random();
			// nextInt needs fuDong > 0. The result lies in targetMin..targetMin+fuDong-1, for example
			// targetMin=100 and fuDong=20 give 100..119.
			taget = ran.nextInt(fuDong)+targetMin;
		}		
		// Width is 5 px per digit plus 50, e.g. a target of 120 gets 65 px.
		tarMoney.setWidth(String.valueOf(taget).length()*5+50);
		tarMoney.setText(taget+"K");
	}
	
	
	public void LoadHouseBmp()
	{
		// Indices 0-2 are apartments, 3-5 business and 6-8 villas; beforeBuyBmp and afterBuyBmp
		// keep the same order, so one type picks a matching pair.
		beforeBuyBmp[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.before_apart01);
		beforeBuyBmp[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.before_apart02);
		beforeBuyBmp[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.before_apart03);
		beforeBuyBmp[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.before_business01);
		beforeBuyBmp[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.before_business02);
		beforeBuyBmp[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.before_business03);
		beforeBuyBmp[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.before_villa01);
		beforeBuyBmp[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.before_villa02);
		beforeBuyBmp[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.before_villa03);
		
		afterBuyBmp[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.after_apart01);
		afterBuyBmp[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.after_apart02);
		afterBuyBmp[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.after_apart03);
		afterBuyBmp[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.after_business01);
		afterBuyBmp[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.after_business02);
		afterBuyBmp[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.after_business03);
		afterBuyBmp[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.after_villa01);
		afterBuyBmp[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.after_villa02);
		afterBuyBmp[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.after_villa03);
	}
	
	
	/**    
	* @Title: InitHousePosMatrix 
	* @Description: 根据相应的布局需求，每次配置进行修改
	*/
	private void InitHousePosMatrix()
	{
		// Twelve slots are bound to imageView1..12 and money1..12, and the last four all pass 8.
		// The order here gives the slot index that messages 4 and 5 carry in arg1.
		housePosMatrixList.add(new HousePosMatrix(false, 0, (ImageView)findViewById(R.id.imageView1), (TextView)findViewById(R.id.money1), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 1, (ImageView)findViewById(R.id.imageView2), (TextView)findViewById(R.id.money2), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 2, (ImageView)findViewById(R.id.imageView3), (TextView)findViewById(R.id.money3), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 3, (ImageView)findViewById(R.id.imageView4), (TextView)findViewById(R.id.money4), this));

		housePosMatrixList.add(new HousePosMatrix(false, 4, (ImageView)findViewById(R.id.imageView5), (TextView)findViewById(R.id.money5), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 5, (ImageView)findViewById(R.id.imageView6), (TextView)findViewById(R.id.money6), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 6, (ImageView)findViewById(R.id.imageView7), (TextView)findViewById(R.id.money7), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 7, (ImageView)findViewById(R.id.imageView8), (TextView)findViewById(R.id.money8), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 8, (ImageView)findViewById(R.id.imageView9), (TextView)findViewById(R.id.money9), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 8, (ImageView)findViewById(R.id.imageView10), (TextView)findViewById(R.id.money10), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 8, (ImageView)findViewById(R.id.imageView11), (TextView)findViewById(R.id.money11), this));
		
		housePosMatrixList.add(new HousePosMatrix(false, 8, (ImageView)findViewById(R.id.imageView12), (TextView)findViewById(R.id.money12), this));	
		
		// Bitmaps must be loaded before setHouseBitmap, which would otherwise hand null bitmaps to
		// every slot.
		LoadHouseBmp();
		setHouseBitmap();
	}
	
	
	public void setHouseBitmap()
	{
		for (Iterator<HousePosMatrix> ite=housePosMatrixList.iterator();ite.hasNext();)
		{
			HousePosMatrix posMatrix=ite.next();
			
			// getHouseType must return 0 to 8 to index the bitmap arrays.
			int houseType = posMatrix.getHouseType();
			
			posMatrix.setBeforeBuyBmp(getBeforeBuyBmp(houseType));
			posMatrix.setAfterBuyBmp(getAfterBuyBmp(houseType));
		}
	}
	
	
	private void DisplayConstructAni(int pos)
	{
		// Takes the same lock as onClick, so a build does not start partway through a click's
		// trade on another thread that takes the lock.
		synchronized (lock)
		{
			housePosMatrixList.get(pos).startConstructAni();
		}
	}
	
	
	private void DisplayDestroyAni(int pos)
	{
		synchronized (lock)
		{
			housePosMatrixList.get(pos).startDestroyAni();
		}
	}

	@Override
	public void onClick(View view)
	{
		synchronized (lock)
		{
			// Winning needs the target price at or below cash, e.g. a 150 K target with 200 K cash
			// wins. Otherwise a click on the target house falls through to the slot search below.
			if(view.getId()==targetHouse.getId()  && taget<=totalMoneyValue){
				onWin();
			}else{
				HousePosMatrix posMatrix = null;
				boolean found = false;
				// Only occupied slots can match, and posMatrix keeps the matched slot after the
				// break.
				for (Iterator<HousePosMatrix> ite = housePosMatrixList.iterator(); ite.hasNext();)
				{
					posMatrix = ite.next();
					if (posMatrix.isTakenFlag() && view.getId() == posMatrix.getImageView().getId())
					{
						found = true;
						break;
					}
				}
				
				// no occupied house was clicked
				if (!found)
				{
					return;
				}
				
				int curHouseValue = posMatrix.getCurValue();
					
					
				if (!posMatrix.isBuyFlag() && !posMatrix.isAniBeginFlag())		//先作买入
				{
					// Cash must be strictly above the price, e.g. 200 K cash cannot buy a 200 K
					// house.
					if (totalMoneyValue <= curHouseValue )
					{
						return ;
					}
				
					houseTradeActivity.play("buy");
					posMatrix.updateHouseAfterBuy();
					posMatrix.setBuyFlag(true);
					// Records the price paid with the slot.
					posMatrix.setDealValue(posMatrix.getCurValue());
					totalMoneyValue -= curHouseValue;
					moneyView.setText(totalMoneyValue+"K");
					
				}
				else if (!posMatrix.isAniBeginFlag())				//动画未开始前
				{
					houseTradeActivity.play("mai");
					totalMoneyValue += curHouseValue;
					moneyView.setText(totalMoneyValue+"K");
					posMatrix.startDestroyAni();
				}
				
				// Checked after every click on an occupied slot, e.g. with setWinMoney(1000),
				// selling an 80 K house with 950 K cash reaches 1030 K and wins.
				if (totalMoneyValue >= winMoney){
					onWin();
				}
			}
		}
	}
	
	
	public void setWinMoney( int a ){
		winMoney = a;
	}
	
	
	public void setWai(int no)
	{
		wai.setBackgroundResource(no);
	}
	
	public void setDangQianBK(int map,int house ){
		
		in.setBackgroundResource(map);
		targetHouse.setImageResource(house);
		
	}

	public void onWin(){
		houseTradeActivity.play("win");
		long nowTime=System.currentTimeMillis(); 
		// The cast to int happens before the division, so this is whole seconds from the
		// millisecond difference, e.g. 75,400 ms gives 75.
		int useTime=(int)(nowTime-startTime)/1000;
		
		// Each of levels 0 to 3 has two limits: under the first gives 2 stars, under the second 1,
		// else 0. Level 0 gives 0 only above 120 s, so exactly 60 or 120 s scores 1. For example,
		// 75 s scores 1 on level 0 and 2 on level 1, and other levels record nothing.
		switch (dangQian) {
		case 0:
			if( useTime < 60){
				houseTradeActivity.setMaxFen(dangQian, 2);
				houseTradeActivity.setTimeStar(2);
			}
			else if( useTime > 120 ){
				houseTradeActivity.setMaxFen(dangQian, 0);
				houseTradeActivity.setTimeStar(0);
			}
			else{
				houseTradeActivity.setTimeStar(1);
				houseTradeActivity.setMaxFen(dangQian, 1);
			}
			break;
		case 1:
			if( useTime < 90){
				houseTradeActivity.setMaxFen(dangQian, 2);
				houseTradeActivity.setTimeStar(2);
			}
			else if( useTime < 180 ){
				houseTradeActivity.setMaxFen(dangQian, 1);
				houseTradeActivity.setTimeStar(1);
			}
			else{
				houseTradeActivity.setMaxFen(dangQian, 0);
				houseTradeActivity.setTimeStar(0);
			}
			break;
		case 2:
			if( useTime < 120){
				houseTradeActivity.setMaxFen(dangQian, 2);
				houseTradeActivity.setTimeStar(2);
			}
			else if( useTime < 240 ){
				houseTradeActivity.setMaxFen(dangQian, 1);
				houseTradeActivity.setTimeStar(1);
			}
			else{
				houseTradeActivity.setMaxFen(dangQian, 0);
				houseTradeActivity.setTimeStar(0);
			}
			break;
		case 3:
			if( useTime < 150){
				houseTradeActivity.setMaxFen(dangQian, 2);
				houseTradeActivity.setTimeStar(2);
			}
			else if( useTime < 800 ){
				houseTradeActivity.setMaxFen(dangQian, 1);
				houseTradeActivity.setTimeStar(1);
			}
			else{
				houseTradeActivity.setMaxFen(dangQian, 0);
				houseTradeActivity.setTimeStar(0);
			}
			break;
		default:
			break;
		}
		// Raised after scoring, so a later onWin on this view scores against the next level's
		// limits.
		dangQian++; 
		// The year/month label text is passed on as the recorded play time.
		houseTradeActivity.setUseTime(timeView.getText().toString());
		houseTradeActivity.onSwitchView(4);
	}
}
