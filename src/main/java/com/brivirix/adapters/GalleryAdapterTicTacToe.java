/*
 * Feeds a Gallery ten character drawables, and position, item index and item id are the same
 * number, so a tap at position 4 means the fifth entry of personagem. Each getView call builds a
 * fresh square ImageView.
 */
package com.brivirix.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brivirix.avengersticktactoe.R;

/**
 * The ten characters of both setup screens, in the order of their personagem arrays, so the
 * tapped position is the character's index.
 */
public class GalleryAdapterTicTacToe extends BaseAdapter {
	Context context;
	private Integer[] personagem = { 
			R.drawable.p1, R.drawable.p2, R.drawable.p3, 
			R.drawable.p4, R.drawable.p5, R.drawable.p6,
			R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10 };

	public GalleryAdapterTicTacToe(Context mContext) {
		this.context = mContext;
	}

	public int getCount() {
		return personagem.length;
	}

	public Object getItem(int posicao) {
		return personagem[posicao];
	}

	public long getItemId(int posicao) {
		return posicao;
	}

	public View getView(int posicao, View convertView, ViewGroup parent) {
		ImageView imagem = new ImageView(context);
		imagem.setImageResource(personagem[posicao]);
		// Converts 64 density-independent pixels to device pixels: at density 2.0 the side is 128,
		// at 1.5 it is 96, and the cast drops any fraction.
		int lado = (int) (64 * context.getResources().getDisplayMetrics().density);
		imagem.setLayoutParams(new Gallery.LayoutParams(lado, lado));
		return imagem;
	}
}
