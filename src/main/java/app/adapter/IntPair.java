/*
 * Immutable pair of category and question ids; MockTestViewModel stores one per selection.
 */
package app.adapter;

public final class IntPair
{
    public final int categoryId;
    public final int questionId;

    public IntPair(int categoryId, int questionId)
    {
        this.categoryId = categoryId;
        this.questionId = questionId;
    }
}
