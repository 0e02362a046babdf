/*
 * Gates ask actions on the account type: UserHelper.isGusetUser decides whether the click goes to
 * gusestUserGo or on to handleAskButtonOnClick with the view id, unlike the ask listeners that
 * skip this check.
 */
package talmero.baobaowd.fragment;

import android.view.View;

import talmero.baobaowd.util.UserHelper;

/**
 * 提问监听类。如果为游客，进行游客处理，否则进行提问操作
 */
final class TopicsAskGuestListener implements View.OnClickListener {
    final TopicsFragment fragment;

    TopicsAskGuestListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if(UserHelper.isGusetUser(this.fragment.getActivity())) {
            UserHelper.gusestUserGo(this.fragment.getActivity());
        } else {
            this.fragment.handleAskButtonOnClick(v.getId());
        }
    }
}
