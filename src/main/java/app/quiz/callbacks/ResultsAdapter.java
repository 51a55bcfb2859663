/*
 * Shows a list of ExamResult records in a RecyclerView, one card for each result.
 * onCreateViewHolder inflates the card, looks up every required child view and builds a
 * QuizItemBinding; if any view is missing, it throws with that view's resource name.
 * onBindViewHolder fills the card with the rank, grade cup and label, score colors, counts,
 * formatted start and end times, and duration. When highlightTop is set, the constructor computes
 * the highest points once through ScoreExtractor, and rows with exactly that many points are shown
 * as top. The context used for colors is captured in onCreateViewHolder, so binding relies on a
 * holder having been created first.
 */
package app.quiz.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.QuizItemBinding;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import j$.util.Collection$_EL;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.favorite.data.ExamResult;
import androidx.core.content.ContextCompat;
import views.ViewFinder;

public final class ResultsAdapter extends Adapter {

    /**
     * The reference is kept as given. maxPoints is computed once, so later changes to the list do
     * not update it.
     */
    public final List items;
    /**
     * The highest points among the items, or 0 for an empty list. It stays 0 when highlightTop is
     * false.
     */
    public int maxPoints ;
    /**
     * Set in onCreateViewHolder and used for the color lookups in onBindViewHolder.
     */
    public Context context;
    public final boolean highlightTop;

