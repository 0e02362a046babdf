/*
 * Captures the generic List<Board> type for Gson parsing of board lists.
 */
package talmero.baobaowd.fragment;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Board;

import java.util.List;

final class BoardListType extends TypeToken<List<Board>> {
  final BoardsLoadThread thread;

  BoardListType(BoardsLoadThread thread) {
    this.thread = thread;
  }
}
