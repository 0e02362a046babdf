/*
 * Inserts a tapped emoticon into one EditText at its cursor, as the emoticon's code text overlaid
 * with an image span. Unlike the two-field listener, it has no length cap and no delete behaviour:
 * items with a negative drawable id are ignored.
 */
package talmero.baobaowd.expression;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

final class ExpressionInsertListener implements AdapterView.OnItemClickListener {
    private final GridView gridView;
    private final EditText editText;
    private final Context context;
    ExpressionInsertListener(GridView gridView, EditText editText, Context context) {
        this.gridView = gridView;
        this.editText = editText;
        this.context = context;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Expression expression = (Expression) gridView.getItemAtPosition(position);
        // getSelectionStart may return -1, which falls into the append branch below.
        int cursorPos = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        String currentEditString = editable.toString().substring(0, Math.max(cursorPos, 0));
        if (expression.getDrableId() >= 0) {
            ImageSpan imageSpan = new ImageSpan(BitmapFactory.decodeResource(context.getResources(), expression.getDrableId()));
            SpannableString spannableString = new SpannableString(expression.getCode());
            // Spanning the whole code string keeps the code in the text while the bitmap is shown.
            // SPAN_EXCLUSIVE_EXCLUSIVE stops text typed at either edge from joining the span.
            spannableString.setSpan(imageSpan, 0, expression.getCode().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (cursorPos < 0 || cursorPos >= editable.length())
                editable.append(spannableString);
            else
                editable.insert(cursorPos, spannableString);
        }
    }
}
