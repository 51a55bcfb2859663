/*
 * Feeds one RecyclerView from the single untyped data field and picks one of three row kinds by
 * the viewType fixed at construction. Type 0 shows a List of FavoriteRecord score cards, type 1
 * shows a List of Chapter rows, and any other value shows an IconItem array. onCreateViewHolder
 * builds the matching holder and stores the parent's Context in context. The type 0 bind and
 * CategoryViewHolder's click then read that context, so a holder must be created before those run.
 * getItemCount and onBindViewHolder cast data to match viewType, so data must already hold that
 * type when the list is laid out.
 */
package app.quiz.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BestScoreItemBinding;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.List;
import java.util.Random;

import app.mcq.ui.Chapter;
import app.mcq.ui.ChapterViewHolder;
import app.mcq.ui.QuizHost;
import app.quiz.iconitems.IconItem;
import app.quiz.icons.IconHost;
import app.quiz.icons.IconViewHolder;
import app.records.FavoriteRecord;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import views.ViewFinder;

import com.garnero.medical_surgical_nursing.R;

public final class CardAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent ViewGroup in every onCreateViewHolder branch. It is read for colour
     * lookups in the type 0 bind, and CategoryViewHolder.onClick casts it to MainActivity.
     */
    public Context context;
    /**
     * Chooses the branch in all three overridden methods. Only 0 and 1 are named; any other value,
     * negative ones included, falls through to the icon branch.
     */
    public final int viewType;
    /**
     * Holds a List for view types 0 and 1 and an IconItem[] for any other type. It is only read
     * through casts, so a mismatched object throws ClassCastException when counting or binding.
     */
    public Object data;

    /**
     * Leaves data null, so the caller must assign it before the RecyclerView calls getItemCount,
     * or that call throws NullPointerException.
     */
    public CardAdapter(int i) {
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        int length;
        // Types 0 and 1 both count List entries; every other type counts the IconItem array.
        switch (this.viewType) {
            case 0:
                length = ((List) this.data).size();
                break;
            case 1:
                length = ((List) this.data).size();
                break;
            default:
                length = ((IconItem[]) this.data).length;
                break;
        }
        return length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int itemIndex) {
        int type = this.viewType;
        int colorRes;
        switch (type) {
            case 0:
                // The rank label is one-based, so itemIndex 0 is shown as "#1".
                CategoryViewHolder viewHolder = (CategoryViewHolder) recyclerViewHolder;
                ((TextView) viewHolder.binding.h).setText("#" + (itemIndex + 1));
                List items = (List) this.data;

                // Only the score picks the colour, and the same colour goes to both the score view
                // e and the percentage view f, even when the percentage itself is not zero.
                double d = ((FavoriteRecord) items.get(itemIndex)).score;

                TextView textView = (TextView) viewHolder.binding.e;
                Context viewContext = this.context;
                // Non-positive scores are shown in red
                if (d <= 0.0d) {
                    colorRes = android.R.color.holo_red_dark;
                } else {
                    colorRes = 2131034168;
                }
                textView.setTextColor(ContextCompat.getColor(viewContext, colorRes));

                // Resolves the same resource a second time so the percentage text always matches
                // the score text's colour.
                int textColor = ContextCompat.getColor(this.context, colorRes);
                ((TextView) viewHolder.binding.f).setTextColor(textColor);

                // Each field is turned into text by joining it to an empty string, so a double
                // score of 7 is shown as "7.0" and 7.5 as "7.5".
                TextView dateView = (TextView) viewHolder.binding.i;
                ((TextView) viewHolder.binding.e).setText(((FavoriteRecord) items.get(itemIndex)).score + "");
                ((TextView) viewHolder.binding.f).setText(((FavoriteRecord) items.get(itemIndex)).percentage + "");
                ((TextView) viewHolder.binding.g).setText(((FavoriteRecord) items.get(itemIndex)).totalQuestions + "");
                ((TextView) viewHolder.binding.j).setText(((FavoriteRecord) items.get(itemIndex)).categoryName + "");

                // takenAt is moved into the device's default zone and formatted as RFC 1123 text.
                // Any exception from that conversion or formatting falls back to
                // takenAt.toString(), so the date view still gets some text.
                try {
                    dateView.setText(DateTimeFormatter.RFC_1123_DATE_TIME.format(((FavoriteRecord) items.get(itemIndex)).takenAt.atZone(ZoneId.systemDefault())) + "");
                } catch (Exception formatError) {
                    dateView.setText(((FavoriteRecord) items.get(itemIndex)).takenAt.toString());
                }
                ((TextView) viewHolder.binding.b).setText(((FavoriteRecord) items.get(itemIndex)).correctCount + "");
                ((TextView) viewHolder.binding.d).setText(((FavoriteRecord) items.get(itemIndex)).wrongCount + "");
                ((TextView) viewHolder.binding.k).setText(((FavoriteRecord) items.get(itemIndex)).skippedCount + "");
                ((TextView) viewHolder.binding.c).setText(((FavoriteRecord) items.get(itemIndex)).timeTaken + "");
                return;
            case 1:
                // Chapter rows use the app.mcq.ui holder of the same simple name, not this
                // package's CategoryViewHolder.
                app.mcq.ui.CategoryViewHolder cardViewItem = (app.mcq.ui.CategoryViewHolder) recyclerViewHolder;
                StringBuilder numberText = new StringBuilder();
                numberText.append((itemIndex + 1));
                // One-based position: index 2 is shown as "3".
                cardViewItem.titleView.setText(numberText.toString());

                String str = ((Chapter) ((List) this.data).get(itemIndex)).title;
                cardViewItem.subtitleView.setText(str);

                // A new colour is drawn on every bind, so a row's divider colour changes whenever
                // the row is rebound. nextInt(2345678) + 10000000 lies in 10000000..12345677, that
                // is 0x989680..0xBC614D. These are always six hex digits, so parseColor reads them
                // as opaque RGB. For example, a draw of 0 gives "#989680".
                cardViewItem.dividerView.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(new Random().nextInt(2345678) + 10000000)));
                return;
            default:
                // Any type other than 0 and 1 binds the item's image resource and its label. The
                // label is cast to String, so it must hold one.
                IconViewHolder viewHolder2 = (IconViewHolder) recyclerViewHolder;
                IconItem icon = ((IconItem[]) this.data)[itemIndex];
                viewHolder2.icon.setImageResource(icon.icon);
                viewHolder2.label.setText((String) icon.label);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.viewType) {
            case 0:
                // The Context is captured here, before any bind, because the type 0 bind uses it
                // for colours and a click uses it as the activity.
                this.context = recyclerView.getContext();
                // The layout is inflated without attaching to the parent, leaving RecyclerView to
                // add the row itself.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131427434, recyclerView, false);
                // Tracks the view currently being looked up, for the error message
                int missingId = 2131231070;
                // Nineteen ids are checked in a fixed order: four ImageViews and five TextViews
                // only need to exist, and the last ten TextViews are kept. Before each lookup
                // missingId is set to that lookup's id, so on the first null it still names the
                // view that failed.
                if (((ImageView) ViewFinder.findChildView(inflate, 2131231070)) != null) {
                    missingId = 2131231071;
                    if (((ImageView) ViewFinder.findChildView(inflate, 2131231071)) != null) {
                        missingId = 2131231072;
                        if (((ImageView) ViewFinder.findChildView(inflate, 2131231072)) != null) {
                            missingId = 2131231073;
                            if (((ImageView) ViewFinder.findChildView(inflate, 2131231073)) != null) {
                                missingId = 2131231442;
                                if (((TextView) ViewFinder.findChildView(inflate, 2131231442)) != null) {
                                    missingId = 2131231446;
                                    if (((TextView) ViewFinder.findChildView(inflate, 2131231446)) != null) {
                                        missingId = 2131231447;
                                        if (((TextView) ViewFinder.findChildView(inflate, 2131231447)) != null) {
                                            missingId = 2131231449;
                                            if (((TextView) ViewFinder.findChildView(inflate, 2131231449)) != null) {
                                                missingId = 2131231450;
                                                if (((TextView) ViewFinder.findChildView(inflate, 2131231450)) != null) {
                                                    missingId = 2131231516;
                                                    // Only these ten TextViews are passed to BestScoreItemBinding, in
                                                    // lookup order, after the root CardView.
                                                    TextView textView6 = (TextView) ViewFinder.findChildView(inflate, 2131231516);
                                                    if (textView6 != null) {
                                                        missingId = 2131231517;
                                                        TextView textView7 = (TextView) ViewFinder.findChildView(inflate, 2131231517);
                                                        if (textView7 != null) {
                                                            missingId = 2131231525;
                                                            TextView textView8 = (TextView) ViewFinder.findChildView(inflate, 2131231525);
                                                            if (textView8 != null) {
                                                                missingId = 2131231527;
                                                                TextView textView9 = (TextView) ViewFinder.findChildView(inflate, 2131231527);
                                                                if (textView9 != null) {
                                                                    missingId = 2131231536;
                                                                    TextView textView10 = (TextView) ViewFinder.findChildView(inflate, 2131231536);
                                                                    if (textView10 != null) {
                                                                        missingId = 2131231539;
                                                                        TextView textView11 = (TextView) ViewFinder.findChildView(inflate, 2131231539);
                                                                        if (textView11 != null) {
                                                                            missingId = 2131231540;
                                                                            TextView textView12 = (TextView) ViewFinder.findChildView(inflate, 2131231540);
                                                                            if (textView12 != null) {
                                                                                missingId = 2131231541;
                                                                                TextView textView13 = (TextView) ViewFinder.findChildView(inflate, 2131231541);
                                                                                if (textView13 != null) {
                                                                                    missingId = 2131231544;
                                                                                    TextView textView14 = (TextView) ViewFinder.findChildView(inflate, 2131231544);
                                                                                    if (textView14 != null) {
                                                                                        missingId = 2131231548;
                                                                                        TextView textView15 = (TextView) ViewFinder.findChildView(inflate, 2131231548);
                                                                                        if (textView15 != null) {
                                                                                            return new CategoryViewHolder(this, new BestScoreItemBinding((CardView) inflate, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15));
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
                        }
                    }
                }
                // Reached when any of the nineteen lookups returns null. getResourceName turns
                // missingId into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                this.context = recyclerView.getContext();
                QuizHost callbacks = (QuizHost) recyclerView.getContext();
                // Chapter rows inflate item_chapter_row without attaching it, for the same reason
                // as the other branches.
                return new app.mcq.ui.CategoryViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_chapter_row, recyclerView, false));
            default:
                // Icon rows inflate their layout the same unattached way and capture the context
                // after inflating.
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131427437, recyclerView, false);
                this.context = recyclerView.getContext();
                IconHost host = (IconHost) recyclerView.getContext();
                return new IconViewHolder(this, itemView);
        }
    }

    /**
     * The score-list constructor that QuizListObserver uses. It fixes viewType to 0 and stores the
     * list, so getItemCount works at once, while context still waits for onCreateViewHolder.
     */
    public CardAdapter(List list) {
        this.viewType = 0;
        this.data = list;
    }
}
