/*
 * Fills custom_list rows from two parallel arrays of strings and speaks either text aloud when its
 * voice icon is tapped. One TextToSpeech engine, textoSpeech, is shared by every row and shut down
 * by the screen that owns the adapter.
 */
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

class listadpter extends ArrayAdapter<String>{
    Context c;
    String Names[];
    String wrong[];
    // One engine serves every row and the screen shuts it down when it is destroyed; the empty
    // onInit ignores the init status, so speak may run before the engine is ready.
    final TextToSpeech textoSpeech=new TextToSpeech(getContext(),new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int i) {

        }
    });

    listadpter(Context c,String Names[],String wrong[]){
        // Names alone is handed to the base class and sets the row count; wrong shares its
        // positions, so it needs Names.length entries or more.
        super(c,R.layout.custom_list,R.id.textView1,Names);
        this.Names=Names;
        this.wrong=wrong;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // A recycled row skips inflation; a fresh one is inflated with attachToRoot false, as the
        // ListView attaches it.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.custom_list, parent, false);
        }

        final TextView Name =row.findViewById(R.id.textView1);
        final TextView detailText = row.findViewById(R.id.textView2);

        ImageView voiceLeft = row.findViewById(R.id.voice);
        ImageView voiceRight = row.findViewById(R.id.voice_right);




        // The click handlers look up the TextView text when tapped, so reused rows speak what they
        // show; QUEUE_FLUSH stops earlier speech.
        voiceLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = Name.getText().toString();
                textoSpeech.speak(string,TextToSpeech.QUEUE_FLUSH,null);
            }
        });

        voiceRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String detail_string = detailText.getText().toString();
                textoSpeech.speak(detail_string,TextToSpeech.QUEUE_FLUSH,null);
            }
        });

        // Since super.getView is never called, the constructor's textView1 id binds nothing:
        // textView2 shows Names[position], textView1 shows wrong[position].
        detailText.setText(Names[position]);
        Name.setText(wrong[position]);

        return row;
    }
}
