/*
 * Caches the icon and code views of one grid cell, so a recycled cell skips view lookups.
 */
package talmero.baobaowd.expression;

import android.widget.ImageView;
import android.widget.TextView;

final class ExpressionViewHolder {
    final ExpressionImageAdapter adapter;
    ImageView icon;
    TextView codeText;

    ExpressionViewHolder(ExpressionImageAdapter adapter) {
        this.adapter = adapter;
    }
}
