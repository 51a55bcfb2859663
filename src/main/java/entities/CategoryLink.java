/*
 * Plain mutable row object that links one question and its chapter to a mock test.
 */
package entities;

/**
 * One row of mock_test_questions: question questionId of chapter categoryId belongs to mock test
 * mockTestId.
 */
public final class CategoryLink {
    public int id;
    public int categoryId;
    public int questionId;
    public int mockTestId;

    /**
     * id is left at 0 here. Readers such as DaoQueryCallable set it afterwards from the stored
     * row.
     */
    public CategoryLink(int categoryId, int questionId, int mockTestId) {
        this.categoryId = categoryId;
        this.questionId = questionId;
        this.mockTestId = mockTestId;
    }
}
