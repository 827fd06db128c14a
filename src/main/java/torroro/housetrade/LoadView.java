/*
 * Plays a chained intro on a full-screen layout, then waits for a touch to leave it. The
 * constructor inflates the layout, looks up the images, builds six animation sets and starts only
 * the logo set. Each set's onAnimationEnd listener starts the next one, in the order logo,
 * underline, title, house, subtitle and then the enter button. When the enter set ends it sets the
 * shared start flag, and onTouchEvent checks that flag before asking the activity to switch to
 * view 3.
 */
package torroro.housetrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class LoadView extends LinearLayout {
	private LinearLayout view;
	private ImageView imageView_logo, imageView_title, imageView_underline,
			imageView_house, imageView_subtitle, button_enter;
	/**
	 * Each set is made with shareInterpolator false, so its children keep their own interpolators:
	 * the translations bounce while the fades stay linear.
	 */
	private AnimationSet underline = new AnimationSet(false);
	private AnimationSet title = new AnimationSet(false);
	private AnimationSet house = new AnimationSet(false);
	private AnimationSet subtitle = new AnimationSet(false);
	private AnimationSet enter = new AnimationSet(false);
	private AnimationSet logo = new AnimationSet(false);
	private HouseTradeActivity houseTradeActivity;
	private ImageView imageView_face;
	/**
	 * Only the enter set's end listener sets this, so onTouchEvent ignores every touch until the
	 * whole chain has run.
	 */
	private boolean start = false;

	public LoadView(Context context, HouseTradeActivity houseTradeActivity) {
		super(context);
		this.houseTradeActivity = houseTradeActivity;
		view = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.loadview, null);
		addView(view);
		imageView_logo = (ImageView) findViewById(R.id.loadbefor);
		imageView_underline = (ImageView) findViewById(R.id.imageView_underline);
		imageView_title = (ImageView) findViewById(R.id.imageView_title);
		imageView_house = (ImageView) findViewById(R.id.imageView_house);
		imageView_subtitle = (ImageView) findViewById(R.id.imageView_subtitle);
		button_enter = (ImageView) findViewById(R.id.image_enter);
		initUnderline();
		initLogo();
		initTitle();
		initHouse();
		initSubtitle();
		initEnter();
		// All six sets are configured before this call because each listener starts a set that
		// must already hold its children and listener; later stages start only from the previous
		// stage's onAnimationEnd.
		imageView_logo.startAnimation(logo);

	}

	/**
	 * Example timeline: the logo fades in from 500 to 2500 ms, stays fully visible until 4000 ms
	 * and fades out from 4000 to 6000 ms, so the underline stage follows about 6 s after
	 * construction.
	 */
	private void initLogo() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setStartOffset(500);
		alphaAnimation.setDuration(2000);
		AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation1.setStartOffset(4000);
		alphaAnimation1.setDuration(2000);
		logo.addAnimation(alphaAnimation);
		logo.addAnimation(alphaAnimation1);
		// Fill-after keeps the logo at alpha 0 once the set ends, instead of letting it revert to
		// fully visible.
		logo.setFillAfter(true);
		logo.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setBackgroundResource(R.drawable.gamestart_bg);
				// The underline set is attached with setAnimation rather than started with
				// startAnimation, so it begins on the view's next draw instead of forcing one.
				imageView_underline.setAnimation(underline);

			}
		});
	}

	private void initEnter() {
		// Fades the enter button from 0.1 to full alpha over 400 ms, with a bounce interpolator on
		// the fade; its end is the last step of the chain.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setStartOffset(0);
		alphaAnimation.setDuration(400);
		alphaAnimation.setInterpolator(new BounceInterpolator());
		enter.addAnimation(alphaAnimation);
		enter.setFillAfter(true);
		enter.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				start = true;
			}
		});
	}

	// 公司说明的效果
	private void initSubtitle() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setStartOffset(0);
		alphaAnimation.setDuration(200);
		subtitle.addAnimation(alphaAnimation);
		subtitle.setFillAfter(true);
		subtitle.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				button_enter.startAnimation(enter);

			}
		});
	}

	// 房子的效果
	private void initHouse() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setStartOffset(0);
		alphaAnimation.setDuration(200);
		// A from-Y of 0.1 starts the house one tenth of its own height below its place, and it
		// bounces up between 200 and 400 ms after the set starts.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.1f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setStartOffset(200);
		translateAnimation.setDuration(200);
		translateAnimation.setInterpolator(new BounceInterpolator());
		house.addAnimation(alphaAnimation);
		house.addAnimation(translateAnimation);
		house.setFillAfter(true);
		house.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imageView_subtitle.startAnimation(subtitle);

			}
		});
	}

	// 图三的效果
	private void initTitle() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setStartOffset(0);
		alphaAnimation.setDuration(200);
		// A from-Y of -1.0 starts the title one full height above its place; with its 200 ms
		// offset the drop runs from 200 to 850 ms, so the house stage starts at about 850 ms.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setStartOffset(200);
		translateAnimation.setDuration(650);
		translateAnimation.setInterpolator(new BounceInterpolator());
		title.addAnimation(alphaAnimation);
		title.addAnimation(translateAnimation);
		title.setFillAfter(true);
		title.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Calls the activity's play with the key "load" as the title begins, not when the
				// logo begins.
				houseTradeActivity.play("load");

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imageView_house.startAnimation(house);
			}
		});
	}

	// 封装一系列的动画
	private void initUnderline() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setStartOffset(0);
		alphaAnimation.setDuration(200);
		// A from-X of 2.0 starts the underline two of its own widths to the right; it slides back
		// over 500 ms after a 500 ms delay, so the set ends at 1000 ms while its fade finished at
		// 200 ms.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setStartOffset(500);
		translateAnimation.setDuration(500);
		translateAnimation.setInterpolator(new BounceInterpolator());
		underline.addAnimation(alphaAnimation);
		underline.addAnimation(translateAnimation);
		underline.setFillAfter(true);
		underline.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imageView_title.startAnimation(title);
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (start) {
			houseTradeActivity.onSwitchView(3);
		}
		// Returning false does not claim the gesture, so later events of the same gesture are not
		// delivered here and the switch fires on the down event.
		return false;

	}

}
