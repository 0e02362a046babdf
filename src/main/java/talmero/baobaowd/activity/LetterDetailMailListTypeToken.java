/*
 * Gson type token that carries the generic type List<Mail>, which GsonHelper needs to parse the
 * mail list result.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Mail;

import java.util.List;

final class LetterDetailMailListTypeToken extends TypeToken<List<Mail>> {
	final LetterDetailLoadMailsThread owner;

	LetterDetailMailListTypeToken(LetterDetailLoadMailsThread letterdetailloadmailsthread) {
		super();
		owner = letterdetailloadmailsthread;
	}
}
