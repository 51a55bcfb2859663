package app.mcq.ui;

/**
 * Marks the activity that hosts the adapters which cast their context to it.
 */
public interface QuizHost {
}
