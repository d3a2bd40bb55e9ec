/*
 * Single-player counterpart of EscolherPersonagem: the user enters one name, picks one portrait
 * and a difficulty, and the computer gets a random portrait different from the player's. onCreate
 * loads the saved name and portrait from the shared preferences and wires the gallery, difficulty
 * spinner, mode switch and menu. The play button builds the computer's name from the difficulty,
 * saves everything with salvarPerfil and starts TicTacToe with CONTRA_PC true. EscolherPersonagem
 * reads the same keys and replaces this computer name when it finds it.
 */
package com.brivirix.avengersticktactoe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirix.adapters.GalleryAdapterTicTacToe;
import com.brivirix.utils.BitmapResized;
import com.brivirix.utils.Conexao;

import java.util.Random;

public class EscolherPersonagemVsPC extends Activity {

	private static final String CONFIGURACAO = "TicTacToe";
	ImageView fotoJogador1, fotoJogador2;
	EditText jogador1_nome;
	/**
	 * personagem2 is not restored from preferences; it is drawn at random on each press of the
	 * play button.
	 */
	int personagem1, personagem2;
	Animation animationFadeIn, animationFadeOut;
	Spinner spinner;
	ArrayAdapter<String> aDificuldade;
	Conexao conectado;
	/**
	 * Spinner labels. The selected position (Easy 0, Normal 1, Hard 2) is sent as DIFICULDADE, and
	 * the label becomes part of the computer's name.
	 */
	private static final String[] dificuldade = {"Easy", "Normal", "Hard"};
	private Integer[] personagem = { 
			R.drawable.p1, R.drawable.p2, R.drawable.p3, 
			R.drawable.p4, R.drawable.p5, R.drawable.p6,
			R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.escolher_vs_pc);
		
		Button twoPlayer = (Button) findViewById(R.id.vsPlayer);
		twoPlayer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(EscolherPersonagemVsPC.this, EscolherPersonagem.class));
				// finish closes this chooser, so switching modes replaces the screen instead of
				// stacking another one.
				finish();
			}
		});
		
		aDificuldade = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, dificuldade);
		spinner = (Spinner) findViewById(R.id.nivelComputador);
		spinner.setAdapter(aDificuldade);
		spinner.getSelectedItemPosition();
		
		animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
		animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);

		// Obtem a fonte
		Typeface font = Typeface.createFromAsset(getAssets(), "font/FEASFBRG.TTF");

		TextView titulo_actionbar = (TextView) findViewById(R.id.titulo);
		titulo_actionbar.setTypeface(font);

		// Jogador 1
		TextView player1 = (TextView) findViewById(R.id.player1_text);
		player1.setTypeface(font);

		jogador1_nome = (EditText) findViewById(R.id.nome1);
		
		SharedPreferences pref = getSharedPreferences(CONFIGURACAO, MODE_PRIVATE);
		jogador1_nome.setText(pref.getString("JOGADOR1", "Player 1"));
		personagem1 = pref.getInt("PERSONAGEM1", 1);

		fotoJogador1 = (ImageView) findViewById(R.id.fotoJogador1);
		
		// The saved index is shown before any click, so it must be in 0..9 for the personagem
		// lookup.
		fotoJogador1.setImageResource(personagem[personagem1]);

		Gallery personagem1_gallery = (Gallery) findViewById(R.id.personagem1);
		personagem1_gallery.setAdapter(new GalleryAdapterTicTacToe(this));
		personagem1_gallery.setSelection(pref.getInt("PERSONAGEM1", 1));
		
		personagem1_gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int posicao, long id) {
				// The click position is used directly as the personagem index, so the adapter's
				// item order must match this array.
				EscolherPersonagemVsPC.this.personagem1 = posicao;
				fotoJogador1.setImageBitmap(
					new BitmapResized(EscolherPersonagemVsPC.this)
					.getBitmap(personagem[posicao], 100));
			}
		});
		
		Button jogar = (Button) findViewById(R.id.jogar);
		jogar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String nomeJogador1 = jogador1_nome.getText().toString();
				// For example, with "Hard" selected the name becomes "Computador mode Hard", the
				// prefix EscolherPersonagem looks for.
				String nomeJogador2 = "Computador mode " + spinner.getSelectedItem();
				Random randomGenerator = new Random();
				// nextInt(personagem.length) returns 0..9, and the loop redraws until the result
				// differs from the player's index. For example, if the player is on 3, a draw of 3
				// is discarded and a following draw of 7 is kept.
				personagem2 = randomGenerator.nextInt(personagem.length);
				while(personagem1 == personagem2) {
					personagem2 = randomGenerator.nextInt(personagem.length);
				}
				if(nomeJogador1.equals("") || nomeJogador2.equals("")){
					Toast.makeText(EscolherPersonagemVsPC.this, "Please, tell us your name!!!", Toast.LENGTH_LONG).show();
				} else {
					// Saving here also overwrites JOGADOR2 and PERSONAGEM2, which
					// EscolherPersonagem loads the next time it opens.
					salvarPerfil(nomeJogador1, nomeJogador2, personagem1, personagem2);
					Intent intent = new Intent(EscolherPersonagemVsPC.this, TicTacToe.class);
					intent.putExtra("JOGADOR1", nomeJogador1);
					intent.putExtra("JOGADOR2", nomeJogador2);
					intent.putExtra("PERSONAGEM1", personagem1);
					intent.putExtra("PERSONAGEM2", personagem2);
					intent.putExtra("CONTRA_PC", true);
					// TicTacToe receives the difficulty as the spinner position, not as the label.
					intent.putExtra("DIFICULDADE", spinner.getSelectedItemPosition());
					startActivity(intent);
				}
			}
		});
		
		Button menu = (Button)findViewById(R.id.button_menu);
		menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				menu();
			}
		});
	}

	private void menu(){
		// Each press builds a new dialog with contact and rate buttons and fades in its root
		// layout.
		Dialog dialog = new Dialog(EscolherPersonagemVsPC.this, R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.dialogmenu);
		
		RelativeLayout menu = (RelativeLayout)dialog.findViewById(R.id.dialogmenu); 
		menu.startAnimation(animationFadeIn);
		
		Button contato = (Button) dialog.findViewById(R.id.contato);
		contato.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(EscolherPersonagemVsPC.this, Contato.class));
			}
		});
		
		Button rate = (Button) dialog.findViewById(R.id.rate);
		rate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.delx.memetictactoe");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});
		
		dialog.show();
	}

	/**
	 * Same keys as EscolherPersonagem.salvarPerfil except that CONTRA_PC is stored as true. commit
	 * writes synchronously before the game activity starts.
	 */
	public void salvarPerfil(String jogador1, String jogador2, int personagem1, int personagem2) {
		SharedPreferences pref = getSharedPreferences(CONFIGURACAO, MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("JOGADOR1", jogador1);
		editor.putString("JOGADOR2", jogador2);
		editor.putInt("PERSONAGEM1", personagem1);
		editor.putInt("PERSONAGEM2", personagem2);
		editor.putBoolean("CONTRA_PC", true);
		editor.commit();
	}
}
