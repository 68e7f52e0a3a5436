package com.bririlor.photo.suite.editor;

import android.database.DataSetObserver;

/**
 * Keeps an HscView in step with changes to its adapter's data.
 */
class HscViewDataObserver extends DataSetObserver

{
    final HscView view;

    HscViewDataObserver(HscView hscview)
    {
        super();
        view = hscview;
    }

    /**
     * Called when the data set has changed; marks the view's data as changed
     * and lays the view out again.
     */
    @Override
    public void onChanged()
    {
        // Uses the view's lock, the same lock onScroll holds while it changes nextX.
        synchronized (view)
        {
            view.dataChanged = true;
        }
        view.invalidate();
        view.requestLayout();
    }

    @Override
    public void onInvalidated()
    {
        // Invalidation resets the view completely rather than only flagging changed data.
        view.reset();
        view.invalidate();
        view.requestLayout();
    }
}
