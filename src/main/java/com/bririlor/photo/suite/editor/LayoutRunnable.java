/*
 * Asks the given HscView for a fresh layout pass each time it runs.
 */
package com.bririlor.photo.suite.editor;

class LayoutRunnable
        implements Runnable
{

    final HscView view;

    LayoutRunnable(HscView hscview)
    {
        view = hscview;
    }

    @Override
    public void run()
    {
        view.requestLayout();
    }
}
