/*
 * An EditText whose text context-menu actions do nothing. Cut, copy, paste and select all each
 * just show a short toast.
 */
package com.zaldaren.englishlesson_wy05_1_1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

public class MyEdit extends EditText {

	public MyEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MyEdit(Context context) {
		super(context);
	}

	/**
	 * Returning true without calling super marks every item as handled, so ids other than the four
	 * listed are also swallowed, with no toast.
	 */
	@Override
	public boolean onTextContextMenuItem(int id) {
		// 屏蔽剪切、复制、粘贴和全选，只给出提示
		switch (id) {
		case android.R.id.cut:
			Toast.makeText(getContext(), "这里剪切无效", Toast.LENGTH_SHORT).show();
			break;
		case android.R.id.copy:
			Toast.makeText(getContext(), "这里复制无效", Toast.LENGTH_SHORT).show();
			break;
		case android.R.id.paste:
			Toast.makeText(getContext(), "这里粘贴无效", Toast.LENGTH_SHORT).show();
			break;
		case android.R.id.selectAll:
			Toast.makeText(getContext(), "这里全选无效", Toast.LENGTH_SHORT).show();
			break;
		}
		return true;
	}

}
