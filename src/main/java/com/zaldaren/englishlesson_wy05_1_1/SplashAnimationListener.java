/*
 * Moves from the splash screen to the navigation screen by calling openNav when the splash
 * animation ends; start and repeat events are ignored.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

	final SplashActivity hostActivity;
	SplashAnimationListener(SplashActivity splashActivity) {
		this.hostActivity=splashActivity;
	}
	// 动画结束事件
	public void onAnimationEnd(Animation animation) {
		// 跳转到导航界面
		hostActivity.openNav();
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {

	}

}
