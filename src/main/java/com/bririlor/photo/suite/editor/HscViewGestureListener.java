package com.bririlor.photo.suite.editor;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A class pertaining to gesture recognition on the Horizontal Scroll View
 * <p>
 * Used by {@link android.view.GestureDetector}
 */
class HscViewGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final HscView view;

    HscViewGestureListener(HscView hscview)
    {
        super();
        view = hscview;
    }

    /**
     * Both the view location and getRawX/getRawY are in screen coordinates, so parent offsets and
     * scrolling cancel out. Rect.contains excludes the right and bottom edges.
     */
    private boolean isViewUnderEvent(MotionEvent motionevent, View v)
    {
        Rect rect = new Rect();
        int location[] = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int width = v.getWidth();
        int top = location[1];
        int height = v.getHeight();
        rect.set(left, top, left + width, top + height);
        return rect.contains((int)motionevent.getRawX(), (int)motionevent.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent motionevent)
    {
        return view.onDown(motionevent);
    }

    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float velocityX, float velocityY)
    {
        return view.onFling(motionevent, motionevent1, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent motionevent)
    {
        int childCount = view.getChildCount();

        for (int i = 0; i < childCount; i++)
        {
            View child = view.getChildAt(i);

            if (isViewUnderEvent(motionevent, child))
            {
                if (view.itemLongClickListener != null)
                {
                    // Child i shows adapter position leftViewIndex + 1 + i. With leftViewIndex 4,
                    // the third child (i = 2) is position 7.
                    view.itemLongClickListener.onItemLongClick(view, child, view.leftViewIndex + 1 + i, view.adapter.getItemId(i + (view.leftViewIndex + 1)));
                    return;
                }
                // The first child under the finger ends the search, even when no long-click
                // listener is set.
                break;
            }
        }

    }

    /**
     * Called when the user is moving his finger across the screen,
     * causing the view to scroll
     *
     * @param motionEvent1 The original "touch" with the finger down
     * @param motionEvent2 The user's current finger position
     * @param distanceX    The distance travelled since the last event
     * @param distanceY    Ignored
     * @return True, indicating that the event has been handled and should not be propagated
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY)
    {
        synchronized (view)
        {
            // The cast truncates toward zero, so 2.7 px moves 2 px, and steps under 1 px are
            // dropped. Moving the finger left gives a positive distanceX, which increases nextX.
            view.nextX += (int)distanceX;
        }
        // The scroll itself is applied during the next layout pass.
        view.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionevent)
    {
        for (int i = 0; i < view.getChildCount(); i++)
        {
            View child = view.getChildAt(i);

            if (isViewUnderEvent(motionevent, child))
            {
                if (view.itemClickListener != null)
                {
                    // One tap fires both the click and the selected listener for the same child.
                    view.itemClickListener.onItemClick(view, child, 1 + (view.leftViewIndex + i), view.adapter.getItemId(view.leftViewIndex + i + 1));
                }
                if (view.itemSelectedListener != null)
                {
                    view.itemSelectedListener.onItemSelected(view, child, view.leftViewIndex + 1 + i, view.adapter.getItemId(view.leftViewIndex + 1 + i));
                }
                break;
            }
        }

        // The tap counts as handled even when it hit no child.
        return true;
    }
}
