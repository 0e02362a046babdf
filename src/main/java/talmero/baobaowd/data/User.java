/*
 * User record used three ways: built from server results, passed between components as a
 * Parcelable, and kept in the user table. Boxed fields stay null until set, while ints and the
 * rank long default to 0. Medal ids are held twice, as the comma-joined medalIdListStr and as
 * medalIdList. Each getter fills its form from the other on first read, and setMedalIdListStr
 * clears the list so the two never disagree. readFromParcel and writeToParcel must list the fields
 * in the same order.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息：服务器 result 经 GsonHelper 解析得到，也存于本地 user 表（UserDBHelper）。
 * Boxed fields may be null (ContentValuesUtil skips them); counts default to 0.
 */
public class User implements Parcelable {

	private Long uid;
	private String nickname;
	private Byte gender;
	private String perinatal;
	private String babyBirthday;
	private Byte babyGender;
	private String profileImage;
	private String email;
	private String password;
	private String regTime;
	private String token;
	private String deviceToken;
	/**
	 * coins, credits, the counts and level are primitives, so they read as 0, never null, when the
	 * source leaves them out.
	 */
	private int coins;
	private int credits;
	private Byte isShared;
	private Byte isSelf;
	private int questionCount;
	private int answerCount;
	private int appreciationCount;
	private Byte status;
	private String bgImageUrl;
	private Byte isCounsellor;
	private int level;
	private String deviceId;
	private int accInLastWeek;
	private int coinsYesterday;
	/** 上周采纳数排名 */
	private long accInLastWeekRank;
	private Byte followStatus;
	/**
	 * fansCount, attentionCount and ycoins start at 0, but a parcel read or a setter can still
	 * make them null.
	 */
	private Integer fansCount = 0;
	private Integer attentionCount = 0;
	private Byte isGuest;
	private String city;
	/** 勋章id，以逗号分隔 */
	private String medalIdListStr;
	private Integer ycoins = 0;
	/**
	 * Filled lazily from medalIdListStr by getMedalIdList, or from a parcel; there is no direct
	 * setter.
	 */
	private List<Integer> medalIdList;
	/** 排行榜用 */
	private int answerNum;
	private int postNum;
	private int appreciationNum;

	public User() {
	}

	public User(Parcel in) {
		readFromParcel(in);
	}

