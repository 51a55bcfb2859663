/*
 * Feeds a RecyclerView with one of four row kinds, fixed by the viewType given to the constructor:
 * chapters with checkboxes (0), glossary terms (1), multiple-choice questions (2) and, for any
 * other value, favourite questions. onCreateViewHolder inflates the layout for that kind, and
 * onBindViewHolder fills it from items. While binding, the first case-insensitive match of
 * searchQuery in the title, term or question is wrapped in a yellow font tag, and the HTML is then
 * turned into a Spanned. The selections map carries per-row state (chosen chapters, favourite
 * glossary entries, or the option index picked for a question), and for questions that index
 * decides whether options stay clickable or are coloured right and wrong. The host and auxiliary
 * fields are cast differently per kind, so they have to match viewType before any row is bound.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.favorite.viewmodel.FavoriteWordsViewModel;
import app.mcq.ui.Chapter;
import app.mcq.ui.FavoriteMcqViewHolder;
import app.mcq.ui.FavoriteOptionClickListener;
import app.mcq.ui.McqOptionClickListener;
import app.mcq.ui.McqViewHolder;

import com.garnero.medical_surgical_nursing.R;
import com.garnero.medical_surgical_nursing.glossary.Glossary;
import com.garnero.medical_surgical_nursing.glossary.GlossaryViewHolder;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import util.CipherKeys;
import app.binding.ViewHolderBinding;
import text.AnswerFormatter;
import databinding.McqItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Its public mutable fields are read directly while binding. items is the list that is shown and
 * counted; the glossary constructor also keeps a separate copy of that starting list in
 * unfilteredItems for the filter.
 */
