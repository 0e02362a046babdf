/*
 * Binds Feelings entries to list rows as dated mood records. Each row shows the post date across
 * month, day and week views, the entry's text, a weather icon and a mood icon. getView inflates
 * the layout only when no row is recycled and keeps the children in a HolderView set as the row's
 * tag. It refills that row on every bind, and only the first row shows an extra cover view.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Feelings;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.WeatherHelper;

import java.io.Serializable;
import java.util.List;

public class FeelingsAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied; every lookup indexes straight into it.
     */
    private List<Feelings> mDataList;

    private Context mContext;

    public FeelingsAdapter(List<Feelings> data, Context context) {
        this.mDataList = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * The position is used as the id, so ids shift when entries are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position must be inside the list and the entry non-null, since its fields are read
        // without checks.
        Feelings feeling = mDataList.get(position);
        HolderView feelingsHolderView = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.feelings_view, null);
            feelingsHolderView = new HolderView();
            feelingsHolderView.setDayTv((TextView) convertView.findViewById(R.id.day_tv));
            feelingsHolderView.setWeekTv((TextView) convertView.findViewById(R.id.week_tv));
            feelingsHolderView.setMonthTv((TextView) convertView.findViewById(R.id.month_tv));
            feelingsHolderView.setWeatherIv((ImageView) convertView.findViewById(R.id.weather_iv));
            feelingsHolderView.setMoodIv((ImageView) convertView.findViewById(R.id.mood_iv));
            feelingsHolderView.setMoodTv((TextView) convertView.findViewById(R.id.mood_tv));
            feelingsHolderView.setCoverV( convertView.findViewById(R.id.cover_v));
            convertView.setTag(feelingsHolderView);
        } else {
            feelingsHolderView = (HolderView) convertView.getTag();
        }
        // The cover view is set both ways because a row first shown at position 0 can be recycled
        // at any other position.
        if(position==0){
            feelingsHolderView.getCoverV().setVisibility(View.VISIBLE);
        }else{
            feelingsHolderView.getCoverV().setVisibility(View.GONE);
        }
        // The post time is first formatted with the pattern yyyy-MM-dd, year then month then day.
        // That string goes to DateHelper.setDateTv together with the month, day and week views it
        // fills.
        DateHelper.setDateTv(
                DateHelper.getDateByPattern(feeling.getPostTime(), "yyyy-MM-dd"),
                feelingsHolderView.getMonthTv(), feelingsHolderView.getDayTv(),
                feelingsHolderView.getWeekTv());
        feelingsHolderView.getMoodTv().setText(feeling.getContent());
        // The weather code picks the weather icon and the picture id picks the mood icon, both
        // through WeatherHelper, on every bind.
        WeatherHelper.setWeatherIv(feelingsHolderView.getWeatherIv(), feeling.getWeatherCode());
        WeatherHelper.setMoodIvById(feeling.getPicId(), feelingsHolderView.getMoodIv());
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so later binds skip the findViewById lookups.
     */
    public class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;

        private TextView dayTv;

        private TextView weekTv;

        private TextView monthTv;

        private ImageView moodIv;

        private ImageView weatherIv;

        private TextView moodTv;

        private View coverV;

        public View getCoverV() {
            return coverV;
        }

        public TextView getDayTv() {
            return dayTv;
        }

        public TextView getMonthTv() {
            return monthTv;
        }

        public ImageView getMoodIv() {
            return moodIv;
        }

        public TextView getMoodTv() {
            return moodTv;
        }

        public ImageView getWeatherIv() {
            return weatherIv;
        }

        public TextView getWeekTv() {
            return weekTv;
        }

        public void setCoverV(View coverV) {
            this.coverV = coverV;
        }

        public void setDayTv(TextView dayTv) {
            this.dayTv = dayTv;
        }

        public void setMonthTv(TextView monthTv) {
            this.monthTv = monthTv;
        }

        public void setMoodIv(ImageView moodIv) {
            this.moodIv = moodIv;
        }

        public void setMoodTv(TextView moodTv) {
            this.moodTv = moodTv;
        }

        public void setWeatherIv(ImageView weatherIv) {
            this.weatherIv = weatherIv;
        }

        public void setWeekTv(TextView weekTv) {
            this.weekTv = weekTv;
        }
    }

}
