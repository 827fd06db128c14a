/*
 * Builds the end-of-level screen and routes its three buttons back through the activity. The
 * constructor picks a layout by screen height and reads the current level and elapsed time from
 * the activity. It shows the star picture through update, then either hides the next button on the
 * last level or unlocks the following level. onClick then sets the level to play and switches to
 * view 2, or switches to view 3 for the menu.
 */
package torroro.housetrade;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WinView extends LinearLayout implements View.OnClickListener {
	private HouseTradeActivity houseTradeActivity;
	private ImageView winbk, reset, menu, next;
	private TextView time;
	int guanKa;
	private int[] tu = { R.drawable.one, R.drawable.two, R.drawable.thrr };
	int reId;

	public WinView(Context context) {
		super(context);
		Display di = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View wai;
		// Displays at least 450 pixels tall get winend and shorter ones get win2; both layouts
		// must contain all five ids looked up below.
		if (di.getHeight() >= 450) {
			wai = layoutInflater.inflate(R.layout.winend, null);
		} else {
			wai = layoutInflater.inflate(R.layout.win2, null);
		}
		addView(wai);

		reset = (ImageView) wai.findViewById(R.id.resetView);
		time = (TextView) wai.findViewById(R.id.winTimeText);
		menu = (ImageView) wai.findViewById(R.id.meunView);
		next = (ImageView) wai.findViewById(R.id.nextView);
		winbk = (ImageView) wai.findViewById(R.id.winbk);
		reset.setOnClickListener(this);
		menu.setOnClickListener(this);
		next.setOnClickListener(this);
		time.setTextColor(context.getResources().getColor(R.color.black));
		// 取游戏管家
		houseTradeActivity = ((HouseTradeActivity) context);

		// 关卡
		guanKa = houseTradeActivity.getDangQian();

		time.setText("时间：" + houseTradeActivity.getUseTime());

		update();

		// Level 3 is the last of the four levels and has no next one; for example, winning level 1
		// calls setKeXuan(2), which unlocks position 2 in the level list.
		if (guanKa == 3) {
			inVisible();
		} else {
			// 游戏解锁到第几关
			houseTradeActivity.setKeXuan(guanKa + 1);
		}

	}

	// 更新赢的界面
	public void update() {
		// getTimeStar() must be 0 to 2, the indexes of tu.
		winbk.setImageResource(tu[houseTradeActivity.getTimeStar()]);
	}

	// 隐藏下一关按钮
	public void inVisible() {
		next.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 重玩
		case R.id.resetView:
			houseTradeActivity.setDangQian(guanKa);
			houseTradeActivity.onSwitchView(2);
			break;
		// 进入下一关
		case R.id.nextView:

			// This case can only be reached below level 3, since the next button is hidden on that
			// level.
			houseTradeActivity.setDangQian(guanKa + 1);
			houseTradeActivity.onSwitchView(2);
			break;
		// 进入主菜单
		case R.id.meunView:
			houseTradeActivity.onSwitchView(3);
			break;
		}
	}

}
