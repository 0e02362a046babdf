/*
 * Runs after AdoptCountThread finishes, on the handler's thread. It parses the thread's result
 * JSON into a map and writes the formatted "accCount" value into the fragment's mAdoptTv.
 */
package talmero.baobaowd.fragment;

import com.google.gson.Gson;

import talmero.baobaowd.R;
import talmero.baobaowd.gson.GsonFactory;

import java.lang.reflect.Type;
import java.util.HashMap;

final class AdoptCountUiTask implements Runnable {
  final AdoptCountThread thread;

  AdoptCountUiTask(AdoptCountThread thread) {
    this.thread = thread;
  }

  @Override
  public final void run() {
    // Does nothing on a null result, a code other than "0", or a fragment that is no longer
    // attached to an activity.
    if(thread.result != null && thread.result.getCode().equals("0") && thread.fragment.getActivity() != null){
      Gson gson = GsonFactory.getGsonInstance();
      Type mapType = new AdoptCountMapType(this).getType();
      HashMap<String, Integer> map = gson.fromJson(thread.result.getResult(), mapType);
      // A missing "accCount" key or an unparseable body leaves the text view unchanged.
      if(map != null && map.get("accCount") != null){
        String adoptFormatStr = thread.fragment.getString(R.string.adoptdetailhint);
        String adoptStr = String.format(adoptFormatStr, map.get("accCount"));
        thread.fragment.mAdoptTv.setText(adoptStr);
      }
    } 
  }
}
