/*
 * Static helpers that read and write forum boards through the board, attachment and user database
 * helpers, then turn boards into views, images and activity launches. Every database method opens
 * its own helper, catches any exception, logs it with LogFile.SaveExceptionLog and closes the
 * helper in finally, so callers get null, false or no effect on failure instead of an exception.
 * The board grid is built by refreshBoardLayout2, which uses setBoardIv for each tile's picture
 * and attaches click listeners. Board ids 1 and 11 choose special activities and pictures, and
 * several methods hold their own id-to-resource tables.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.MusicActivity;
import talmero.baobaowd.activity.NewTopicsActivity;
import talmero.baobaowd.activity.QuestionActivity;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.AttachmentDBHelper;
import talmero.baobaowd.db.BoardDBHelper;
import talmero.baobaowd.db.TableConstants;
import talmero.baobaowd.db.UserDBHelper;
import talmero.baobaowd.help.LogFile;

import java.util.List;

public class BoardHelper {
    /**
     * Reads only the board row. Unlike getBoardByBoardId, it leaves the attachment and moderator
     * lists unset, so it is the lighter call when only fields such as the name are needed. It
     * returns null if the row is missing or the lookup throws.
     */
    public static Board getBoardSelfByBoardId(Context context, long boardId) {
    	Board board=null;
        BoardDBHelper dbh = null;
        try {
            dbh = new BoardDBHelper(context,
                    TableConstants.TABLE_BOARD);
            board = dbh.getBoardSelfByBoardId(boardId);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (dbh != null) {
                dbh.closeDB();
            }
        }
        return board;
    }
    /**
     * Builds a full board: the board row, then its attachments, then its moderators as User
     * objects. All three helpers are closed in finally, each one only if its constructor
     * succeeded.
     */
    public static Board getBoardByBoardId(Context context, long boardId) {
        Board board = null;
        BoardDBHelper dbh = null;
        AttachmentDBHelper attachmentDBHelper = null;
        UserDBHelper userDBHelper = null;
        try {
            dbh = new BoardDBHelper(context,
                    TableConstants.TABLE_BOARD);
            attachmentDBHelper = new AttachmentDBHelper(context,
                    TableConstants.TABLE_ATTACHMENT);
            userDBHelper = new UserDBHelper(context,
                    TableConstants.TABLE_USER);
            // If this throws, or the row is missing, the attachment and user helpers stay unused
            // and null is returned.
            board = dbh.getBoardSelfByBoardId(boardId);
            if (board != null) {
                // A throw here or in the moderator lookup is caught below, yet the board read
                // above is still returned, partly filled.
                List<Attachment> attachmentList = attachmentDBHelper.getAttachmentsByBoardId(boardId);
                if (attachmentList != null) {
                    board.setAttachmentList(attachmentList);
                }
                // moderators are stored as a uid string on the board
                if (!TextUtils.isEmpty(board.getModeratorIds())) {
                    // The whole moderator id string goes to getUserListByUid in a single call, so
                    // that method is what splits it into uids.
                    board.setMasterList(userDBHelper.getUserListByUid(board.getModeratorIds()));
                }
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (dbh != null) {
                dbh.closeDB();
            }
            if (attachmentDBHelper != null) {
                attachmentDBHelper.closeDB();
            }
            if (userDBHelper != null) {
                userDBHelper.closeDB();
            }
        }
        return board;
    }
    /**
     * Stores a batch of boards inside one transaction. A null or empty list returns at once,
     * without opening the database.
     */
    public static void addBoardList(Context context,
            List<Board> boardList) {
        if (boardList != null && boardList.size() > 0) {
            BoardDBHelper dbh = null;
            try {
                dbh = new BoardDBHelper(context,
                        TableConstants.TABLE_BOARD);
                // setTransactionSuccessful below is reached only if every insert returns without
                // throwing. endTransaction runs in finally in both cases, and always before
                // closeDB. If the constructor throws, dbh stays null and neither call is made.
                dbh.beginTransaciton();
                for (Board board : boardList) {
                     dbh.insert(board);
                }
                dbh.setTransactionSuccessful();
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            } finally {
                if (dbh != null) {
                    dbh.endTransaction();
                    dbh.closeDB();
                }
            }
        }
    }
    /**
     * Unlike addBoardList, there is no transaction. Each user is written on its own through
     * UserHelper.insertOrUpdateUser. A throw on one user ends the loop, and this method does not
     * undo the calls made before it.
     */
    public static void addUserList(Context context,
            List<User> userList) {
        if (userList != null && userList.size() > 0) {
            UserDBHelper userDBHelper = null;
            try {
                userDBHelper = new UserDBHelper(context,
                        TableConstants.TABLE_USER);
                for (int i = 0; i < userList.size(); i++) {
                    UserHelper.insertOrUpdateUser(userDBHelper, userList.get(i));
                }
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            } finally {
                if (userDBHelper != null) {
                    userDBHelper.closeDB();
                }
            }
        }
    }
    
    /**
     * Clears the board table through the helper's deleteAll. Errors are only logged.
     */
    public static void deleteAllBoard(Context context) {
        BoardDBHelper dbh = null;
        try {
            dbh = new BoardDBHelper(context,
                    TableConstants.TABLE_BOARD);
            dbh.deleteAll();
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (dbh != null) {
                dbh.closeDB();
            }
        }
    }
    /**
     * Removes board attachments through AttachmentDBHelper.deleteBoardAttachment. Nothing is read
     * back: the method returns null on every path.
     */
    public static Board deleteBoardAttachment(Context context) {
        AttachmentDBHelper dbh = null;
        try {
            dbh = new AttachmentDBHelper(context,
                    TableConstants.TABLE_ATTACHMENT);
            dbh.deleteBoardAttachment();
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (dbh != null) {
                dbh.closeDB();
            }
        }
        return null;
    }
    /**
     * The board list is null when the query throws. Callers such as refreshBoardLayout2 iterate
     * without a null check, so they must guard against it.
     */
    public static List<Board> getBoardList(Context context) {
        List<Board> boardList = null;
        BoardDBHelper dbh = null;
        try {
            dbh = new BoardDBHelper(context,
                    TableConstants.TABLE_BOARD);
            boardList = dbh.getBoardList(context);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (dbh != null) {
                dbh.closeDB();
            }
        }
        return boardList;
    }
    /**
     * Same pattern as getBoardList. The selection is whatever BoardDBHelper.getAttentionBoardList
     * returns.
     */
    public static List<Board> getAttentionBoardList(Context context) {
        List<Board> boardList = null;
        BoardDBHelper dbh = null;
        try {
            dbh = new BoardDBHelper(context,
                    TableConstants.TABLE_BOARD);
            boardList = dbh.getAttentionBoardList(context);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (dbh != null) {
                dbh.closeDB();
            }
        }
        return boardList;
    }
    
    /**
     * Returns false both when the board is absent and when the check throws, so the two cases
     * can't be told apart here.
     */
    public static boolean isBoardExist(Context context, long boardId) {
        BoardDBHelper dbh = null;
        boolean isExist = false;
        try {
            dbh = new BoardDBHelper(context,
                    TableConstants.TABLE_BOARD);
            isExist = dbh.isExist(boardId);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        } finally {
            if (dbh != null) {
                dbh.closeDB();
            }
        }
        return isExist;
    }
    /**
     * A null board returns false without opening the database. Otherwise the result is true only
     * when getBoardAttention returns a non-null board for this board's id.
     */
    public static boolean isBoardAttention(Context context, Board board) {
        boolean isExist = false;
        if(board!=null){
            BoardDBHelper dbh = null;
            try {
                dbh = new BoardDBHelper(context,
                        TableConstants.TABLE_BOARD);
                Board resultlist=dbh.getBoardAttention(board.getBoardId());
                if(resultlist!=null){
                    isExist =true;
                }
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            } finally {
                if (dbh != null) {
                    dbh.closeDB();
                }
            }
        }
        return isExist;
    }
    /**
     * A null board is ignored. Update failures are only logged.
     */
    public static void updateBoard(Context context,
            Board board) {
        if (board != null) {
            BoardDBHelper dbh = null;
            try {
                dbh = new BoardDBHelper(context,
                        TableConstants.TABLE_BOARD);
                dbh.update(board);
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
            } finally {
                if (dbh != null) {
                    dbh.closeDB();
                }
            }
        }
    }
    
    /**
     * Makes a divider view painted with R.color.line_color. isV true gives a vertical line: width
     * is size and height fills the parent. false swaps these, giving a horizontal line whose
     * height is size.
     */
    private static View getLine(Context context, int size, boolean isV) {
        View view = new View(context);
        LayoutParams lp = new LayoutParams(size,
                LayoutParams.MATCH_PARENT);
        if (!isV) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    size);
        }
        view.setLayoutParams(lp);
        view.setBackgroundColor(context.getResources().getColor(
                R.color.line_color));
        return view;
    }
    /**
     * Rebuilds the board grid. Tiles are width by height, grouped into horizontal rows of column
     * tiles, with a divider 10dp high added after each row. column must be positive, because it is
     * the modulus. Example: 7 boards with column 3 start new rows at i = 0, 3 and 6. That gives
     * rows of 3, 3 and 1 tiles, each followed by a divider. The list must not be null.
     */
    public static void refreshBoardLayout2(Context mContext,
            LinearLayout boardLayout, int column, int width, int height,
            List<Board> boardList) {// 更新版块显示
        int diame = ConversionHelper.dipToPx(10, mContext);
        LinearLayout layout = null;
        // Clears the old children without requesting a layout of its own. The addView calls that
        // follow do request one.
        boardLayout.removeAllViewsInLayout();

        LayoutParams pm = new LayoutParams(width, height);

        for (int i = 0; i < boardList.size(); i++) {
            Board board = boardList.get(i);
            // A new row starts every column items. layout always points at the current row when
            // layout.addView runs below, since i = 0 starts the first row.
            if (i == 0 || i % column == 0) {
                layout = new LinearLayout(mContext);
                LayoutParams lp = new LayoutParams(
                        LayoutParams.MATCH_PARENT, height);
                layout.setLayoutParams(lp);
                boardLayout.addView(layout);

                // The divider goes in right after its row is added, so it sits below that row and
                // above the next one.
                boardLayout.addView(BoardHelper.getLine(mContext, diame,
                        false));

            }
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                    R.layout.list_board_item, null);
            view.setLayoutParams(pm);
            RelativeLayout ll_bg = (RelativeLayout) view
                    .findViewById(R.id.ll_bg);

            ImageView tv_board_bg = (ImageView) view
                    .findViewById(R.id.tv_board_bg);
            setBoardIv(tv_board_bg, board, mContext);

            // Both the inner ll_bg area and the item root get a listener for the same board, so a
            // tap on either area reaches the board.
            setLayoutClickListenter(ll_bg, board, mContext);

            setLayoutClickListenter(view, board, mContext);

            TextView tv_board_name = (TextView) view
                    .findViewById(R.id.tv_board_name);
            tv_board_name.setText(board.getBoardName());

            TextView tv_board_post_num = (TextView) view
                    .findViewById(R.id.tv_board_post_num);
            // The count is followed directly by the R.string.Feed text. For example, 25 feeds
            // shows "25" and then that string.
            tv_board_post_num.setText(board.getFeedCount() + mContext.getString(R.string.Feed));

            layout.addView(view);
        }
    }
    private static void setLayoutClickListenter(View view,
            Board board, Context context) {
        view.setOnClickListener(new BoardClickListener(board, context));
    }
    /**
     * Chooses the target screen from the board id. Id 1 opens QuestionActivity with no extras. Id
     * 11 opens MusicActivity with only the id under "BoardId". Any other id opens
     * NewTopicsActivity with the whole Board under "Board".
     */
    public static void goBoardActivity(Board board, Context context) {
        Intent intent;
        if (board.getBoardId().longValue() == 1L) {
            intent = new Intent(context,
                    QuestionActivity.class);
        } else {
            intent = new Intent();
            if (board.getBoardId().longValue() == 11L) {
                intent.setClass(context, MusicActivity.class);
                intent.putExtra("BoardId", board.getBoardId());
            } else {
                intent.setClass(context,
                        NewTopicsActivity.class);
                intent.putExtra("Board", board);
            }
        }
        context.startActivity(intent);
    }
    /**
     * Same routing as goBoardActivity, for callers that only have an id. For other boards, the
     * Board is first loaded with its attachments and moderators. If that load finds nothing or
     * fails, the "Board" extra is null.
     */
    public static void goBoardActivityById(long boardId, Context context) {
        Intent intent = new Intent();
        if (boardId == 1L) {
            intent.setClass(context, QuestionActivity.class);
        } else if (boardId == 11L) {
            intent.setClass(context, MusicActivity.class);
            intent.putExtra("BoardId", boardId);
        } else {
            Board board = getBoardByBoardId(context,boardId);
            intent.setClass(context, NewTopicsActivity.class);
            intent.putExtra("Board", board);
        }
        context.startActivity(intent);
    }
    
    /**
     * Prefers the first attachment's image, loaded through the shared ImageLoader. The default
     * board drawable shows while loading, for an empty URL and on failure. The image is cached in
     * memory and on disk, stretched exactly to the view, drawn with 10 px rounded corners and
     * decoded as RGB_565. Boards without attachments fall back to the id-based drawable.
     */
    public static  void setBoardIv(ImageView iv,Board board,Context context){
    	List<Attachment>list=board.getAttachmentList();
    	if(list!=null&&list.size()>0){
    		Attachment att=list.get(0);
    		String url=att.getFileUrl();
    		// Stores the URL on the view under R.id.iv_bitmap, so other code can tell which image
    		// this view was asked to show.
    		iv.setTag(R.id.iv_bitmap, url);
    		DisplayImageOptions options = new DisplayImageOptions.Builder()
    		.showImageOnLoading(R.drawable.mainpart_defaultboard)
    		.showImageForEmptyUri(R.drawable.mainpart_defaultboard)
    		.showImageOnFail(R.drawable.mainpart_defaultboard).cacheInMemory(true)
    		.cacheOnDisk(true).considerExifParams(true)
    		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
    		.displayer(new RoundedBitmapDisplayer(10))
    		.bitmapConfig(Config.RGB_565).build();
    		ImageLoader.getInstance().displayImage(url, iv, options);
    	}else{
    		setBoardIv(iv, board.getBoardId());
    	}
    }
    
    /**
     * Maps ids 1, 2, 3, 5, 11, 12, 16 and 17 to their own drawables, and every other id to
     * mainpart_defaultboard. getBoardDefaultBitmap and getBoardDefaultBitmapString repeat this
     * table, so a change here must be made in all three.
     */
    public static void setBoardIv(ImageView iv, long boardId) {
        if (boardId == 1) {
            iv.setImageResource(R.drawable.mainpart_question);
        } else if (boardId == 2) {
            iv.setImageResource(R.drawable.mainpart_emotionalsky);
        } else if (boardId == 3) {
            iv.setImageResource(R.drawable.mainpart_experience);
        } else if (boardId == 5) {
            iv.setImageResource(R.drawable.mainpart_photoshow);
        } else if (boardId == 11) {
            iv.setImageResource(R.drawable.mainpart_music);
        } else if (boardId == 12) {
            iv.setImageResource(R.drawable.mainpart_food);
        } else if (boardId == 16) {
            iv.setImageResource(R.drawable.mainpart_samecity);
        } else if (boardId == 17) {
            iv.setImageResource(R.drawable.mainpart_sameage);
        } else {
            iv.setImageResource(R.drawable.mainpart_defaultboard);
        }
    }
    
    /**
     * Same id table as setBoardIv, but it decodes the drawable into a new Bitmap at full resource
     * size, for callers that need a Bitmap rather than an ImageView.
     */
    public static Bitmap getBoardDefaultBitmap(Context context,long boardId) {
        Resources res = context.getResources();
        if (boardId == 1) {
            return BitmapFactory.decodeResource(res,R.drawable.mainpart_question);
        } else if (boardId == 2) {
            return BitmapFactory.decodeResource(res,R.drawable.mainpart_emotionalsky);
        } else if (boardId == 3) {
            return BitmapFactory.decodeResource(res,R.drawable.mainpart_experience);
        } else if (boardId == 5) {
            return BitmapFactory.decodeResource(res,R.drawable.mainpart_photoshow);
        } else if (boardId == 11) {
            return BitmapFactory.decodeResource(res,R.drawable.mainpart_music);
        } else if (boardId == 12) {
            return BitmapFactory.decodeResource(res,R.drawable.mainpart_food);
        } else if (boardId == 16) {
            return BitmapFactory.decodeResource(res,R.drawable.mainpart_samecity);
        } else if (boardId == 17) {
            return BitmapFactory.decodeResource(res,R.drawable.mainpart_sameage);
        } else {
            return BitmapFactory.decodeResource(res,R.drawable.mainpart_defaultboard);
        }
    }
    
    public static String getBoardDefaultBitmapString(Context context,long boardId) {
    	String str="";
        if (boardId == 1) {
            str=String.valueOf(R.drawable.mainpart_question);
        } else if (boardId == 2) {
        	str=String.valueOf(R.drawable.mainpart_emotionalsky);
        } else if (boardId == 3) {
        	str=String.valueOf(R.drawable.mainpart_experience);
        } else if (boardId == 5) {
        	str=String.valueOf(R.drawable.mainpart_photoshow);
        } else if (boardId == 11) {
        	str=String.valueOf(R.drawable.mainpart_music);
        } else if (boardId == 12) {
        	str=String.valueOf(R.drawable.mainpart_food);
        } else if (boardId == 16) {
        	str=String.valueOf(R.drawable.mainpart_samecity);
        } else if (boardId == 17) {
        	str=String.valueOf(R.drawable.mainpart_sameage);
        } else {
        	str=String.valueOf(R.drawable.mainpart_defaultboard);
        }
        return ImageDownloader.Scheme.DRAWABLE.wrap(str);
    }
    /**
     * Gives a text label for where a post came from. A null id gives R.string.no_info. Otherwise
     * the stored board's name wins. Only when no board row is found does the fixed table below
     * apply: ids 1 to 8, 10 and 11 each have their own string, and any other id falls back to
     * no_info.
     */
    public static String getFromByBoardId(Context context, Long boardId) {
        String from;
        if (boardId == null) {
            from = context.getString(R.string.no_info);
        } else {
            // Reads only the board row, not its attachments or moderators, since only the name is
            // used.
            Board board = getBoardSelfByBoardId(context,boardId);
            if (board != null) {
                from = board.getBoardName();
            } else {
                // The ids are compared by equals on Long values, so matching depends on value, not
                // on the boxed instance.
                if (boardId.equals(new Long(1))) {
                    from = context.getString(R.string.all_from_mum_qestion);
                } else if (boardId.equals(new Long(2))) {
                    from = context.getString(R.string.all_from_pregnanc);
                } else if (boardId.equals(new Long(3))) {
                    from = context.getString(R.string.all_from_baby);
                } else if (boardId.equals(new Long(4))) {
                    from = context.getString(R.string.all_from_child);
                } else if (boardId.equals(new Long(5))) {
                    from = context.getString(R.string.all_from_study);
                } else if (boardId.equals(new Long(6))) {
                    from = context.getString(R.string.all_from_life);
                } else if (boardId.equals(new Long(7))) {
                    from = context.getString(R.string.all_from_game);
                } else if (boardId.equals(new Long(11))) {
                    from = context.getString(R.string.all_from_music);
                } else if (boardId.equals(new Long(8))) {
                    from = context.getString(R.string.all_from_book);
                } else if (boardId.equals(new Long(10))) {
                    from = context.getString(R.string.all_from_cartoon);
                } else {
                    from = context.getString(R.string.no_info);
                }
            }
        }
        return from;
    }
}
