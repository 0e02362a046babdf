/*
 * Lists the boards a user can follow. findView builds the list and its adapter, starts
 * BoardsLoadThread only when a connection exists, and registers a "refresh" receiver. refresh
 * reloads the boards through BoardHelper.getBoardList. addBoardList stores boards and their
 * attachments in the database, marking boards that appear in attentionList as followed. A type-13
 * broadcast updates the follow flag of matching boards in place. Pressing back unregisters the
 * receiver and calls sendRefreshMainBroadcast with type 13.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.BoardAdapter;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.BoardDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class BoardsActivity extends BaseActivity {

    private Button mActivityBackBt;
    Dialog mProgressDialog;

    private ListView mListView;
    BoardAdapter mBoardAdapter;
    List<Board> mList;

    User mUser;

   private RefreshReceiver mRefreshReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.boards_activity);
    }

    @Override
    public void findView() {
        super.findView();

        mListView = (ListView)findViewById(R.id.lv_baby_aques_list);

        mActivityBackBt = (Button) findViewById(R.id.button_activity_head_back);
        mActivityBackBt.setOnClickListener(new BoardsCloseListener(this));
        mListView.setCacheColorHint(0);
        mList = new ArrayList<Board>();
        mBoardAdapter = new BoardAdapter(mList,this);
        mListView.setAdapter(mBoardAdapter);
        mListView.setOnItemClickListener(new BoardsItemClickListener(this));

        mUser = UserHelper.getUser();
        // With no connection no load thread starts, and the list stays empty here.
        if (NetworkStatus.getNetWorkStatus(this) > 0) {
            new BoardsLoadThread(this).start();
        }

        setReceiver();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    final void back() {
        unRegisterReceiver();
        // The same type 13 that RefreshReceiver reacts to is sent on leaving.
        BroadCastHelper.sendRefreshMainBroadcast(this, (byte) 13);
    }

    /**
     * Only the back key unregisters the receiver and broadcasts. The event is then
     * still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void refresh() {
        List<Board> newList= BoardHelper.getBoardList(this);
        // A null or empty result keeps the current items instead of clearing the list.
        if(newList!=null && newList.size()>0){
            mList.clear();
            mList.addAll(newList);
            mBoardAdapter.notifyDataSetChanged();
        }
    }

    // stores boards and their attachments in one transaction, flagging the followed ones
    final void addBoardList(Context context, List<Board> list, List<Board> attentionList) {
        BoardDBHelper dbHelper = null;
        AttachmentDBHelper adbHelper = null;
        try {
            // For a null or empty list no helpers are opened and no transaction begins, so the
            // finally block has nothing to close.
            if (list != null && list.size() > 0) {
                dbHelper = new BoardDBHelper(context,TableConstants.TABLE_BOARD);
                adbHelper = new AttachmentDBHelper(context,TableConstants.TABLE_ATTACHMENT);
                dbHelper.beginTransaciton();
                for (int i = 0; i < list.size(); i++) {
                    Board board = list.get(i);

                    // Linear search of attentionList for each board. A board not found there keeps
                    // its attention value as it came in.
                    if(isAttention(board.getBoardId(), attentionList)){
                        board.setAttention((byte)1);
                    }
                    dbHelper.insert(board);
                    List<Attachment> attachmentList = board.getAttachmentList();
                    if(attachmentList!=null && attachmentList.size()>0){
                        for(Attachment attachment:attachmentList){
                            // Attachments whose id already exists are skipped, so loading the same
                            // boards twice inserts each attachment once. New ones are linked to
                            // their board before insert.
                            if(!adbHelper.isExist(attachment.getAttId())){
                                attachment.setBoardId(board.getBoardId());
                                adbHelper.insert(attachment);
                            }
                        }
                    }
                }
                // An exception in the loop skips this line, so the transaction ends in finally
                // without being marked successful.
                dbHelper.setTransactionSuccessful();
            }

        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if(dbHelper != null){
                // The transaction is ended before the helper is closed. The finally block runs on
                // both the success and the exception path.
                dbHelper.endTransaction();
                dbHelper.closeDB();
            }
            if(adbHelper != null){
                adbHelper.closeDB();
            }
        }
    }

    private boolean isAttention(Long boardId,List<Board> attentionList){
        if(attentionList!=null && attentionList.size()>0){
            for(Board aBoard:attentionList){
                // equals compares the Long ids by value. Comparing them with == would compare
                // object references.
                if(aBoard.getBoardId().equals(boardId)){
                    return true;
                }
            }
        }
        return false;
    }

    private void setReceiver(){
        try {
            if(mRefreshReceiver == null){
                mRefreshReceiver = new RefreshReceiver();
                registerReceiver(mRefreshReceiver, new IntentFilter("refresh"), Manifest.permission.BROADCAST, null);
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
    }

    private void unRegisterReceiver(){
        // The null check makes a second call harmless. Unlike setReceiver, this method has no
        // try/catch, and back() is its only caller.
        if(mRefreshReceiver != null){
            unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart("订阅列表");
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("订阅列表");
	}

    public class RefreshReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
            // Read before the type check. A null board sends the intent to the return branch even
            // when the type is 13.
            Board broadcastBoard = intent.getParcelableExtra("Board");
            // 13: a board's follow state changed
            if (refreshType == 13 && broadcastBoard != null) {
                for(Board board:mList){
                    // No break here, so every board with this id gets the new flag.
                    if(board.getBoardId().equals(broadcastBoard.getBoardId())){
                        board.setAttention(broadcastBoard.getAttention());
                    }
                }
                mBoardAdapter.notifyDataSetChanged();
            }else{
                return;
            }

        }

    }

}
