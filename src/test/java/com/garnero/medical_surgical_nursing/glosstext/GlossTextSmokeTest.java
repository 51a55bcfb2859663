package com.garnero.medical_surgical_nursing.glosstext;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GlossTextSmokeTest {

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static void print(String tag, View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        System.out.println("### " + tag + ": " + sb);
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) sb.append(" | ").append(((TextView) view).getText());
        if (view instanceof RecyclerView) sb.append(" [rv items=").append(((RecyclerView) view).getAdapter() == null ? "null" : ((RecyclerView) view).getAdapter().getItemCount()).append("]");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
    }

    private void go(MainActivity a, int id, Bundle b, String tag) {
        try {
            NavController nav = Navigation.findNavController(a, R.id.nav_host_fragment);
            nav.navigate(id, b);
            idle();
            View v = a.findViewById(R.id.nav_host_fragment);
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
            idle();
            print(tag, v);
        } catch (Throwable t) {
            System.out.println("### " + tag + " FAILED: " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void screens() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity a = c.get();
            go(a, R.id.glossaryFragment, null, "glossary");
            try {
                ViewPager pager = a.findViewById(R.id.viewpager);
                pager.setCurrentItem(24, false); idle();
                pager.setCurrentItem(25, false); idle();
                pager.setCurrentItem(24, false); idle();
                print("glossary Y", pager);
                pager.setCurrentItem(0, false); idle();
                RecyclerView rv = a.findViewById(R.id.glossaryRecyclerView);
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 1920);
                View fav = rv.getChildAt(0).findViewById(R.id.favBtn);
                fav.performClick(); idle();
                System.out.println("### fav clicked");
                Thread.sleep(500); idle();
            } catch (Throwable t) { System.out.println("### glossary pager FAILED " + t); t.printStackTrace(System.out); }
            go(a, R.id.favoriteWordsFragment, null, "favwords");
            try { Thread.sleep(1500); } catch (InterruptedException e) { }
            idle();
            print("favwords later", a.findViewById(R.id.nav_host_fragment));
            Bundle ap = new Bundle(); ap.putString("appendix_file_name", "appendix.txt"); ap.putString("appendix_title", "Appendix");
            go(a, R.id.appendixFragment, ap, "appendix");
            go(a, R.id.interviewQuestionsDetailFragment, null, "interview");
            Bundle imp = new Bundle(); imp.putBoolean("important_questions", true);
            go(a, R.id.interviewQuestionsDetailFragment, imp, "important");
            Bundle es = new Bundle(); es.putString("short_question_file_name", "ch1.txt"); es.putInt("category_id", 1); es.putString("toolbar_title", "Ch 1");
            go(a, R.id.shortQuestionsFragment, es, "essay");
            go(a, R.id.chaptersFragment, null, "chapters");
            Bundle d = new Bundle(); d.putString("path", "dat/datch1.html"); d.putString("chapter_title", "Intro");
            go(a, R.id.detailFragment, d, "detail");
            go(a, R.id.topicsFragment, null, "topics");
            go(a, R.id.menu_settings, null, "about");
            go(a, R.id.privacyPolicyFragment, null, "privacy");
            go(a, R.id.shareFragment, null, "share");
            go(a, R.id.sendFragment, null, "send");
        }
    }

    private static Fragment current(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void actions() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity a = c.get();
            go(a, R.id.glossaryFragment, null, "glossary");
            Fragment g = current(a);
            com.garnero.medical_surgical_nursing.glossary.GlossaryLetterFragment letter = null;
            for (Fragment f : g.getChildFragmentManager().getFragments()) {
                if (f instanceof com.garnero.medical_surgical_nursing.glossary.GlossaryLetterFragment && f.isMenuVisible()) letter = (com.garnero.medical_surgical_nursing.glossary.GlossaryLetterFragment) f;
            }
            System.out.println("### letter " + letter + " searchView=" + (letter == null ? null : letter.searchView));
            a.invalidateOptionsMenu(); idle();
            System.out.println("### searchView after menu=" + letter.searchView);
            letter.searchView.setQuery("b", false); idle();
            print("search b", letter.recyclerView);
            letter.searchView.setQuery("br", false); idle();
            print("search br", letter.recyclerView);
            letter.searchView.setQuery("y", false); idle();
            print("search y", letter.recyclerView);
            letter.searchView.setQuery("1", false); idle();
            print("search 1", letter.recyclerView);
            letter.searchView.setQuery("z", false); idle();
            print("search z", letter.recyclerView);
            RecyclerView rv = letter.recyclerView;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            try { rv.getChildAt(0).findViewById(R.id.speakBtn).performClick(); System.out.println("### speak ok"); } catch (Throwable t) { System.out.println("### speak FAILED " + t); t.printStackTrace(System.out); }
            try { rv.getChildAt(0).findViewById(R.id.shareBtn).performClick(); System.out.println("### share ok " + shadowOf(a).getNextStartedActivity()); } catch (Throwable t) { System.out.println("### share FAILED " + t); t.printStackTrace(System.out); }
            android.widget.ImageView star = rv.getChildAt(0).findViewById(R.id.favBtn);
            star.performClick(); idle();
            System.out.println("### star now " + shadowOf(star.getDrawable()).getCreatedFromResId() + " filled=" + R.drawable.star_filled);
            star.performClick(); idle();
            System.out.println("### star now " + shadowOf(star.getDrawable()).getCreatedFromResId() + " empty=" + R.drawable.star_empty);
            go(a, R.id.favoriteWordsFragment, null, "favwords empty");
            Thread.sleep(800); idle();
            print("favwords empty later", a.findViewById(R.id.nav_host_fragment));
            a.onBackPressed(); idle();
            rv = current(a).getChildFragmentManager().getFragments().stream().filter(f -> f.isMenuVisible()).map(f -> ((com.garnero.medical_surgical_nursing.glossary.GlossaryLetterFragment) f).recyclerView).findFirst().get();
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            print("back on glossary", rv);
            rv.getChildAt(0).findViewById(R.id.favBtn).performClick(); idle();
            rv.getChildAt(1).findViewById(R.id.favBtn).performClick(); idle();
            Thread.sleep(500);

            go(a, R.id.interviewQuestionsDetailFragment, null, "interview");
            com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestionsDetailFragment iv = (com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestionsDetailFragment) current(a);
            RecyclerView irv = iv.recyclerView;
            irv.getChildAt(1).findViewById(R.id.interview_favorite_icon).performClick(); idle();
            System.out.println("### prefs " + a.getSharedPreferences("favorite_questions", 0).getAll());
            iv.searchView.setQuery("stress", false); idle();
            print("interview search", irv);
            Bundle fo = new Bundle(); fo.putBoolean("is_favorite_question", true);
            go(a, R.id.interviewQuestionsDetailFragment, fo, "interview favourites");

            Bundle ap = new Bundle(); ap.putString("appendix_file_name", "appendix.txt"); ap.putString("appendix_title", "Appendix");
            go(a, R.id.appendixFragment, ap, "appendix");
            com.garnero.medical_surgical_nursing.appendix.AppendixFragment apf = (com.garnero.medical_surgical_nursing.appendix.AppendixFragment) current(a);
            apf.searchView.setQuery("gluc", false); idle();
            print("appendix search", (View) apf.binding.content);
            System.out.println("### title " + a.getSupportActionBar().getTitle());

            Bundle es = new Bundle(); es.putString("short_question_file_name", "ch1.txt"); es.putInt("category_id", 1); es.putString("toolbar_title", "Ch 1");
            go(a, R.id.shortQuestionsFragment, es, "essay");
            com.garnero.medical_surgical_nursing.short_questions.ShortQuestionsFragment sq = (com.garnero.medical_surgical_nursing.short_questions.ShortQuestionsFragment) current(a);
            sq.searchView.setQuery("pressure", false); idle();
            print("essay search", (View) sq.binding.recyclerView);

            go(a, R.id.favoriteWordsFragment, null, "favwords");
            Thread.sleep(800); idle();
            print("favwords", a.findViewById(R.id.nav_host_fragment));
            com.garnero.medical_surgical_nursing.favorite_words.FavoriteWordsFragment fw = (com.garnero.medical_surgical_nursing.favorite_words.FavoriteWordsFragment) current(a);
            com.google.android.material.bottomnavigation.BottomNavigationView bn = a.findViewById(R.id.bottom_navigation);
            bn.setSelectedItemId(R.id.sort_a_z); Thread.sleep(800); idle();
            print("favwords a-z", a.findViewById(R.id.nav_host_fragment));
            bn.setSelectedItemId(R.id.sort_z_a); Thread.sleep(800); idle();
            print("favwords z-a", a.findViewById(R.id.nav_host_fragment));
            fw.searchView.requestFocus(); idle();
            fw.searchView.setQuery("Aph", false); idle();
            print("favwords search", a.findViewById(R.id.nav_host_fragment));

            go(a, R.id.chaptersFragment, null, "chapters");
            RecyclerView crv = a.findViewById(R.id.ansRecyclerView);
            crv.getChildAt(0).performClick(); idle();
            System.out.println("### after chapter click: " + current(a));
        }
    }
}
