package app.adapter;

import android.view.View;

import com.google.android.gms.internal.ads.Db;

import r0.V_2;

/**
 * Holds one score row. TopicAdapter sets binding right after construction.
 */
public final class ScoreViewHolder extends V_2 {
  public Db binding;

  public ScoreViewHolder(final View view) {
    super(view);
  }
}
