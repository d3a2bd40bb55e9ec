/*
 * Drives the two-player setup screen under Robolectric: the launcher entry, restoring a saved
 * profile, refusing bad choices, switching screens, the menu dialog, and starting ads only when a
 * network is up. The activity and pref() share the "TicTacToe" preferences file, which
 * Robolectric's fresh application leaves empty for each test. Seeded values therefore show what is
 * restored, and later reads show what Play saved. Ads are counted from the log lines of the
 * Airpush class.
 */
package com.brivirix.avengersticktactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EscolherPersonagemTest {

	/**
	 * Uses the same file and mode as the activity, so writes here are seen by the next abrir(),
	 * and reads here return what Play stored.
	 */
	private SharedPreferences pref() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("TicTacToe", Context.MODE_PRIVATE);
	}

	private EscolherPersonagem abrir() {
		return Robolectric.buildActivity(EscolherPersonagem.class).setup().get();
	}

	@Test
	public void oLauncherAbreATelaDeDoisJogadores() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(EscolherPersonagem.class.getName(), intent.getComponent().getClassName());

		Activity activity = Robolectric.buildActivity(EscolherPersonagem.class, intent).setup().get();
		assertNotNull(((ImageView) activity.findViewById(R.id.fotoJogador1)).getDrawable());
		assertEquals(10, ((Gallery) activity.findViewById(R.id.personagem2)).getAdapter().getCount());
	}

	@Test
	public void perfilSalvoEscolhaEJogar() {
		// This is a profile saved from a vs-computer game. Its computer name is not restored as
		// player 2, who gets "Player 2", while the saved character 7 is.
		pref().edit().putString("JOGADOR1", "Ana").putString("JOGADOR2", "Computador mode Hard")
				.putInt("PERSONAGEM1", 3).putInt("PERSONAGEM2", 7).commit();
		EscolherPersonagem activity = abrir();
		assertEquals("Ana", ((EditText) activity.findViewById(R.id.nome1)).getText().toString());
		assertEquals("Player 2", ((EditText) activity.findViewById(R.id.nome2)).getText().toString());
		assertEquals(7, ((Gallery) activity.findViewById(R.id.personagem2)).getSelectedItemPosition());

		Gallery galeria = (Gallery) activity.findViewById(R.id.personagem1);
		// Picks character 5 for player 1, and the preview beside the gallery becomes a bitmap 100
		// pixels wide.
		galeria.performItemClick(null, 5, 5);
		BitmapDrawable previa = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.fotoJogador1)).getDrawable();
		assertEquals(100, previa.getBitmap().getWidth());

		activity.findViewById(R.id.jogar).performClick();
		Intent jogo = shadowOf(activity).getNextStartedActivity();
		assertEquals(TicTacToe.class.getName(), jogo.getComponent().getClassName());
		assertEquals("Ana", jogo.getStringExtra("JOGADOR1"));
		assertEquals("Player 2", jogo.getStringExtra("JOGADOR2"));
		assertEquals(5, jogo.getIntExtra("PERSONAGEM1", -1));
		assertEquals(7, jogo.getIntExtra("PERSONAGEM2", -1));
		// Play sends the names, the characters and a false CONTRA_PC to the game. It also writes
		// the same values back to preferences, replacing the seeded 3 and the computer name.
		assertFalse(jogo.getBooleanExtra("CONTRA_PC", true));
		assertEquals(5, pref().getInt("PERSONAGEM1", -1));
		assertEquals("Player 2", pref().getString("JOGADOR2", null));
		assertFalse(pref().getBoolean("CONTRA_PC", true));
	}

	@Test
	public void jogarRecusaPersonagemRepetidoENomeVazio() {
		EscolherPersonagem activity = abrir();
		((Gallery) activity.findViewById(R.id.personagem2)).performItemClick(null, 1, 1);
		// Player 2 now shows character 1, the same as player 1's selection on a fresh screen, so
		// Play is refused.
		activity.findViewById(R.id.jogar).performClick();
		assertEquals("Please, choose different images players!", ShadowToast.getTextOfLatestToast());

		((Gallery) activity.findViewById(R.id.personagem2)).performItemClick(null, 2, 2);
		((EditText) activity.findViewById(R.id.nome2)).setText("");
		// With the characters now distinct, the empty name of player 2 is what fails next.
		activity.findViewById(R.id.jogar).performClick();
		assertEquals("Please, tell us your name!!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Nothing was started and nothing was saved, because both checks run before any preference
		// is written.
		assertFalse(pref().contains("JOGADOR1"));
	}

	@Test
	public void trocaDeTela() {
		EscolherPersonagem activity = abrir();
		activity.findViewById(R.id.vsPc).performClick();
		assertEquals(EscolherPersonagemVsPC.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Each switch starts the other setup screen and finishes the current one.
		assertTrue(activity.isFinishing());

		EscolherPersonagemVsPC vsPc = Robolectric.buildActivity(EscolherPersonagemVsPC.class).setup().get();
		vsPc.findViewById(R.id.vsPlayer).performClick();
		assertEquals(EscolherPersonagem.class.getName(),
				shadowOf(vsPc).getNextStartedActivity().getComponent().getClassName());
		assertTrue(vsPc.isFinishing());
	}

	@Test
	public void menuAbreContatoEAvaliacao() {
		EscolherPersonagem activity = abrir();
		activity.findViewById(R.id.button_menu).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		// The menu button opens a dialog whose contato and rate entries each start an activity
		// from the setup screen; rate starts an ACTION_VIEW with a details?id= link.
		assertTrue(menu.isShowing());

		menu.findViewById(R.id.contato).performClick();
		assertEquals(Contato.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.rate).performClick();
		Intent loja = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, loja.getAction());
		assertTrue(loja.getDataString().contains("details?id="));
	}

	/**
	 * Counts the Airpush log lines that begin with "start". Each of its three start methods logs
	 * one such line, while the constructor's "created for" line is not counted.
	 */
	private int anuncios() {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Airpush")) {
			if (item.msg.startsWith("start")) n++;
		}
		return n;
	}

	/**
	 * Registers a fake network of the given type whose detailed and coarse states match, either
	 * connected or disconnected.
	 */
	private void rede(int tipo, boolean conectada) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.DetailedState estado = conectada ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		shadowOf(cm).setNetworkInfo(tipo, ShadowNetworkInfo.newInstance(estado, tipo, 0, true,
				conectada ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	@Test
	public void anunciosSoComConexao() {
		rede(ConnectivityManager.TYPE_MOBILE, false);
		rede(ConnectivityManager.TYPE_WIFI, true);
		Robolectric.buildActivity(EscolherPersonagem.class).create();
		// create() alone starts no ad. The three start calls only happen once the main looper is
		// idled, so they are queued rather than made directly in onCreate.
		assertEquals(0, anuncios());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, anuncios());

		// The log is cleared so the next count covers only the second screen. Mobile is still
		// disconnected, so with wifi down no network is up.
		ShadowLog.clear();
		rede(ConnectivityManager.TYPE_WIFI, false);
		abrir();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, anuncios());

		// A wifi-only device has no mobile network at all.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// Mobile info is now null rather than disconnected, and wifi alone must still let all
		// three ad calls through.
		rede(ConnectivityManager.TYPE_WIFI, true);
		abrir();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, anuncios());
	}
}
