/*
 * Shows a conversation as Mail rows, each drawn either as the current user's message or as the
 * other party's. Every row contains both halves. getView compares the sender's uid with that of
 * the user captured in the constructor, shows one half and hides the other. Message text goes
 * through ExpressionHelper before display, and avatars load through UserHelper. Click and
 * long-click listeners are built anew on each bind, so a recycled row always acts on its current
 * mail and sender.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Mail;
import talmero.baobaowd.data.User;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class LetterDetailAdapter extends BaseAdapter {
	Context mContext;
	User mUser;
	/**
	 * The backing list is used directly; changes to it appear once the adapter is notified that
	 * its data changed.
	 */
	List<Mail> mDataList;

	private boolean downloading;

	public LetterDetailAdapter(List<Mail> items, Context context) {
		mDataList = items;
		mContext = context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Mail mail = mDataList.get(position);
		HolderView baseHolderView = null;
		// A row is inflated only when none is recycled. Its holder keeps both the own-message and
		// the other-message views, since a recycled row may switch sides.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.letterdetail_adapter, null);
			baseHolderView = new HolderView();
			// view
			baseHolderView
					.setMyValueLayout((RelativeLayout) convertView
							.findViewById(R.id.letterdetailadapter_myvaluelayout));
			baseHolderView
					.setOtherValueLayout((RelativeLayout) convertView
							.findViewById(R.id.letterdetailadapter_othervaluelayout));
			baseHolderView.setMyValueTv((TextView) convertView
					.findViewById(R.id.letterdetailadapter_myvaluetv));
			baseHolderView.setOtherValueTv((TextView) convertView
					.findViewById(R.id.letterdetailadapter_othervaluetv));
			// imageview
			baseHolderView.setMyAvatarIv((ImageView) convertView
					.findViewById(R.id.letterdetailadapter_myavataar));
			baseHolderView.setOtherAvatarIv((ImageView) convertView
					.findViewById(R.id.letterdetailadapter_otheravataar));
			// layout
			baseHolderView.setMyLayout((RelativeLayout) convertView
					.findViewById(R.id.letterdetailadapter_mylayout));
			baseHolderView.setOtherLayout((LinearLayout) convertView
					.findViewById(R.id.letterdetailadapter_otherlayout));

			// time
			baseHolderView.setTimeTv((TextView) convertView
					.findViewById(R.id.knowledgeadapter_timetv));

			convertView.setTag(baseHolderView);

		} else {
			baseHolderView = (HolderView) convertView.getTag();
		}
		// The time is set before the side is chosen because a single time view serves both halves.
		baseHolderView.getTimeTv().setText(
				DateHelper.getRoleTime(mail.getPostTime()));
		User user = mail.getFromUser();
		// A message counts as the current user's only when it has a sender with the same uid. With
		// current uid u1, a mail from u1 uses myLayout, while a mail from u2 or with no sender
		// uses otherLayout.
		if (user != null && user.getUid().equals(mUser.getUid())) {
			// Both visibilities are set on every bind, so a recycled row never shows both halves
			// or keeps the side of its previous mail.
			baseHolderView.getMyLayout().setVisibility(View.VISIBLE);
			baseHolderView.getOtherLayout().setVisibility(View.GONE);
			CharSequence content = ExpressionHelper.getShowexpressionText(mContext,
					mail.getContent());
			baseHolderView.getMyValueTv().setText(content);
			// The own-message bubble gets LetterLongClickListener, while the other side gets
			// LetterReportLongClickListener. Each is given this adapter, the holder and the mail,
			// and replaces the earlier listener on the reused view.
			baseHolderView.getMyValueLayout().setOnLongClickListener(
					new LetterLongClickListener(this, baseHolderView, mail));
			// A missing or empty profile image falls back to the bundled default avatar without
			// calling UserHelper.
			if (user.getProfileImage() != null
					&& !user.getProfileImage().equals("")) {
				UserHelper.showUserAvatar(mContext, user,
						baseHolderView.getMyAvatarIv());
			} else {
				baseHolderView.getMyAvatarIv().setImageResource(
						R.drawable.dy_defaultavatar);
			}
			baseHolderView.getMyAvatarIv().setOnClickListener(
					new LetterUserClickListener(this, user));

		} else {
			baseHolderView.getMyLayout().setVisibility(View.GONE);
			baseHolderView.getOtherLayout().setVisibility(View.VISIBLE);
			CharSequence content = ExpressionHelper.getShowexpressionText(mContext,
					mail.getContent());
			baseHolderView.getOtherValueTv().setText(content);
			baseHolderView.getOtherValueLayout().setOnLongClickListener(
					new LetterReportLongClickListener(this, baseHolderView,
							mail));
			// A message with no sender shows the default avatar.
			if (user != null && user.getProfileImage() != null
					&& !user.getProfileImage().equals("")) {
				// The default avatar is set first; UserHelper.showUserAvatar is then asked to show
				// the sender's image in the same view.
				baseHolderView.getOtherAvatarIv().setImageResource(
						R.drawable.dy_defaultavatar);
				UserHelper.showUserAvatar(mContext, user,
						baseHolderView.getOtherAvatarIv());

			} else {
				baseHolderView.getOtherAvatarIv().setImageResource(
						R.drawable.dy_defaultavatar);

			}
			// When the mail has no sender, this listener is built with a null user.
			baseHolderView.getOtherAvatarIv().setOnClickListener(
					new LetterDetailUserClickListener(this, user));

		}

		return convertView;
	}

	/**
	 * Holds both halves of a message row plus the shared time view; it is created once per
	 * inflated row and kept in its tag.
	 */
	public class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;
		// 自己
		private RelativeLayout myValueLayout;// 内容
		// 对方
		private RelativeLayout otherValueLayout;// 内容
		// 自己
		private TextView myValueTv;
		// 对方
		private TextView otherValueTv;

		// 自己
		private ImageView myAvatarIv;
		// 对方
		private ImageView otherAvatarIv;

		// 自己
		private RelativeLayout myLayout;
		// 对方
		private LinearLayout otherLayout;

		private TextView timeTv;

		public ImageView getMyAvatarIv() {
			return myAvatarIv;
		}

		public RelativeLayout getMyLayout() {
			return myLayout;
		}

		public RelativeLayout getMyValueLayout() {
			return myValueLayout;
		}

		public TextView getMyValueTv() {
			return myValueTv;
		}

		public ImageView getOtherAvatarIv() {
			return otherAvatarIv;
		}

		public LinearLayout getOtherLayout() {
			return otherLayout;
		}

		public RelativeLayout getOtherValueLayout() {
			return otherValueLayout;
		}

		public TextView getOtherValueTv() {
			return otherValueTv;
		}

		public TextView getTimeTv() {
			return timeTv;
		}

		public void setMyAvatarIv(ImageView myAvatarIv) {
			this.myAvatarIv = myAvatarIv;
		}

		public void setMyLayout(RelativeLayout myLayout) {
			this.myLayout = myLayout;
		}

		public void setMyValueLayout(RelativeLayout myValueLayout) {
			this.myValueLayout = myValueLayout;
		}

		public void setMyValueTv(TextView myValueTv) {
			this.myValueTv = myValueTv;
		}

		public void setOtherAvatarIv(ImageView otherAvatarIv) {
			this.otherAvatarIv = otherAvatarIv;
		}

		public void setOtherLayout(LinearLayout otherLayout) {
			this.otherLayout = otherLayout;
		}

		public void setOtherValueLayout(RelativeLayout otherValueLayout) {
			this.otherValueLayout = otherValueLayout;
		}

		public void setOtherValueTv(TextView otherValueTv) {
			this.otherValueTv = otherValueTv;
		}

		public void setTimeTv(TextView timeTv) {
			this.timeTv = timeTv;
		}

	}

}
