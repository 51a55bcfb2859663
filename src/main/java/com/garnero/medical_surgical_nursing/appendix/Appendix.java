/*
 * Serializable value for one appendix entry, holding an id, a term, a description and an int
 * favorite flag; only favorite can change after construction.
 */
package com.garnero.medical_surgical_nursing.appendix;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Appendix implements Serializable {


    /**
     * Entries read back from sealed assets must match this value, so changing it breaks reading
     * them.
     */
    private static final long serialVersionUID = -2460903861731678195l;
    private int id;
    private String term;
    private String description;
    private int favorite;

    public Appendix(int id, String term, String description, int favorite) {
        this.id = id;
        this.term = term;
        this.description = description;
        this.favorite = favorite;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getTerm() {
        return term;
    }

}
