/*
 * Runs a practice session over one chapter's multiple-choice questions. onCreateView inflates the
 * layout and wires every control and each choice button to a McqsPracticeClickListener that holds
 * this fragment. It then decrypts the chapter's asset into questions and observes the category's
 * favorites with a FragmentDataObserver that also holds the fragment. The fields are public so
 * those helper objects can read and write them. showQuestion renders currentQuestion at the
 * position questionIndex, and showResults sends correctCount and wrongCount to the result screen.
 */
package com.garnero.medical_surgical_nursing.mcqs_quiz;

import app.adapter.CancelClickListener;
import app.adapter.FragmentDataObserver;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import androidx.fragment.app.Fragment;

import util.AppUtils;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import viewmodel.SharedActivityViewModel;

import app.mcq.ui.McqsPracticeClickListener;
import app.mcq.ui.McqFavoriteViewModel;

import text.AnswerFormatter;

public class McqsPracticeFragment extends Fragment {
    /**
     * Holds the decrypted questions. It is replaced only after every entry has decrypted, so a
     * failed load leaves the empty list created in onCreateView.
     */
    public ArrayList<McqQuestion> questions;
    public int categoryId;
    public TextView headerText, questionCounter, questionText;
    public ImageView favoriteIcon, questionImage;
    public FloatingActionButton floatingButton;
    public String chapterFileName;
    public RadioGroup choiceGroup;
    public McqQuestion currentQuestion;
    public Button submitButton, skipButton;
    public Map answerMap;
    /**
     * questionIndex is zero-based; showQuestion adds one when it displays it.
     */
    public int questionIndex, correctCount, wrongCount;
    public boolean isAnswered;
    public long lastUpdateTime = 0;
    public McqFavoriteViewModel quizViewModel;
    public SharedActivityViewModel toolbarViewModel;
    public View rootView;
    public boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The favorites view model is scoped to this fragment. The toolbar view model is scoped to
        // the activity, so the title set here reaches whatever else shares that activity-level
        // instance.
        quizViewModel = new ViewModelProvider(this).get(McqFavoriteViewModel.class);
        toolbarViewModel = new ViewModelProvider(requireActivity()).get(SharedActivityViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mcqs_practice, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            toolbarViewModel.setTitle(bundle.getString("toolbar_title"));
        }
        headerText = rootView.findViewById(R.id.headerText);
        questionCounter = rootView.findViewById(R.id.questionCounter);
        questionText = rootView.findViewById(R.id.questionText);
        choiceGroup = rootView.findViewById(R.id.choiceGroup);
        favoriteIcon = rootView.findViewById(R.id.favoriteIcon);
        floatingButton = rootView.findViewById(R.id.floatingButton);
        questionImage = rootView.findViewById(R.id.questionImage);
        floatingButton.setOnClickListener(new McqsPracticeClickListener(this, 0));
        questionImage.setOnClickListener(new McqsPracticeClickListener(this, 1));
        favoriteIcon.setOnClickListener(new McqsPracticeClickListener(this, 2));
        submitButton = rootView.findViewById(R.id.submitButton);
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new McqsPracticeClickListener(this, 3));
        skipButton = rootView.findViewById(R.id.skipButton);
        skipButton.setEnabled(false);
        skipButton.setOnClickListener(new McqsPracticeClickListener(this, 4));
        ImageView counterIcon = rootView.findViewById(R.id.counterIcon);
        counterIcon.setOnClickListener(new McqsPracticeClickListener(this, 5));

        // Set up answer selection logic
        McqsPracticeClickListener choiceClickListener = new McqsPracticeClickListener(this, 6);
        // Every child of choiceGroup is cast to RadioButton, so the group must hold only radio
        // buttons. All of them share one listener instance.
        for (int i = 0; i < choiceGroup.getChildCount(); i++) {
            RadioButton choiceButton = (RadioButton) choiceGroup.getChildAt(i);
            choiceButton.setOnClickListener(choiceClickListener);
        }

        // Load the encrypted questions of the chapter from the assets
        questions = new ArrayList<>();
        bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getInt("category_id");
            chapterFileName = getArguments().getString("mcq_chapter_file_name");
        }

        // For example, a chapter file "ch1" gives "mcqs_2/ch1". With no arguments, chapterFileName
        // stays null and string concatenation yields "mcqs_2/null".
        final String filename = "mcqs_2/" + chapterFileName;

        // The asset is a serialized List of SealedObject. Each entry is opened with a DES cipher
        // in decrypt mode keyed by AppUtils.getKey(). Any failure, such as a missing asset, a
        // wrong key or a class mismatch, is only printed.
        try {
            InputStream inputStream = getContext().getAssets().open(filename);
            ObjectInputStream ois = new ObjectInputStream(inputStream);
            List<SealedObject> sealedObjects = (List<SealedObject>) ois.readObject();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, AppUtils.getKey());
            List<McqQuestion> decryptedArray = new ArrayList<>();
            for (SealedObject sealedObject : sealedObjects) {
                McqQuestion q1 = (McqQuestion) sealedObject.getObject(cipher);
                decryptedArray.add(q1);
            }
            // This cast succeeds because decryptedArray was created as an ArrayList.
            questions = (ArrayList<McqQuestion>) decryptedArray;
            ois.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences prefs = getActivity().getSharedPreferences(chapterFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Registered after questions has been filled, and tied to the view lifecycle so that
        // updates stop once the view is destroyed.
        quizViewModel.getFavoritesByCategory(categoryId).observe(getViewLifecycleOwner(), 
            new FragmentDataObserver(this, 12)
        );
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with onResume, this locks the screen to portrait only while the fragment is in
        // the foreground, and frees rotation again when it leaves.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        // The dialog appears only when the key already exists with a value of at most 2. The
        // counter is raised before showing, so a stored 0, 1 and 2 each show it once, after which
        // 3 stops it. Without the key, the dialog never shows, and the default of 3 is never used.
        if (prefs.contains("dialog_shown") && prefs.getInt("dialog_shown", 3) <= 2) {
            int count = prefs.getInt("dialog_shown", 3) + 1;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("dialog_shown", count);
            editor.apply();

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Random MCQs Options");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage("Note: All of the MCQs options will be presented randomly!");
            // Not cancelable, so the dialog can only be closed with OK.
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new CancelClickListener(11));
            builder.create().show();
        }
    }

    public void showResults() {
        // The cast to double avoids integer division: 7 correct of 10 gives 70.0 rather than 0.
        // With an empty questions list, 0/0 yields NaN.
        double percentage = ((double) correctCount / questions.size()) * 100;
        Bundle bundle = new Bundle();
        bundle.putString("category_name", getArguments().getString("toolbar_title"));
        bundle.putInt("total_questions", questions.size());
        bundle.putInt("correct_questions", correctCount);
        bundle.putInt("wrong_questions", wrongCount);
        bundle.putDouble("percentage", percentage);
        NavController navController = Navigation.findNavController(rootView);
        // Pops back to the graph root, keeping the root itself, before opening the result screen,
        // so Back from the results does not return to this quiz.
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.nav_graph, false).build();
        navController.navigate(R.id.nav_quiz_result, bundle, navOptions);
        ((MainActivity) getActivity()).onQuizCompleted();
    }

    public void showQuestion() {
        // For example, questionIndex 0 of 12 questions shows "Question: 1/12".
        headerText.setText(
                "Question: " + (questionIndex + 1) + "/" + questions.size());
        // The first question skips this reset. Later questions clear the checked choice and
        // restore each button's default background and black text.
        if (questionIndex > 0) {
            choiceGroup.clearCheck();
            for (int i = 0; i < choiceGroup.getChildCount(); i++) {
                RadioButton choiceButton =
                        (RadioButton) choiceGroup.getChildAt(i);
                choiceButton.setBackgroundResource(R.drawable.rb_background_selector);
                choiceButton.setTextColor(Color.BLACK);
            }
        }
        if (currentQuestion.getFavorite() == 1) {
            favoriteIcon.setImageResource(R.drawable.ic_favorite);
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_unfavorite);
        }
        // Format and set question text
        String questionText =
                AnswerFormatter.fromHtml(currentQuestion.getQuestionText()).toString();
        this.questionText.setText(questionText);

        // Shuffle choices
        Collections.shuffle(currentQuestion.getChoices());

        // Set choices in radio group
        for (int i = 0; i < currentQuestion.getChoices().size(); i++) {
            RadioButton choiceButton =
                    (RadioButton) choiceGroup.getChildAt(i);
            choiceButton.setVisibility(View.VISIBLE);
            String formattedChoice =
                    AnswerFormatter.fromHtml(currentQuestion.getChoices().get(i)).toString();
            choiceButton.setText(formattedChoice);
        }
        // Hide remaining choices if fewer than maximum
        for (int i = currentQuestion.getChoices().size(); i < choiceGroup.getChildCount(); i++) {
            RadioButton choiceButton =
                    (RadioButton) choiceGroup.getChildAt(i);
            choiceButton.setVisibility(View.GONE);
        }

        floatingButton.setVisibility(View.GONE);

        // If an image is available, display it using Glide and AnswerFormatter
        if (currentQuestion.getMcqImage() != null) {
            // An image name "x" loads "mcq_images_2/x.jpg" as a Bitmap, which Glide then fits
            // inside questionImage.
            final Bitmap mcqImage = AnswerFormatter.loadBitmap(
                    getContext(), "mcq_images_2/" + currentQuestion.getMcqImage() + ".jpg");
            questionImage.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(mcqImage)
                    .fitCenter()
                    .into(questionImage);
        } else {
            questionImage.setVisibility(View.GONE);
        }
    }
}
