/*
 * Gson type token carrying List of Subject as a generic type, with a reference to its loading
 * thread.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Subject;

import java.util.List;

final class SubjectListTypeToken extends TypeToken<List<Subject>> {

	SubjectListTypeToken(SubjectLoadThread aloadThread) {
		loadThread = aloadThread;
	}

	final SubjectLoadThread loadThread;
}
