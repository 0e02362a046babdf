package talmero.baobaowd.defineview;

import android.view.View;

/**
 * Sends an image click for a fixed row position to the widget.
 */
final class StepImageClickListener implements android.view.View.OnClickListener
{
    final StepWidget.StepAdapter adapter;
    private final int position;

    StepImageClickListener( StepWidget.StepAdapter stepadapter, int i )
    {
        adapter = stepadapter;
        position = i;
    }

    @Override
    public final void onClick( View view )
    {
        adapter.widget.handleImageClick( position );
    }
}
