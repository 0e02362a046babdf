/*
 * Listens for the "delete_step_item" broadcast, which carries a deleted image's path ("data") and
 * index ("data1"), and keeps the widget's step list in line with it. The step that showed that
 * image loses its path, index and URL, and each step holding a higher image index moves down by
 * one.
 */
package talmero.baobaowd.defineview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StepDeleteReceiver extends BroadcastReceiver
{
    final StepWidget stepWidget;

    StepDeleteReceiver( StepWidget stepwidget1 )
    {
        super();
        stepWidget = stepwidget1;
    }

    /**
     * Delegates to the other constructor; the byte argument is not used.
     */
    StepDeleteReceiver( StepWidget stepwidget1, byte byte0 )
    {
        this( stepwidget1 );
    }

    @Override
    public final void onReceive( Context context, Intent intent )
    {
        // Broadcasts with any other action are ignored.
        if( intent.getAction().equals( "delete_step_item" ) )
        {
            String s = intent.getStringExtra( "data" );
            // If "data1" is missing, i is -1, and then every step with an image that does not
            // match the path is shifted down.
            int i = intent.getIntExtra( "data1", -1 );
            // Clear the step holding the deleted image and shift the image indices after it down by one
            for( int j = 0; j < stepWidget.mStepList.size(); j++ )
            {
                // A step whose index is -1 holds no image and is never matched, even if its path
                // equals s.
                if( stepWidget.mStepList.get( j ).mImageIndex != -1 && stepWidget.mStepList.get( j ).mImagePath.equals( s ) )
                {
                    stepWidget.mStepList.get( j ).mImagePath = "";
                    stepWidget.mStepList.get( j ).mImageIndex = -1;
                    stepWidget.mStepList.get( j ).mHttpUrl = "";
                    // The cleared step skips the shift check below.
                    continue;
                }
                // Example: deleting image 2 turns a step's index 3 into 2 and 4 into 3, while 0
                // and 1 stay the same.
                if( stepWidget.mStepList.get( j ).mImageIndex > i )
                    stepWidget.mStepList.get( j ).mImageIndex = -1 + stepWidget.mStepList.get( j ).mImageIndex;
            }

        }
    }
}
