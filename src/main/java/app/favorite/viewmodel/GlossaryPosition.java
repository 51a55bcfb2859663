/*
 * Mutable pair with no logic; glossary stays null and index stays 0 until a caller sets them.
 */
package app.favorite.viewmodel;

import com.garnero.medical_surgical_nursing.glossary.Glossary;

/**
 * A favourite glossary word with the position of its record in the favourites list.
 */
public final class GlossaryPosition {
    public Glossary glossary;
    public int index;
}
