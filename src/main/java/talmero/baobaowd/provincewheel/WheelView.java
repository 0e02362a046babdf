/*
 * Lets callers use this package's adapter and listener interfaces on the base wheel control. Each
 * setter wraps the object it is given in a small bridge that forwards every call unchanged. The
 * listener bridges pass this subclass instance to the callback instead of the base-typed argument,
 * so callbacks receive a provincewheel WheelView.
 */
package talmero.baobaowd.provincewheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 省、市、区选择滚轮：与 wheelview.WheelView 同一控件，
 * 只是适配器和监听器用本包的接口。
 */
public class WheelView extends talmero.baobaowd.wheelview.WheelView {

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WheelView(Context context) {
		super(context);
	}

	public void setAdapter(WheelAdapter adapter) {
		// A null adapter is passed on as null instead of being wrapped, so clearing the adapter
		// works as it does in the base class.
		super.setAdapter(adapter == null ? null : new AdapterBridge(adapter));
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		// Each call makes a new bridge, so the base wheel stores the bridge and never the listener
		// object itself.
		super.addChangingListener(new ChangedBridge(this, listener));
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		super.addScrollingListener(new ScrollBridge(this, listener));
	}

	/** 本包适配器转为 wheelview 适配器 */
	static final class AdapterBridge implements talmero.baobaowd.wheelview.WheelAdapter {
		final WheelAdapter adapter;

		AdapterBridge(WheelAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public int getItemsCount() {
			return adapter.getItemsCount();
		}

		@Override
		public String getItem(int index) {
			return adapter.getItem(index);
		}

		@Override
		public int getMaximumLength() {
			return adapter.getMaximumLength();
		}
	}

	static final class ChangedBridge implements talmero.baobaowd.wheelview.OnWheelChangedListener {
		final WheelView wheel;
		final OnWheelChangedListener listener;

		ChangedBridge(WheelView wheel, OnWheelChangedListener listener) {
			this.wheel = wheel;
			this.listener = listener;
		}

		@Override
		public void onChanged(talmero.baobaowd.wheelview.WheelView w, int oldValue, int newValue) {
			listener.onChanged(wheel, oldValue, newValue);
		}
	}

	static final class ScrollBridge implements talmero.baobaowd.wheelview.OnWheelScrollListener {
		final WheelView wheel;
		final OnWheelScrollListener listener;

		ScrollBridge(WheelView wheel, OnWheelScrollListener listener) {
			this.wheel = wheel;
			this.listener = listener;
		}

		@Override
		public void onScrollingStarted(talmero.baobaowd.wheelview.WheelView w) {
			listener.onScrollingStarted(wheel);
		}

		@Override
		public void onScrollingFinished(talmero.baobaowd.wheelview.WheelView w) {
			listener.onScrollingFinished(wheel);
		}
	}
}
