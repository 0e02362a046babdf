/*
 * Presents a menu of six ranking categories. Tapping one starts RankActivity with the matching
 * RANKTYPE value as an int extra, and the back button finishes this screen. The activity is its
 * own click listener for all seven views, which are wired in the findView override.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;

public class RankListActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Intent extra key and the ranking type values that RankActivity reads. No type uses 0, which
     * is what RankActivity sees when the extra is missing.
     */
    public static final String RANKTYPE = "ranktype";
    public static final int RANKTYPE_YOYOSTAR = 1;
    public static final int RANKTYPE_ADVISOR = 2;
    public static final int RANKTYPE_GOLD = 3;
    public static final int RANKTYPE_QUESTION = 4;
    public static final int RANKTYPE_REPLYTOPIC = 5;
    public static final int RANKTYPE_ADOPT = 6;
    public static final int RANKTYPE_ESSENCE = 7;
    private Button mActivityBackBt;
    private LinearLayout rank_yoyostar;
    private LinearLayout rank_advisor;
    private LinearLayout rank_gold;
    private LinearLayout rank_question;
    private LinearLayout rank_replytopic;
    private LinearLayout rank_adopt;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.activity_ranklist);
    }
    
    @Override
    public void initData() {
        super.initData();
    }
    
    @Override
    public void findView() {
        super.findView();
        mActivityBackBt = (Button) findViewById(R.id.backbtn);
        rank_yoyostar = (LinearLayout) findViewById(R.id.rank_yoyostar);
        rank_advisor = (LinearLayout) findViewById(R.id.rank_advisor);
        rank_gold = (LinearLayout) findViewById(R.id.rank_gold);
        rank_question = (LinearLayout) findViewById(R.id.rank_question);
        rank_replytopic = (LinearLayout) findViewById(R.id.rank_replytopic);
        rank_adopt = (LinearLayout) findViewById(R.id.rank_adopt);
        // One listener handles every entry, so onClick must tell the views apart by id.
        mActivityBackBt.setOnClickListener(this);
        rank_yoyostar.setOnClickListener(this);
        rank_advisor.setOnClickListener(this);
        rank_gold.setOnClickListener(this);
        rank_question.setOnClickListener(this);
        rank_replytopic.setOnClickListener(this);
        rank_adopt.setOnClickListener(this);
    }
    
    @Override
    public void initListener() {
        super.initListener();
    }
    
    @Override
    public void onClick(View view) {
        // Back is checked first, so it never opens a ranking screen.
        if (view.getId() == R.id.backbtn) {
            finish();
        } else {
            // The target class is set explicitly, so this intent opens RankActivity inside this
            // app.
            Intent intent = new Intent();
            intent.setClass(this, RankActivity.class);
            switch (view.getId()) {
                case R.id.rank_yoyostar:
                    intent.putExtra(RANKTYPE, RANKTYPE_YOYOSTAR);
                    break;
                case R.id.rank_advisor:
                    intent.putExtra(RANKTYPE, RANKTYPE_ADVISOR);
                    break;
                case R.id.rank_gold:
                    intent.putExtra(RANKTYPE, RANKTYPE_GOLD);
                    break;
                case R.id.rank_question:
                    intent.putExtra(RANKTYPE, RANKTYPE_QUESTION);
                    break;
                case R.id.rank_replytopic:
                    intent.putExtra(RANKTYPE, RANKTYPE_REPLYTOPIC);
                    break;
                case R.id.rank_adopt:
                    intent.putExtra(RANKTYPE, RANKTYPE_ADOPT);
                    break;
                // A click from any other view still starts RankActivity, but without the extra.
                // RankActivity then reads type 0, which changes no title and adds no pages.
                default:
                    break;
            }
            startActivity(intent);
        }
    }
}
