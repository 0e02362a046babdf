/*
 * Captures the generic type List<AttentionUser> so that Gson can deserialize a JSON array into
 * that list type.
 */
package talmero.baobaowd.util;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.AttentionUser;

import java.util.List;

final class AttentionUserListTypeToken extends TypeToken<List<AttentionUser>> {
}
