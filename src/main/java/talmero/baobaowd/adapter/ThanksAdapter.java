/*
 * Binds Appreciation entries to rows. Each row shows the giving user's name, avatar, level icon
 * and medals, the post time, and the answer content after the user_feedback string. Child views
 * are cached in a ThanksAdapterHolderView stored as the row tag. A null user clears the
 * user-related views rather than leaving a recycled row's values in place. The current user is
 * fetched from UserHelper once, when the adapter is constructed.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Appreciation;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class ThanksAdapter extends BaseAdapter{
	private List<Appreciation> mDataList;
	Context mContext;
	private boolean downloading;
	private User mUser;
    
    public ThanksAdapter(List<Appreciation> list, Context context) {
    	this.mDataList = list;
    	this.mContext = context;
    	mUser = UserHelper.getUser();
    }
    @Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ThanksAdapterHolderView holderView;
		Appreciation appreciation = mDataList.get(position);
		if (convertView == null){
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.list_item_thanks, null);
			holderView = new ThanksAdapterHolderView(this);
			// The holder's nameTv is the from_tv view and its questionTv is thanks_tv, so the
			// holder names don't match the layout ids.
			holderView.setNameTv((TextView)convertView.findViewById(R.id.from_tv));
			holderView.setTimeTv((TextView)convertView.findViewById(R.id.time_tv));
			holderView.setAvatarIv((ImageView)convertView.findViewById(R.id.avatar_iv));
			holderView.setQuestionTv((TextView)convertView.findViewById(R.id.thanks_tv));
			holderView.setLevelIv((ImageView)convertView.findViewById(R.id.user_level));
			holderView.setMedalLayout((LinearLayout)convertView.findViewById(R.id.user_medal_layout));
			
            convertView.setTag(holderView);
		} else {
			// The tag is assumed to be a ThanksAdapterHolderView, which holds for every row
			// inflated above.
			holderView = (ThanksAdapterHolderView) convertView.getTag();
		}
		User user = appreciation.getUser();
		// A null user clears the name, avatar and level and hides the medals that the recycled row
		// last showed.
		if(user != null){
			UserHelper.setUserNameTv(user, mContext, holderView.getNameTv());
			UserHelper.showUserAvatar(mContext, user, holderView.getAvatarIv());
			UserHelper.setLevImg(user.getLevel(), holderView.getLevelIv());
			BitmapLoader.setMedalLayout(mContext,holderView.getMedalLayout(), user.getMedalIdList());
		} else {
			holderView.getNameTv().setText("");
			holderView.getAvatarIv().setImageDrawable(null);
			holderView.getLevelIv().setImageDrawable(null);
			holderView.getMedalLayout().setVisibility(View.GONE);
		}
		// The time and feedback text are written whatever the user is, so they are always current
		// for the row.
		holderView.getTimeTv().setText(DateHelper.getRoleTime(appreciation.getPostTime()));
		// String concatenation turns a null answer into the literal text "null" after the prefix.
		holderView.getQuestionTv().setText(mContext.getString(R.string.user_feedback)
				+appreciation.getAnswerContent());
		// The user may be null here, and the listener receives it unchanged.
		holderView.getAvatarIv().setOnClickListener(new ThanksUserClickListener(this,user));
		
		return convertView;
	}

}
