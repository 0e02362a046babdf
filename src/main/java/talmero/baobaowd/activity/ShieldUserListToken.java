/*
 * Gson TypeToken subclass that carries the List<User> generic type, so gsonToObj can build a typed
 * user list.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.User;

import java.util.List;

final class ShieldUserListToken extends TypeToken<List<User>> {


    final LoadShieldUsersThread thread;

    ShieldUserListToken(LoadShieldUsersThread loadshieldusersthread) {
        thread = loadshieldusersthread;
    }
}
