/*
 * Supplies a fixed starter list of seven Board entries, each with attention value 1 and a name
 * read from a string resource through the given Context.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Board;

import java.util.ArrayList;
import java.util.List;

public class DefaultDataHelper {
    /**
     * Builds a new list on every call. Entries keep insertion order, so board 5 comes after 16 and
     * 17 and the list is not sorted by id.
     */
    public static List<Board> getDefaultBoard(Context context){
        List<Board> boardList = new ArrayList<Board>();
        
        // The variable is reassigned to a fresh Board for each entry, so every list element is a
        // separate object.
        Board board = new Board();
        board.setBoardId(2L);
        board.setBoardName(context.getString(R.string.text_first_baby_question));
        board.setAttention((byte)1);
        boardList.add(board);
        
        board = new Board();
        board.setBoardId(3L);
        board.setBoardName(context.getString(R.string.text_menstruation_question));
        board.setAttention((byte)1);
        boardList.add(board);
        
        board = new Board();
        board.setBoardId(11L);
        board.setBoardName(context.getString(R.string.text_before_early_pregnancy));
        board.setAttention((byte)1);
        boardList.add(board);
        
        board = new Board();
        board.setBoardId(12L);
        board.setBoardName(context.getString(R.string.text_trying_baby_experience));
        board.setAttention((byte)1);
        boardList.add(board);
        
        board = new Board();
        board.setBoardId(16L);
        board.setBoardName(context.getString(R.string.text_pregnancy_question));
        board.setAttention((byte)1);
        boardList.add(board);
        
        board = new Board();
        board.setBoardId(17L);
        board.setBoardName(context.getString(R.string.text_postpartum_experience));
        board.setAttention((byte)1);
        boardList.add(board);
        
        board = new Board();
        board.setBoardId(5L);
        board.setBoardName(context.getString(R.string.text_chat_about_having_baby));
        board.setAttention((byte)1);
        boardList.add(board);
        
        return boardList;
    }
}
