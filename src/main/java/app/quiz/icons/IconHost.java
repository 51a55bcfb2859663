package app.quiz.icons;

/**
 * Marks the activity that hosts the adapters which cast their context to it.
 */
public interface IconHost {
}
