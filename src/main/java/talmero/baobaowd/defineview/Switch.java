/*
 * Adds nothing to the platform Switch; the three constructors forward unchanged, so it can be
 * created in code or from XML, with or without a style.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 设置页的开关按钮。
 */
public class Switch extends android.widget.Switch {

	public Switch(Context context) {
		super(context);
	}

	public Switch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Switch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
