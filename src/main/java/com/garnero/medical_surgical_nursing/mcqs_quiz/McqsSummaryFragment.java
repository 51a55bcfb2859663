/*
 * Shows a pie-chart summary in one of two modes: a quiz result held in the activity-scoped
 * QuizSessionState, or a practice run described by the fragment's arguments. onCreate chooses quiz
 * mode when the "is_quiz_summary" argument is present. In that mode it queues one database save of
 * the result, guarded by the session's loaded flag. onCreateView inflates the layout for the
 * chosen mode and checks its required views. It then calls showChart for the shared chart styling
 * and center text, and fills the chart with one slice per non-zero count. Quiz mode also shows the
 * grade, score and percentage, and wires the home and retry buttons.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import chart.format.PiePercentFormatter;

import app.quiz.callbacks.QuizSessionState;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import data.Db;
import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import databinding.McqsBinding;

import app.favorite.data.DatabaseTask;
import app.favorite.data.ExamResult;
import app.favorite.data.QuizViewModel;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import app.mcq.ui.McqsSummaryClickListener;

import com.github.mikephil.charting.utils.ColorTemplate;

import androidx.core.content.ContextCompat;

import util.AppUtils;

public class McqsSummaryFragment extends Fragment {

    /**
     * Assigned only when the "is_quiz_summary" argument exists; in practice mode it stays null,
     * which is why showChart reads the arguments instead.
     */
    public QuizSessionState summaryViewModel;
    public McqsBinding binding;
    /**
     * Stays false unless the argument is present and true, and that choice selects the layout and
     * branch in onCreateView.
     */
    public boolean isQuizSummary;
    public PieChart pieChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments() && getArguments().containsKey("is_quiz_summary")) {
            // Taken from the activity, so it is the same session object that produced the result.
            // Its loaded flag also survives this fragment being recreated.
            summaryViewModel = new ViewModelProvider(requireActivity()).get(QuizSessionState.class);
            isQuizSummary = getArguments().getBoolean("is_quiz_summary");
            // Saves at most once per session: the flag is set right after queuing, so recreating
            // the fragment, for example on rotation, does not insert the result again.
            if (!summaryViewModel.loaded) {
                // Scoped to this fragment and used here only to reach its repository.
                QuizViewModel quizViewModel = new ViewModelProvider(this).get(QuizViewModel.class);
                // random is stored as 1 or 0. Score and percentage are rounded to at most two
                // decimals: 66.6666 formats as "66.67" and parses to 66.67. parseDouble accepts
                // only '.', so the format uses US symbols whatever the default locale.
                ExamResult savedResult = new ExamResult(
                        summaryViewModel.result.categoryId,
                        summaryViewModel.result.categoryName,
                        summaryViewModel.result.chapterFileName,
                        summaryViewModel.result.mode,
                        summaryViewModel.result.random ? 1 : 0,
                        summaryViewModel.result.mcqCount,
                        summaryViewModel.result.minutes,
                        summaryViewModel.result.negativeMarking,
                        summaryViewModel.result.difficulty,
                        summaryViewModel.result.startTime,
                        summaryViewModel.result.endTime,
                        summaryViewModel.result.attempted,
                        summaryViewModel.result.unattempted,
                        summaryViewModel.result.skipped,
                        summaryViewModel.result.correct,
                        summaryViewModel.result.wrong,
                        Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US))
                                .format(summaryViewModel.result.score)),
                        Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US))
                                .format(summaryViewModel.result.percentage)),
                        summaryViewModel.result.grade
                );
                // Store the result on the repository's executor
                Db repository = quizViewModel.repository;
                // The save is queued on an executor and runs off the main thread; onCreate does
                // not wait for it to finish.
                DatabaseTask task = new DatabaseTask(repository, 2, savedResult);
                ((ExecutorService) repository.q).execute(task);
                summaryViewModel.loaded = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PieData pieData;
        ArrayList<PieEntry> entries;
        ArrayList<Integer> colors;
        // These three counts are filled only in the practice branch; the quiz branch reads its
        // counts from the session result.
        int skipped = 0;
        int wrong = 0;
        int attempted = 0;
        if (isQuizSummary) {
            View root = inflater.inflate(R.layout.mcqs_quiz, container, false);
            // i always holds the id of the view currently being looked up. When a lookup returns
            // null, the code falls through the nested ifs to the throw, and the message names that
            // view. For example, a layout without card_two reports card_two.
            int i = R.id.btn_home;
            Button button = (Button) AppUtils.findChildViewById(root, R.id.btn_home);
            if (button != null) {
                i = R.id.btn_retry;
                Button button2 = (Button) AppUtils.findChildViewById(root, R.id.btn_retry);
                if (button2 != null) {
                    i = R.id.card_one;
                    CardView cardView = (CardView) AppUtils.findChildViewById(root, R.id.card_one);
                    if (cardView != null) {
                        i = R.id.card_three;
                        CardView cardView2 = (CardView) AppUtils.findChildViewById(root, R.id.card_three);
                        if (cardView2 != null) {
                            i = R.id.card_two;
                            CardView cardView3 = (CardView) AppUtils.findChildViewById(root, R.id.card_two);
                            if (cardView3 != null) {
                                i = R.id.img_grade_logo;
                                ImageView imageView = (ImageView) AppUtils.findChildViewById(root, R.id.img_grade_logo);
                                if (imageView != null) {
                                    i = R.id.ll_two;
                                    LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(root, R.id.ll_two);
                                    if (linearLayout != null) {
                                        i = R.id.pie_chart;
                                        PieChart chartView = (PieChart) AppUtils.findChildViewById(root, R.id.pie_chart);
                                        if (chartView != null) {
                                            i = R.id.txt_grade_logo_text;
                                            TextView textView = (TextView) AppUtils.findChildViewById(root, R.id.txt_grade_logo_text);
                                            if (textView != null) {
                                                i = R.id.txt_number_ans;
                                                TextView textView2 = (TextView) AppUtils.findChildViewById(root, R.id.txt_number_ans);
                                                if (textView2 != null) {
                                                    i = R.id.txt_percentage;
                                                    TextView textView3 = (TextView) AppUtils.findChildViewById(root, R.id.txt_percentage);
                                                    if (textView3 != null) {
                                                        // The quiz layout's root must be a RelativeLayout,
                                                        // or this cast throws ClassCastException.
                                                        RelativeLayout relativeLayout = (RelativeLayout) root;
                                                        binding = new McqsBinding(relativeLayout, button, button2,
                                                                imageView, textView, textView2, textView3);
                                                        // pieChart must be assigned before showChart, which
                                                        // styles it.
                                                        pieChart = relativeLayout.findViewById(R.id.pie_chart);
                                                        showChart();

                                                        // A slice is added only for a count above zero, and
                                                        // its color is appended at the same step, so entry n
                                                        // always gets color n. For example, correct 6,
                                                        // skipped 0, wrong 3 and unattempted 1 give three
                                                        // slices, which the chart shows as 60, 30 and 10
                                                        // percent because showChart enabled percent values.
                                                        // If all counts are zero, the data set is empty.
                                                        entries = new ArrayList<>();
                                                        colors = new ArrayList<>();
                                                        if (summaryViewModel.result.correct > 0) {
                                                            entries.add(new PieEntry(
                                                                    summaryViewModel.result.correct, "Correct"));
                                                            colors.add(ColorTemplate.rgb("#2ecc71"));
                                                        }
                                                        if (summaryViewModel.result.skipped > 0) {
                                                            entries.add(new PieEntry(
                                                                    summaryViewModel.result.skipped, "Skipped"));
                                                            colors.add(ColorTemplate.rgb("#f1c40f"));
                                                        }
                                                        if (summaryViewModel.result.wrong > 0) {
                                                            entries.add(new PieEntry(
                                                                    summaryViewModel.result.wrong, "Wrong"));
                                                            colors.add(ColorTemplate.rgb("#e74c3c"));
                                                        }
                                                        if (summaryViewModel.result.unattempted > 0) {
                                                            entries.add(new PieEntry(
                                                                    summaryViewModel.result.unattempted, "Un-Attempted"));
                                                            colors.add(ColorTemplate.rgb("#3498db"));
                                                        }
                                                        PieDataSet dataSet = new PieDataSet(entries, "Quiz Summary");
                                                        dataSet.setColors(colors);
                                                        pieData = new PieData(dataSet);
                                                        // Turns on value labels for every data set; pieData
                                                        // holds only the one built above.
                                                        for (IPieDataSet d : pieData.getDataSets()) {
                                                            d.setDrawValues(true);
                                                        }
                                                        pieData.setValueFormatter(new PiePercentFormatter(pieChart));
                                                        // Recomputes the data's bounds before handing it to
                                                        // the chart. Then invalidate and
                                                        // notifyDataSetChanged make the chart redraw with
                                                        // it.
                                                        pieData.notifyDataChanged();
                                                        pieData.calcMinMax();
                                                        pieChart.setData(pieData);
                                                        pieChart.invalidate();
                                                        pieChart.notifyDataSetChanged();
                                                        ((Button) binding.homeButton).setOnClickListener(new McqsSummaryClickListener(this, 0));
                                                        ((Button) binding.retryButton).setOnClickListener(new McqsSummaryClickListener(this, 1));

                                                        // Show the grade of the quiz
                                                        ImageView gradeImage;
                                                        int gradeIcon;
                                                        // Maps A+, A, B and C to a label and icon; any other
                                                        // grade falls to the default. Only the default also
                                                        // turns the text red. A null grade would throw
                                                        // NullPointerException, because a switch on a String
                                                        // cannot accept null.
                                                        switch (summaryViewModel.result.grade) {
                                                            case "A":
                                                                ((TextView) binding.gradeText).setText("Excellent");
                                                                gradeImage = (ImageView) binding.gradeImage;
                                                                gradeIcon = R.drawable.ic_grade_excellent;
                                                                break;
                                                            case "B":
                                                                ((TextView) binding.gradeText).setText("Good");
                                                                gradeImage = (ImageView) binding.gradeImage;
                                                                gradeIcon = R.drawable.ic_grade_good;
                                                                break;
                                                            case "C":
                                                                ((TextView) binding.gradeText).setText("Average");
                                                                gradeImage = (ImageView) binding.gradeImage;
                                                                gradeIcon = R.drawable.ic_grade_average;
                                                                break;
                                                            case "A+":
                                                                ((TextView) binding.gradeText).setText("Remarkable");
                                                                gradeImage = (ImageView) binding.gradeImage;
                                                                gradeIcon = R.drawable.ic_grade_remarkable;
                                                                break;
                                                            default:
                                                                ((TextView) binding.gradeText).setText("Try Again!");
                                                                binding.gradeText.setTextColor(ContextCompat.getColor(
                                                                        getActivity(), android.R.color.holo_red_light));
                                                                gradeImage = (ImageView) binding.gradeImage;
                                                                gradeIcon = R.drawable.ic_grade_try_again;
                                                                break;
                                                        }
                                                        gradeImage.setImageResource(gradeIcon);
                                                        // A zero or negative score, which negative marking
                                                        // can produce, colors both the score and the
                                                        // percentage red.
                                                        if (summaryViewModel.result.score <= 0.0) {
                                                            binding.scoreText.setTextColor(ContextCompat.getColor(
                                                                    getActivity(), android.R.color.holo_red_light));
                                                            binding.percentageText.setTextColor(ContextCompat.getColor(
                                                                    getActivity(), android.R.color.holo_red_light));
                                                        }
                                                        ((TextView) binding.scoreText).setText(
                                                                String.valueOf(summaryViewModel.result.score));
                                                        ((TextView) binding.percentageText).setText(
                                                                String.format("%.2f", summaryViewModel.result.percentage).concat("%"));
                                                        return relativeLayout;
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
            // Reached only when some lookup returned null. getResourceName gives the full resource
            // name of the id held in i.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } else {
            View root2 = inflater.inflate(R.layout.mcqs_practice, container, false);
            // Practice mode requires only the pie chart view.
            if ((PieChart) AppUtils.findChildViewById(root2, R.id.pie_chart_practice) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root2.getResources().getResourceName(R.id.pie_chart_practice)));
            }
            LinearLayout linearLayout2 = (LinearLayout) root2;
            pieChart = linearLayout2.findViewById(R.id.pie_chart_practice);
            showChart();
            // Derives the unanswered count as total minus answered. For example, total 20, correct
            // 12 and wrong 5 give 3. Absent keys read as 0.
            if (!isQuizSummary) {
                Bundle bundle = getArguments();
                int totalQuestions = bundle.getInt("total_questions");
                int correctQuestions = bundle.getInt("correct_questions");
                int wrongQuestions = bundle.getInt("wrong_questions");
                int unansweredQuestions = totalQuestions - (correctQuestions + wrongQuestions);
                // The correct count is stored in attempted and drawn under the label "Correct".
                attempted = correctQuestions;
                wrong = wrongQuestions;
                skipped = unansweredQuestions;
            }
            entries = new ArrayList<>();
            colors = new ArrayList<>();
            // Practice mode draws at most three slices and has no "Un-Attempted" slice.
            if (attempted > 0) {
                entries.add(new PieEntry(attempted, "Correct"));
                colors.add(ColorTemplate.rgb("#2ecc71"));
            }
            if (skipped > 0) {
                entries.add(new PieEntry(skipped, "Skipped"));
                colors.add(ColorTemplate.rgb("#f1c40f"));
            }
            if (wrong > 0) {
                entries.add(new PieEntry(wrong, "Wrong"));
                colors.add(ColorTemplate.rgb("#e74c3c"));
            }
            PieDataSet dataSet = new PieDataSet(entries, "MCQs Summary");
            dataSet.setColors(colors);
            pieData = new PieData(dataSet);
            for (IPieDataSet d : pieData.getDataSets()) {
                d.setDrawValues(true);
            }
            pieData.setValueFormatter(new PiePercentFormatter(pieChart));
            pieData.notifyDataChanged();
            pieData.calcMinMax();
            pieChart.setData(pieData);
            pieChart.invalidate();
            pieChart.notifyDataSetChanged();
            return linearLayout2;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Applies the chart styling shared by both modes and must run after pieChart is assigned. In
     * practice mode the center text comes from the "category_name" argument, which
     * McqsPracticeFragment.showResults fills from its toolbar title.
     */
    public void showChart() {
        String categoryName;
        if (isQuizSummary) {
            categoryName = summaryViewModel.result.categoryName;
        } else  {
            Bundle bundle = getArguments();
            categoryName = bundle.getString("category_name");
        }
        pieChart.setDrawHoleEnabled(true);
        pieChart.setUsePercentValues(true);
        pieChart.setEntryLabelTextSize(10f);
        pieChart.setEntryLabelColor(-16777216);
        pieChart.setCenterText(categoryName);
        pieChart.setCenterTextSize(12f);
        pieChart.getDescription().setEnabled(false);
        Legend l = pieChart.getLegend();
        // Portrait places a horizontal legend centered; landscape stacks it vertically at the top
        // right.
        if (getActivity().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        } else {
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
        }
        // Keeps the legend outside the drawing area of the pie.
        l.setDrawInside(false);
        l.setEnabled(true);
    }
}
