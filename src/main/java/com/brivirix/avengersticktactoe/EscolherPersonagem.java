/*
 * Lets two people each pick a name and a portrait, then starts TicTacToe for a two-player match.
 * onCreate wires every view: names and portrait indices are preloaded from the shared preferences,
 * gallery clicks overwrite personagem1 and personagem2, and the play button validates the choices,
 * saves them with salvarPerfil and passes them to TicTacToe as intent extras. The mode button
 * swaps to EscolherPersonagemVsPC, which reads and writes the same preference keys. The menu
 * button opens a dialog with contact and rating actions, and ad setup runs only when Conexao
 * reports a connection.
 */
package com.brivirix.avengersticktactoe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airpush.android.Airpush;
import com.brivirix.adapters.GalleryAdapterTicTacToe;
import com.brivirix.utils.BitmapResized;
import com.brivirix.utils.Conexao;

public class EscolherPersonagem extends Activity {

	/**
	 * Name of the preferences file shared with EscolherPersonagemVsPC; both screens read and write
	 * the same JOGADOR and PERSONAGEM keys in it.
	 */
	private static final String CONFIGURACAO = "TicTacToe";
	private Handler handler = new Handler();
	ImageView fotoJogador1, fotoJogador2;
	EditText jogador1_nome, jogador2_nome;
	/**
	 * These are indices into personagem (0 to 9), not drawable ids, and they are what the play
	 * button validates, saves and sends.
	 */
	int personagem1, personagem2;
	Airpush airpush;
	Animation animationFadeIn, animationFadeOut;
	Conexao conectado;
	/**
	 * Portrait drawables indexed by character number; any stored or clicked index outside 0..9
	 * throws when it is looked up here.
	 */
	private Integer[] personagem = { 
			R.drawable.p1, R.drawable.p2, R.drawable.p3, 
			R.drawable.p4, R.drawable.p5, R.drawable.p6,
			R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.escolher);