	@SuppressWarnings("unchecked")
	private void readFromParcel(Parcel in) {
		ClassLoader cl = getClass().getClassLoader();
		uid = (Long) in.readValue(cl);
		nickname = in.readString();
		gender = (Byte) in.readValue(cl);
		perinatal = in.readString();
		babyBirthday = in.readString();
		babyGender = (Byte) in.readValue(cl);
		profileImage = in.readString();
		email = in.readString();
		password = in.readString();
		regTime = in.readString();
		token = in.readString();
		deviceToken = in.readString();
		coins = in.readInt();
		credits = in.readInt();
		isShared = (Byte) in.readValue(cl);
		isSelf = (Byte) in.readValue(cl);
		questionCount = in.readInt();
		answerCount = in.readInt();
		appreciationCount = in.readInt();
		status = (Byte) in.readValue(cl);
		bgImageUrl = in.readString();
		isCounsellor = (Byte) in.readValue(cl);
		level = in.readInt();
		deviceId = in.readString();
		accInLastWeek = in.readInt();
		coinsYesterday = in.readInt();
		accInLastWeekRank = in.readLong();
		followStatus = (Byte) in.readValue(cl);
		fansCount = (Integer) in.readValue(cl);
		attentionCount = (Integer) in.readValue(cl);
		isGuest = (Byte) in.readValue(cl);
		city = in.readString();
		medalIdListStr = in.readString();
		ycoins = (Integer) in.readValue(cl);
		// The list elements are Integers, so this class's own loader is enough; a null list
		// written by writeList comes back as null.
		medalIdList = in.readArrayList(cl);
		answerNum = in.readInt();
		postNum = in.readInt();
		appreciationNum = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue keeps both the null case and the boxed type, which the casts in
		// readFromParcel rely on.
		dest.writeValue(uid);
		dest.writeString(nickname);
		dest.writeValue(gender);
		dest.writeString(perinatal);
		dest.writeString(babyBirthday);
		dest.writeValue(babyGender);
		dest.writeString(profileImage);
		dest.writeString(email);
		dest.writeString(password);
		dest.writeString(regTime);
		dest.writeString(token);
		dest.writeString(deviceToken);
		dest.writeInt(coins);
		dest.writeInt(credits);
		dest.writeValue(isShared);
		dest.writeValue(isSelf);
		dest.writeInt(questionCount);
		dest.writeInt(answerCount);
		dest.writeInt(appreciationCount);
		dest.writeValue(status);
		dest.writeString(bgImageUrl);
		dest.writeValue(isCounsellor);
		dest.writeInt(level);
		dest.writeString(deviceId);
		dest.writeInt(accInLastWeek);
		dest.writeInt(coinsYesterday);
		dest.writeLong(accInLastWeekRank);
		dest.writeValue(followStatus);
		dest.writeValue(fansCount);
		dest.writeValue(attentionCount);
		dest.writeValue(isGuest);
		dest.writeString(city);
		dest.writeString(medalIdListStr);
		dest.writeValue(ycoins);
		// Only the list form is written here as a list; medalIdListStr is written separately
		// above, so both forms arrive already filled.
		dest.writeList(medalIdList);
		dest.writeInt(answerNum);
		dest.writeInt(postNum);
		dest.writeInt(appreciationNum);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Long getUid() {
		return uid;
	}

	/** 同 getUid */
	public Long getUserId() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	/** 同 getNickname */
	public String getNickName() {
		return nickname;
	}

	public Byte getGender() {
		return gender;
	}

	public String getPerinatal() {
		return perinatal;
	}

	public String getBabyBirthday() {
		return babyBirthday;
	}

	public Byte getBabyGender() {
		return babyGender;
	}

	public String getProfileImage() {
		return profileImage;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	public String getRegTime() {
		return regTime;
	}

	public String getToken() {
		return token;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public int getCoins() {
		return coins;
	}

	public int getCredits() {
		return credits;
	}

	public Byte getIsShared() {
		return isShared;
	}

	public Byte getIsSelf() {
		return isSelf;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public int getAnswerCount() {
		return answerCount;
	}

	public int getAppreciationCount() {
		return appreciationCount;
	}

	public Byte getStatus() {
		return status;
	}

	public String getBgImageUrl() {
		return bgImageUrl;
	}

	public Byte getIsCounsellor() {
		return isCounsellor;
	}

	public int getLevel() {
		return level;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getAccInLastWeek() {
		return accInLastWeek;
	}

	public int getCoinsYesterday() {
		return coinsYesterday;
	}

	public long getAccInLastWeekRank() {
		return accInLastWeekRank;
	}

	public Byte getFollowStatus() {
		return followStatus;
	}

	public Integer getFansCount() {
		return fansCount;
	}

	public Integer getAttentionCount() {
		return attentionCount;
	}

	public Byte getIsGuest() {
		return isGuest;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Joins medalIdList with commas when only the list is set.
	 */
	public String getMedalIdListStr() {
		// Example: a list of 3 and 7 becomes "3,7", and an empty list becomes "". The result is
		// cached in the field, so later reads return the stored string. When both forms are null
		// the result is null.
		if (medalIdListStr == null && medalIdList != null) {
			medalIdListStr = TextUtils.join(",", medalIdList);
		}
		return medalIdListStr;
	}

	/**
	 * Parses medalIdListStr ("1,2,3") when only the string is set (rows read from the user table).
	 */
	public List<Integer> getMedalIdList() {
		// Example: "1, ,2" splits into "1", " " and "2"; the blank token is skipped after trim,
		// giving 1 and 2. A null or empty string leaves the list null. A token that is not an
		// integer makes Integer.valueOf throw NumberFormatException.
		if (medalIdList == null && !TextUtils.isEmpty(medalIdListStr)) {
			medalIdList = new ArrayList<Integer>();
			// String.split drops trailing empty strings, so "1,2," gives only "1" and "2".
			for (String id : medalIdListStr.split(",")) {
				if (!TextUtils.isEmpty(id.trim())) {
					medalIdList.add(Integer.valueOf(id.trim()));
				}
			}
		}
		return medalIdList;
	}

	public Integer getYcoins() {
		return ycoins;
	}

	public int getAnswerNum() {
		return answerNum;
	}

	public int getPostNum() {
		return postNum;
	}

	public int getAppreciationNum() {
		return appreciationNum;
	}

	/**
	 * Setters replace one field each and run no checks; only setMedalIdListStr also touches
	 * another field.
	 */
	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setGender(Byte gender) {
		this.gender = gender;
	}

	public void setPerinatal(String perinatal) {
		this.perinatal = perinatal;
	}

	public void setBabyBirthday(String babyBirthday) {
		this.babyBirthday = babyBirthday;
	}

	public void setBabyGender(Byte babyGender) {
		this.babyGender = babyGender;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void setCredits(int credits) {
		this.credits = credits;
	}

	public void setIsShared(Byte isShared) {
		this.isShared = isShared;
	}

	public void setIsSelf(Byte isSelf) {
		this.isSelf = isSelf;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public void setAnswerCount(int answerCount) {
		this.answerCount = answerCount;
	}

	public void setAppreciationCount(int appreciationCount) {
		this.appreciationCount = appreciationCount;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setBgImageUrl(String bgImageUrl) {
		this.bgImageUrl = bgImageUrl;
	}

	public void setIsCounsellor(Byte isCounsellor) {
		this.isCounsellor = isCounsellor;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setAccInLastWeek(int accInLastWeek) {
		this.accInLastWeek = accInLastWeek;
	}

	public void setCoinsYesterday(int coinsYesterday) {
		this.coinsYesterday = coinsYesterday;
	}

	public void setFollowStatus(Byte followStatus) {
		this.followStatus = followStatus;
	}

	public void setFansCount(Integer fansCount) {
		this.fansCount = fansCount;
	}

	public void setAttentionCount(Integer attentionCount) {
		this.attentionCount = attentionCount;
	}

	public void setIsGuest(Byte isGuest) {
		this.isGuest = isGuest;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Clearing the list makes the next getMedalIdList parse the new string; without it the old
	 * list would still be returned.
	 */
	public void setMedalIdListStr(String medalIdListStr) {
		this.medalIdListStr = medalIdListStr;
		this.medalIdList = null;
	}

	public void setYcoins(Integer ycoins) {
		this.ycoins = ycoins;
	}

	public static final Parcelable.Creator<User> CREATOR = new UserCreator();
}
