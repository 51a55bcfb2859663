/*
 * Filters the lists of several RecyclerView adapters by a search string. filterType picks the
 * adapter class, the item type and the field that is matched. Android's Filter calls
 * performFiltering on a worker thread, which builds a new list of matches from the adapter's
 * source list and records the raw query on the adapter. It then calls publishResults on the UI
 * thread, which copies that new list into the adapter's displayed list and notifies the adapter.
 * Both methods switch on the same filterType, so a given type always reads and writes the same
 * pair of fields.
 */
package app.adapter;

import android.widget.Filter;

import app.appendix.AppendixAdapter;
import text.AnswerFormatter;
import app.interview.InterviewAdapter;
import app.mcq.ui.Chapter;
import app.mcq.ui.ChapterAdapter;
import app.mcq.ui.McqQuestionAdapter;
import com.garnero.medical_surgical_nursing.appendix.Appendix;
import com.garnero.medical_surgical_nursing.glossary.Glossary;
import com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestion;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.short_questions.ShortQuestion;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class ListFilter extends Filter {
    public final int filterType; // Selects which adapter and item type this filter works on

    // Adapter whose lists are filtered; its concrete type depends on filterType
    public final RecyclerView.Adapter owner;

    /**
     * The same ListFilter is reused for every query on its adapter; owner and filterType never
     * change after construction.
     */
    public ListFilter(RecyclerView.Adapter owner, int filterType) {this.filterType = filterType; this.owner=owner;}

    /**
     * Matching is a case-insensitive substring test: the query is lowercased and trimmed, and each
     * item's text is lowercased, so "Card " matches the title "Cardiac Care". The empty check uses
     * the untrimmed string, so a query of only spaces is not empty. It trims to "", which every
     * item contains, so all items pass while the adapter's query field keeps the spaces. A null
     * charSequence fails at toString with a NullPointerException.
     */
    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        // Filter results object to store filtered data
        FilterResults results = new FilterResults();
        // List to hold filtered items
        List _temp = new ArrayList<>();
        // Source list and query field by type: 0, 4, 7 and 8 use ContentAdapter.unfilteredItems
        // and searchQuery; 1 and 3 use SearchableListAdapter.filteredItems and query; 2 uses
        // McqAdapter.filteredItems; 5 uses AppendixAdapter.items; 6 uses InterviewAdapter.items; 9
        // uses ChapterAdapter.allChapters; any other value uses
        // McqQuestionAdapter.filteredQuestions. Each case returns its own results.
        switch (filterType) {
            case 0:{
                // An empty query copies the whole source list and sets the query field to null. A
                // non-empty query is stored exactly as typed, before lowercasing or trimming.
                if(charSequence.toString().isEmpty()){
                    _temp.addAll(((ContentAdapter) owner).unfilteredItems);
                    ((ContentAdapter) owner).searchQuery = null;
                }else{
                    ((ContentAdapter) owner).searchQuery = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    for(Chapter c: (ArrayList<Chapter>) ((ContentAdapter) owner).unfilteredItems){
                        // Chapters match on their title field only.
                        if(c.title.toLowerCase().contains(query))
                            _temp.add(c);
                    }
                }
                results.values = _temp;
                return results;
            }
            case 1:{
                if(charSequence.toString().isEmpty()){
                    _temp.addAll(((SearchableListAdapter) owner).filteredItems);
                    ((SearchableListAdapter) owner).query = null;
                }else{
                    ((SearchableListAdapter) owner).query = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    // Reads filteredItems, while publishResults writes into items, so each new
                    // query is still matched against filteredItems.
                    for(Chapter c: (ArrayList<Chapter>) ((SearchableListAdapter) owner).filteredItems){
                        if(c.title.toLowerCase().contains(query))
                            _temp.add(c);
                    }
                }
                results.values = _temp;
                return results;
            }
            case 2: {
                if(charSequence.toString().isEmpty()){
                    _temp.addAll(((McqAdapter) owner).filteredItems);
                    ((McqAdapter) owner).query = null;
                }else{
                    ((McqAdapter) owner).query = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    for(McqQuestion q: (ArrayList<McqQuestion>) ((McqAdapter) owner).filteredItems){
                        // Question text is passed through AnswerFormatter.fromHtml and toString
                        // before matching, so the query is compared with the converted text
                        // instead of the raw stored string.
                        if(AnswerFormatter.fromHtml(q.getQuestionText()).toString().toLowerCase().contains(query))
                            _temp.add(q);
                    }
                }
                results.values = _temp;
                return results;
            }
            case 3: {
                if(charSequence.toString().isEmpty()){
                    _temp.addAll(((SearchableListAdapter) owner).filteredItems);
                    ((SearchableListAdapter) owner).query = null;
                }else{
                    ((SearchableListAdapter) owner).query = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    for(ShortQuestion sq: (ArrayList<ShortQuestion>) ((SearchableListAdapter) owner).filteredItems){
                        // Short questions match on the plain question text, with no HTML
                        // conversion.
                        if(sq.getQuestionText().toLowerCase().contains(query))
                            _temp.add(sq);
                    }
                }
                results.values = _temp;
                return results;
            }
            case 4: {
                if(charSequence.toString().isEmpty()){
                    _temp.addAll(((ContentAdapter) owner).unfilteredItems);
                    ((ContentAdapter) owner).searchQuery = null;
                }else{
                    ((ContentAdapter) owner).searchQuery = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    for(Glossary g: (ArrayList<Glossary>) ((ContentAdapter) owner).unfilteredItems){
                        // Glossary entries match on their term only, without HTML conversion.
                        if(g.getTerm().toLowerCase().contains(query))
                            _temp.add(g);
                    }
                }
                results.values = _temp;
                return results;
            }
            case 5: {
                if(charSequence.toString().isEmpty()){
                    _temp.addAll(((AppendixAdapter) owner).items);
                    ((AppendixAdapter) owner).query = null;
                }else{
                    ((AppendixAdapter) owner).query = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    for(Appendix g: (ArrayList<Appendix>) ((AppendixAdapter) owner).items){
                        // Appendix terms are converted with fromHtml before matching, like MCQ
                        // question text.
                        if(AnswerFormatter.fromHtml(g.getTerm()).toString().toLowerCase().contains(query))
                            _temp.add(g);
                    }
                }
                results.values = _temp;
                return results;
            }
            case 6:{
                if(charSequence.toString().isEmpty()){
                    _temp.addAll(((InterviewAdapter) owner).items);
                    ((InterviewAdapter) owner).query = null;
                }else{
                    ((InterviewAdapter) owner).query = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    for(InterviewQuestion i: (ArrayList<InterviewQuestion>) ((InterviewAdapter) owner).items){
                        // Interview questions match on getUsefulQuestionText, read from items,
                        // while publishResults fills filteredItems.
                        if(i.getUsefulQuestionText().toLowerCase().contains(query))
                            _temp.add(i);
                    }
                }
                results.values = _temp;
                return results;
            }
            // Cases 7 and 8 run the same code, treating ContentAdapter's unfilteredItems as MCQ
            // questions.
            case 7:{
                if(charSequence.toString().isEmpty()){
                    _temp.addAll(((ContentAdapter) owner).unfilteredItems);
                    ((ContentAdapter) owner).searchQuery = null;
                }else{
                    ((ContentAdapter) owner).searchQuery = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    for(McqQuestion q: (ArrayList<McqQuestion>) ((ContentAdapter) owner).unfilteredItems){
                        if(AnswerFormatter.fromHtml(q.getQuestionText()).toString().toLowerCase().contains(query))
                            _temp.add(q);
                    }
                }
                results.values = _temp;
                return results;
            }
            case 8: {
                if(charSequence.toString().isEmpty()){
                    _temp.addAll(((ContentAdapter) owner).unfilteredItems);
                    ((ContentAdapter) owner).searchQuery = null;
                }else{
                    ((ContentAdapter) owner).searchQuery = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    for(McqQuestion q: (ArrayList<McqQuestion>) ((ContentAdapter) owner).unfilteredItems){
                        if(AnswerFormatter.fromHtml(q.getQuestionText()).toString().toLowerCase().contains(query))
                            _temp.add(q);
                    }
                }
                results.values = _temp;
                return results;
            }
            case 9: {
                if(charSequence.toString().isEmpty()) {
                    _temp.addAll(((ChapterAdapter) owner).allChapters);
                    ((ChapterAdapter) owner).searchQuery = null;
                } else{
                    ((ChapterAdapter) owner).searchQuery = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    // Matches over allChapters, so narrowing the displayed chapters never shrinks
                    // the set later queries search.
                    for(Chapter c: (ArrayList<Chapter>) ((ChapterAdapter) owner).allChapters){
                        if(c.title.toLowerCase().contains(query))
                            _temp.add(c);
                    }
                }
                results.values = _temp;
                return results;
            }
            default: {
                if(charSequence.toString().isEmpty()) {
                    _temp.addAll(((McqQuestionAdapter) owner).filteredQuestions);
                    ((McqQuestionAdapter) owner).searchQuery = null;
                } else{
                    ((McqQuestionAdapter) owner).searchQuery = charSequence.toString();
                    String query = charSequence.toString().toLowerCase().trim();
                    // Reads filteredQuestions and publishResults writes questions, so the same
                    // split between source and displayed list applies here.
                    for(McqQuestion q: (ArrayList<McqQuestion>) ((McqQuestionAdapter) owner).filteredQuestions){
                        if(AnswerFormatter.fromHtml(q.getQuestionText()).toString().toLowerCase().contains(query))
                            _temp.add(q);
                    }
                }
                results.values = _temp;
                return results;
            }
        }
    }

    /**
     * Each case clears the adapter's displayed list and adds all results, so the adapter keeps the
     * same list object. notifyDataSetChanged then redraws every row. The displayed list is items
     * for types 0 to 4, 7 and 8, filteredItems for 5 and 6, chapters for 9 and questions for any
     * other value.
     */
    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        switch (filterType){
            case 0:
                ((ContentAdapter) this.owner).items.clear();
                ((ContentAdapter) this.owner).items.addAll((List<Chapter>) filterResults.values);
                ((ContentAdapter) this.owner).notifyDataSetChanged();
                break;
            case 1:
                ((SearchableListAdapter) this.owner).items.clear();
                ((SearchableListAdapter) this.owner).items.addAll((List<Chapter>) filterResults.values);
                ((SearchableListAdapter) this.owner).notifyDataSetChanged();
                break;
            case 2:
                ((McqAdapter) this.owner).items.clear();
                ((McqAdapter) this.owner).items.addAll((List<McqQuestion>) filterResults.values);
                ((McqAdapter) this.owner).notifyDataSetChanged();
                break;
            case 3:
                ((SearchableListAdapter) this.owner).items.clear();
                ((SearchableListAdapter) this.owner).items.addAll((List<ShortQuestion>) filterResults.values);
                ((SearchableListAdapter) this.owner).notifyDataSetChanged();
                break;
            case 4:
                ((ContentAdapter) this.owner).items.clear();
                ((ContentAdapter) this.owner).items.addAll((List<Glossary>) filterResults.values);
                ((ContentAdapter) this.owner).notifyDataSetChanged();
                break;
            case 5:
                ((AppendixAdapter) this.owner).filteredItems.clear();
                ((AppendixAdapter) this.owner).filteredItems.addAll((List<Appendix>) filterResults.values);
                ((AppendixAdapter) this.owner).notifyDataSetChanged();
                break;
            case 6:
                ((InterviewAdapter) this.owner).filteredItems.clear();
                ((InterviewAdapter) this.owner).filteredItems.addAll((List<InterviewQuestion>) filterResults.values);
                ((InterviewAdapter) this.owner).notifyDataSetChanged();
                break;
            case 7:
                ((ContentAdapter) this.owner).items.clear();
                ((ContentAdapter) this.owner).items.addAll((List<McqQuestion>) filterResults.values);
                ((ContentAdapter) this.owner).notifyDataSetChanged();
                break;
            case 8:
                ((ContentAdapter) this.owner).items.clear();
                ((ContentAdapter) this.owner).items.addAll((List<McqQuestion>) filterResults.values);
                ((ContentAdapter) this.owner).notifyDataSetChanged();
                break;
            case 9:
                ((ChapterAdapter) this.owner).chapters.clear();
                ((ChapterAdapter) this.owner).chapters.addAll((List<Chapter>) filterResults.values);
                ((ChapterAdapter) this.owner).notifyDataSetChanged();
                break;
            default:
                ((McqQuestionAdapter) this.owner).questions.clear();
                ((McqQuestionAdapter) this.owner).questions.addAll((List<McqQuestion>) filterResults.values);
                ((McqQuestionAdapter) this.owner).notifyDataSetChanged();
                break;
        }
    }

}