public final class ContentAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Each of the four overridden methods switches on this field, so one instance never mixes row
     * kinds. The viewType argument that RecyclerView passes to onCreateViewHolder is not
     * consulted.
     */
    public final int viewType;
    /**
     * For chapters this is read as a List, and a non-empty list enables the host button. For
     * glossary rows, onCreateViewHolder overwrites it with the parent's Context each time it
     * creates a holder.
     */
    public Object auxiliary;
    /**
     * Cast to Button when binding chapters and to Context when binding question rows for image
     * loading. The glossary constructor stores a FavoriteWordsViewModel here.
     */
    public Object host;
    public List items;
    /**
     * A copy taken at construction, so later narrowing of items leaves the full starting list
     * still available.
     */
    public ArrayList unfilteredItems;
    /**
     * Keys differ by kind: the Integer chapterId for chapters; the String "id:categoryId" for
     * glossary entries and questions; the Integer question id for favourites. For questions the
     * value is the chosen option index, with -1 meaning not yet answered.
     */
    public Map selections;
    /**
     * getFilter casts this to ListFilter, so it must hold a ListFilter or be null.
     */
    public Filter filter;
    /**
     * Null or empty disables highlighting. Otherwise its length decides how many characters of the
     * first match get wrapped.
     */
    public String searchQuery;

    /**
     * Sets only the row kind. items, selections and host stay null, so a caller using this
     * constructor has to assign them before rows are counted or bound.
     */
    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }


    /**
     * Builds a holder for the adapter's fixed row kind: a SelectableViewHolder for chapters,
     * GlossaryViewHolder, McqViewHolder, or FavoriteMcqViewHolder for any other value.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                View chapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_data_layout, parent, false);
                // i always holds the id of the most recent child looked up, so when a lookup fails
                // the exception names that child. For example, a layout lacking colorLine reports
                // colorLine's resource name.
                int i = R.id.chapterCheckBox;

                CheckBox chapterCheckBox = (CheckBox) CipherKeys.findChildViewById(chapterView, R.id.chapterCheckBox);
                if (chapterCheckBox != null) {
                    i = R.id.colorLine;
                    View colorLine = CipherKeys.findChildViewById(chapterView, R.id.colorLine);
                    if (colorLine != null) {
                        i = R.id.titleTV;
                        TextView titleView = (TextView) CipherKeys.findChildViewById(chapterView, R.id.titleTV);
                        if (titleView != null) {
                            i = R.id.txtNo;
                            TextView numberView = (TextView) CipherKeys.findChildViewById(chapterView, R.id.txtNo);
                            if (numberView != null) {
                                // The inflated root is the card itself, so the chapter layout's
                                // top element has to be a CardView or this cast fails.
                                CardView cardView = (CardView) chapterView;
                                // The argument order fixes the binding slots read in
                                // onBindViewHolder: second is the checkbox, third the colour line,
                                // fourth the title and fifth the number.
                                ViewHolderBinding chapterBinding = new ViewHolderBinding(cardView, chapterCheckBox, colorLine, titleView, numberView, 4);
                                return new SelectableViewHolder(this, chapterBinding);
                            }
                        }
                    }
                }

                // Reached only when one of the four required children is absent, after the nested
                // checks fall through.
                throw new NullPointerException("Missing required view with ID: ".concat(chapterView.getResources().getResourceName(i)));

            case 1:
                View glossaryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.glossary_layout, parent, false);
                // Glossary holders may read the Context from auxiliary, so it is refreshed here
                // before the holder is built.
                this.auxiliary = parent.getContext();
                return new GlossaryViewHolder(this, glossaryView);

            case 2:
                McqItemBinding mcqBinding = McqItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new McqViewHolder(this, mcqBinding);

            default:
                // Shares the question layout with case 2, but its holder is the favourite variant
                // with its own option click handling.
                McqItemBinding favBinding = McqItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new FavoriteMcqViewHolder(this, favBinding);
        }
    }

    /**
     * Fills a recycled holder for the item at position. Each branch sets every visibility and
     * state it uses in both directions, so values left over from an earlier row do not leak into
     * this one.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                SelectableViewHolder chapterHolder = (SelectableViewHolder) holder;
                List chapters = this.items;
                // The title is the text that gets highlighted. Chapter number and selection come
                // from the same Chapter entry.
                String title = ((Chapter) chapters.get(position)).title;

                String query;
                if (this.searchQuery != null && this.searchQuery.length() > 0) {
                    query = this.searchQuery;
                    // The search runs on lower-cased copies, so the index points into the original
                    // title. For example, title "Cardiac Care" with query "car" gives start 0 and
                    // end 3.
                    int startIndex = title.toLowerCase().indexOf(query.toLowerCase());
                    int endIndex = startIndex + this.searchQuery.length();

                    if (startIndex != -1) {
                        String matchedText = title.substring(startIndex, endIndex);
                        // The substring is regex-quoted and the replacement is quote-escaped, so
                        // characters such as "(" or "$" in a title are taken literally. Continuing
                        // the example, "Car" becomes "<font color='#FFEB3B'>Car</font>diac Care".
                        title = title.replaceFirst(Pattern.quote(matchedText), Matcher.quoteReplacement("<font color='#FFEB3B'>" + matchedText + "</font>"));
                    }
                }

                ((TextView) chapterHolder.binding.fifth).setText(String.valueOf(position + 1));
                ((TextView) chapterHolder.binding.fourth).setText(AnswerFormatter.fromHtml(title));

                Integer chapterId = ((Chapter) chapters.get(position)).chapterId;
                // A chapter counts as selected when its id is a key in selections; the stored
                // value is not read.
                boolean isSelected = this.selections.containsKey(chapterId);

                if (isSelected) {
                    ((CheckBox) chapterHolder.binding.second).setChecked(true);
                } else {
                    ((CheckBox) chapterHolder.binding.second).setChecked(false);
                }

                // This only ever enables the button, when the auxiliary list is non-empty.
                // Disabling it is left to other code.
                View button = (Button) this.host;
                if (!button.isEnabled() && ((List) this.auxiliary).size() > 0) {
                    button.setEnabled(true);
                }

                // nextInt gives 0 to 2345677, so the value lies from 10000000 (hex 989680) to
                // 12345677 (hex BC614D). That is always six hex digits, which parseColor reads as
                // an opaque RGB colour. A new random colour is picked on every bind, so a
                // chapter's line can change when it scrolls back into view.
                String colorHex = "#" + Integer.toHexString(new Random().nextInt(2345678) + 10000000);

                View colorView = (View) chapterHolder.binding.third;
                colorView.setBackgroundColor(Color.parseColor(colorHex));

                break;

            case 1:
                GlossaryViewHolder glossaryHolder = (GlossaryViewHolder) holder;
                List glossaryItems = this.items;
                // The raw term is fetched again for the trim below, and the description and
                // favourite lookups reread the same list entry.
                String term = ((Glossary) glossaryItems.get(position)).getTerm();

                // A trailing colon is dropped. For example, "Edema:" becomes "Edema".
                if (term.endsWith(":")) {
                    term = ((Glossary) glossaryItems.get(position)).getTerm()
                            .substring(0, ((Glossary) glossaryItems.get(position)).getTerm().length() - 1);
                }
                // The same highlight rule as for chapter titles, applied to the term after its
                // colon is dropped.
                if (this.searchQuery != null && this.searchQuery.length() > 0) {
                    int startIndex = term.toLowerCase().indexOf(this.searchQuery.toLowerCase());
                    int endIndex = startIndex + this.searchQuery.length();

                    if (startIndex != -1) {
                        String matchedText = term.substring(startIndex, endIndex);
                        term = term.replaceFirst(Pattern.quote(matchedText), Matcher.quoteReplacement("<font color='#FFEB3B'>" + matchedText + "</font>"));
                    }
                }

                glossaryHolder.termText.setText(AnswerFormatter.fromHtml(term));
                Spanned description = AnswerFormatter.fromHtml(((Glossary) glossaryItems.get(position)).getDescription());
                glossaryHolder.descriptionText.setText(description);

                Map selections = this.selections;
                ImageView favoriteIcon = glossaryHolder.favoriteButton;

                // Glossary favourites are keyed by id and category joined with a colon, e.g. id 12
                // in category 3 looks up "12:3".
                if (selections != null && selections.size() > 0 &&
                        selections.containsKey(((Glossary) glossaryItems.get(position)).getId() + ":" + ((Glossary) glossaryItems.get(position)).getCategoryId())) {
                    ((Glossary) glossaryItems.get(position)).setFavorite(1);
                    favoriteIcon.setImageResource(R.drawable.star_filled);
                } else {
                    ((Glossary) glossaryItems.get(position)).setFavorite(0);
                    favoriteIcon.setImageResource(R.drawable.star_empty);
                }

                // A row with id 0 and category 0 has its favourite, speak and share controls set
                // to GONE; any other row shows them, also in a holder that showed such a row.
                if (((Glossary) glossaryItems.get(position)).getId() == 0 && ((Glossary) glossaryItems.get(position)).getCategoryId() == 0) {
                    favoriteIcon.setVisibility(8);
                    glossaryHolder.speakButton.setVisibility(8);
                    glossaryHolder.shareButton.setVisibility(8);
                } else {
                    favoriteIcon.setVisibility(0);
                    glossaryHolder.speakButton.setVisibility(0);
                    glossaryHolder.shareButton.setVisibility(0);
                }

                break;

            case 2:
                McqViewHolder mcqHolder = (McqViewHolder) holder;
                List mcqItems = this.items;
                String questionText = ((McqQuestion) mcqItems.get(position)).getQuestionText();

                if (this.searchQuery != null && this.searchQuery.length() > 0) {
                    int startIndex = questionText.toLowerCase().indexOf(this.searchQuery.toLowerCase());
                    int endIndex = startIndex + this.searchQuery.length();

                    if (startIndex != -1) {
                        String matchedText = questionText.substring(startIndex, endIndex);
                        questionText = questionText.replaceFirst(Pattern.quote(matchedText), Matcher.quoteReplacement("<font color='#FFEB3B'>" + matchedText + "</font>"));
                    }
                }

                // Rows are numbered from one in parentheses, so position 0 shows "(1)".
                mcqHolder.binding.numberTextView.setText("(" + (position + 1) + ")");
                McqItemBinding mcqBinding = mcqHolder.binding;
                mcqBinding.questionTextView.setText(AnswerFormatter.fromHtml(questionText));

                // The star comes from the question's own favourite field, not from selections.
                int favorite = ((McqQuestion) mcqItems.get(position)).getFavorite();
                ImageView favView = mcqHolder.binding.favoriteIcon;
                favView.setImageResource(favorite == 1 ? R.drawable.star_filled : R.drawable.star_empty);

                int choicesCount = ((McqQuestion) mcqItems.get(position)).getChoices().size();
                int maxChoices = mcqBinding.optionsGroup.getChildCount();

                // Option buttons past the question's choice count are hidden. For example, three
                // choices in a group of five hide children 3 and 4; the first three are made
                // visible further down.
                for (int i = choicesCount; i < maxChoices; i++) {
                    ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setVisibility(8);
                }

                ImageView mcqImageView = mcqHolder.binding.mcqImageView;
                if (((McqQuestion) mcqItems.get(position)).getMcqImage() != null) {
                    // Built from the question's image name, e.g. "heart" becomes
                    // "mcq_images_2/heart.jpg". The Context used to load it comes from host.
                    String imagePath = "mcq_images_2/" +
                            ((McqQuestion) mcqItems.get(position)).getMcqImage() +
                            ".jpg";
                    ((McqQuestion) mcqItems.get(position)).getMcqImage();

                    Context context = (Context) this.host;

                    Bitmap bitmap = AnswerFormatter.loadBitmap(context, imagePath);
                    mcqImageView.setVisibility(0);
                    // The bitmap is decoded first through AnswerFormatter and then handed to
                    // Glide, which places it into the image view.
                    RequestBuilder request = Glide.with(context).load(bitmap);
                    request.into(mcqImageView);
                } else {
                    mcqImageView.setVisibility(8);
                }

                // The solution panel and its text are shown only when a note exists; both are
                // hidden otherwise, so a recycled row does not keep an old note.
                if (((McqQuestion) mcqItems.get(position)).getSolutionNote() != null) {
                    mcqBinding.solutionView.setVisibility(0);
                    mcqBinding.solutionTextView.setVisibility(0);
                    Spanned solutionText = AnswerFormatter.fromHtml(((McqQuestion) mcqItems.get(position)).getSolutionNote());
                    mcqBinding.solutionTextView.setText(solutionText);
                } else {
                    mcqBinding.solutionView.setVisibility(8);
                    mcqBinding.solutionTextView.setVisibility(8);
                }

                // Reset background and text color
                for (int i = 0; i < mcqBinding.optionsGroup.getChildCount(); i++) {
                    ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setBackgroundResource(R.drawable.option_background);
                    ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setTextColor(Color.BLACK);
                }

                int totalChoices = ((McqQuestion) mcqItems.get(position)).getChoices().size();
                // Questions are keyed like glossary entries, by "id:categoryId".
                String questionKey = ((McqQuestion) mcqItems.get(position)).getId() + ":" +
                        ((McqQuestion) mcqItems.get(position)).getCategoryId();

                Map mcqSelections = this.selections;
                // The value is unboxed straight to int, so selections must already hold an entry
                // for this key.
                int selectedOption = (Integer) ((HashMap) mcqSelections).get(questionKey);

                // -1 marks an unanswered question. Its options get text and a click listener that
                // knows the position, holder and key, so a tap can record the choice.
                if (selectedOption == -1) {
                    for (int i = 0; i < totalChoices; i++) {
                        ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setVisibility(0);
                        ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setText(AnswerFormatter.fromHtml(((McqQuestion) mcqItems.get(position)).getChoices().get(i)));
                        ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setClickable(true);
                        (mcqBinding.optionsGroup.getChildAt(i)).setOnClickListener(new McqOptionClickListener(this, position, mcqHolder, questionKey));
                    }
                } else {
                    // For an answered question, clicks are removed and the options are only
                    // coloured.
                    for (int i = 0; i < totalChoices; i++) {
                        ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setVisibility(0);
                        ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setText(AnswerFormatter.fromHtml(((McqQuestion) mcqItems.get(position)).getChoices().get(i)));
                        (mcqBinding.optionsGroup.getChildAt(i)).setOnClickListener(null);
                        ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setClickable(false);

                        // Only the chosen option is tested here, by comparing its shown text with
                        // the answer's HTML rendered to plain text.
                        if (i == (Integer) ((HashMap) mcqSelections).get(questionKey)) {
                            RadioButton selectedButton = (RadioButton) mcqBinding.optionsGroup.getChildAt((Integer) ((HashMap) mcqSelections).get(questionKey));
                            if (!selectedButton.getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) mcqItems.get(position)).getAnswer()).toString())) {
                                selectedButton.setBackgroundResource(R.drawable.wrongused_edit_text_bg);
                                selectedButton.setTextColor(Color.WHITE);
                            } else if (selectedButton.getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) mcqItems.get(position)).getAnswer()).toString())) {
                                selectedButton.setBackgroundResource(R.drawable.right_edit_text_bg);
                            }
                        }

                        // Whatever was chosen, the option whose text equals the answer gets the
                        // right background. For example, with choices A, B, C, answer B and chosen
                        // index 2, C turns wrong-coloured with white text and B turns
                        // right-coloured.
                        if (((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).getText().toString()
                                .equals(AnswerFormatter.fromHtml(((McqQuestion) mcqItems.get(position)).getAnswer()).toString())) {
                            ((RadioButton) mcqBinding.optionsGroup.getChildAt(i)).setBackgroundResource(R.drawable.right_edit_text_bg);
                        }
                    }
                }
                break;

            default:
                // Same binding as case 2, except that selections is keyed by the question id alone
                // and taps go to FavoriteOptionClickListener.
                FavoriteMcqViewHolder favHolder = (FavoriteMcqViewHolder) holder;
                List favoriteItems = this.items;
                String favQuestionText = ((McqQuestion) favoriteItems.get(position)).getQuestionText();

                if (this.searchQuery != null && this.searchQuery.length() > 0) {
                    int startIndex = favQuestionText.toLowerCase().indexOf(this.searchQuery.toLowerCase());
                    int endIndex = startIndex + this.searchQuery.length();

                    if (startIndex != -1) {
                        String matchedText = favQuestionText.substring(startIndex, endIndex);
                        favQuestionText = favQuestionText.replaceFirst(Pattern.quote(matchedText), Matcher.quoteReplacement("<font color='#FFEB3B'>" + matchedText + "</font>"));
                    }
                }

                favHolder.binding.numberTextView.setText("(" + (position + 1) + ")");
                McqItemBinding favMcqBinding = favHolder.binding;
                favMcqBinding.questionTextView.setText(AnswerFormatter.fromHtml(favQuestionText));

                int favoriteStatus = ((McqQuestion) favoriteItems.get(position)).getFavorite();
                ImageView favStarView = favHolder.binding.favoriteIcon;
                favStarView.setImageResource(favoriteStatus == 1 ? R.drawable.star_filled : R.drawable.star_empty);

                int favChoicesCount = ((McqQuestion) favoriteItems.get(position)).getChoices().size();
                int favMaxChoices = favMcqBinding.optionsGroup.getChildCount();

                for (int i = favChoicesCount; i < favMaxChoices; i++) {
                    ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setVisibility(8);
                }

                ImageView favImageView = favHolder.binding.mcqImageView;
                if (((McqQuestion) favoriteItems.get(position)).getMcqImage() != null) {
                    String favImagePath = "mcq_images_2/" +
                            ((McqQuestion) favoriteItems.get(position)).getMcqImage() +
                            ".jpg";
                    ((McqQuestion) favoriteItems.get(position)).getMcqImage();

                    Context favContext = (Context) this.host;

                    Bitmap favBitmap = AnswerFormatter.loadBitmap(favContext, favImagePath);
                    favImageView.setVisibility(0);
                    RequestBuilder favRequest = Glide.with(favContext).load(favBitmap);
                    favRequest.into(favImageView);
                } else {
                    favImageView.setVisibility(8);
                }

                if (((McqQuestion) favoriteItems.get(position)).getSolutionNote() != null) {
                    favMcqBinding.solutionView.setVisibility(0);
                    favMcqBinding.solutionTextView.setVisibility(0);
                    Spanned favSolutionText = AnswerFormatter.fromHtml(((McqQuestion) favoriteItems.get(position)).getSolutionNote());
                    favMcqBinding.solutionTextView.setText(favSolutionText);
                } else {
                    favMcqBinding.solutionView.setVisibility(8);
                    favMcqBinding.solutionTextView.setVisibility(8);
                }

                // Reset background and text color
                for (int i = 0; i < favMcqBinding.optionsGroup.getChildCount(); i++) {
                    ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setBackgroundResource(R.drawable.option_background);
                    ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setTextColor(Color.BLACK);
                }

                int favTotalChoices = ((McqQuestion) favoriteItems.get(position)).getChoices().size();
                // Unlike case 2, the category is not part of the key here, so the favourites
                // selections map must be keyed by the Integer id.
                int favQuestionId = ((McqQuestion) favoriteItems.get(position)).getId();

                Map favSelections = this.selections;
                // The value is unboxed to int, so an entry for this id must exist before binding.
                int favSelectedOption = (Integer) ((HashMap) favSelections).get(((McqQuestion) favoriteItems.get(position)).getId());

                // -1 means unanswered. The listener receives the id rather than a string key.
                if (favSelectedOption == -1) {
                    for (int i = 0; i < favTotalChoices; i++) {
                        ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setVisibility(0);
                        ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setText(AnswerFormatter.fromHtml(((McqQuestion) favoriteItems.get(position)).getChoices().get(i)));
                        ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setClickable(true);
                        (favMcqBinding.optionsGroup.getChildAt(i)).setOnClickListener(new FavoriteOptionClickListener(this, position, favHolder, favQuestionId));
                    }
                } else {
                    // Answered favourites are locked and coloured the same way as in case 2.
                    for (int i = 0; i < favTotalChoices; i++) {
                        ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setVisibility(0);
                        ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setText(AnswerFormatter.fromHtml(((McqQuestion) favoriteItems.get(position)).getChoices().get(i)));
                        (favMcqBinding.optionsGroup.getChildAt(i)).setOnClickListener(null);
                        ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setClickable(false);

                        // The chosen index is read from the map again to pick and colour that
                        // option.
                        if (i == (Integer) ((HashMap) favSelections).get(favQuestionId)) {
                            RadioButton selectedButton = (RadioButton) favMcqBinding.optionsGroup.getChildAt((Integer) ((HashMap) favSelections).get(favQuestionId));
                            if (!selectedButton.getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) favoriteItems.get(position)).getAnswer()).toString())) {
                                selectedButton.setBackgroundResource(R.drawable.wrongused_edit_text_bg);
                                selectedButton.setTextColor(Color.WHITE);
                            } else if (selectedButton.getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) favoriteItems.get(position)).getAnswer()).toString())) {
                                selectedButton.setBackgroundResource(R.drawable.right_edit_text_bg);
                            }
                        }

                        // The correct option is marked whether or not it was the one chosen.
                        if (((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).getText().toString()
                                .equals(AnswerFormatter.fromHtml(((McqQuestion) favoriteItems.get(position)).getAnswer()).toString())) {
                            ((RadioButton) favMcqBinding.optionsGroup.getChildAt(i)).setBackgroundResource(R.drawable.right_edit_text_bg);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Each branch returns the size of items, so the count follows whatever list is currently
     * assigned, filtered or not.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();

            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Each branch returns the same field, so one filter serves whichever row kind this adapter
     * holds.
     */
    @Override
    public final Filter getFilter() {
        switch (this.viewType) {
            case 0:
                return (ListFilter) this.filter;
            case 1:
                return (ListFilter) this.filter;

            case 2:
                return (ListFilter) this.filter;
            default:
                return (ListFilter) this.filter;
        }
    }

    /**
     * Glossary setup: fixes the row kind to 1, creates its ListFilter and keeps the caller's list
     * as items. unfilteredItems gets a separate copy, and the view model becomes host.
     */
    public ContentAdapter(ArrayList items, FavoriteWordsViewModel glossaryHost, Map selections) {
        this(1);
        this.filter = new ListFilter(this, 4);
        this.items = items;
        this.unfilteredItems = new ArrayList<>(items);
        this.host = glossaryHost;
        this.selections = selections;
    }

}
