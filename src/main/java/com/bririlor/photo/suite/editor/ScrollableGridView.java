/*
 * A GridView that, while expanded (the default), measures itself tall enough to show all its rows
 * instead of scrolling inside a parent.
 */
package com.bririlor.photo.suite.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ScrollableGridView extends GridView {

	boolean expanded = true;

	public ScrollableGridView(Context context, AttributeSet attrs,
			int defStyle) {

		super(context, attrs, defStyle);

	}

	public boolean isExpanded() {
		return expanded;
	}

	public ScrollableGridView(Context context, AttributeSet attrs) {

		super(context, attrs);

	}

	public ScrollableGridView(Context context) {

		super(context);

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (isExpanded()) {

			// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold next to its mode
			// bits, so AT_MOST lets every row be measured, and the result is then written into the
			// height param.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

			super.onMeasure(widthMeasureSpec, expandSpec);

			ViewGroup.LayoutParams params = getLayoutParams();

			params.height = getMeasuredHeight();

		} else {

			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		}

	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
