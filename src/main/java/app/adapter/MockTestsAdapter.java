/*
 * Serves two row layouts, chosen by the viewType fixed at construction rather than by the
 * per-position type. Mode 0 lists saved mock tests (FavoriteWordEntity) with a row number, title,
 * count and creation date. Any other value shows MCQ review cards (McqQuestion) that mark the
 * chosen and correct choices, the image and the solution note. onCreateViewHolder captures context
 * from the parent, and bind code, image loading and the row holders use it later. items must be
 * set before the adapter is attached, because getItemCount dereferences it.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import entities.FavoriteWordEntity;
import text.AnswerFormatter;
import app.quiz.callbacks.McqCardViewHolder;
import util.CipherKeys;

import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.List;

import app.binding.McqsBinding;

import android.view.ViewGroup;


public final class MockTestsAdapter extends RecyclerView.Adapter {
    /**
     * Holds an Integer[] indexed by position in card mode; MockTestDeleteListener reads it as an
     * AppViewModel in list mode, so the caller must store the kind that matches viewType.
     */
    public Object selectedAnswers;
    /**
     * Null until the first onCreateViewHolder call sets it from the parent view.
     */
    public Context context;
    public List items;
    /**
     * Each switch treats 0 as the mock-test list and any other value as review cards.
     */
    public final int viewType;

    public MockTestsAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same items list.
        switch (this.viewType) {
            case 0:
            default:
                return this.items.size();
            case 1:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                // List mode writes a one-based row number (position 0 shows "1"), the title and
                // the count before handling the date.
                MockTestViewHolder mockTestViewHolder = (MockTestViewHolder) viewHolder;

                ((TextView) mockTestViewHolder.binding.detail).setText(String.valueOf(position + 1));
                McqsBinding itemBinding = mockTestViewHolder.binding;
                TextView textView = (TextView) itemBinding.title;
                TextView textView2 = (TextView) itemBinding.subtitle;
                List list = this.items;
                textView.setText(((FavoriteWordEntity) list.get(position)).title);
                String countText = String.valueOf(((FavoriteWordEntity) list.get(position)).count);
                ((TextView) itemBinding.counter).setText(countText);
                // When createdAt is null, the subtitle is cleared.
                if (((FavoriteWordEntity) list.get(position)).createdAt != null) {
                    // createdAt is moved to the device's default zone and formatted as RFC 1123;
                    // if formatting throws, its plain toString is shown instead.
                    try {
                        textView2.setText(String.valueOf(DateTimeFormatter.RFC_1123_DATE_TIME.format(((FavoriteWordEntity) list.get(position)).createdAt.atZone(ZoneId.systemDefault()))));
                        return;
                    } catch (Exception exception) {
                        textView2.setText(((FavoriteWordEntity) list.get(position)).createdAt.toString());
                        return;
                    }
                }
                textView2.setText("");
                return;
            default:
                // Card mode binds item position to question and choice rows.
                McqCardViewHolder mcqCardViewHolder = (McqCardViewHolder) viewHolder;
                ((TextView) mcqCardViewHolder.binding.counter).setText(String.valueOf(position + 1));
                McqsBinding cardBinding = mcqCardViewHolder.binding;
                TextView textView3 = (TextView) cardBinding.title;
                List list2 = this.items;
                textView3.setText(AnswerFormatter.fromHtml(((McqQuestion) list2.get(position)).getQuestionText()));
                // Correctness is judged by comparing each button's displayed text with the answer
                // passed through the same fromHtml, so answers match by text, not by index. The
                // RadioGroup must have at least as many buttons as the question has choices.
                for (int choiceIndex = 0; choiceIndex < ((McqQuestion) list2.get(position)).getChoices().size(); choiceIndex++) {
                    // Each pass first restores visibility, text, the default background and opaque
                    // black text, because a reused holder may still carry styling from another
                    // question.
                    RadioGroup radioGroup = (RadioGroup) cardBinding.options;
                    ((RadioButton) radioGroup.getChildAt(choiceIndex)).setVisibility(0);
                    ((RadioButton) radioGroup.getChildAt(choiceIndex)).setText(AnswerFormatter.fromHtml((String) ((McqQuestion) list2.get(position)).getChoices().get(choiceIndex)));
                    ((RadioButton) radioGroup.getChildAt(choiceIndex)).setBackgroundResource(2131165580);
                    ((RadioButton) radioGroup.getChildAt(choiceIndex)).setTextColor(-16777216);
                    // selectedAnswers must be an Integer[] covering this position; a null entry
                    // means the question was left unanswered.
                    Integer num = ((Integer[]) this.selectedAnswers)[position];
                    // When answered, the chosen button is styled as wrong or right, and the
                    // correct button is also highlighted if another was chosen. When unanswered,
                    // only the correct button is highlighted, with its own background and white
                    // text.
                    if (num != null) {
                        if (choiceIndex == num.intValue()) {
                            if (!((RadioButton) radioGroup.getChildAt(choiceIndex)).getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) list2.get(position)).getAnswer()).toString())) {
                                // A wrong choice gets the error background and white text, which
                                // the reset at the top of the next bind undoes.
                                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(choiceIndex);
                                radioButton.setBackgroundResource(2131165582);
                                radioButton.setTextColor(-1);
                            } else {
                                ((RadioButton) radioGroup.getChildAt(choiceIndex)).setBackgroundResource(2131165581);
                            }
                        } else if (((RadioButton) radioGroup.getChildAt(choiceIndex)).getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) list2.get(position)).getAnswer()).toString())) {
                            ((RadioButton) radioGroup.getChildAt(choiceIndex)).setBackgroundResource(2131165581);
                        }
                    } else if (((RadioButton) radioGroup.getChildAt(choiceIndex)).getText().toString().equals(AnswerFormatter.fromHtml(((McqQuestion) list2.get(position)).getAnswer()).toString())) {
                        ((RadioButton) radioGroup.getChildAt(choiceIndex)).setBackgroundResource(2131165579);
                        RadioButton radioButton2 = (RadioButton) radioGroup.getChildAt(choiceIndex);
                        radioButton2.setTextColor(-1);
                    }
                }
                // Buttons past the choice count are set to GONE (8), so a card that held five
                // choices before shows only four now.
                for (int choiceIndex = ((McqQuestion) list2.get(position)).getChoices().size(); choiceIndex < ((RadioGroup) cardBinding.options).getChildCount(); choiceIndex++) {
                    ((RadioButton) ((RadioGroup) cardBinding.options).getChildAt(choiceIndex)).setVisibility(8);
                }
                // The image is read from assets at mcq_images_2/<name>.jpg, so name "q12" loads
                // "mcq_images_2/q12.jpg". The decoded bitmap is then passed to Glide.
                if (((McqQuestion) list2.get(position)).getMcqImage() != null) {
                    ImageView imageView = (ImageView) cardBinding.image;
                    String format = "mcq_images_2/" + ((McqQuestion) list2.get(position)).getMcqImage() + ".jpg";
                    ((McqQuestion) list2.get(position)).getMcqImage();
                    Bitmap bitmap = AnswerFormatter.loadBitmap(this.context, format);
                    imageView.setVisibility(0);
                    com.bumptech.glide.Glide.with(this.context).load(bitmap).into(imageView);
                } else {
                    ((ImageView) cardBinding.image).setVisibility(8);
                }
                // A solution note shows both the subtitle and the detail view; without one, both
                // are GONE so the card shrinks.
                if (((McqQuestion) list2.get(position)).getSolutionNote() != null) {
                    ((TextView) cardBinding.subtitle).setVisibility(0);
                    ((TextView) cardBinding.detail).setVisibility(0);
                    ((TextView) cardBinding.detail).setText(AnswerFormatter.fromHtml(((McqQuestion) list2.get(position)).getSolutionNote()));
                    return;
                }
                ((TextView) cardBinding.subtitle).setVisibility(8);
                ((TextView) cardBinding.detail).setVisibility(8);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        // The type argument is ignored; the layout follows viewType.
        switch (this.viewType) {
            case 0:
                // Captured here because bind and click code use this context later.
                this.context = recyclerView.getContext();
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131427430, recyclerView, false);
                // missingId tracks the view being looked up, so the exception below can name the
                // first required view that was not found.
                int missingId = 2131230947;
                TextView textView = (TextView) CipherKeys.findChildViewById(inflate, 2131230947);
                if (textView != null) {
                    missingId = 2131230963;
                    ImageView imageView = (ImageView) CipherKeys.findChildViewById(inflate, 2131230963);
                    if (imageView != null) {
                        missingId = 2131231000;
                        ImageView imageView2 = (ImageView) CipherKeys.findChildViewById(inflate, 2131231000);
                        if (imageView2 != null) {
                            missingId = 2131231169;
                            TextView textView2 = (TextView) CipherKeys.findChildViewById(inflate, 2131231169);
                            if (textView2 != null) {
                                missingId = 2131231492;
                                TextView textView3 = (TextView) CipherKeys.findChildViewById(inflate, 2131231492);
                                if (textView3 != null) {
                                    missingId = 2131231501;
                                    TextView textView4 = (TextView) CipherKeys.findChildViewById(inflate, 2131231501);
                                    if (textView4 != null) {
                                        // Both layouts share the McqsBinding constructor, with
                                        // views passed in different orders, so which view a field
                                        // holds depends on the layout.
                                        return new MockTestViewHolder(this, new McqsBinding((CardView) inflate, textView, imageView, imageView2, textView2, textView3, textView4));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null; the message carries the resource name
                // of that id.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                this.context = recyclerView.getContext();
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(2131427433, recyclerView, false);
                int missingCardId = 2131231075;
                ImageView imageView3 = (ImageView) CipherKeys.findChildViewById(inflate2, 2131231075);
                if (imageView3 != null) {
                    missingCardId = 2131231288;
                    // Six radio buttons are only checked to exist; they are not stored, and bind
                    // code reaches them through the RadioGroup's getChildAt.
                    if (((RadioButton) CipherKeys.findChildViewById(inflate2, 2131231288)) != null) {
                        missingCardId = 2131231290;
                        if (((RadioButton) CipherKeys.findChildViewById(inflate2, 2131231290)) != null) {
                            missingCardId = 2131231292;
                            if (((RadioButton) CipherKeys.findChildViewById(inflate2, 2131231292)) != null) {
                                missingCardId = 2131231294;
                                if (((RadioButton) CipherKeys.findChildViewById(inflate2, 2131231294)) != null) {
                                    missingCardId = 2131231296;
                                    if (((RadioButton) CipherKeys.findChildViewById(inflate2, 2131231296)) != null) {
                                        missingCardId = 2131231298;
                                        if (((RadioButton) CipherKeys.findChildViewById(inflate2, 2131231298)) != null) {
                                            missingCardId = 2131231300;
                                            RadioGroup radioGroup = (RadioGroup) CipherKeys.findChildViewById(inflate2, 2131231300);
                                            if (radioGroup != null) {
                                                missingCardId = 2131231475;
                                                TextView textView5 = (TextView) CipherKeys.findChildViewById(inflate2, 2131231475);
                                                if (textView5 != null) {
                                                    missingCardId = 2131231526;
                                                    TextView textView6 = (TextView) CipherKeys.findChildViewById(inflate2, 2131231526);
                                                    if (textView6 != null) {
                                                        missingCardId = 2131231542;
                                                        TextView textView7 = (TextView) CipherKeys.findChildViewById(inflate2, 2131231542);
                                                        if (textView7 != null) {
                                                            missingCardId = 2131231543;
                                                            TextView textView8 = (TextView) CipherKeys.findChildViewById(inflate2, 2131231543);
                                                            if (textView8 != null) {
                                                                return new McqCardViewHolder(this, new McqsBinding((CardView) inflate2, imageView3, radioGroup, textView5, textView6, textView7, textView8));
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
                // Same failure path as list mode, naming the missing card view's resource.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingCardId)));
        }
    }
}
