package talmero.baobaowd.db;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.entity.CateItem;

import java.util.List;

/**
 * Gives Gson the type of a menu's stored childData: the CateItem list that fills
 * LocalMenu.subDataList (the JSON stored by insertShopMenuChildData).
 */
final class LocalMenuListType extends TypeToken<List<CateItem>> {
}
