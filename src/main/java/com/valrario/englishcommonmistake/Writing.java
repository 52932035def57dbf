/*
 * Shows a banner ad and a list of paired strings with tap-to-speak icons. onCreate prepares the
 * database, joins the get_writing and get_writing_wrong results into #####-separated strings,
 * splits them back into arrays and hands both to a WritingAdpter that pairs them by index;
 * onDestroy frees the ad and shuts down the adapter's speech engine.
 */
package com.valrario.englishcommonmistake;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.io.IOException;
import java.util.List;

public class Writing extends AppCompatActivity {

    ImageView go_back;
    DataBaseHelper db_helper;
    private AdView adView;
    WritingAdpter showResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing);


        go_back = findViewById(R.id.back);

        // The SDK is initialized before the AdView is built, added to banner_container and loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainerBanner = findViewById(R.id.banner_container);
        adContainerBanner.addView(adView);
        adView.loadAd();
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ListView writing= findViewById(R.id.writing);
        db_helper = new DataBaseHelper(Writing.this, getFilesDir().getAbsolutePath());

        try {
            // If the copy fails, the screen says so and closes before any query runs.
            db_helper.prepare_database();
        }catch (IOException e){
            Toast.makeText(this, R.string.database_error, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        String  rightWord=show_data();
        // Trailing empty strings vanish in split, so "x#####y#####" gives [x, y]; with no records
        // the string is empty and yields [""], a single blank row.
        String showRight[] = rightWord.split("#####");

        String  wrongWord=show_data_wrong();
        String showWrong[] = wrongWord.split("#####");

        // showRight supplies the row count; showWrong[i] fills the same row i.
        showResult = new WritingAdpter(this , showRight ,showWrong);
        writing.setAdapter(showResult);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        // After the database error onCreate returns before showResult is set, but adView already
        // exists, so only the adapter needs the null check.
        if (showResult != null) {
            showResult.textoSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Builds one string from every get_writing() record's getWrong() value, each followed by
     * #####; db_helper must already be prepared by onCreate.
     */
    public String show_data (){

        List<Data_get_set> question_list_right = db_helper.get_writing();
        StringBuffer sb = new StringBuffer();


        for (int i = 0; i < question_list_right.size(); i++) {
            sb.append(question_list_right.get(i).getWrong());
            sb.append("#####");
        }
        return String.valueOf(sb);

    }

    /**
     * Same join over get_writing_wrong(), matched to show_data's entries purely by position.
     */
    public String show_data_wrong(){
        StringBuffer sb_wrong = new StringBuffer();
        List<Data_get_set> question_list_wrong = db_helper.get_writing_wrong();


        for (int i = 0; i < question_list_wrong.size(); i++) {

            sb_wrong.append(question_list_wrong.get(i).getWrong());
            sb_wrong.append("#####");
        }

        return String.valueOf(sb_wrong);
    }
}
