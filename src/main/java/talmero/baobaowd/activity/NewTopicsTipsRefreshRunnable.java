/*
 * Runs after AllTipsLoader has loaded its tip groups: it dismisses the activity's progress dialog,
 * then redraws the tag layout from those groups.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.TipsHelper;

final class NewTopicsTipsRefreshRunnable implements
        Runnable {

    final AllTipsLoader owner;

    NewTopicsTipsRefreshRunnable(AllTipsLoader newtopicsactivity1) {
        owner = newtopicsactivity1;

    }

    @Override
    public final void run() {
        // Dismissed first, so the dialog closes even when no groups arrived.
        DialogHelper.cancelProgressDialog(owner.activity.mProgressDialog);
        // A null or empty group list keeps the current tags.
        if (owner.tipsGroups != null && owner.tipsGroups.size() > 0) {
            TipsHelper.refreshTag(owner.activity,
                    owner.activity.mSortLayout, owner.tipsGroups);
        }

    }
}
