/*
 * Shows the followed boards in a grid, on a root view that is inflated once and then reused.
 * refreshBoard falls back to default boards and starts a background load when nothing is followed.
 * addBoardList writes a fetched board list and its attachments to the database, and
 * changeUserRefresh renames two user-dependent boards and broadcasts a refresh. mInit is set after
 * the first view setup, cleared in onDestroy, and gates changeUserRefresh and isLive.
 */
package talmero.baobaowd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.BoardDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DefaultDataHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class CommunityFragment extends Fragment {

	private LinearLayout mPartLayout;
	private TextView mSubMoreTv;
	private View mRoot = null;
	private boolean mInit = false;

	/**
	 * Stores every board, flagged as followed when its id appears in attentionLb, plus each
	 * attachment not yet in the attachment table, tagged with its board's id. A null or empty list
	 * returns before any helper is opened.
	 */
	final void addBoardList(Context context, List<Board> lb,
			List<Board> attentionLb) {
		if (lb == null || lb.size() <= 0) {
			return;
		}
		BoardDBHelper helper = null;
		AttachmentDBHelper dbHelper = null;
		try {
			helper = new BoardDBHelper(context, TableConstants.TABLE_BOARD);
			dbHelper = new AttachmentDBHelper(context,
					TableConstants.TABLE_ATTACHMENT);
			helper.beginTransaciton();
			for (int i = 0; i < lb.size(); i++) {
				Board board = lb.get(i);
				if (isAttention(board.getBoardId(), attentionLb)) {
					board.setAttention((byte) 1);
				}
				helper.insert(board);
				List<Attachment> la = board.getAttachmentList();
				if (la != null && la.size() > 0) {
					for (Attachment att : la) {
						if (!dbHelper.isExist(att.getAttId())) {
							att.setBoardId(board.getBoardId());
							dbHelper.insert(att);
						}
					}
				}
			}
			// This line is reached only when every insert succeeded. An exception skips it and is
			// logged, and the finally block still ends the transaction and closes both helpers.
			helper.setTransactionSuccessful();
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			if (helper != null) {
				helper.endTransaction();
				helper.closeDB();
			}
			if (dbHelper != null) {
				dbHelper.closeDB();
			}
		}
	}

	private void initData() {
		mPartLayout = (LinearLayout) mRoot
				.findViewById(R.id.ll_fragment_community);
		mSubMoreTv = (TextView) mRoot
				.findViewById(R.id.tv_fragment_community_sub_more);
		mSubMoreTv.setOnClickListener(new OpenBoardsListener(this));
		refreshBoard();
		// initData runs only from onCreateView when the root is first inflated, so this flag marks
		// that the views exist.
		mInit = true;
	}

	private boolean isAttention(Long boardId, List<Board> list) {
		if (list != null && list.size() > 0) {
			for (Board board : list) {
				if (board.getBoardId().equals(boardId)) {
					return true;
				}
			}
		}
		return false;
	}

	public void changeUserRefresh() {
		// Does nothing until initData has run, and again after onDestroy.
		if (mInit) {
			System.out.println("kindboard   changeUserRefreshbegin ="
					+ System.currentTimeMillis());
			User user = UserHelper.getUser();
			// same-city board
			Board sameAreaBoard = BoardHelper.getBoardSelfByBoardId(
					BaoBaoWDApplication.context, 16L);
			if (sameAreaBoard != null) {
				String temp = UserHelper.getSameCity(UserHelper
						.getCityStr(user.getCity()));
				// The city board is renamed only when a same-city name is found; the age board
				// below is renamed unconditionally.
				if (!TextUtils.isEmpty(temp)) {
					sameAreaBoard.setBoardName(temp);
					BoardHelper.updateBoard(BaoBaoWDApplication.context,
							sameAreaBoard);
				}
			}
			// same-age board
			Board sameAgeBoard = BoardHelper.getBoardSelfByBoardId(
					BaoBaoWDApplication.context, 17L);
			if (sameAgeBoard != null) {
				sameAgeBoard.setBoardName(UserHelper.getSameAge(user
						.getBabyBirthday()));
				BoardHelper.updateBoard(BaoBaoWDApplication.context,
						sameAgeBoard);
			}
			BroadCastHelper.sendRefreshMainBroadcast(
					BaoBaoWDApplication.context, (byte) 13);
			System.out.println("kindboard   changeUserRefreshend ="
					+ System.currentTimeMillis());
		}
	}

	public boolean isLive() {
		return mInit;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mRoot == null) {
			mRoot = inflater.inflate(R.layout.fragment_community, container,
					false);
			initData();
		}
		// The reused root may still be attached to the container of an earlier view creation, and
		// a view can have only one parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) mRoot.getParent();
		if (parent != null) {
			parent.removeView(mRoot);
		}
		return mRoot;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mInit = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Both this fragment and FoundFragment report page timing under the same page name.
		MobclickAgent.onPageEnd("发现");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("发现");
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void refreshBoard() {
		if (getActivity() != null) {
			List<Board> list = BoardHelper
					.getAttentionBoardList(BaoBaoWDApplication.context);
			// With nothing followed, the default boards are shown at once, and if the network
			// status is positive BoardsLoadThread is started to fetch the real list.
			if (list == null || list.size() == 0) {
				list = DefaultDataHelper.getDefaultBoard(getActivity());
				if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
					new BoardsLoadThread(this).start();
				}
			}
			// Cell width is half the screen width and height is 60dp in pixels; on a
			// 1080-pixel-wide screen each cell is 540 pixels wide.
			int width = ToastHelper.getScreenWidth(getActivity()) / 2;
			int height = ConversionHelper.dipToPx(60, getActivity());
			BoardHelper.refreshBoardLayout2(getActivity(), mPartLayout, 2,
					width, height, list);
		}
	}
}
