/*
 * Plain serializable record holding one short-answer question's id, category id, question text and
 * answer, set once in the constructor and only read through getters.
 */
package com.garnero.medical_surgical_nursing.short_questions;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Keeps the class and its members through code shrinking, so serialized objects read back by class
 * name still match this class.
 */
@Keep
public class ShortQuestion implements Serializable {
    /**
     * This value must equal the one stored in the serialized data, or reading it back fails with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 7356992421636779355L;

    private int questionId;
    private int questionCategoryId;
    private String questionText;
    private String answer;


    public ShortQuestion(int questionId, int categoryId, String questionText, String answer) {
        this.questionId = questionId;
        this.questionCategoryId = categoryId;
        this.questionText = questionText;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public int getQuestionCategoryId() {
        return questionCategoryId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }
}
