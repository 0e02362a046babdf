/*
 * Runs the owning menu's animation step on this handler's thread whenever a message with code 1000
 * arrives and ignores every other code; the no-argument Handler constructor binds to the creating
 * thread's looper.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;
import android.os.Message;

final class FlyInMenuHandler extends Handler
{
    final FlyInMenu menu;

    private FlyInMenuHandler( FlyInMenu flyinmenu1 )
    {
        super();
        menu = flyinmenu1;
    }

    /**
     * Delegates to the private constructor; the byte argument is not used.
     */
    FlyInMenuHandler( FlyInMenu flyinmenu1, byte byte0 )
    {
        this( flyinmenu1 );
    }

    @Override
    public final void handleMessage( Message message )
    {
        switch( message.what )
        {
        default:
            return;

        case 1000:
            menu.doAnimation();
            break;
        }
    }
}
