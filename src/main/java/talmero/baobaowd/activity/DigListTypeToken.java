/*
 * Gson type token that carries the List<Dig> generic type, so JSON can be parsed into a list of
 * digs.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Dig;

import java.util.List;

final class DigListTypeToken extends TypeToken<List<Dig>> {
		
	final ShowMajibaoRunnable outer;
	
	DigListTypeToken(ShowMajibaoRunnable outer) {
		this.outer = outer;
	}		

}
