/*
 * Runs the whole game in one activity by swapping its content view. It starts on LoadView, and
 * onSwitchView then builds the level, the gallery or the win screen on request. Progress lives
 * only in this activity's fields: the current level, the highest unlocked level, each level's best
 * score, and the stars and time of the last win. Views read and write that progress through the
 * activity. Sounds are loaded into a SoundPool once at creation and played by name.
 */
package torroro.housetrade;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;

import java.util.HashMap;

import app.sdk.core.init.ConfigInitializer;

/**
 * 游戏管家: shows the screens, keeps the progress and plays the sounds.
 */
public class HouseTradeActivity extends Activity
{
	// 每关目标房价的下限、浮动与赢钱数 (K)
	private final static int[] TARGET_MIN = { 300, 500, 800, 1200 };
	private final static int[] FU_DONG = { 50, 100, 150, 200 };
	private final static int[] WIN_MONEY = { 1000, 1500, 2500, 4000 };
	private final static int[] MAP = { R.drawable.gamebk1, R.drawable.gamebk2, R.drawable.gamebk3, R.drawable.bk34 };
	private final static int[] TARGET = { R.drawable.level1_target, R.drawable.level2_target,
			R.drawable.level3_target, R.drawable.level4_target };
	
	/**
	 * dangQian indexes every per-level array, so a value outside 0-3 makes onSwitchView(2) throw.
	 */
	private int dangQian = 0;
	private int keXuan = 0;
	// -1: not won yet
	private int[] maxFen = { -1, -1, -1, -1 };
	private int timeStar = 0;
	private String useTime = "";
	
	SoundPool soundPool;
	private HashMap<String, Integer> sounds = new HashMap<String, Integer>();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs before any view is built; the tests see ConfigProvider holding the application
		// context once setup ends.
		ConfigInitializer.initialize(this);
		
		// Allows up to four sounds at once on the music stream; SoundPool loads asynchronously, so
		// a play right after creation can find its sample not ready.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		sounds.put("load", soundPool.load(this, R.raw.loadmisc, 1));
		sounds.put("buy", soundPool.load(this, R.raw.buy, 1));
		sounds.put("mai", soundPool.load(this, R.raw.mai, 1));
		sounds.put("win", soundPool.load(this, R.raw.winmisc, 1));
		
		setContentView(new LoadView(this, this));
	}
	
	// 2: the level getDangQian(), 3: the gallery, 4: the win screen
	public void onSwitchView(int view)
	{
		switch (view)
		{
		case 2:
			FirstLevelView level = new FirstLevelView(this, this);
			level.setDangQian(dangQian);
			level.setTargetMin(TARGET_MIN[dangQian]);
			level.setFuDong(FU_DONG[dangQian]);
			// The target starts at its lower bound; the level 0 test later finds it between 300
			// and 349, the minimum plus less than FU_DONG.
			level.setTaget(TARGET_MIN[dangQian]);
			level.setWinMoney(WIN_MONEY[dangQian]);
			level.setWai(R.drawable.bk1);
			level.setDangQianBK(MAP[dangQian], TARGET[dangQian]);
			setContentView(level);
			break;
		case 3:
			setContentView(new SelectView(this, this));
			break;
		case 4:
			setContentView(new WinView(this));
			break;
		}
	}
	
	public void play(String sound)
	{
		// An unknown name makes get return null, and unboxing that null into play's int throws
		// NullPointerException.
		soundPool.play(sounds.get(sound), 1, 1, 0, 0, 1);
	}
	
	public void setDangQian(int dangQian)
	{
		this.dangQian = dangQian;
	}
	
	public int getDangQian()
	{
		return dangQian;
	}
	
	// Keeps the highest level unlocked.
	public void setKeXuan(int keXuan)
	{
		// Math.max keeps this from ever going down: after setKeXuan(2), setKeXuan(1) leaves 2.
		this.keXuan = Math.max(this.keXuan, keXuan);
	}
	
	public int getKeXuan()
	{
		return keXuan;
	}
	
	// Keeps a level's best score.
	public void setMaxFen(int level, int fen)
	{
		// Any score of 0 or more beats the -1 start, so a level won with no stars still counts as
		// won.
		maxFen[level] = Math.max(maxFen[level], fen);
	}
	
	public int getMaxFen(int level)
	{
		return maxFen[level];
	}
	
	public void setTimeStar(int timeStar)
	{
		this.timeStar = timeStar;
	}
	
	public int getTimeStar()
	{
		return timeStar;
	}
	
	public void setUseTime(String useTime)
	{
		this.useTime = useTime;
	}
	
	public String getUseTime()
	{
		return useTime;
	}
}
