/*
 * Lays out a horizontally scrolling row of adapter items, creating child views only for positions
 * that overlap the visible width. Touches pass through a GestureDetector whose flings drive a
 * Scroller. onFling and data changes only update state and request a layout, and onLayout does all
 * the work: it clamps nextX, shifts children by the scroll delta, drops those pushed past either
 * edge, adds new ones on both sides and positions them.
 */
package com.bririlor.photo.suite.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A horizontal strip of adapter views. Only the children on screen exist: child i shows adapter
 * position leftViewIndex + 1 + i. nextX is the wanted scroll position, applied on the next layout.
 */
public class HscView extends AdapterView<ListAdapter>
{
    ListAdapter adapter;
    boolean dataChanged;
    int nextX;
    int leftViewIndex = -1;
    OnItemClickListener itemClickListener;
    OnItemSelectedListener itemSelectedListener;
    OnItemLongClickListener itemLongClickListener;
    /**
     * The next adapter position to add on the right, one past the last child.
     */
    private int rightViewIndex;
    /**
     * The scroll position the current children are laid out for.
     */
    private int currentX;
    /**
     * The largest scroll position. It stays Integer.MAX_VALUE, meaning unknown, until the last
     * adapter item has been added.
     */
    private int maxX = Integer.MAX_VALUE;
    // Left edge of the first child
    private int displayOffset;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    public HscView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HscViewGestureListener(this));
    }

    @Override
    public ListAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter)
    {
        // The adapter must not be null, because it is dereferenced right away. Each call registers
        // a new observer on the adapter it is given.
        adapter = listAdapter;
        adapter.registerDataSetObserver(new HscViewDataObserver(this));
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView()
    {
        // There is no selection, so getSelectedView returns null and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {}

    @Override
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        itemClickListener = listener;
        // Passing the listener to super as well lets AdapterView's own performItemClick reach it.
        super.setOnItemClickListener(listener);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener)
    {
        itemSelectedListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener)
    {
        itemLongClickListener = listener;
    }

    /**
     * Puts the strip back at position 0 with no children, and forgets the end position.
     */
    synchronized void reset()
    {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        dataChanged = false;
        removeAllViewsInLayout();
    }

    private View addChild(int position, int index)
    {
        // A null convertView is always passed, so the adapter builds a new view for each child
        // that comes into sight.
        View child = adapter.getView(position, null, this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        // AT_MOST lets a WRAP_CONTENT child take only the width it needs, capped at the strip's
        // size.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // After a data change, all children are rebuilt but the old scroll position is kept.
        if (dataChanged) {
            int oldX = currentX;
            reset();
            nextX = oldX;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Both clamps also stop a running fling, so it does not keep pushing past either end.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // Children still stand at their old places; dx moves them to the new ones
        int dx = currentX - nextX;

        // Children wholly off the left edge are dropped. displayOffset moves right by their width,
        // and leftViewIndex follows.
        while (getChildCount() > 0 && getChildAt(0).getRight() + dx <= 0) {
            displayOffset += getChildAt(0).getMeasuredWidth();
            leftViewIndex++;
            removeViewInLayout(getChildAt(0));
        }
        while (getChildCount() > 0 && getChildAt(getChildCount() - 1).getLeft() + dx >= getWidth()) {
            rightViewIndex--;
            removeViewInLayout(getChildAt(getChildCount() - 1));
        }

        // The right-hand fill starts at the current right edge, or at displayOffset when no
        // children are left.
        int edge = (getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : displayOffset) + dx;
        while (edge < getWidth() && rightViewIndex < adapter.getCount()) {
            edge += addChild(rightViewIndex, -1).getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // The end becomes known only when the last item is added. With a width of 250 and
                // three items of 100 at nextX 0, edge is 300 and maxX is 50. Content narrower than
                // the view gives 0.
                maxX = Math.max(0, nextX + edge - getWidth());
            }
            rightViewIndex++;
        }
        edge = displayOffset + dx;
        // Items are added at index 0 while space is left on the left, and edge ends at the new
        // first child's left side.
        while (edge > 0 && leftViewIndex >= 0) {
            edge -= addChild(leftViewIndex, 0).getMeasuredWidth();
            leftViewIndex--;
        }
        displayOffset = edge;

        // Children are placed side by side from the new left edge using their measured sizes.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(edge, 0, edge + child.getMeasuredWidth(), child.getMeasuredHeight());
            edge += child.getMeasuredWidth();
        }
        currentX = nextX;

        // The end may have been found only now, past nextX: the next layout clamps to it
        if (!scroller.isFinished() || currentX > maxX) {
            post(new LayoutRunnable(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // The non-short-circuit | makes both the gesture detector and normal dispatch see every
        // event.
        return gestureDetector.onTouchEvent(event) | super.dispatchTouchEvent(event);
    }

    boolean onDown(MotionEvent event)
    {
        // A new touch stops any running fling at once.
        scroller.forceFinished(true);
        return true;
    }

    boolean onFling(MotionEvent down, MotionEvent move, float velocityX, float velocityY)
    {
        synchronized (this) {
            // The velocity is negated because a finger moving right scrolls towards smaller x.
            // While maxX is still unknown, the fling is bounded only when onLayout finds the end.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }
}
