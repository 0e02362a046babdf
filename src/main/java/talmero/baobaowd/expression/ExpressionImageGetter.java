/*
 * Resolves images for Html.fromHtml by parsing each img src as a numeric drawable resource id and
 * sizing the drawable to an imageSize square. A non-numeric src makes Integer.parseInt throw
 * NumberFormatException.
 */
package talmero.baobaowd.expression;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

final class ExpressionImageGetter implements Html.ImageGetter {
    private final Context context;
    private final int imageSize;
    ExpressionImageGetter(Context context, int imageSize) {
        this.context = context;
        this.imageSize = imageSize;
    }
    @Override
    public final Drawable getDrawable(String src) {
        int resId = Integer.parseInt(src);
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, imageSize, imageSize);
        return drawable;
    }
}
