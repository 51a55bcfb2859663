/*
 * Shows a list of multiple-choice questions, each in a card holding its number, its text (with the
 * search match highlighted), a favorite icon, up to six option buttons with the correct one
 * marked, an optional image and an optional solution note. onCreateViewHolder inflates the card
 * and checks that every required child is present before wrapping them in a binding.
 * onBindViewHolder then fills that binding from the question at the given position in questions.
 * Filtering is handed off to whatever ListFilter is stored in filter.
 */
package app.mcq.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.ListFilter;
import binding.ViewLookup;
import databinding.McqItemBinding;
import text.AnswerFormatter;

public final class McqQuestionAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Raw list whose elements are cast to McqQuestion on every bind; its size is the item count,
     * and positions index straight into it.
     */
    public List questions;
    public Context context;
    /**
     * When null or empty, no highlighting is done; otherwise its first case-insensitive occurrence
     * in each question text is highlighted.
     */
    public String searchQuery;
    public ListFilter filter;
    public McqFavoriteViewModel favoriteViewModel;
    public ArrayList filteredQuestions;

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427436, parent, false);
        // id of the child view reported when it is missing from the layout
        int id = 2131230881;
        // Children are checked in a fixed order, and id is updated just before each check, so the
        // exception below names the first one that is missing. Some buttons are only checked for
        // presence and are not passed to the binding.
        if ((Button) ViewLookup.findChildViewById(view, 2131230881) != null) {
            id = 2131230884;
            if ((Button) ViewLookup.findChildViewById(view, 2131230884) != null) {
                id = 2131231079;
                ImageView favoriteButton = (ImageView) ViewLookup.findChildViewById(view, 2131231079);
                if (favoriteButton != null) {
                    id = 2131231075;
                    ImageView mcqImage = (ImageView) ViewLookup.findChildViewById(view, 2131231075);
                    if (mcqImage != null) {
                        id = 2131231080;
                        ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, 2131231080);
                        if (imageView != null) {
                            id = 2131231287;
                            if ((RadioButton) ViewLookup.findChildViewById(view, 2131231287) != null) {
                                id = 2131231289;
                                if ((RadioButton) ViewLookup.findChildViewById(view, 2131231289) != null) {
                                    id = 2131231291;
                                    if ((RadioButton) ViewLookup.findChildViewById(view, 2131231291) != null) {
                                        id = 2131231293;
                                        if ((RadioButton) ViewLookup.findChildViewById(view, 2131231293) != null) {
                                            id = 2131231295;
                                            if ((RadioButton) ViewLookup.findChildViewById(view, 2131231295) != null) {
                                                id = 2131231297;
                                                if ((RadioButton) ViewLookup.findChildViewById(view, 2131231297) != null) {
                                                    id = 2131231299;
                                                    RadioGroup radioGroup = (RadioGroup) ViewLookup.findChildViewById(view, 2131231299);
                                                    if (radioGroup != null) {
                                                        id = 2131231484;
                                                        TextView questionNumber = (TextView) ViewLookup.findChildViewById(view, 2131231484);
                                                        if (questionNumber != null) {
                                                            id = 2131231475;
                                                            TextView solutionText = (TextView) ViewLookup.findChildViewById(view, 2131231475);
                                                            if (solutionText != null) {
                                                                id = 2131231526;
                                                                TextView solutionContainer = (TextView) ViewLookup.findChildViewById(view, 2131231526);
                                                                if (solutionContainer != null) {
                                                                    id = 2131231537;
                                                                    TextView questionText = (TextView) ViewLookup.findChildViewById(view, 2131231537);
                                                                    if (questionText != null) {
                                                                        McqItemBinding binding = new McqItemBinding((CardView) view, favoriteButton, mcqImage, imageView, radioGroup, questionNumber, solutionText, solutionContainer, questionText);
                                                                        return new SolvedMcqViewHolder(this, binding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when a lookup returned null; id then still holds the resource id of that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SolvedMcqViewHolder viewHolder = (SolvedMcqViewHolder) holder;
        String questionText = ((McqQuestion) this.questions.get(position)).getQuestionText();
        // Worked example: query "heart" and text "The Heart rate" give startIndex 4 and endIndex
        // 9, so oldString is "Heart" in the text's own casing. The first exact match of oldString
        // is also at 4, so that span is what gets wrapped.
        if (this.searchQuery != null && this.searchQuery.length() > 0) {
            // highlight the first case-insensitive match of the search query
            int startIndex = questionText.toLowerCase().indexOf(this.searchQuery.toLowerCase());
            int endIndex = startIndex + this.searchQuery.length();
            if (startIndex != -1) {
                String oldString = questionText.substring(startIndex, endIndex);
                // Pattern.quote makes regex characters in the matched text literal, and
                // Matcher.quoteReplacement keeps any $ or \ in it from being read as group
                // references.
                questionText = questionText.replaceFirst(Pattern.quote(oldString), Matcher.quoteReplacement("<font color='#FFEB3B'>" + oldString + "</font>"));
            }
        }

        // Positions are zero-based, so the first card shows 1.
        viewHolder.binding.questionNumber.setText(String.valueOf(position + 1));

        viewHolder.binding.questionText.setText(AnswerFormatter.fromHtml(questionText));

        // A favorite value of 0 shows one icon; any other value shows the other.
        if (((McqQuestion) this.questions.get(position)).getFavorite() == 0) {
            viewHolder.binding.favoriteButton.setImageResource(2131165422);
        } else {
            viewHolder.binding.favoriteButton.setImageResource(2131165423);
        }

        // Item views are recycled, so every option is reset to the default background and text
        // color first. Without this, the correct-answer marker from an earlier question would stay
        // on a button that now shows a different choice.
        for (int i = 0; i < viewHolder.binding.choicesGroup.getChildCount(); ++i) {
            RadioButton choiceButton = (RadioButton) viewHolder.binding.choicesGroup.getChildAt(i);
            choiceButton.setBackgroundResource(2131165580);
            choiceButton = (RadioButton) viewHolder.binding.choicesGroup.getChildAt(i);
            choiceButton.setTextColor(-16777216);
        }

        int choiceCount = ((McqQuestion) this.questions.get(position)).getChoices().size();

        int index;
        // The question must not have more choices than the group has children, or getChildAt
        // returns null and the bind fails.
        for (index = 0; index < choiceCount; ++index) {
            viewHolder.binding.choicesGroup.getChildAt(index).setVisibility(View.VISIBLE);
            RadioButton btnChoice = (RadioButton) viewHolder.binding.choicesGroup.getChildAt(index);
            btnChoice.setText(AnswerFormatter.fromHtml((String) ((McqQuestion) this.questions.get(position)).getChoices().get(index)));
            btnChoice = (RadioButton) viewHolder.binding.choicesGroup.getChildAt(index);
            // mark the correct answer
            if (btnChoice.getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) this.questions.get(position)).getAnswer()).toString())) {
                viewHolder.binding.choicesGroup.getChildAt(index).setBackgroundResource(2131165581);
            }
        }

        // hide the option buttons this question does not use
        for (; index < viewHolder.binding.choicesGroup.getChildCount(); ++index) {
            viewHolder.binding.choicesGroup.getChildAt(index).setVisibility(View.GONE);
        }

        if (((McqQuestion) this.questions.get(position)).getMcqImage() == null) {
            viewHolder.binding.mcqImage.setVisibility(View.GONE);
        } else {
            // The image name is turned into an asset-style path with a fixed folder and a .jpg
            // suffix, decoded to a Bitmap first and then passed to Glide to scale with fitCenter.
            String imagePath = "mcq_images_2/" + ((McqQuestion) this.questions.get(position)).getMcqImage() + ".jpg";
            ((McqQuestion) this.questions.get(position)).getMcqImage();
            Bitmap bitmap = AnswerFormatter.loadBitmap(this.context, imagePath);
            viewHolder.binding.mcqImage.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(bitmap).fitCenter().into(viewHolder.binding.mcqImage);
        }

        // The solution container and the text are always shown or hidden together, and both are
        // set on every bind so that a recycled card does not keep an earlier question's note.
        if (((McqQuestion) this.questions.get(position)).getSolutionNote() != null) {
            viewHolder.binding.solutionContainer.setVisibility(View.VISIBLE);
            viewHolder.binding.solutionText.setVisibility(View.VISIBLE);
            viewHolder.binding.solutionText.setText(AnswerFormatter.fromHtml(((McqQuestion) this.questions.get(position)).getSolutionNote()));
        } else {
            viewHolder.binding.solutionContainer.setVisibility(View.GONE);
            viewHolder.binding.solutionText.setVisibility(View.GONE);
        }

    }

    @Override
    public Filter getFilter() {
        // Returns the stored filter as it is, so filter must be assigned before anything asks for
        // it.
        return this.filter;
    }
}
