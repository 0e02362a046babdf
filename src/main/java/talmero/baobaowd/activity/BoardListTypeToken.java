/*
 * Gson type token for List<Board>; subclassing keeps the generic type so Gson can build a list of
 * Board objects.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Board;

import java.util.List;

final class BoardListTypeToken extends TypeToken<List<Board>>
{

	final BoardsLoadThread loadThread;
	
	BoardListTypeToken(BoardsLoadThread loadThread)
	{
		this.loadThread = loadThread;
	}

}
