/*
 * Serializable glossary entry read back from the sealed asset lists. Its defaults make an entry
 * saying no terms exist, which serves as the placeholder.
 */
package com.garnero.medical_surgical_nursing.glossary;

import java.io.Serializable;

public class Glossary implements Serializable {

	/**
	 * Must match the value in the serialized assets, or reading them fails with
	 * InvalidClassException.
	 */
	static final long serialVersionUID = 743810363802136162L;
	private int id = 0;
	private String term = "N/A:";
	private String description = "No terms found for this letter!";
	private int favorite = 0;
	private int categoryId = 0;

	public int getCategoryId() {
		return categoryId;
	}

	public String getDescription() {
		return description;
	}

	public int getFavorite() {
		return favorite;
	}

	public int getId() {
		return id;
	}

	public String getTerm() {
		return term;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}
}
