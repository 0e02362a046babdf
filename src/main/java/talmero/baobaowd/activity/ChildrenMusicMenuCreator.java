/*
 * Builds one d item for the a passed in. It gives the item a ColorDrawable of RGB 249, 63, 37 and
 * 90 dip converted to pixels for this activity, calls e(), then adds the item to the a.
 */
package talmero.baobaowd.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.wps.mlibary.ui.a;
import com.wps.mlibary.ui.c;
import com.wps.mlibary.ui.d;

import talmero.baobaowd.util.ConversionHelper;

final class ChildrenMusicMenuCreator implements c {
    final ChildrenMusicActivity activity;

    ChildrenMusicMenuCreator(ChildrenMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(a menu) {
        d item = new d(activity.getApplicationContext());
        item.a(new ColorDrawable(Color.rgb(249, 63, 37)));
        item.a(ConversionHelper.dipToPx(90, activity));
        item.e();
        menu.a(item);
    }
}
