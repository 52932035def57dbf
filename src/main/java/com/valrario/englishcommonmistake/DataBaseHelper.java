/*
 * Copies a SQLite database bundled in the app's assets to a file path chosen by the caller, then
 * answers read-only queries against that copy. Each constructor turns the given folder into the
 * full file path, and prepare_database must run before any query so the file exists. Every query
 * method opens the file by path and selects one column of one table. It wraps each value in a
 * Data_get_set through setWrong and closes the connection before returning. The SQLiteOpenHelper
 * base gets only the name and version, and the queries never go through its connection.
 */
package com.valrario.englishcommonmistake;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper{

    private static final String TAG="DB_helper";
    /**
     * Passed only to the SQLiteOpenHelper base; it does not affect the copied file the queries
     * read.
     */
    private static final int DB_VERSION=5;
    private static final String DB_NAME="English.db";
    private String PathToSaveDBFile;// date base location at out internal device storage ;
    private final Context myContext;
    public int list_position;

    /**
     * Set only by the four-argument constructor; null otherwise.
     */
    String fragment_list_item;
    String context_list_item;

    /**
     * Appends "/" and DB_NAME to the folder, so a folder of "/files" gives "/files/English.db".
     */
    public DataBaseHelper(Context context, String Path_to_save) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext=context;
        StringBuffer stringBuffer= new StringBuffer(Path_to_save);
        stringBuffer.append('/').append(DataBaseHelper.DB_NAME);

        PathToSaveDBFile=stringBuffer.toString();
    }


    /**
     * Builds the same path as the two-argument constructor and also keeps the two list-item
     * strings.
     */
    public DataBaseHelper(Context context, String Path_to_save,String fragment_list_item,String context_list_item) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext=context;

        this.fragment_list_item= fragment_list_item;
        this.context_list_item=context_list_item;

        StringBuffer stringBuffer= new StringBuffer(Path_to_save);
        stringBuffer.append('/').append(DataBaseHelper.DB_NAME);

        PathToSaveDBFile=stringBuffer.toString();

    }


    /**
     * Both branches copy, so an existing file is overwritten each call; IO failures are logged,
     * then thrown to the caller.
     */
    public void prepare_database() throws IOException{
        // The existence check only adds a log line; the outcome is the same either way.
        if(check_DB()){
            Log.d(TAG,"DataBase Exist");
            try{
                copy_DB();
            }catch (IOException ie){
                Log.e(TAG,ie.getMessage());
                // Rethrowing lets the calling screen show its error toast and close.
                throw ie;
            }


        }else{

            try{
                copy_DB();
            }catch (IOException ie){
                Log.e(TAG,ie.getMessage());
                throw ie;
            }
        }
    }
    // prepare database
    public void copy_DB() throws IOException{

        // FileOutputStream creates the file or truncates an existing one, so a shorter asset never
        // leaves old bytes at the end.
        OutputStream outputStream = new FileOutputStream(PathToSaveDBFile);
        // The source is assets/sqlite/English.db; the file name matches DB_NAME.
        InputStream inputStream =  myContext.getAssets().open("sqlite/"+DataBaseHelper.DB_NAME);//open data base which is in asset folder

        // 1024 bytes buffer
        byte[] buffer = new byte[1024];
        // read returns -1 at the end, ending the loop; a 2500-byte asset is copied as 1024, 1024,
        // then 452 bytes, and writing only length bytes keeps stale buffer data out of the last
        // chunk.
        int length;
        //copying the data base in chunks
        while ((length=inputStream.read(buffer))>0){
            outputStream.write(buffer,0,length);
        }
        //close
        inputStream.close();
        // flush pushes any buffered bytes out before close releases the file.
        outputStream.flush();
        outputStream.close();
    }
    /**
     * Removes the copied file if it exists; opening it by path then fails until prepare_database
     * runs again.
     */
    public void delete_db(){
        try{
            File db = new File(PathToSaveDBFile);

            // delete old database
            if (db.exists()) {
                db.delete();
                Log.d(TAG, "old database deleted");
            }
        }catch (SQLException exception){
            Log.d(TAG,exception.getMessage());
        }
    }

    /**
     * True only when a file exists at the path; its contents are not checked.
     */
    public boolean check_DB(){
        boolean indicator=false;
        try{
            File db= new File(PathToSaveDBFile);
            if (db.exists()){
                indicator=true;

            }
        }catch (SQLException exception){
            Log.d(TAG,exception.getMessage());
        }
        return indicator;
    }


    /**
     * The base class keeps its own database under the app's database folder, not at
     * PathToSaveDBFile, so these callbacks do not touch the copied file.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG,"onCreate");
    }

    /**
     * Left empty; the copied file is refreshed by copy_DB, not migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }




    /**
     * Each query method opens and closes its own read-only connection; the cursor is closed
     * before the database.
     */
    public List<Data_get_set> get_general(){

        // Reads the right column but stores it with setWrong, since the screens read each entry
        // back with getWrong.
        final String key="SELECT right FROM general";
        SQLiteDatabase data_base;


        // Opening by path fails if prepare_database has not created the file.
        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        // moveToNext is false on an empty result, giving an empty list; column index 0 is the
        // single selected column.
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }

    public List<Data_get_set> get_general_wrong(){

        // Same as get_general but for the wrong column; neither query sorts, so the screen pairs
        // the two lists by scan order.
        final String key="SELECT wrong FROM general";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }


    public List<Data_get_set> get_meeting(){

        // Meeting pair: right column of meetings, stored through setWrong like the others.
        final String key="SELECT right FROM meetings";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }


    public List<Data_get_set> get_meeting_wrong(){

        // Wrong column of meetings; pairs with get_meeting by position, as neither query sorts.
        final String key="SELECT wrong FROM meetings";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }




    public List<Data_get_set> get_interview(){

        // Interview pair, right column; same shape as the general queries.
        final String key="SELECT right FROM interview";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }


    public List<Data_get_set> get_interview_wrong(){

        // Wrong column of interview, matched to get_interview by index.
        final String key="SELECT wrong FROM interview";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }


    public List<Data_get_set> get_vowels(){

        // Vowels pair, right column; the list has one entry per table row, in no set order.
        final String key="SELECT right FROM vowels";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }


    public List<Data_get_set> get_vowels_wrong(){

        // Wrong column of vowels, for pairing with get_vowels by index.
        final String key="SELECT wrong FROM vowels";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }


    public List<Data_get_set> get_article(){

        // Right column of articles; Article.show_data joins these into the first array.
        final String key="SELECT right FROM articles";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }


    public List<Data_get_set> get_article_wrong(){

        // Wrong column of articles, read by Article.show_data_wrong.
        final String key="SELECT wrong FROM articles";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }

    public List<Data_get_set> get_writing(){

        // Writing pair, right column, built the same way as the other queries.
        final String key="SELECT right FROM writing";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }

    public List<Data_get_set> get_writing_wrong(){

        // Wrong column of writing, to pair with get_writing by index.
        final String key="SELECT wrong FROM writing";
        SQLiteDatabase data_base;


        data_base=SQLiteDatabase.openDatabase(PathToSaveDBFile,null,SQLiteDatabase.OPEN_READONLY);


        Cursor cursor =data_base.rawQuery(key,null);

        List<Data_get_set> list;

        list = new ArrayList<Data_get_set>();
        while (cursor.moveToNext()){
            Data_get_set data_set =new Data_get_set();


            data_set.setWrong(cursor.getString(0));


            list.add(data_set);
        }
        cursor.close();
        data_base.close();
        return list;
    }

}
