/*
 * Shows the four levels in a Gallery and lets the player open only the unlocked ones. The
 * constructor stores the activity and the inflater before it creates ImageAdapter, because the
 * adapter's init reads both. That init builds one item view per level and records in JIESHUO
 * whether each level is unlocked. The click listener then reads JIESHUO to decide whether to set
 * the current level and switch to view 2.
 */
package torroro.housetrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 选关视图
 * 
 */
public class SelectView extends LinearLayout {
	View mainView; // 主体部分
	LayoutInflater layoutInflater; // 解释主体部分

	public SelectView(Context context, HouseTradeActivity ac) {
		super(context);
		houseTradeActivity = ac;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 填充主体部分
		mainView = layoutInflater.inflate(R.layout.gallery_1, null);
		addView(mainView);
		Gallery g = (Gallery) findViewById(R.id.gallery); // 得到Gallery组建
		g.setAdapter(new ImageAdapter(context)); // 设置适配器
		g.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// Locked positions fall through, so clicking them does nothing.
				if (JIESHUO[position]) {
					houseTradeActivity.setDangQian(position);
					houseTradeActivity.onSwitchView(2);
				}
			}
		}); // 选中事件
	}

	// 是否解锁
	public boolean[] JIESHUO = new boolean[4];
	View view;

	// 首先的得到数据
	public class ImageAdapter extends BaseAdapter {
		public ImageAdapter(Context c) {
			init();
		}

		public int getCount() {
			return mItemViews.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Returns the prebuilt view for the position and never reuses convertView, so the four
			// views are made only once, when the adapter is created.
			return mItemViews[position];
		}

		// 进行初始化
		public void init() {
			for (int i = 0; i < mItemViews.length; i++) {
				// Level i counts as unlocked when getKeXuan() is at least i; for example, a value
				// of 1 unlocks positions 0 and 1 and leaves 2 and 3 locked.
				if (houseTradeActivity.getKeXuan() >= i) {
					view = layoutInflater.inflate(R.layout.kejie_03, null);
					JIESHUO[i] = true;
					// 隐藏没有的星级
					for (int j = 0; j <= houseTradeActivity.getMaxFen(i); j++) {
						view.findViewById(star[j]).setVisibility(View.INVISIBLE);
					}
					ImageView image = (ImageView) view
							.findViewById(R.id.imageView1);
					image.setImageResource(level_target[i]);
				} else {
					view = layoutInflater.inflate(R.layout.weijie_03, null);
					JIESHUO[i] = false;
				}
				mItemViews[i] = view;

			}
		}

		private int[] star = { R.id.starWei_1, R.id.starWei_2, R.id.starWei_3 };
		private int[] level_target = { R.drawable.level1_target,
				R.drawable.level2_target, R.drawable.level3_target,
				R.drawable.level4_target };

		/**
		 * These arrays are declared after init, but field initializers set them before the adapter
		 * constructor body calls init.
		 */
		private View[] mItemViews = new View[4];

	}

	private HouseTradeActivity houseTradeActivity;
}
