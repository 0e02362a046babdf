/*
 * Captures the generic HashMap<String, Integer> type so Gson can parse the count response in
 * AdoptCountUiTask.
 */
package talmero.baobaowd.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class AdoptCountMapType extends  TypeToken<HashMap<String, Integer>> {
  final AdoptCountUiTask callback;
  AdoptCountMapType(AdoptCountUiTask callback) {
    this.callback = callback;
  }
}
