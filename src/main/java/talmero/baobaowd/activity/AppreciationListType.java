/*
 * Gson type token so the received-thanks result can be parsed into a List of Appreciation despite
 * type erasure.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Appreciation;

import java.util.List;

final class AppreciationListType extends TypeToken<List<Appreciation>>
{
    final AppreciationResultHandler outer;

    AppreciationListType(AppreciationResultHandler outer) {
        this.outer = outer;
    }
}
