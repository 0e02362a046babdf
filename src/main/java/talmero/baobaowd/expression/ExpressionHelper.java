/*
 * Splits post text that embeds attachment tags into a lead text plus a list of StepItem steps, and
 * also handles emoticons: it builds paged emoticon grids for input and renders bracketed emoticon
 * codes as inline images. findTag and findTag2 both cut the text at each tag, resolve the tag's id
 * to an attachment URL and pair it with the text that follows. Display runs replaceSpaceToCode,
 * then msgConvert, then Html.fromHtml with an image getter. The grids and the converter each
 * rebuild the same 64-entry list from initExpression, so its order fixes every emoticon's grid
 * slot.
 */
package talmero.baobaowd.expression;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.entity.StepItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionHelper {	
    /**
     * One attachment tag, written as {#YOYO class=... value=... /YOYO#}, with a class word (class,
     * image, video or audio) and an id made of five dash-separated alphanumeric groups of 8, 4, 4,
     * 4 and 12 characters. Exactly one space must separate the parts, so a tag with other spacing
     * stays plain text.
     */
    private static String EXPRESS_PATTERN = "\\{\\#YOYO class=(class|image|video|audio) value=([0-9a-zA-Z]{8}-[0-9a-zA-Z]{4}-[0-9a-zA-Z]{4}-[0-9a-zA-Z]{4}-[0-9a-zA-Z]{12}) \\/YOYO\\#\\}";
	
	/**
	 * Emoticon pages hold 18 entries laid out in 6 columns, so a full page is 3 rows.
	 */
	static int columns = 6;
    static int pageExpressionCount = 18;
    int rows = 3; 
    public static final int mTitleMaxLength = 38;
    public static final int mContentMaxLength = 10000;
    
	/**
	 * Returns the text before the first tag and refills mStepItemList with one step per tag,
	 * holding that tag's attachment URL and the text up to the next tag or the end. For 'intro', a
	 * tag with id X, 's1', a tag with id Y, 's2', it returns 'intro' and yields the steps (URL of
	 * X, 's1') and (URL of Y, 's2'). Empty content or an empty attachment list returns content as
	 * is and leaves the list untouched.
	 */
	public static String findTag(String content, List<StepItem> mStepItemList, ArrayList<Attachment> mAttachmentList) {		
		if(TextUtils.isEmpty(content))
			return content;
		if(mAttachmentList == null || mAttachmentList.size() <= 0)
			return content;
		// 定义Pattern对象
		Pattern pattern = Pattern.compile(EXPRESS_PATTERN, 2);
		// 定义Matcher对象
		Matcher matcher = pattern.matcher(content);
		// 如果找到相应内容则进行其他操作
		int pos;
		int nucount = 0;
		pos = 0;
		// If no tag matches, str keeps the whole content and the list ends up empty.
		String str = content;
		String subStr = "";
		String imageTag = "";
		boolean isAppendNext = false;
		
		// A null list is replaced by a local one, so only a list supplied by the caller receives
		// the steps; a supplied list is cleared first.
		if(mStepItemList == null){
			mStepItemList =  new ArrayList<StepItem>();
		}else{
			mStepItemList.clear();
		}
		while (matcher.find()) {
			String match = matcher.group().toString();
			// content holds only the text after the previous tag, so this offset is where the
			// current tag starts in that remainder. The text before it is either the lead text or
			// the previous tag's description.
			nucount = content.indexOf(match);
			// First tag: only the lead text is kept in str, empty when the tag starts the content.
			// No step is made yet, because each step is emitted when the tag after it is found.
			if (pos == 0) {
				if (nucount == 0) {
					if (!isAppendNext) {
						pos++;
						isAppendNext = true;
						str = "";
					}
				} else if (nucount > 0) {
					if (isAppendNext) {
						subStr = content.substring(0, nucount);
						StepItem mStepItem = new StepItem();
						mStepItem.mImagePath = imageTag;
						mStepItem.mDescString = subStr;
						int keyIndex =  mStepItem.mImagePath.lastIndexOf("value=");
						mStepItem.mImagePath = mStepItem.mImagePath.substring(keyIndex + 6);
						keyIndex = mStepItem.mImagePath.lastIndexOf("/YOYO#");
						mStepItem.mImagePath = mStepItem.mImagePath.substring(0, keyIndex).trim();
						boolean isFound = false;
						for(Attachment mAttachment : mAttachmentList){
							if(mAttachment.getAttId().equals(mStepItem.mImagePath)){
								mStepItem.mImagePath = mAttachment.getFileUrl();
								isFound = true;
								break;
							}
						}
						if(!isFound){
							mStepItem.mImagePath = "";
						}
						mStepItemList.add(mStepItem);
					} else {
						str = content.substring(0, nucount);
						pos++;
						isAppendNext = true;
					}
				}
			} else {
				// Later tags: emit the step for the previous tag, whose description is the text
				// between the two tags, empty when they are adjacent.
				if (nucount == 0) {
					subStr = "";
				} else if (nucount > 0) {
					subStr = content.substring(0, nucount);
				}
				StepItem mStepItem = new StepItem();
				mStepItem.mImagePath = imageTag;
				mStepItem.mDescString = subStr;
				// Cuts the id out of the tag by skipping past 'value=' (6 characters) and stopping
				// before '/YOYO#', then trims the separating space. The searches run on
				// case-folded copies because the pattern ignores case; for these ASCII letters the
				// folded indices equal the original ones. For example '{#YOYO class=image value=X
				// /YOYO#}' leaves 'X'.
				int keyIndex =  mStepItem.mImagePath.toLowerCase().lastIndexOf("value=");
				mStepItem.mImagePath = mStepItem.mImagePath.substring(keyIndex + 6);
				keyIndex = mStepItem.mImagePath.toUpperCase().lastIndexOf("/YOYO#");
				mStepItem.mImagePath = mStepItem.mImagePath.substring(0, keyIndex).trim();
				// The id must equal getAttId exactly, case included. With no match the step keeps
				// an empty image path, but it is still added with its text.
				boolean isFound = false;
				for(Attachment mAttachment : mAttachmentList){
					if(mAttachment.getAttId().equals(mStepItem.mImagePath)){
						mStepItem.mImagePath = mAttachment.getFileUrl();
						isFound = true;
						break;
					}
				}
				if(!isFound){
					mStepItem.mImagePath = "";
				}
				mStepItemList.add(mStepItem);
			}
			// Drops the consumed text and the tag, then remembers the tag so the next match or the
			// tail below can emit its step.
			content = content.substring(nucount + match.length());
			imageTag = match;
		}
		// The last tag's step takes all remaining text, which may be empty. imageTag is still
		// empty only when no tag matched.
		if (!imageTag.equals("")) {
			StepItem mStepItem = new StepItem();
			mStepItem.mImagePath = imageTag;
			mStepItem.mDescString = content;
			int keyIndex =  mStepItem.mImagePath.toLowerCase().lastIndexOf("value=");
			mStepItem.mImagePath = mStepItem.mImagePath.substring(keyIndex + 6);
			keyIndex = mStepItem.mImagePath.toUpperCase().lastIndexOf("/YOYO#");
			mStepItem.mImagePath = mStepItem.mImagePath.substring(0, keyIndex).trim();
			boolean isFound = false;
			for(Attachment mAttachment : mAttachmentList){
				if(mAttachment.getAttId().equals(mStepItem.mImagePath)){
					mStepItem.mImagePath = mAttachment.getFileUrl();
					isFound = true;
					break;
				}
			}
			if(!isFound){
				mStepItem.mImagePath = "";
			}
			mStepItemList.add(mStepItem);
		}		
		return str;
	}
	/**
	 * Gives the same result as findTag by splitting instead of matching: the pieces between tags
	 * are the descriptions, and the tag texts are recovered from the remainder. String.split
	 * compiles the pattern without flags, so here tags match case-sensitively, and the id is cut
	 * with case-sensitive searches.
	 */
	public static String findTag2(String content, List<StepItem> mStepItemList, ArrayList<Attachment> mAttachmentList) {		
		if(TextUtils.isEmpty(content))
			return content;
		if(mAttachmentList == null || mAttachmentList.size() <= 0)
			return content;
		// A limit of -1 keeps trailing empty pieces, so a tag at the very end still yields a piece
		// and pieces = tags + 1. The findTag example splits into 'intro', 's1', 's2'.
		String contentStr[] = content.split(EXPRESS_PATTERN,-1);
		if(contentStr == null || contentStr.length <= 0)
			return content;
		String result = contentStr[0];
		// content now starts at the first tag. With no tag it becomes empty, and nothing below
		// adds a step.
		content = content.substring(contentStr[0].length());
		if(mStepItemList == null){
			mStepItemList =  new ArrayList<StepItem>(contentStr.length);
		}else{
			mStepItemList.clear();
		}
		// With one piece but text remaining, the whole remainder is taken as one tag with an empty
		// description.
		if(contentStr.length == 1 && content.length() > 0){
			StepItem mStepItem = new StepItem();
			mStepItem.mImagePath = content;
			mStepItem.mDescString = "";
			int keyIndex =  mStepItem.mImagePath.lastIndexOf("value=");
			mStepItem.mImagePath = mStepItem.mImagePath.substring(keyIndex + 6);
			keyIndex = mStepItem.mImagePath.lastIndexOf("/YOYO#");
			mStepItem.mImagePath = mStepItem.mImagePath.substring(0, keyIndex).trim();
			boolean isFound = false;
			for(Attachment mAttachment : mAttachmentList){
				if(mAttachment.getAttId().equals(mStepItem.mImagePath)){
					mStepItem.mImagePath = mAttachment.getFileUrl();
					isFound = true;
					break;
				}
			}
			if(!isFound){
				mStepItem.mImagePath = "";
			}
			mStepItemList.add(mStepItem);
		}else{
			// Piece i is the text after tag i, so each pass takes the next tag from the front of
			// the remainder and pairs it with that piece.
			for(int i = 1; i < contentStr.length; i++){
				// The tag text runs from the start of what remains to the end of its closing
				// marker; the tag and this piece are then both dropped.
				int index = content.indexOf("/YOYO#}") + "/YOYO#}".length();
				StepItem mStepItem = new StepItem();
				mStepItem.mImagePath = content.substring(0, index);
				mStepItem.mDescString = contentStr[i];
				content = content.substring(mStepItem.mImagePath.length() + contentStr[i].length());
				int keyIndex =  mStepItem.mImagePath.lastIndexOf("value=");
				mStepItem.mImagePath = mStepItem.mImagePath.substring(keyIndex + 6);
				keyIndex = mStepItem.mImagePath.lastIndexOf("/YOYO#");
				mStepItem.mImagePath = mStepItem.mImagePath.substring(0, keyIndex).trim();
				boolean isFound = false;
				for(Attachment mAttachment : mAttachmentList){
					if(mAttachment.getAttId().equals(mStepItem.mImagePath)){
						mStepItem.mImagePath = mAttachment.getFileUrl();
						isFound = true;
						break;
					}
				}
				if(!isFound){
					mStepItem.mImagePath = "";
				}
				mStepItemList.add(mStepItem);
			}
		}
		return result;
	}
	/**
	 * Builds one GridView per page of 18 emoticons, 6 columns wide, with clicks going to an
	 * ExpressionInsertListener for mEditText. For each page it appends a dot to
	 * mIndicatorLayoutPager, and only the first dot is marked selected. The current 64 entries
	 * give 4 grids and 4 dots. Dots are appended, not replaced, so a second call on the same
	 * layout adds a second set.
	 */
	public static ArrayList<GridView> getGridViews(Context context,LinearLayout mIndicatorLayoutPager,EditText mEditText){
		List<Expression> lstExpressions = initExpression();
		List<List<Expression>> lstExpressionsData = initGridViewData(lstExpressions);
		ArrayList<GridView> lstViews = new ArrayList<GridView>();
		GridView view;
		int l = (int) context.getResources().getDimension(R.dimen.expression_grid_paddingleft);
		int t = (int) context.getResources().getDimension(R.dimen.expression_grid_paddingright);
		int space = (int) context.getResources().getDimension(R.dimen.expression_grid_space);
		int leftMargin = (int) context.getResources().getDimension(R.dimen.expression_dot_margin);
		int mDrawableImageSize= (int) context.getResources().getDimension(R.dimen.expression_dot_size);
		for (int i = 0; i < lstExpressionsData.size(); i++) {
			List<Expression> lstInnerData = lstExpressionsData.get(i);
			if (lstInnerData != null) {
				view = new GridView(context);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				view.setNumColumns(columns);// 每行显示几个
				view.setGravity(Gravity.CENTER);
				view.setPadding(l, t, l, 0);
				view.setHorizontalSpacing(space);
				view.setVerticalSpacing(space);
				view.setAdapter(new ExpressionImageAdapter(context,
						lstInnerData));
				view.setOnItemClickListener(new ExpressionInsertListener(view,
						mEditText, context));
				lstViews.add(view);
				ImageView mDrawableImageView = new ImageView(context);
				LinearLayout.LayoutParams mDrawableImageLayoutParams = new LinearLayout.LayoutParams(mDrawableImageSize, mDrawableImageSize);
				mDrawableImageLayoutParams.leftMargin = leftMargin;
				mDrawableImageLayoutParams.rightMargin = leftMargin;
				mDrawableImageView.setLayoutParams(mDrawableImageLayoutParams);
				if(i == 0){
					mDrawableImageView.setBackgroundResource(R.drawable.guide_dot_selected);
				}else{
					mDrawableImageView.setBackgroundResource(R.drawable.guide_dot_gray);
				}
				mIndicatorLayoutPager.addView(mDrawableImageView);
			}
		}
		return lstViews;
	}
	/**
	 * Builds the same pages and dots as the one-field overload, but each grid's clicks go to an
	 * ExpressionGridClickListener that gets both the title and the content field.
	 */
	public static ArrayList<GridView> getGridViews(Context context,LinearLayout mIndicatorLayoutPager,EditText mEditText_Title,EditText mEditText_Content){
		List<Expression> lstExpressions = initExpression();
		List<List<Expression>> lstExpressionsData = initGridViewData(lstExpressions);
		ArrayList<GridView> lstViews = new ArrayList<GridView>();
		GridView view;
		int l = (int) context.getResources().getDimension(R.dimen.expression_grid_paddingleft);
		int t = (int) context.getResources().getDimension(R.dimen.expression_grid_paddingright);
		int space = (int) context.getResources().getDimension(R.dimen.expression_grid_space);
		int leftMargin = (int) context.getResources().getDimension(R.dimen.expression_dot_margin);
		int mDrawableImageSize= (int) context.getResources().getDimension(R.dimen.expression_dot_size);
		for (int i = 0; i < lstExpressionsData.size(); i++) {
			List<Expression> lstInnerData = lstExpressionsData.get(i);
			if (lstInnerData != null) {
				view = new GridView(context);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				view.setNumColumns(columns);// 每行显示几个
				view.setGravity(Gravity.CENTER);
				view.setPadding(l, t, l, 0);
				view.setHorizontalSpacing(space);
				view.setVerticalSpacing(space);
				view.setAdapter(new ExpressionImageAdapter(context,
						lstInnerData));
				view.setOnItemClickListener(new ExpressionGridClickListener(view,
						mEditText_Title, mEditText_Content, context));
				lstViews.add(view);
				ImageView mDrawableImageView = new ImageView(context);
				LinearLayout.LayoutParams mDrawableImageLayoutParams = new LinearLayout.LayoutParams(mDrawableImageSize, mDrawableImageSize);
				mDrawableImageLayoutParams.leftMargin = leftMargin;
				mDrawableImageLayoutParams.rightMargin = leftMargin;
				mDrawableImageView.setLayoutParams(mDrawableImageLayoutParams);
				if(i == 0){
					mDrawableImageView.setBackgroundResource(R.drawable.guide_dot_selected);
				}else{
					mDrawableImageView.setBackgroundResource(R.drawable.guide_dot_gray);
				}
				mIndicatorLayoutPager.addView(mDrawableImageView);
			}
		}
		return lstViews;
	}
	/**
	 * Html.fromHtml passes each img src to this getter; msgConvert writes the drawable resource id
	 * there as decimal text. The image size comes from the expression_drawable_imagesize
	 * dimension.
	 */
	private static Html.ImageGetter getHtmlImageGetter(Context context) {
		
		//静态表情
		int getDrawableImageSize= (int) context.getResources().getDimension(R.dimen.expression_drawable_imagesize);
		return new ExpressionImageGetter(context, getDrawableImageSize);
	}
	/**
	 * Spaces become &nbsp; and newlines become <br/> so Html.fromHtml does not collapse or drop
	 * them. This has to happen before codes become img tags, or the spaces inside each '<img
	 * src=... />' would also turn into &nbsp; and break the tag. A null msg returns null.
	 */
	public static Spanned getShowexpressionText(Context context, String msg) {
		msg = replaceSpaceToCode(msg);
		String s = msgConvert(msg);
		if (s != null) {
			return Html.fromHtml(s, getHtmlImageGetter(context), null);
		}
		return null;
	}
	/**
	 * Leaves the TextView unchanged when msg is null.
	 */
	public static void getShowexpressionText(Context context, String msg,TextView mDescTextView) {
		Spanned text = getShowexpressionText(context, msg);
		if (text != null) {
			mDescTextView.setText(text);
		}
	}
	/**
	 * Makes a fresh list of 64 code and drawable pairs on every call, and list order is the order
	 * of emoticons across the grid pages. Each code is bracketed as [#e_...], so no code contains
	 * another and the order of replacements in msgConvert cannot change its output.
	 */
	private static List<Expression> initExpression() {
		List<Expression> lstExpressions = new ArrayList<Expression>();

		Expression e1 = new Expression(R.drawable.expression_ic_e_smile, "[#e_smile]");		
		Expression e2 = new Expression(R.drawable.expression_ic_e_sweet, "[#e_sweet]");		
		Expression e3 = new Expression(R.drawable.expression_ic_e_happy, "[#e_happy]");		

		Expression e4 = new Expression(R.drawable.expression_ic_e_lose, "[#e_lose]");		
		Expression e5 = new Expression(R.drawable.expression_ic_e_unlucky, "[#e_unlucky]");		
		Expression e6 = new Expression(R.drawable.expression_ic_e_sleep, "[#e_sleep]");		
		Expression e7 = new Expression(R.drawable.expression_ic_e_think, "[#e_think]");		
		Expression e8 = new Expression(R.drawable.expression_ic_e_laugh, "[#e_laugh]");	

		Expression e9 = new Expression(R.drawable.expression_ic_e_lousy, "[#e_lousy]");		
		Expression e10 = new Expression(R.drawable.expression_ic_e_dignose, "[#e_dignose]");		
		Expression e11 = new Expression(R.drawable.expression_ic_e_sorry, "[#e_sorry]");		
		Expression e12 = new Expression(R.drawable.expression_ic_e_biglaugh, "[#e_biglaugh]");		
		Expression e13 = new Expression(R.drawable.expression_ic_e_quiet, "[#e_quiet]");

		Expression e14 = new Expression(R.drawable.expression_ic_e_evilsmile, "[#e_evilsmile]");		
		Expression e15 = new Expression(R.drawable.expression_ic_e_confuse, "[#e_confuse]");		
		Expression e16 = new Expression(R.drawable.expression_ic_e_dizzy, "[#e_dizzy]");		
		Expression e17 = new Expression(R.drawable.expression_ic_e_yell, "[#e_yell]");		
		Expression e18 = new Expression(R.drawable.expression_ic_e_leftdisdain, "[#e_leftdisdain]");

		Expression e19 = new Expression(R.drawable.expression_ic_e_rightdisdian, "[#e_rightdisdian]");		
		Expression e20 = new Expression(R.drawable.expression_ic_e_agree, "[#e_agree]");		
		Expression e21 = new Expression(R.drawable.expression_ic_e_shy, "[#e_shy]");		
		Expression e22 = new Expression(R.drawable.expression_ic_e_cry, "[#e_cry]");		
		Expression e23 = new Expression(R.drawable.expression_ic_e_hunger, "[#e_hunger]");

		Expression e24 = new Expression(R.drawable.expression_ic_e_cool, "[#e_cool]");		
		Expression e25 = new Expression(R.drawable.expression_ic_e_pig, "[#e_pig]");		
		Expression e26 = new Expression(R.drawable.expression_ic_e_angry, "[#e_angry]");	
		Expression e27 = new Expression(R.drawable.expression_ic_e_love, "[#e_love]");	
		Expression e28 = new Expression(R.drawable.expression_ic_e_lovebroke, "[#e_lovebroke]");

		Expression e29 = new Expression(R.drawable.expression_ic_e_good, "[#e_good]");		
		Expression e30 = new Expression(R.drawable.expression_ic_e_comeon, "[#e_comeon]");		
		Expression e31 = new Expression(R.drawable.expression_ic_e_ok, "[#e_ok]");		
		Expression e32 = new Expression(R.drawable.expression_ic_e_fist, "[#e_fist]");		
		Expression e33 = new Expression(R.drawable.expression_ic_e_shake, "[#e_shake]");

		Expression e34 = new Expression(R.drawable.expression_ic_e_bad, "[#e_bad]");		
		Expression e35 = new Expression(R.drawable.expression_ic_e_yes, "[#e_yes]");		
		Expression e36 = new Expression(R.drawable.expression_ic_e_cake, "[#e_cake]");		
		Expression e37 = new Expression(R.drawable.expression_ic_e_gift, "[#e_gift]");		
		Expression e38 = new Expression(R.drawable.expression_ic_e_candle, "[#e_candle]");

		Expression e39 = new Expression(R.drawable.expression_ic_e_sun, "[#e_sun]");		
		Expression e40 = new Expression(R.drawable.expression_ic_e_moon, "[#e_moon]");		
		Expression e41 = new Expression(R.drawable.expression_ic_e_thunder, "[#e_thunder]");		
		Expression e42 = new Expression(R.drawable.expression_ic_e_embarrassed, "[#e_embarrassed]");		
		Expression e43 = new Expression(R.drawable.expression_ic_e_rose, "[#e_rose]");

		Expression e44 = new Expression(R.drawable.expression_ic_e_cup, "[#e_cup]");		
		Expression e45 = new Expression(R.drawable.expression_ic_e_guitar, "[#e_guitar]");		
		Expression e46 = new Expression(R.drawable.expression_ic_e_money, "[#e_money]");		
		Expression e47 = new Expression(R.drawable.expression_ic_e_umbrella, "[#e_umbrella]");		
		Expression e48 = new Expression(R.drawable.expression_ic_e_hamburger, "[#e_hamburger]");

		Expression e49 = new Expression(R.drawable.expression_ic_e_noodle, "[#e_noodle]");		
		Expression e50 = new Expression(R.drawable.expression_ic_e_apple, "[#e_apple]");		
		Expression e51 = new Expression(R.drawable.expression_ic_e_microphone, "[#e_microphone]");		
		Expression e52 = new Expression(R.drawable.expression_ic_e_tree, "[#e_tree]");		
		Expression e53 = new Expression(R.drawable.expression_ic_e_rabbit, "[#e_rabbit]");

		Expression e54 = new Expression(R.drawable.expression_ic_e_cd, "[#e_cd]");		
		Expression e55 = new Expression(R.drawable.expression_ic_e_music, "[#e_music]");		
		Expression e56 = new Expression(R.drawable.expression_ic_e_bubble, "[#e_bubble]");		
		Expression e57 = new Expression(R.drawable.expression_ic_e_photo, "[#e_photo]");		
		Expression e58 = new Expression(R.drawable.expression_ic_e_phone, "[#e_phone]");

		Expression e59 = new Expression(R.drawable.expression_ic_e_rain, "[#e_rain]");		
		Expression e60 = new Expression(R.drawable.expression_ic_e_snow, "[#e_snow]");		
		Expression e61 = new Expression(R.drawable.expression_ic_e_what, "[#e_what]");		
		Expression e62 = new Expression(R.drawable.expression_ic_e_powerful, "[#e_powerful]");		
		Expression e63 = new Expression(R.drawable.expression_ic_e_maple, "[#e_maple]");

		Expression e64 = new Expression(R.drawable.expression_ic_e_leaf, "[#e_leaf]");		

		lstExpressions.add(e1);
		lstExpressions.add(e2);
		lstExpressions.add(e3);
		lstExpressions.add(e4);
		lstExpressions.add(e5);
		lstExpressions.add(e6);
		lstExpressions.add(e7);
		lstExpressions.add(e8);
		lstExpressions.add(e9);

		lstExpressions.add(e10);		
		lstExpressions.add(e11);		
		lstExpressions.add(e12);		
		lstExpressions.add(e13);		
		lstExpressions.add(e14);

		lstExpressions.add(e15);		
		lstExpressions.add(e16);		
		lstExpressions.add(e17);		
		lstExpressions.add(e18);		
		lstExpressions.add(e19);

		lstExpressions.add(e20);		
		lstExpressions.add(e21);		
		lstExpressions.add(e22);		
		lstExpressions.add(e23);		
		lstExpressions.add(e24);

		lstExpressions.add(e25);		
		lstExpressions.add(e26);		
		lstExpressions.add(e27);		
		lstExpressions.add(e28);
		lstExpressions.add(e29);

		lstExpressions.add(e30);		
		lstExpressions.add(e31);		
		lstExpressions.add(e32);		
		lstExpressions.add(e33);		
		lstExpressions.add(e34);

		lstExpressions.add(e35);		
		lstExpressions.add(e36);		
		lstExpressions.add(e37);		
		lstExpressions.add(e38);		
		lstExpressions.add(e39);

		lstExpressions.add(e40);		
		lstExpressions.add(e41);		
		lstExpressions.add(e42);		
		lstExpressions.add(e43);		
		lstExpressions.add(e44);

		lstExpressions.add(e45);		
		lstExpressions.add(e46);		
		lstExpressions.add(e47);		
		lstExpressions.add(e48);		
		lstExpressions.add(e49);

		lstExpressions.add(e50);		
		lstExpressions.add(e51);		
		lstExpressions.add(e52);		
		lstExpressions.add(e53);		
		lstExpressions.add(e54);

		lstExpressions.add(e55);		
		lstExpressions.add(e56);		
		lstExpressions.add(e57);		
		lstExpressions.add(e58);		
		lstExpressions.add(e59);

		lstExpressions.add(e60);		
		lstExpressions.add(e61);		
		lstExpressions.add(e62);		
		lstExpressions.add(e63);
		lstExpressions.add(e64);
		return lstExpressions;
	}

	
	/**
	 * Splits the list into pages of pageExpressionCount entries. A new page starts at each index
	 * divisible by 18, after the previous page is stored, and the last index stores the page in
	 * progress. For 64 entries the indexes 0-17, 18-35, 36-53 and 54-63 give pages of 18, 18, 18
	 * and 10. An empty list gives no pages.
	 */
	private static List<List<Expression>> initGridViewData(
			List<Expression> lstExpressions) {
		List<List<Expression>> result = new ArrayList<List<Expression>>();
		List<Expression> innerData = null;
		for (int i = 0; i < lstExpressions.size(); i++) {
			if (i % pageExpressionCount == 0) {
				if (innerData != null) {
					result.add(innerData);
				}
				innerData = new ArrayList<Expression>();
			}

			innerData.add(lstExpressions.get(i));
			if (i >= lstExpressions.size() - 1) {
				result.add(innerData);
			}
		}
		return result;
	}

	/**
	 * Replaces every occurrence of each code with an img tag holding its drawable id; text with no
	 * codes comes back unchanged.
	 */
	private static String msgConvert(String msg) {
		if (msg == null) {
			return null;
		}
		String s = msg;
		List<Expression> lstExpressions = ExpressionHelper.initExpression();
		for (int i = 0; i < lstExpressions.size(); i++) {
			s = s.replace(lstExpressions.get(i).getCode(), ExpressionHelper.getImageAttribute(lstExpressions.get(i).getDrableId()));
		}
		return s;
	}
	/**
	 * For a resource id n this yields '<img src="n" />'.
	 */
	private static String getImageAttribute(int drawableId){
		StringBuilder s = new StringBuilder();
		s.append("<img");
		s.append(" ");
		s.append("src=");
		s.append("\"");
		s.append(drawableId);
		s.append("\"");
		s.append(" ");
		s.append("/>");
		return s.toString();
	}
	/**
	 * Only spaces and line feeds are converted; a null content returns null.
	 */
	public static String replaceSpaceToCode(String content){
		if (content == null) {
			return null;
		}
		content = content.replace(" ", "&nbsp;");
		content = content.replace("\n", "<br/>");
		return content;
	}
}
