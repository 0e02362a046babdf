// Stand-in for support-v4's android.support.v4.widget.DrawerLayout (not in support-v4 r7): a small working view.
// The first child is the content; a child with a horizontal layout_gravity (left/right/start/end) is a drawer,
// hidden until opened, and the listener is told when one opens or closes.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public interface DrawerListener {
		void onDrawerSlide(View drawerView, float slideOffset);

		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);

		void onDrawerStateChanged(int newState);
	}

	private DrawerListener mListener;

	public DrawerLayout(Context context) {
		super(context);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (isDrawer(getChildAt(i))) {
				getChildAt(i).setVisibility(GONE);
			}
		}
	}

	public void setDrawerListener(DrawerListener listener) {
		mListener = listener;
	}

	/** The shadow drawn beside an open drawer: not drawn here. */
	public void setDrawerShadow(int shadowResId, int gravity) {
	}

	public boolean isDrawerOpen(int gravity) {
		View drawer = findDrawer(gravity);
		return drawer != null && drawer.getVisibility() == VISIBLE;
	}

	public void openDrawer(int gravity) {
		View drawer = findDrawer(gravity);
		// A missing drawer is ignored in this stub, while the library's openDrawer throws
		// IllegalArgumentException; the drawer also shows at once, with no animation and no
		// onDrawerStateChanged calls.
		if (drawer != null && drawer.getVisibility() != VISIBLE) {
			drawer.setVisibility(VISIBLE);
			drawer.bringToFront();
			if (mListener != null) {
				mListener.onDrawerSlide(drawer, 1f);
				mListener.onDrawerOpened(drawer);
			}
		}
	}

	public void closeDrawer(int gravity) {
		View drawer = findDrawer(gravity);
		// Likewise no exception for a missing drawer, unlike the library's closeDrawer.
		if (drawer != null && drawer.getVisibility() == VISIBLE) {
			drawer.setVisibility(GONE);
			if (mListener != null) {
				mListener.onDrawerSlide(drawer, 0f);
				mListener.onDrawerClosed(drawer);
			}
		}
	}

	private int side(int gravity) {
		return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	private boolean isDrawer(View child) {
		int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
		int side = gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0 : side(gravity);
		return side == Gravity.LEFT || side == Gravity.RIGHT;
	}

	private View findDrawer(int gravity) {
		int wanted = side(gravity);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isDrawer(child) && side(((LayoutParams) child.getLayoutParams()).gravity) == wanted) {
				return child;
			}
		}
		return null;
	}
}
