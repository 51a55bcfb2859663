/*
 * Row holder for a glossary list. It finds the term and description texts and the speak, favorite
 * and share buttons, and gives each button a GlossaryClickListener: 0 for share, 1 for speak and 2
 * for favorite.
 */
package com.garnero.medical_surgical_nursing.glossary;

import app.adapter.ContentAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnero.medical_surgical_nursing.R;

import androidx.recyclerview.widget.RecyclerView;

public final class GlossaryViewHolder extends RecyclerView.ViewHolder {
	public final ContentAdapter adapter;
	public final TextView termText;
	public final TextView descriptionText;
	public final ImageView speakButton;
	public final ImageView favoriteButton;
	public final ImageView shareButton;

	public GlossaryViewHolder(ContentAdapter mcqAdapter, View view) {
		super(view);
		this.adapter = mcqAdapter;
		this.termText = (TextView) view.findViewById(R.id.termTxt);
		this.descriptionText = (TextView) view.findViewById(R.id.definitionTxt);
		this.speakButton = (ImageView) view.findViewById(R.id.speakBtn);
		this.favoriteButton = (ImageView) view.findViewById(R.id.favBtn);
		this.shareButton = (ImageView) view.findViewById(R.id.shareBtn);
		// The listeners are set once per holder and look up the item by the holder's position at
		// click time, so a recycled holder acts on whichever word it shows now.
		this.shareButton.setOnClickListener(new GlossaryClickListener(this, 0));
		this.speakButton.setOnClickListener(new GlossaryClickListener(this, 1));
		this.favoriteButton
				.setOnClickListener(new GlossaryClickListener(this, 2));
	}
}
