/*
 * Answers a long press on the input field with a short hint toast; returning true consumes the
 * press so the default long-press action does not run.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.view.View;
import android.widget.Toast;

class LongClickHintListener implements View.OnLongClickListener {
	final UnitHighActivity hostActivity;
	
	LongClickHintListener(UnitHighActivity activity) {
		hostActivity = activity;
	}

	// 长按时只提示，不执行默认操作
	public boolean onLongClick(View view) {
		Toast.makeText(hostActivity, "长按想干什么？", Toast.LENGTH_SHORT)
				.show();
		return true;
	}

}
