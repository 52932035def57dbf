package com.valrario.englishcommonmistake;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row adapter for Interview: shows a right/wrong pair, each with a speaker icon that reads its own
 * text.
 */
class InterviewAdpter extends ArrayAdapter<String> {

    Context c;
    String[] Names;
    String[] wrong;
    //setting voice, one engine for every row; the screen shuts it down when it is destroyed
    final TextToSpeech textoSpeech=new TextToSpeech(getContext(),new TextToSpeech.OnInitListener(){
        @Override
        public void onInit(int status) {
        }
    });


    InterviewAdpter(Context c, String[] Names,String[] wrong) {
        // getCount follows Names.length; wrong is read at the same position and must be no
        // shorter.
        super(c, R.layout.custom_list, R.id.textView1, Names);
        this.Names = Names;
        this.wrong = wrong;
    }
    //this function gives the view how every item(custom_list_layout) looks like
    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused; the texts and listeners are set again below so nothing stale
        // remains.
        View row=convertView;
        if (row==null){
            //inflater for this function
            LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row=inflater.inflate(R.layout.custom_list,parent,false);
        }

        //here we can refrence views for example images or text
        final TextView txt_wrong=row.findViewById(R.id.textView1);
        final TextView txt_right =row.findViewById(R.id.textView2);

        final ImageView img_wrong=row.findViewById(R.id.voice);
        final ImageView img_right=row.findViewById(R.id.voice_right);




        img_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word= txt_wrong.getText().toString();
                textoSpeech.speak(word,TextToSpeech.QUEUE_FLUSH,null);

            }
        });

        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word= txt_right.getText().toString();
                textoSpeech.speak(word,TextToSpeech.QUEUE_FLUSH,null);

            }
        });




        //matching the corresponding text to each image
        txt_right.setText(Names[position]);
        txt_wrong.setText(wrong[position]);
        return  row;
    }
}
