package talmero.baobaowd.db;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.entity.CateItem;

import java.util.List;

/**
 * Gives Gson the List<CateItem> type of the stored shop content JSON.
 */
final class CateItemListType extends TypeToken<List<CateItem>> {
}
