/*
 * Serves as a base for pager page helpers, sharing a context, a type code, a list view and the
 * current user. Its hook methods do nothing by default, and initView returns null.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.UserHelper;

public class BaseKindPagerViewHelper{

    Context mContext;
    int mType;
    CustomListView mListView;
    public User mUser;
    /**
     * Starts as false; this class never changes it.
     */
    public boolean isinit=false;
    
    public BaseKindPagerViewHelper(Context context,int type) {
        mContext=context;
        mType=type;
        mUser=UserHelper.getUser();
    }
    
    /**
     * Returns null by default.
     */
    public View initView(){
        return null;
    }
    
    public void initData(){}
    
    public void changeUserRefresh(){}

    /**
     * Reloads the user from UserHelper, replacing the value read in the constructor.
     */
    public void initializeUser() {
        mUser=UserHelper.getUser();  
    }

    public int getType() {
        return mType;
    }
    
}
