/*
 * UI-side step after BoardsLoadThread. On success it loads the default boards and passes them,
 * with the fetched boards, to the fragment's addBoardList. It then refreshes the board display and
 * logs the start and end times.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.util.DefaultDataHelper;

final class BoardsLoadTask implements Runnable {
  final BoardsLoadThread thread;

  BoardsLoadTask(BoardsLoadThread thread) {
    this.thread = thread;
  }

  @Override
  public final void run() {
    // A null result or a code other than "0" leaves the boards untouched.
    if(thread.result != null && thread.result.getCode().equals("0")){
      System.out.println("GetBoardsThread  begin=="+System.currentTimeMillis());
      thread.cachedBoards = DefaultDataHelper
          .getDefaultBoard(BaoBaoWDApplication.context);
      thread.fragment.addBoardList(
          BaoBaoWDApplication.context, thread.boards, thread.cachedBoards);
      thread.fragment.refreshBoard();
      System.out.println("GetBoardsThread end=="+System.currentTimeMillis());
    } 
  }
}
