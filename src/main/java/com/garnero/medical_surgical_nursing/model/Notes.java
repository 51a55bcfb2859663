/*
 * Serializable holder for one HTML notes string, with a fixed serialVersionUID, a plain getter and
 * setter, and @Keep so that shrinking keeps the class.
 */
package com.garnero.medical_surgical_nursing.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Notes implements Serializable {

    private static final long serialVersionUID = 6734364604756138264L;

    public Notes(String notesHTML) {

        this.notesHTML = notesHTML;
    }

    private String notesHTML;

    public String getNotesHTML() {
        return notesHTML;
    }

    public void setNotesHTML(String notesHTML) {
        this.notesHTML = notesHTML;
    }
}
