/*
 * End listener for the closing animation of one fan menu item. Each end raises the shared counter,
 * and once the count reaches the number of children the callback receives the given index.
 */
package talmero.baobaowd.anamation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

final class AnimationEndListener implements Animation.AnimationListener {
	private final ViewGroup group;
	private final int index;
	private final ImageView view;

	AnimationEndListener(ViewGroup viewGroup, int menu,
			ImageView imageView) {
		group = viewGroup;
		index = menu;
		view = imageView;
	}

	public final void onAnimationEnd(Animation animation) {
		MyAnimations.count++;
		// startAnimationsOut resets the count to 0 before it starts, so the callback fires when
		// the last child's animation ends.
		if (MyAnimations.count >= group.getChildCount() && null != MyAnimations.mCallback) {
			MyAnimations.mCallback.onEnd(index);
		}
		view.setVisibility(View.GONE); //当执行完动画，一定要隐藏，以防下次再启动菜单时副本残影存在。
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}

}
