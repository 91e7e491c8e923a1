/*
 * Plays an intro animation on the logo and then moves to the main menu. onCreate inflates the
 * layout and starts three animations together as one set, which gets a SplashAnimationListener
 * built with this activity. openNav opens NavActivity and finishes the splash.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class SplashActivity extends Activity {
	ImageView logoView;

	private void initViews() {
		setContentView(R.layout.activity_splash);
		logoView = (ImageView) findViewById(R.id.iv_photo2);
		startAnimations();
	}

	private void startAnimations() {
		// false lets each child keep its own interpolator instead of sharing the set's.
		AnimationSet animSet = new AnimationSet(false);
		// One full turn about the view's centre, at 0.5 of its width and height.
		RotateAnimation rotateAnim = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnim.setDuration(1000);
		rotateAnim.setFillAfter(true);

		// Grows from zero to full size about the same centre.
		ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnim.setDuration(1000);
		scaleAnim.setFillAfter(true);

		AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
		// Fades in over 2000 ms, twice as long as the other two, so the whole set lasts 2000 ms.
		alphaAnim.setDuration(2000);
		alphaAnim.setFillAfter(true);

		animSet.addAnimation(rotateAnim);
		animSet.addAnimation(scaleAnim);
		animSet.addAnimation(alphaAnim);
		animSet.setAnimationListener(new SplashAnimationListener(this));
		logoView.startAnimation(animSet);
	}

	final void openNav() {
		Intent intent=new Intent(SplashActivity.this,NavActivity.class);
		startActivity(intent);
		// finish removes the splash, so Back from NavActivity does not show it again.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

}
