/*
 * Plain holder for one row of lesson data, with a getter and setter for each field and no checks.
 */
package com.valrario.englishcommonmistake;

public class Data_get_set {

    private String audio_id;
    private String category;
    private String context;
    private String context_id;
    private String pro;
    /**
     * Defaults to 0 until setId is called.
     */
    private int id;
    /**
     * The only field the DataBaseHelper queries fill; they store both right and wrong column
     * values here.
     */
    private String wrong;
    /**
     * Stays null unless setRight is called, since the queries put right-column values in wrong
     * instead.
     */
    private String right;


    public void setAudio_id(String audio_id) {
        this.audio_id=audio_id;
    }
    public String getAudio_id() {
        return audio_id;
    }
    public int getId(){
        return id;
    }
    public void setContext_id(String context_id) {
        this.context_id = context_id;
    }
    public String getContext_id() {
        return context_id;
    }
    public void setPro(String pro) {
        this.pro = pro;
    }
    public String getPro() {
        return pro;
    }
    public String getRight() {
        return right;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }
    public String getWrong() {
        return wrong;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getCategory() {
        return category;
    }

    public String getContext() {
        return context;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
