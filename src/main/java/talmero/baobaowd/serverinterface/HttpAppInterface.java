/*
 * Base class of every server call here. A subclass constructor fills url, and may also fill
 * lNameValuePairs or reqEntity; a caller then runs connect(), getConnect() or postConnect() off
 * the UI thread. Every path goes through request(), which executes on this instance's
 * DefaultHttpClient and keeps only a 200 body, and then through toResult(), which parses that body
 * into a ResultDTO. Any failure along the way (an exception, a non-200 status, unparsable JSON or
 * a missing code) comes back as null, so callers need a single null check. The constants are
 * endpoint paths joined to PREFIX.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.GobalConstants;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 服务器接口基类。子类在构造方法里设置url（GET的参数直接拼在url上）和lNameValuePairs（POST的键值对），
 * 再调用getConnect()/postConnect()/connect()。返回服务器的ResultDTO，网络或解析失败时返回null。
 */
public class HttpAppInterface
{
	/**
	 * PREFIX is package-private rather than private so that NetHandle and SendCrashReport can
	 * build URLs that have no constant below.
	 */
	static final String PREFIX = GobalConstants.URL.DEFAULTPREFIX;

	/**
	 * Each constant is PREFIX plus a path. GET subclasses append the query themselves, for example
	 * GETUSERINFO_URL + "?uid=5&token=t&queryUid=9", while POST subclasses use the constant
	 * unchanged and put their fields in lNameValuePairs.
	 */
	protected static final String APPAWARD_URL = PREFIX + "app/award.json";
	protected static final String BBLOGIN_URL = PREFIX + "user/login.json";
	protected static final String BINDPAY_URL = PREFIX + "user/bindPay.json";
	protected static final String BINDPAYSENDCODE_URL = PREFIX + "user/bindPaySendCode.json";
	protected static final String BINDPHONE_URL = PREFIX + "user/bindPhone.json";
	protected static final String BINDPHONESENDCODE_URL = PREFIX + "user/bindPhoneSendCode.json";
	protected static final String CANCELFAVTOPIC_URL = PREFIX + "topic/cancelFav.json";
	protected static final String CANCELSHIELDUSER_URL = PREFIX + "user/cancelShield.json";
	protected static final String CHECKIN_URL = PREFIX + "task/checkIn.json";
	protected static final String CHECKVERSION_URL = PREFIX + "version/check.json";
	protected static final String CREATEFEELING_URL = PREFIX + "feeling/create.json";
	protected static final String CREATEFOLLOW_URL = PREFIX + "follow/create.json";
	protected static final String CREATEPOSTREPLY_URL = PREFIX + "topic/reply.json";
	protected static final String CREATEPOSTTOPIC_URL = PREFIX + "topic/create.json";
	protected static final String DELETEFOLLOW_URL = PREFIX + "follow/delete.json";
	protected static final String DELETELETTER_URL = PREFIX + "letter/delete.json";
	protected static final String DELETEUSERALLLETTER_URL = PREFIX + "letter/deleteAll.json";
	protected static final String EXCHANGEGIFT_URL = PREFIX + "gift/exchange.json";
	protected static final String EXCHANGEMONGY_URL = PREFIX + "gold/exchangeMoney.json";
	protected static final String EXCHANGESENDCODE_URL = PREFIX + "gold/exchangeSendCode.json";
	protected static final String FAVTOPIC_URL = PREFIX + "topic/fav.json";
	protected static final String GETALlTIPS_URL = PREFIX + "tips/all.json";
	protected static final String GETAPPLYLIST_URL = PREFIX + "apply/list.json";
	protected static final String GETAPPS_URL = PREFIX + "app/list.json";
	protected static final String GETATTENTIONUSERS_URL = PREFIX + "user/attentionUsers.json";
	protected static final String GETBOARDDETAIL_URL = PREFIX + "board/detail.json";
	protected static final String GETBOARDQUESTIONS_URL = PREFIX + "board/questions.json";
	protected static final String GETBOARDS_URL = PREFIX + "board/list.json";
	protected static final String GETCONFIG_URL = PREFIX + "config/get.json";
	protected static final String GETCOUNSELLORS_URL = PREFIX + "user/counsellors.json";
	protected static final String GETDAYARTICE_URL = PREFIX + "article/day.json";
	protected static final String GETDIGS_URL = PREFIX + "dig/list.json";
	protected static final String GETDOCTORQUESTIONS_URL = PREFIX + "question/doctor.json";
	protected static final String GETFANS_URL = PREFIX + "follow/fans.json";
	protected static final String GETFAVARTICLES_URL = PREFIX + "article/favs.json";
	protected static final String GETFAVQUESTIONS_URL = PREFIX + "question/favs.json";
	protected static final String GETFAVTOPICS_URL = PREFIX + "topic/favs.json";
	protected static final String GETFEEDS_URL = PREFIX + "feed/list.json";
	protected static final String GETFEELINGLIST_URL = PREFIX + "feeling/list.json";
	protected static final String GETFOLLOWCOUNT_URL = PREFIX + "follow/count.json";
	protected static final String GETFOLLOWS_URL = PREFIX + "follow/attentions.json";
	protected static final String GETGIFTS_URL = PREFIX + "gift/list.json";
	protected static final String GETGUESTUSERINFO_URL = PREFIX + "user/guest.json";
	protected static final String GETHOTGIFTS_URL = PREFIX + "gift/hot.json";
	protected static final String GETHOTQUESTIONS_URL = PREFIX + "question/hot.json";
	protected static final String GETINVITECOUNT_URL = PREFIX + "user/inviteCount.json";
	protected static final String GETLETTERS_URL = PREFIX + "letter/list.json";
	protected static final String GETLZTOPICREPLY_URL = PREFIX + "topic/lzReplys.json";
	protected static final String GETMAILS_URL = PREFIX + "letter/mails.json";
	protected static final String GETMAXSEQID_URL = PREFIX + "topic/maxSeqId.json";
	protected static final String GETMEDALS_URL = PREFIX + "medal/list.json";
	protected static final String GETMESSAGELIST_URL = PREFIX + "message/list.json";
	protected static final String GETMYBESTANSWERS_URL = PREFIX + "answer/myBest.json";
	protected static final String GETMYRECEIVEREPLY_URL = PREFIX + "answer/myReceive.json";
	protected static final String GETMYRECEIVETHANKS_URL = PREFIX + "answer/myThanks.json";
	protected static final String GETMYRECEIVETOPICREPLYS_URL = PREFIX + "topic/myReceiveReplys.json";
	protected static final String GETMYTOPICREPLYS_URL = PREFIX + "topic/myReplys.json";
	protected static final String GETMYTOPICS_URL = PREFIX + "topic/my.json";
	protected static final String GETNEWESTCOUNT_URL = PREFIX + "message/newestCount.json";
	protected static final String GETNEWESTQUESTIONS_URL = PREFIX + "question/newest.json";
	protected static final String GETNEWSTARS_URL = PREFIX + "user/newStars.json";
	protected static final String GETONEQUESTION_URL = PREFIX + "question/one.json";
	protected static final String GETONLINEUSERCOUNT_URL = PREFIX + "user/onlineCount.json";
	protected static final String GETORDERS_URL = PREFIX + "gift/orders.json";
	protected static final String GETOTHERANSWERS_URL = PREFIX + "answer/other.json";
	protected static final String GETOTHERBESTANSWERS_URL = PREFIX + "answer/otherBest.json";
	protected static final String GETOTHERNOBESTQUESTIONS_URL = PREFIX + "question/otherNoBest.json";
	protected static final String GETOTHERQUESTIONS_URL = PREFIX + "question/other.json";
	protected static final String GETPHOTOAUTOSMS_URL = PREFIX + "user/phoneSms.json";
	protected static final String GETPORTALS_URL = PREFIX + "portal/list.json";
	protected static final String GETQUESTIONANSWERS_URL = PREFIX + "answer/list.json";
	protected static final String GETRACEQUESTIONS_URL = PREFIX + "question/race.json";
	protected static final String GETRANKALLADOPT_URL = PREFIX + "rank/allAdopt.json";
	protected static final String GETRANKALLANSWER_URL = PREFIX + "rank/allAnswer.json";
	protected static final String GETRANKTODAYADOPT_URL = PREFIX + "rank/todayAdopt.json";
	protected static final String GETRANKTODAYANSWER_URL = PREFIX + "rank/todayAnswer.json";
	protected static final String GETRANKTODAYPOST_URL = PREFIX + "rank/todayPost.json";
	protected static final String GETRECEIVEADDRESS_URL = PREFIX + "address/get.json";
	protected static final String GETRECOMMENDQUESTIONS_URL = PREFIX + "question/recommend.json";
	protected static final String GETSEARCH_URL = PREFIX + "search/list.json";
	protected static final String GETSEARCHWORDS_URL = PREFIX + "search/words.json";
	protected static final String GETSHIELDUSERS_URL = PREFIX + "user/shieldUsers.json";
	protected static final String GETSTARS_URL = PREFIX + "user/stars.json";
	protected static final String GETSUBJECTDETAIL_URL = PREFIX + "subject/detail.json";
	protected static final String GETSUBJECTS_URL = PREFIX + "subject/list.json";
	protected static final String GETTALENTS_URL = PREFIX + "user/talents.json";
	protected static final String GETTODAYARTICLE_URL = PREFIX + "article/today.json";
	protected static final String GETTOPICDETAIL_URL = PREFIX + "topic/detail.json";
	protected static final String GETTOPICREPLY_URL = PREFIX + "topic/replys.json";
	protected static final String GETTOPICSBYMARROW_URL = PREFIX + "topic/byMarrow.json";
	protected static final String GETTOPICSBYREPLY_URL = PREFIX + "topic/byReply.json";
	protected static final String GETTOPICSBYSEND_URL = PREFIX + "topic/bySend.json";
	protected static final String GETTOPICSBYTIPS_URL = PREFIX + "topic/byTips.json";
	protected static final String GETUSERADOPTCOUNT_URL = PREFIX + "user/adoptCount.json";
	protected static final String GETUSERINFO_URL = PREFIX + "user/info.json";
	protected static final String GETUSERLEVEL_URL = PREFIX + "user/level.json";
	protected static final String GETUSERRANK_URL = PREFIX + "rank/user.json";
	protected static final String GETUSERYESTERDAYRANK_URL = PREFIX + "rank/userYesterday.json";
	protected static final String GETVIEWPICTURES_URL = PREFIX + "picture/list.json";
	/** 天气服务（百度天气接口的格式），直接返回天气JSON而不是ResultDTO */
	protected static final String GETWEATHER_URL = PREFIX + "weather";
	/**
	 * GETWEATHER_URL above, unlike its neighbours, has no ".json" suffix; GetWeather adds its own
	 * query to it.
	 */
	protected static final String GETXMPPUSER_URL = PREFIX + "user/xmpp.json";
	protected static final String PHOTOCHANGEPW_URL = PREFIX + "user/phoneChangePw.json";
	protected static final String PHOTOREGISTE_URL = PREFIX + "user/phoneRegiste.json";
	protected static final String QQLOGIN_URL = PREFIX + "user/qqLogin.json";
	protected static final String REPORT_URL = PREFIX + "user/report.json";
	protected static final String SENDADOPT_URL = PREFIX + "answer/adopt.json";
	protected static final String SENDANSWER_URL = PREFIX + "answer/create.json";
	protected static final String SENDLETTER_URL = PREFIX + "letter/send.json";
	protected static final String SENDMAIL_URL = PREFIX + "user/sendMail.json";
	protected static final String SENDTHANKS_URL = PREFIX + "answer/thanks.json";
	protected static final String SETRECEIVEADDRESS_URL = PREFIX + "address/set.json";
	protected static final String SHIELDUSER_URL = PREFIX + "user/shield.json";
	protected static final String SINAWEIBOLOGIN_URL = PREFIX + "user/sinaLogin.json";
	protected static final String USERAVATARSET_URL = PREFIX + "user/avatar.json";
	protected static final String USERBGSET_URL = PREFIX + "user/bg.json";
	protected static final String USERSET_URL = PREFIX + "user/set.json";
	protected static final String VERIFYPHOTO_URL = PREFIX + "user/verifyPhone.json";

