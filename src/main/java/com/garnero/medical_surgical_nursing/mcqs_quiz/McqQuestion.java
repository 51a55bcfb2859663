/*
 * Holds one multiple-choice question: its text, an ordered list of choices, and the answer stored
 * as the choice's text rather than its position. It also holds an id, a category id, an int
 * favorite flag, an mcqImage string and a solution note. It is Serializable so sealed lists of it
 * can be read from assets, and @Keep guards its members from shrinking.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class McqQuestion implements Serializable {

    private int id;
    private int categoryId;
    private int favorite;
    private String mcqImage;
    private String questionText;
    /**
     * Initialized here so that addChoice works right after the constructor. Insertion order is the
     * numbering that setAnswer(int) uses.
     */
    private ArrayList<String> choices = new ArrayList<>();
    private String answer;
    private String solutionNote;
    /**
     * Must match the serialized asset data, or reading the objects back fails.
     */
    private static final long serialVersionUID = -9081604919909290569L;


    // Index is 1-based
    public void setAnswer(int index) {
        // For example, with choices added as "A", "B", "C", setAnswer(2) stores "B". A value of 0,
        // or one larger than the choice count, throws IndexOutOfBoundsException.
        this.setAnswer(this.choices.get(index - 1));
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }


    public McqQuestion(String questionText) {
        this.questionText = questionText;
    }

    public void addChoice(String choice) {
        this.choices.add(choice);
    }

    public String getAnswer() {
        return this.answer;
    }


    public int getCategoryId() {
        return this.categoryId;
    }

    public List<String> getChoices() {
        // Returns the stored list itself, so a caller that changes it changes this question's
        // choices.
        return this.choices;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getId() {
        return id;
    }

    public String getMcqImage() {
        return mcqImage;
    }

    public String getQuestionText() {
        return this.questionText;
    }

    public String getSolutionNote() {
        return solutionNote;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMcqImage(String mcqImage) {
        this.mcqImage = mcqImage;
    }

    public void setSolutionNote(String solutionNote) {
        this.solutionNote = solutionNote;
    }
}
