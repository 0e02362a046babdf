/*
 * Holds the views of one step row, looked up once by id, so the adapter can rebind a recycled row
 * without searching for them again.
 */
package talmero.baobaowd.defineview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talmero.baobaowd.R;

final class StepViewHolder
{
    LinearLayout dragHandle;
    ImageView imageView;
    TextView titleView;
    TextView descView;
    ImageView deleteIcon;

    final StepWidget widget;

    public StepViewHolder( StepWidget stepwidget1, View view )
    {
        // Each lookup is cast to the type expected in the step layout; an id bound to another view
        // type throws ClassCastException.
        widget = stepwidget1;
        titleView = (TextView)view.findViewById( R.id.single_step_txt_index );
        imageView = (ImageView)view.findViewById( R.id.single_step_add_image );
        descView = (TextView)view.findViewById( R.id.single_step_describle );
        deleteIcon = (ImageView)view.findViewById( R.id.single_step_delete_image );
        dragHandle = (LinearLayout)view.findViewById( R.id.single_step_drag_image );
    }
}