	/**
	 * Holds whatever the subclass passed to the constructor; most subclasses pass null.
	 */
	protected Context context;

	/**
	 * Each instance creates its own client in the constructor, so the timeouts set there apply to
	 * every request this object sends.
	 */
	protected DefaultHttpClient lClient;

	/** 请求地址，GET请求的参数已拼在上面 */
	protected String url;

	/** POST的键值对 */
	protected List<NameValuePair> lNameValuePairs;

	/** 上传文件时用的multipart实体，设置后postConnect()发送它而不是键值对 */
	protected MultipartEntity reqEntity = null;

	public HttpAppInterface(Context context)
	{
		this.context = context;
		HttpParams httpParameters = new BasicHttpParams();
		// Waits at most 30 s (30 * 1000 ms) to open the connection.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
		// Waits at most 30 s between packets while reading, so a stalled response fails after that
		// time instead of hanging.
		HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);
		lClient = new DefaultHttpClient(httpParameters);
		// The list starts empty, so connect() picks GET unless a subclass adds pairs or sets
		// reqEntity.
		lNameValuePairs = new ArrayList<NameValuePair>();
	}

	/**
	 * 有POST内容（键值对或文件）时POST，否则GET。
	 */
	public ResultDTO connect()
	{
		// For example, SendMail adds one pair and UserAvatarSet sets reqEntity, so both are
		// POSTed; GetUserInfo adds neither, so it is sent as a GET.
		if (reqEntity != null || !lNameValuePairs.isEmpty())
		{
			return postConnect();
		}
		return getConnect();
	}

	/**
	 * GET url。失败（网络错误、非200、无法解析）时返回null。
	 */
	public ResultDTO getConnect()
	{
		// The URL is used exactly as built, so any GET parameters must already be encoded into it
		// by the subclass.
		return toResult(request(new HttpGet(url)));
	}

	/**
	 * 以表单（UTF-8）POST lNameValuePairs，设置了reqEntity时POST它。失败时返回null。
	 */
	public ResultDTO postConnect()
	{
		try
		{
			// The URL may carry its own query as well, as UserAvatarSet's does with uid and token.
			HttpPost httpPost = new HttpPost(url);
			// When reqEntity is set it takes priority, and any pairs in lNameValuePairs are not
			// sent.
			if (reqEntity != null)
			{
				httpPost.setEntity(reqEntity);
			}
			else
			{
				// Fields are form-encoded as UTF-8. This constructor can throw
				// UnsupportedEncodingException, which the catch below turns into null.
				httpPost.setEntity(new UrlEncodedFormEntity(lNameValuePairs, HTTP.UTF_8));
			}
			return toResult(request(httpPost));
		}
		catch (Exception e)
		{
			// The exception is logged and null is returned, which is the same contract as a
			// network failure inside request().
			LogFile.SaveExceptionLog(e);
			return null;
		}
	}

	/**
	 * 执行请求，返回状态200时的响应内容，否则返回null。
	 */
	protected String request(HttpUriRequest request)
	{
		try
		{
			// Blocks the calling thread for up to the two 30 s timeouts; NetHandle and TopicSender
			// call it from a new Thread for that reason.
			HttpResponse response = lClient.execute(request);
			// Only exactly 200 is accepted; any other status falls through to return null without
			// being logged.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				// Reads the whole body as a String, decoding it as UTF-8 when the response does
				// not declare a charset of its own.
				return EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
		}
		catch (Exception e)
		{
			// Connection errors, timeouts and read errors all end up here; they are logged and
			// then fall through to null.
			LogFile.SaveExceptionLog(e);
		}
		return null;
	}

	/**
	 * 拼在GET url上的文字参数按UTF-8编码；null发送为空。
	 */
	protected static String encode(String value)
	{
		try
		{
			// A null value becomes an empty parameter, so "&city=" + encode(null) gives "&city=".
			// Otherwise the value is form-encoded, so "a b&c" becomes "a+b%26c".
			return value == null ? "" : URLEncoder.encode(value, HTTP.UTF_8);
		}
		catch (Exception e)
		{
			// If encoding throws, the raw value is sent unencoded.
			return value;
		}
	}

	/**
	 * Converts a response body into the caller's result. It returns null for a null body, for JSON
	 * that GsonHelper cannot map, and for a result with no code, so every non-null return has a
	 * non-null getCode().
	 */
	private static ResultDTO toResult(String body)
	{
		if (body == null)
		{
			return null;
		}
		ResultDTO result = GsonHelper.gsonToObj(body, ResultDTO.class);
		// 没有code的响应当作失败
		if (result == null || result.getCode() == null)
		{
			return null;
		}
		return result;
	}
}
