/*
 * Passes a click on a step's description to the widget, together with the row position given when
 * this listener was built.
 */
package talmero.baobaowd.defineview;

import android.view.View;

final class StepDescClickListener implements android.view.View.OnClickListener
{
    final StepWidget.StepAdapter adapter;
    private final int position;

    StepDescClickListener( StepWidget.StepAdapter stepadapter, int i )
    {
        adapter = stepadapter;
        position = i;
    }

    @Override
    public final void onClick( View view )
    {
        // The widget is reached through the adapter, so the adapter must still belong to it.
        adapter.widget.handleDescClick( position );
    }
}