    public ResultsAdapter(List items, boolean highlightTop) {
        this.items = items ;
        this.highlightTop = highlightTop ;
        if (highlightTop) {
            // For example, points 40, 75 and 75 give maxPoints 75, so both rows with 75 are shown
            // as top.
            this.maxPoints =
                    Collection$_EL.stream(items).mapToInt(new ScoreExtractor()).max().orElse(0);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size() ;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        QuizResultViewHolder quizResultViewHolder = (QuizResultViewHolder) holder;
        // The rank comes from list position, not points: position 0 shows "#1".
        quizResultViewHolder.binding.rankText.setText("#" + (position + 1));
        List items = this.items;
        QuizItemBinding holdered = ((QuizItemBinding) ((QuizResultViewHolder) holder).binding);
        if (this.highlightTop) {
            int maxPoints = this.maxPoints;
            // A row hides topLayout unless maxPoints is positive and equals its points; in that
            // case it hides rankText instead. With maxPoints 0, no row is treated as top. Both
            // are shown first, since a recycled holder may have hidden either.
            holdered.topLayout.setVisibility(View.VISIBLE);
            holdered.rankText.setVisibility(View.VISIBLE);
            // For example, with maxPoints 75, a row with 75 points hides rankText and a row with
            // 40 hides topLayout.
            View textview =
                    ((maxPoints <= 0) || (maxPoints != ((ExamResult) items.get((int) position)).points))
                    ? holdered.topLayout : holdered.rankText;
            textview.setVisibility(View.GONE);
        }
        String emplyRecord = ((ExamResult) items.get((int) position)).grade;
        // getClass() throws NullPointerException for a null grade, before the switch is reached.
        emplyRecord.getClass();
        // The match is exact and case-sensitive. Any grade other than A+, A, B or C gets the
        // "Failed" cup.
        switch (emplyRecord) {
            case "A+":
                holdered.cupImage.setImageResource(2131165391);
                holdered.gradeText.setText("Best");
                break;
            case "A":
                holdered.cupImage.setImageResource(2131165428);
                holdered.gradeText.setText("Gold Cup");
                break;
            case "B":
                holdered.cupImage.setImageResource(2131165472);
                holdered.gradeText.setText("Silver Cup");
                break;
            case "C":
                holdered.cupImage.setImageResource(2131165395);
                holdered.gradeText.setText("Bronze Cup");
                break;
            default:
                holdered.cupImage.setImageResource(2131165420);
                holdered.gradeText.setText("Failed");
                break;
        }
        // A score above zero gets one color resource. Zero or a negative score colors both score
        // and marks holo_red_dark.
        if (((ExamResult) items.get(position)).score > 0.0) {
            holdered.scoreText.setTextColor(
                    ContextCompat.getColor(
                            this.context, 2131034168));
            holdered
                    .marksText
                    .setTextColor(
                            ContextCompat.getColor(
                                    this.context, 2131034168));
        } else {
            holdered.scoreText.setTextColor(
                    ContextCompat.getColor(this.context, android.R.color.holo_red_dark));
            holdered
                    .marksText
                    .setTextColor(
                            ContextCompat.getColor(this.context, android.R.color.holo_red_dark));
        }
        TextView textview = holdered.startTimeText;
        TextView textview1 = holdered.endTimeText;
        holdered.scoreText.setText(String.valueOf(((ExamResult) items.get(position)).score));
        holdered.marksText.setText(String.valueOf(((ExamResult) items.get(position)).marks));
        holdered.totalMarksText.setText(String.valueOf(((ExamResult) items.get(position)).totalMarks));
        holdered
                .negativeMarkingText
                .setText(
                        ((ExamResult) items.get(position)).negativeMarking == 1 ? "Yes" : "No");
        holdered.titleText.setText(((ExamResult) items.get(position)).title);
        holdered.totalQuestionsText.setText(String.valueOf(((ExamResult) items.get(position)).totalQuestions));
        holdered.attemptedText.setText(String.valueOf(((ExamResult) items.get(position)).attempted));
        holdered.correctText.setText(String.valueOf(((ExamResult) items.get(position)).correct));
        holdered.wrongText.setText(String.valueOf(((ExamResult) items.get(position)).wrong));
        holdered.skippedText.setText(String.valueOf(((ExamResult) items.get(position)).skipped));
        holdered.correctMarksText.setText(String.valueOf(((ExamResult) items.get(position)).correctMarks));
        holdered.wrongMarksText.setText(String.valueOf(((ExamResult) items.get(position)).wrongMarks));
        try {
            // RFC_1123_DATE_TIME needs an offset, so each time is first placed in the device's
            // default zone.
            DateTimeFormatter formatter = DateTimeFormatter.RFC_1123_DATE_TIME;
            textview.setText(
                    String.valueOf(formatter.format(((ExamResult) items.get(position)).startTime.atZone(ZoneId.systemDefault()))));
            textview1.setText(
                    String.valueOf(formatter.format(((ExamResult) items.get(position)).endTime.atZone(ZoneId.systemDefault()))));
        } catch (Exception e) {
            // If formatting throws, the raw toString() form of each time is shown instead.
            textview.setText(
                    ((ExamResult) items.get(position)).startTime.toString());
            textview1.setText(
                    ((ExamResult) items.get(position)).endTime.toString());
        }

                   // Elapsed milliseconds from the start time to the end time.
                   long duration = ChronoUnit.MILLIS.between(
                ((ExamResult) items.get(position)).startTime,
                ((ExamResult) items.get(position)).endTime);
        // Zero-padded hours, minutes and seconds, e.g. 3725000 ms gives "01:02:05". Hours are not
        // wrapped at 24.
        holdered
                .durationText
                .setText(
                        String.format(
                                "%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(duration),
                                TimeUnit.MILLISECONDS.toMinutes(duration)
                                        - TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(duration)),
                                TimeUnit.MILLISECONDS.toSeconds(duration)
                                        - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                                duration))));
    }

    @Override
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Captured here for the color lookups in onBindViewHolder.
        this.context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131427432, parent, false);
        // Each lookup records its id first so a missing view can be reported by name
        int missingId = 2131231078;
        // Labeled block: each break jumps past the binding code to the throw, with missingId still
        // holding the id of the absent view.
        missing:
        {
            ImageView cupImage = (ImageView) ViewFinder.findChildViewById(itemView, missingId);
            if (cupImage == null) break missing;
            missingId = 2131231111;
            ConstraintLayout topLayout = (ConstraintLayout) ViewFinder.findChildViewById(itemView, missingId);
            if (topLayout == null) break missing;
            missingId = 2131231442;
            // These ids are only checked for presence; their views are not passed to the binding.
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231447;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231448;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231450;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231451;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231452;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231453;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231454;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231456;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231457;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231458;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231459;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231460;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231462;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231463;
            if ((TextView) ViewFinder.findChildViewById(itemView, missingId) == null) break missing;
            missingId = 2131231514;
            TextView correctText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (correctText == null) break missing;
            missingId = 2131231520;
            TextView correctMarksText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (correctMarksText == null) break missing;
            missingId = 2131231522;
            TextView titleText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (titleText == null) break missing;
            missingId = 2131231524;
            TextView endTimeText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (endTimeText == null) break missing;
            missingId = 2131231528;
            TextView negativeMarkingText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (negativeMarkingText == null) break missing;
            missingId = 2131231534;
            TextView totalMarksText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (totalMarksText == null) break missing;
            missingId = 2131231535;
            TextView marksText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (marksText == null) break missing;
            missingId = 2131231540;
            TextView rankText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (rankText == null) break missing;
            missingId = 2131231546;
            TextView gradeText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (gradeText == null) break missing;
            missingId = 2131231547;
            TextView scoreText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (scoreText == null) break missing;
            missingId = 2131231549;
            TextView wrongText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (wrongText == null) break missing;
            missingId = 2131231552;
            TextView startTimeText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (startTimeText == null) break missing;
            missingId = 2131231553;
            TextView durationText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (durationText == null) break missing;
            missingId = 2131231556;
            TextView attemptedText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (attemptedText == null) break missing;
            missingId = 2131231557;
            TextView totalQuestionsText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (totalQuestionsText == null) break missing;
            missingId = 2131231558;
            TextView skippedText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (skippedText == null) break missing;
            missingId = 2131231559;
            TextView wrongMarksText = (TextView) ViewFinder.findChildViewById(itemView, missingId);
            if (wrongMarksText == null) break missing;
            // The inflated root is cast to CardView, so the layout's root view must be a CardView.
            CardView root = (CardView) itemView;
            QuizItemBinding binding = new QuizItemBinding(root, cupImage, topLayout,
                    correctText, correctMarksText, titleText, endTimeText, negativeMarkingText,
                    totalMarksText, marksText, rankText, gradeText, scoreText,
                    wrongText, startTimeText, durationText, attemptedText, totalQuestionsText,
                    skippedText, wrongMarksText);
            QuizResultViewHolder viewHolder = new QuizResultViewHolder(root);
            viewHolder.binding = binding;
            return viewHolder;
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
