/*
 * Builds the app's modal dialogs. Each method inflates a layout, wraps it in a Dialog styled
 * dialog_untran, and wires its buttons to listener objects that receive the dialog and any
 * callback. Text-entry dialogs report through EditDialogCallBack, while the hint and loading
 * dialogs take a DialogCallBack. The date picker sizes its day wheel from the starting month and
 * year, then hands the wheels to change listeners. The loading dialogs return their Dialog so the
 * caller can later pass it to cancelProgressDialog.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Medal;
import talmero.baobaowd.interfaces.DialogCallBack;
import talmero.baobaowd.wheelview.NumericWheelAdapter;
import talmero.baobaowd.wheelview.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogHelper {

    /**
     * The year wheel spans START_YEAR to END_YEAR, and a wheel index is the year minus START_YEAR.
     */
    static int START_YEAR = 1990;

    private static int END_YEAR = 2100;
    
    /**
     * Dismisses a dialog returned by showProgressDialog or showDetailLoadingDialog, and does
     * nothing for null.
     */
    public static void cancelProgressDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Callback for the text-entry, forgot-password and date-picker dialogs. It is handed to their
     * button listeners, which decide when clickOk or clickCancel fires.
     */
    public interface EditDialogCallBack {
        public void clickCancel();

        public void clickOk(String text);
    }

    /**
     * Shows an editable-text dialog prefilled with text under the given title. The dialog is shown
     * before its views are filled, and the OK listener receives the EditText together with the
     * callback.
     */
    public static void showChangeTextDialog(final Context mContext,
            String title, final String text, final EditDialogCallBack callBack) {
        View modifyView = LayoutInflater.from(mContext).inflate(
                R.layout.change_string_dialog, null);
        final Dialog dialog = new Dialog(mContext, R.style.dialog_untran);
        dialog.setContentView(modifyView);
        dialog.show();

        EditText userInfoEt = (EditText) modifyView
                .findViewById(R.id.dialog_title_et);
        TextView titleTv = (TextView) modifyView.findViewById(R.id.title_name);
        titleTv.setText(title);
        userInfoEt.setText(text);
        // Puts the cursor at the end of the existing text (none for a new user without a nickname).
        userInfoEt.setSelection(userInfoEt.getText().length());
        Button cancelBn = (Button) modifyView.findViewById(R.id.cancel_btn);
        Button okBn = (Button) modifyView.findViewById(R.id.ok_btn);
        okBn.setOnClickListener(new EditDialogOkListener(dialog, userInfoEt,
                callBack));
        cancelBn.setOnClickListener(new DialogCancelPlainListener(dialog));
    }

    /**
     * Shows a year/month/day wheel picker starting at date (yyyy-MM-dd), or at today when date is
     * null or empty. A non-empty date that fails to parse gives a null Date, and
     * Calendar.setTime(null) then throws.
     */
    public static void showDateTimePicker(final Context mContext,
            String date, String title, final EditDialogCallBack callBack) {
        Calendar calendar = Calendar.getInstance();
        if (date != null && !date.equals("")) {
            Date d = DateHelper.getDateByPattern(date, DateHelper.YYYY_MM_DD);
            calendar.setTime(d);
        }
        int year = calendar.get(Calendar.YEAR);
        // MONTH is 0-based, so it serves directly as the month wheel's index; March is item 2 and
        // displays as 3.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // These month numbers are matched against month + 1 to choose 31 or 30 days, with February
        // as the fallback. The same lists are passed to the change listeners.
        final String thirty_one[] = { "1", "3", "5", "7", "8", "10", "12" };
        final String thirty[] = { "4", "6", "9", "11" };
        final List<String> thirty_one_listMonth = Arrays.asList(thirty_one);
        final List<String> thirty_listMonth = Arrays.asList(thirty);

        View view = null;

        final Dialog dialog = new Dialog(mContext, R.style.dialog_untran);

        view = LayoutInflater.from(mContext).inflate(R.layout.date_bt_dialog,
                null);
        view.findViewById(R.id.dialog_content);

        TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
        title_tv.setText(title);

        final WheelView year_wv = (WheelView) view
                .findViewById(R.id.year_wheel);
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(
                START_YEAR, END_YEAR);
        year_wv.setAdapter(numericWheelAdapter);
        year_wv.setCyclic(true);
        year_wv.setLabel(mContext.getString(R.string.year));
        year_wv.setItemHeight(ConversionHelper.dipToPx(50, mContext));
        // Example: year 2020 becomes item 30.
        year_wv.setCurrentItem(year - START_YEAR);

        final WheelView month_wv = (WheelView) view
                .findViewById(R.id.month_wheel);
        numericWheelAdapter = new NumericWheelAdapter(1, 12);
        month_wv.setAdapter(numericWheelAdapter);
        month_wv.setCyclic(true);
        month_wv.setLabel(mContext.getString(R.string.month));
        month_wv.setItemHeight(ConversionHelper.dipToPx(50, mContext));
        month_wv.setCurrentItem(month);

        final WheelView day_wv = (WheelView) view.findViewById(R.id.day_wheel);
        day_wv.setCyclic(true);
        if (thirty_one_listMonth.contains(String.valueOf(month + 1))) {
            day_wv.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (thirty_listMonth.contains(String.valueOf(month + 1))) {
            day_wv.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // February: 29 days in leap years
            if ((year % 4 != 0) || ((year % 100 == 0)
                    && (year % 400 != 0)))
                day_wv.setAdapter(new NumericWheelAdapter(1, 28));
            else
                day_wv.setAdapter(new NumericWheelAdapter(1, 29));
        }
        day_wv.setLabel(mContext.getString(R.string.day));
        day_wv.setItemHeight(ConversionHelper.dipToPx(50, mContext));
        // The day wheel starts at 1, so day 15 is item 14.
        day_wv.setCurrentItem(day - 1);

        // The year and month wheels report changes to these listeners, which also receive the
        // shared month lists and the wheels they need.
        YearChangedListener listener = new YearChangedListener(
                thirty_one_listMonth, month_wv, day_wv, thirty_listMonth);

        MonthChangedListener monthChangedListener = new MonthChangedListener(
                thirty_one_listMonth, day_wv, thirty_listMonth, year_wv);

        year_wv.addChangingListener(listener);
        month_wv.addChangingListener(monthChangedListener);
        // A single 14dp size, converted to pixels, is written to each wheel's TEXT_SIZE field.
        final int textSize = ConversionHelper.dipToPx(14, mContext);
        day_wv.TEXT_SIZE = textSize;
        month_wv.TEXT_SIZE = textSize;
        year_wv.TEXT_SIZE = textSize;

        Button ok_btn = (Button) view.findViewById(R.id.date_ok_btn);
        Button cancel_btn = (Button) view.findViewById(R.id.date_cancel_btn);
        // The OK listener receives all three wheels, the callback and the dialog; the cancel
        // listener receives only the dialog.
        ok_btn.setOnClickListener(new DatePickConfirmListener(year_wv,
                month_wv, day_wv, callBack, dialog));
        cancel_btn.setOnClickListener(new DialogDismissListener(dialog));

        // The content is set and shown only after every wheel and listener is configured.
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows the animated loading view with its close icon active and returns the dialog. The close
     * icon's listener receives the dialog and mDialogCallBack. The loading_iv drawable must be an
     * AnimationDrawable, or the cast throws.
     */
    public static Dialog showDetailLoadingDialog(Context context,
            final DialogCallBack mDialogCallBack) {
        View loadingView = null;
        loadingView = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null);
        ImageView loadingIv = (ImageView) loadingView
                .findViewById(R.id.loading_iv);
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) loadingIv
                .getDrawable();
        mAnimationDrawable.start();
        final Dialog dialog = new Dialog(context, R.style.dialog_untran);
        dialog.setContentView(loadingView);
        dialog.show();
        ImageView close_iv = (ImageView) loadingView
                .findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new OptionalSureListener(dialog,
                mDialogCallBack));
        return dialog;
    }

    /**
     * Reuses the two-button less_bt_dialog layout with the download-success message, and both
     * buttons receive the dialog and the same callback.
     */
    public static void showDownloadMusicHintDialog(final Context context,
            final DialogCallBack back) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.less_bt_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_untran);
        dialog.setContentView(view);
        dialog.show();

        Button cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
        Button ok_btn = (Button) view.findViewById(R.id.ok_btn);
        TextView content_tv = (TextView) view.findViewById(R.id.content_tv);
        content_tv.setText(context.getString(R.string.download_music_success));
        ok_btn.setOnClickListener(new ConfirmButtonListener(dialog, back));
        cancel_btn.setOnClickListener(new CancelCallBackListener(dialog, back));
    }

    /**
     * Uses the same two-button layout with the no-task message. The OK listener receives the
     * dialog and the Context, and the cancel listener receives only the dialog.
     */
    public static void showGoTaskDialog(final Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.less_bt_dialog, null);
        final Dialog dialog = new Dialog(mContext, R.style.dialog_untran);
        dialog.setContentView(view);
        dialog.show();
        Button cancelBn = (Button) view.findViewById(R.id.cancel_btn);
        Button ok_btn = (Button) view.findViewById(R.id.ok_btn);
        TextView msgTv = (TextView) view.findViewById(R.id.content_tv);
        msgTv.setText(mContext.getString(R.string.no_task_go_task));
        ok_btn.setOnClickListener(new TaskActivityOpenListener(dialog, mContext));
        cancelBn.setOnClickListener(new DialogCancelOnlyListener(dialog));
    }

    /**
     * Shows a medal's title, description and two images. The big image comes from BitmapLoader,
     * keyed by URL and medal id as text, and is set only when a bitmap comes back. The small image
     * is tagged with its URL under R.id.pic_url, then loaded asynchronously by Universal Image
     * Loader with the application's shared options.
     */
    public static void showMedalDetailDialog(final Context context,
            Medal medal) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.medal_info_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_untran);
        dialog.setContentView(view);
        dialog.show();

        TextView medal_name_tv = (TextView) view
                .findViewById(R.id.medal_name_tv);
        TextView medal_evn_tv = (TextView) view.findViewById(R.id.medal_evn_tv);
        ImageView big_iv = (ImageView) view.findViewById(R.id.big_iv);
        ImageView small_iv = (ImageView) view.findViewById(R.id.small_iv);

        medal_name_tv.setText(medal.getTitle());
        medal_evn_tv.setText(medal.getMedalDesc());
        if (!TextUtils.isEmpty(medal.getBigPic())) {
            BitmapLoader bitmapLoader = BitmapLoader.getInstance(context);
            Bitmap bitmap = bitmapLoader.getBitmap(medal.getBigPic(),
                    String.valueOf(medal.getMedalId()));
            if (bitmap != null) {
                big_iv.setImageBitmap(bitmap);
            }
        }
        if (!TextUtils.isEmpty(medal.getSmallPic())) {
            small_iv.setTag(R.id.pic_url, medal.getSmallPic());
            ImageLoader.getInstance().displayImage(medal.getSmallPic(),
                    small_iv, BaoBaoWDApplication.mOptions);
        }
    }

    /**
     * Relabels the two-button layout with the listen-once and download-all strings and shows the
     * download-all hint. Both buttons receive the dialog and the callback.
     */
    public static void showPlayMusicHintDialog(Context context,
            final DialogCallBack back) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.less_bt_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_untran);
        dialog.setContentView(view);
        dialog.show();

        Button cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
        Button ok_btn = (Button) view.findViewById(R.id.ok_btn);
        cancel_btn.setText(context.getString(R.string.once_listen));
        ok_btn.setText(context.getString(R.string.all_download));
        TextView content_tv = (TextView) view.findViewById(R.id.content_tv);
        content_tv.setText(context
                .getString(R.string.download_all_music_hint));
        ok_btn.setOnClickListener(new SureButtonListener(dialog, back));
        cancel_btn.setOnClickListener(new CancelButtonListener(dialog, back));
    }

    /**
     * Blocks dismissal by outside touch, hides the close icon and shows text under the animation.
     * The caller keeps the returned dialog and closes it through cancelProgressDialog.
     */
    public static Dialog showProgressDialog(Context context, String text) {
        View loadingView = null;
        loadingView = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_untran);
        dialog.setCanceledOnTouchOutside(false);
        ImageView moreIv = (ImageView) loadingView
                .findViewById(R.id.loading_iv);
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) moreIv
                .getDrawable();
        mAnimationDrawable.start();
        dialog.setContentView(loadingView);
        dialog.show();
        ImageView closeIv = (ImageView) loadingView.findViewById(R.id.close_iv);
        TextView textTv = (TextView) loadingView.findViewById(R.id.text_Tv);
        textTv.setText(text);
        closeIv.setVisibility(View.GONE);
        return dialog;
    }

    /**
     * Prompts for an email address in an edit field. The OK listener (the trimming variant)
     * receives the dialog, the callback and the EditText, and the cancel listener receives the
     * dialog and the callback.
     */
    public static void showforgetPwDialog(Context mContext,
            final EditDialogCallBack mDialogCallBack) {
        View forgetView = LayoutInflater.from(mContext).inflate(
                R.layout.forget_pw_dialog, null);
        final Dialog dialog = new Dialog(mContext, R.style.dialog_untran);
        dialog.setContentView(forgetView);
        dialog.show();

        EditText userInfoEt = (EditText) forgetView
                .findViewById(R.id.dialog_title_et);

        TextView titleEt = (TextView) forgetView.findViewById(R.id.title_name);
        titleEt.setText(mContext.getString(R.string.input_your_email));

        Button cancelBn = (Button) forgetView.findViewById(R.id.cancel_btn);

        Button okBn = (Button) forgetView.findViewById(R.id.ok_btn);
        okBn.setOnClickListener(new EditDialogOkTrimListener(dialog,
                mDialogCallBack, userInfoEt));
        cancelBn.setOnClickListener(new EditDialogCancelListener(dialog,
                mDialogCallBack));
    }
}
