/*
 * Click handler shared by the three buttons of a glossary row, where actionType picks the
 * behavior: 0 shares the term and description through a chooser, 1 speaks the shown term, and any
 * other value toggles the favorite. Every branch reads the row's item from the adapter at the
 * holder's position at click time. The favorite branch keeps three things in step: the adapter's
 * selections map, a task on the repository's executor, and the item's flag and star icon.
 */
package com.garnero.medical_surgical_nursing.glossary;

import app.favorite.data.DatabaseTask;
import app.favorite.data.FavoriteWordRepository;
import app.favorite.data.MockTestUpdateTask;
import app.favorite.viewmodel.FavoriteWordsViewModel;

import app.favorite.entity.FavoriteWordRecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnero.medical_surgical_nursing.MainActivity;
import com.garnero.medical_surgical_nursing.R;

import java.time.LocalDateTime;

import java.util.concurrent.ExecutorService;

public final class GlossaryClickListener implements View.OnClickListener {

	public final int actionType;
	public final GlossaryViewHolder holder;

	public GlossaryClickListener(GlossaryViewHolder holder, int i) {
		this.actionType = i;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		GlossaryViewHolder viewHolder = this.holder;
		switch (this.actionType) {
			case 0:
				// auxiliary must be a Context here, and for action 1 it must be a MainActivity.
				Context context = (Context) viewHolder.adapter.auxiliary;
				Glossary word = (Glossary) viewHolder.adapter.items
						.get(viewHolder.getPosition());
				String term = word.getTerm();
				// Drop the last character (the trailing ':') of the term before sharing
				String v = (
						(term.contains(":") ? term.substring(0, term.length() - 1) : term) + "\n\n" +
								word.getDescription() + "\n\n");
				Intent intent = new Intent("android.intent.action.SEND");
				intent.setType("text/plain");
				intent.addFlags(524288);
				intent.putExtra("android.intent.extra.SUBJECT",
						context.getString(R.string.app_name));
				// For the term Anemia: with description D, the text is Anemia, a blank line, D, a
				// blank line, then Reference: with the app name and app., and on a new line the
				// store reference followed directly by the package name.
				intent.putExtra("android.intent.extra.TEXT",
						v + "Reference: " + context.getString(R.string.app_name) +
								" app.\n" + context.getString(R.string.play_store_reference) +
								context.getPackageName());
				context.startActivity(Intent.createChooser(intent, "Share Dictionary Word!"));
				return;
			case 1:
				// Speak the term without any "(...)" or "[...]" suffix
				String charSequence = viewHolder.termText.getText().toString();
				// The text comes from the on-screen TextView, not the item, and the '(' cut runs
				// first. For Term [x] (y) this yields Term [x] with a trailing space, and the '['
				// cut then leaves Term plus that space. Queue mode 0 drops anything still being
				// spoken.
				int indexOf = charSequence.contains("(") ? charSequence.indexOf('(') : -1;
				String substring = indexOf != -1 ? charSequence.substring(0, indexOf) : charSequence;
				if (substring.contains("[")) {
					substring = substring.substring(0, substring.indexOf('['));
				}
				((MainActivity) (Context) viewHolder.adapter.auxiliary).textToSpeech.speak(substring, 0, (Bundle) null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
				return;
			default:
				// Starring puts the key id:categoryId (for example 12:3) into selections with
				// value 1. It then hands a FavoriteWordRecord stamped with the current time,
				// wrapped in a DatabaseTask, to the repository's executor, while the item flag and
				// icon change at once.
				if (((Glossary) viewHolder.adapter.items.get(viewHolder.getPosition())).getFavorite() == 0) {
					Glossary glossaryWord = (Glossary) viewHolder.adapter.items.get(viewHolder.getPosition());
					viewHolder.adapter.selections.put(glossaryWord.getId() + ":" + glossaryWord.getCategoryId(), 1);
					Glossary glossaryWord2 = (Glossary) viewHolder.adapter.items.get(viewHolder.getPosition());
					FavoriteWordsViewModel entity = (FavoriteWordsViewModel) viewHolder.adapter.host;
					FavoriteWordRecord entity2 = new FavoriteWordRecord(glossaryWord2.getId(), glossaryWord2.getCategoryId(), LocalDateTime.now());
					FavoriteWordRepository repo = entity.repository;
					((ExecutorService) repo.executor).execute(new DatabaseTask(repo, 3, entity2));

					Glossary glossaryWord3 = (Glossary) viewHolder.adapter.items.get(viewHolder.getPosition());
					glossaryWord3.setFavorite(1);
					viewHolder.favoriteButton.setImageResource(R.drawable.star_filled);
					return;
				} else {
					// Unstarring removes the same id:categoryId key and hands a MockTestUpdateTask
					// with both ids to the executor. It then clears the flag and shows the empty
					// star without waiting for that task.
					Glossary glossaryWord4 = (Glossary) viewHolder.adapter.items.get(viewHolder.getPosition());
					viewHolder.adapter.selections.remove(glossaryWord4.getId() + ":" + glossaryWord4.getCategoryId());
					Glossary glossaryWord5 = (Glossary) viewHolder.adapter.items.get(viewHolder.getPosition());
					FavoriteWordsViewModel entityModel = (FavoriteWordsViewModel) viewHolder.adapter.host;
					int glossaryId = glossaryWord5.getId();
					int glossaryId2 = glossaryWord5.getCategoryId();
					FavoriteWordRepository repo = entityModel.repository;
					((ExecutorService) repo.executor).execute(new MockTestUpdateTask(repo, glossaryId, glossaryId2, 2));
					Glossary glossaryWord6 = (Glossary) viewHolder.adapter.items.get(viewHolder.getPosition());
					glossaryWord6.setFavorite(0);
					viewHolder.favoriteButton.setImageResource(R.drawable.star_empty);
					return;
				}
		}
	}

}
