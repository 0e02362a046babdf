package talmero.baobaowd.defineview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the row views found once per row, keyed by the same view ids the drag controller uses.
 */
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
        widget = stepwidget1;
        titleView = (TextView)view.findViewById( 0x7f0b03bf );
        imageView = (ImageView)view.findViewById( 0x7f0b03c1 );
        descView = (TextView)view.findViewById( 0x7f0b03c3 );
        deleteIcon = (ImageView)view.findViewById( 0x7f0b03be );
        dragHandle = (LinearLayout)view.findViewById( 0x7f0b03c2 );
    }
}
