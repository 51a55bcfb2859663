/*
 * Holds a score row's view plus the `Db` binding that `TopicAdapter` assigns after construction.
 */
package app.adapter;

import android.view.View;

import data.Db;

import androidx.recyclerview.widget.RecyclerView;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
  public Db binding;

  public ScoreViewHolder(final View view) {
    super(view);
  }
}
