/*
 * Toggles the first button's selected state. Selecting the first button also deselects the second;
 * deselecting the first leaves the second as it is.
 */
package talmero.baobaowd.util;

import android.view.View;
import android.widget.Button;

final class ExclusiveSelectClickListener implements View.OnClickListener {
    private final Button first;
    private final Button second;

    ExclusiveSelectClickListener(Button first, Button second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void onClick(View v) {
        // For example, first on and second off gives both off. First off and second on gives first
        // on and second off.
        if (first.isSelected()) {
            first.setSelected(false);
        } else {
            first.setSelected(true);
            second.setSelected(false);
        }
    }
}