		Button singlePlayer = (Button) findViewById(R.id.vsPc);
		singlePlayer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(EscolherPersonagem.this, EscolherPersonagemVsPC.class));
				// finish closes this chooser, so switching modes back and forth replaces screens
				// instead of stacking them.
				finish();
			}
		});
		animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
		animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		conectado = new Conexao(this);
		if(conectado.conectado()) {
			// The handler was created on the UI thread, so posting queues the ad setup to run
			// after onCreate returns rather than inside it.
			handler.post(new Runnable() {
				@Override
			    public void run() {
					airpush = new Airpush(EscolherPersonagem.this);
					airpush.startSmartWallAd();
					airpush.startPushNotification(false);
					airpush.startIconAd();
				}
			});
		}

		// Obtem a fonte
		Typeface font = Typeface.createFromAsset(getAssets(), "font/FEASFBRG.TTF");

		TextView titulo_actionbar = (TextView) findViewById(R.id.titulo);
		titulo_actionbar.setTypeface(font);

		// Jogador 1
		TextView player1 = (TextView) findViewById(R.id.player1_text);
		player1.setTypeface(font);
		
		// Jogador 2 
		TextView player2 = (TextView) findViewById(R.id.player2_text);
		player2.setTypeface(font);

		jogador1_nome = (EditText) findViewById(R.id.nome1);
		jogador2_nome = (EditText) findViewById(R.id.nome2);
		
		SharedPreferences pref = getSharedPreferences(CONFIGURACAO, MODE_PRIVATE);
		jogador1_nome.setText(pref.getString("JOGADOR1", "Player 1"));
		// EscolherPersonagemVsPC saves JOGADOR2 as "Computador mode " plus the difficulty, so that
		// value is shown here as "Player 2" instead of as the second player's name.
		if(pref.getString("JOGADOR2", "Player").contains("Computador mode"))
			jogador2_nome.setText("Player 2");
		else
			jogador2_nome.setText(pref.getString("JOGADOR2", "Player 2"));
		// On first launch the defaults 1 and 4 give two different portraits, which the play button
		// requires.
		personagem1 = pref.getInt("PERSONAGEM1", 1);
		personagem2 = pref.getInt("PERSONAGEM2", 4);

		fotoJogador1 = (ImageView) findViewById(R.id.fotoJogador1);
		fotoJogador2 = (ImageView) findViewById(R.id.fotoJogador2);
		
		fotoJogador1.setImageResource(personagem[personagem1]);
		fotoJogador2.setImageResource(personagem[personagem2]);

		Gallery personagem1_gallery = (Gallery) findViewById(R.id.personagem1);
		personagem1_gallery.setAdapter(new GalleryAdapterTicTacToe(this));
		personagem1_gallery.setSelection(pref.getInt("PERSONAGEM1", 1));
		
		personagem1_gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int posicao, long id) {
				// The click position is used directly as the personagem index, so the gallery
				// adapter must list portraits in this array's order.
				EscolherPersonagem.this.personagem1 = posicao;
				fotoJogador1.setImageBitmap(
					new BitmapResized(EscolherPersonagem.this)
					.getBitmap(personagem[posicao], 100));
			}
		});
		
		Gallery personagem2_gallery = (Gallery) findViewById(R.id.personagem2);
		personagem2_gallery.setAdapter(new GalleryAdapterTicTacToe(this));
		personagem2_gallery.setSelection(pref.getInt("PERSONAGEM2", 4));
		
		personagem2_gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int posicao, long id) {
				EscolherPersonagem.this.personagem2 = posicao;
				fotoJogador2.setImageBitmap(
					new BitmapResized(EscolherPersonagem.this)
							.getBitmap(personagem[posicao], 100));
			}
		});
		
		Button jogar = (Button) findViewById(R.id.jogar);
		jogar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String nomeJogador1 = jogador1_nome.getText().toString();
				String nomeJogador2 = jogador2_nome.getText().toString();
				// The same-portrait check runs before the empty-name check. For example, if both
				// galleries are on index 2 and a name is blank, only the portrait message is
				// shown.
				if(personagem1 == personagem2) {
					Toast.makeText(EscolherPersonagem.this, "Please, choose different images players!", Toast.LENGTH_LONG).show();
				} else if(nomeJogador1.equals("") || nomeJogador2.equals("")){
					Toast.makeText(EscolherPersonagem.this, "Please, tell us your name!!!", Toast.LENGTH_LONG).show();
				} else {
					// The profile is saved before the game starts, so either chooser reopens with
					// these names and portraits.
					salvarPerfil(nomeJogador1, nomeJogador2, personagem1, personagem2);
					Intent intent = new Intent(EscolherPersonagem.this, TicTacToe.class);
					intent.putExtra("JOGADOR1", nomeJogador1);
					intent.putExtra("JOGADOR2", nomeJogador2);
					intent.putExtra("PERSONAGEM1", personagem1);
					intent.putExtra("PERSONAGEM2", personagem2);
					// CONTRA_PC false tells TicTacToe that both sides are human;
					// EscolherPersonagemVsPC sends true along with a difficulty.
					intent.putExtra("CONTRA_PC", false);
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
		// Each press builds a new dialog, and the fade-in animation loaded in onCreate is reused
		// on its root layout.
		Dialog dialog = new Dialog(EscolherPersonagem.this, R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.dialogmenu);
		
		RelativeLayout menu = (RelativeLayout)dialog.findViewById(R.id.dialogmenu); 
		menu.startAnimation(animationFadeIn);
		
		Button contato = (Button) dialog.findViewById(R.id.contato);
		contato.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(EscolherPersonagem.this, Contato.class));
			}
		});
		
		Button rate = (Button) dialog.findViewById(R.id.rate);
		rate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.delx.memetictactoe");
				// ACTION_VIEW leaves it to the system to choose which app opens the store listing.
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});
		
		dialog.show();
	}

	/**
	 * Writes all four choices and the mode flag through one editor. commit writes synchronously,
	 * so the values are stored before the game activity starts.
	 */
	public void salvarPerfil(String jogador1, String jogador2, int personagem1, int personagem2) {
		SharedPreferences pref = getSharedPreferences(CONFIGURACAO, MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("JOGADOR1", jogador1);
		editor.putString("JOGADOR2", jogador2);
		editor.putInt("PERSONAGEM1", personagem1);
		editor.putInt("PERSONAGEM2", personagem2);
		editor.putBoolean("CONTRA_PC", false);
		editor.commit();
	}
}
