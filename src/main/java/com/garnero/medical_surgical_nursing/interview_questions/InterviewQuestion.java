/*
 * Holds one interview question: an id, the question and answer text, and an int favorite flag. It
 * is Serializable so lists of it can be sealed and read back from assets, and @Keep stops code
 * shrinking from renaming or removing its members.
 */
package com.garnero.medical_surgical_nursing.interview_questions;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class InterviewQuestion implements Serializable {

    private int id;
    /**
     * The constructor does not set this, so it stays 0 until setFavorite is called.
     */
    private int favorite;
    private String usefulQuestionText;
    private String usefulQuestionAnswer;
    /**
     * This must equal the value in the serialized asset data, or reading the objects back fails.
     */
    private static final long serialVersionUID = -2588212662763374148L;

    public InterviewQuestion(int id, String usefulQuestionText, String usefulQuestionAnswer) {
        this.id = id;
        this.usefulQuestionText = usefulQuestionText;
        this.usefulQuestionAnswer = usefulQuestionAnswer;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getUsefulQuestionAnswer() {
        return usefulQuestionAnswer;
    }

    public String getUsefulQuestionText() {
        return usefulQuestionText;
    }

}
