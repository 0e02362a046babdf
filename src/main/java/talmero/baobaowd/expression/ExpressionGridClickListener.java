/*
 * Handles taps on an emoticon grid by editing whichever of two fields, title or content, has
 * focus. An item with a negative drawable id acts as backspace: it removes a whole bracketed code
 * tag that ends at the cursor, or else one character. Any other item inserts its code text drawn
 * as an image, after a length check for the focused field.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ExpressionGridClickListener implements AdapterView.OnItemClickListener {
    private final GridView gridView;
    private final EditText titleEdit;
    private final EditText contentEdit;
    private final Context context;

    ExpressionGridClickListener(GridView gridView, EditText titleEdit, EditText contentEdit, Context context) {
        this.gridView = gridView;
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
        this.context = context;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition goes through the grid's adapter, so this cast holds only if that
        // adapter returns Expression objects.
        Expression expression = (Expression) gridView.getItemAtPosition(position);
        Editable editable = null;
        int curPosition = 0;
        if (titleEdit.isFocused()) {
            curPosition = titleEdit.getSelectionStart();
            editable = titleEdit.getEditableText();
        } else if (contentEdit.isFocused()) {
            curPosition = contentEdit.getSelectionStart();
            editable = contentEdit.getEditableText();
        }
        // Nothing to do if neither field has focus, because editable is still null.
        if (editable == null) {
            return;
        }
        // getSelectionStart can return -1 when there is no cursor, so the prefix is clamped to
        // start at zero.
        String subStr = editable.toString().substring(0, Math.max(curPosition, 0));
        if (expression.getDrableId() < 0) {
            if (curPosition > 0) {
                boolean flag = false;
                // A tag is "[#n]" or "[#nn]" with n from 1 to 99, so every match is four or five
                // characters long.
                Pattern pattern = Pattern.compile("\\[#[1-9][0-9]?\\]");
                Matcher matcher = pattern.matcher(subStr);
                // The search starts at most five characters before the cursor, and the match must
                // end exactly at the cursor. For "ab[#12]" the search starts at 2, finds "[#12]"
                // and deletes five characters; for "abc[#3]" it finds "[#3]" at 3 and deletes
                // four. A prefix of exactly four characters is scanned from 0 because length - 5
                // would be negative.
                if (subStr.length() >= 4) {
                    if (subStr.length() == 4) {
                        if (matcher.find(subStr.length() - 4)) {
                            String matchStr = matcher.group();
                            if (subStr.substring(subStr.length() - matchStr.length(), subStr.length()).equals(matchStr)) {
                                flag = true;
                                editable.delete(curPosition - matchStr.length(), curPosition);
                            }
                        }
                    } else if (matcher.find(subStr.length() - 5)) {
                        String matchStr = matcher.group();
                        if (subStr.substring(subStr.length() - matchStr.length(), subStr.length()).equals(matchStr)) {
                            flag = true;
                            editable.delete(curPosition - matchStr.length(), curPosition);
                        }
                    }
                }
                // With no tag ending at the cursor, one character is removed; the curPosition > 0
                // check keeps the start index non-negative.
                if (!flag) {
                    editable.delete(curPosition - 1, curPosition);
                }
            }
        } else {
            //插入标题不能超过38字
            if (titleEdit.isFocused() && (titleEdit.getText().toString().length()
                    + expression.getCode().length()) * 1.5 > 57) {
                // With the 1.5 factor, a 35-character title plus a 4-character code gives 58.5 and
                // is rejected, while 34 plus 4 gives exactly 57 and is allowed.
                return;
            }
            //插入内容不能超过1w字
            if (contentEdit.isFocused() && (contentEdit.getText().toString().length()
                    + expression.getCode().length()) > 10000) {
                return;
            }
            // The span covers the whole code string, so the field stores the code text that the
            // delete branch can later match, but it displays the decoded bitmap.
            ImageSpan imageSpan = new ImageSpan(BitmapFactory.decodeResource(context.getResources(), expression.getDrableId()));
            SpannableString spannableString = new SpannableString(expression.getCode());
            spannableString.setSpan(imageSpan, 0, expression.getCode().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A cursor at or past the end, or -1, appends instead of inserting.
            if (curPosition < 0 || curPosition >= editable.length()) {
                editable.append(spannableString);
            } else {
                editable.insert(curPosition, spannableString);
            }
        }
    }
}
