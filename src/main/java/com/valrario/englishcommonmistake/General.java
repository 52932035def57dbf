/*
 * Shows the general lesson as a list pairing each right sentence with its wrong form, with a
 * banner ad and a back button that finishes the screen. onCreate copies the bundled database and
 * reads the right and wrong columns of the general table. It joins each column into a
 * "#####"-separated string and splits it back into an array for listadpter. onDestroy destroys the
 * ad view and shuts down the adapter's speech engine.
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

public class General extends AppCompatActivity {

    private AdView adView;
    DataBaseHelper db_helper;
    ImageView go_back;
    listadpter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);



        // Initializing the ad SDK comes before the banner is created and loaded.
        AudienceNetworkAds.initialize(this);


        //banner
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);


        LinearLayout adContainer = findViewById(R.id.banner_container);


        adContainer.addView(adView);


        adView.loadAd();




        go_back= findViewById(R.id.back);
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lstView = findViewById(R.id.general_list);

        // definig db obj and database
        db_helper=new DataBaseHelper(General.this,getFilesDir().getAbsolutePath());
        try {
            // Copies the bundled database over the local one before any query runs; a failure here
            // closes the screen.
            db_helper.prepare_database();
        }
        catch (IOException e){
            Toast.makeText(this, R.string.database_error, Toast.LENGTH_LONG).show();
            finish();
            // Returning skips the queries, which would fail without the file; adapter stays null.
            return;
        }

        // An empty table gives "", which split turns into one blank entry; trailing separators are
        // otherwise dropped, so "x#####y#####" gives two.
        String str = show_data();
        // store all entries in the array
        final String[] arr = str.split("#####");


        String str_wrong = show_data_wrong();
        // store all entries in the array
        final String[] arr_wrong = str_wrong.split("#####");


        // The right column goes first; entries pair by index, so a value holding "#####" would
        // shift every later pair.
        adapter = new listadpter(General.this, arr,arr_wrong);
        lstView.setAdapter(adapter);


    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        // Null when onCreate stopped after a failed copy.
        if (adapter != null) {
            adapter.textoSpeech.shutdown();
        }
        super.onDestroy();
    }


    public String show_data(){
        List<Data_get_set> temp = db_helper.get_general();

        StringBuffer right_answers =new StringBuffer();

        for(int i=0;i<temp.size();i++){
            right_answers.append((temp.get(i)).getWrong());
            right_answers.append("#####");
        }

        return right_answers.toString();
    }


    public String show_data_wrong(){
        List<Data_get_set> temp = db_helper.get_general_wrong();

        StringBuffer right_answers =new StringBuffer();

        for(int i=0;i<temp.size();i++){
            right_answers.append((temp.get(i)).getWrong());
            right_answers.append("#####");
        }

        return right_answers.toString();
    }
}
