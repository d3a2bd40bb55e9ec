/*
 * Plays the game activity through its cell views and reads its state from package-visible members.
 * posicoes holds 0 for an empty cell, 1 for player one and 2 for player two or the computer, and
 * vencedor() gives the winning side or 0 while no one has won. Tests build a position with
 * alternating human taps, then set contraComputador so the next tap gets a computer reply.
 * Outcomes are read from the most recently shown dialog.
 */
package com.brivirix.avengersticktactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TicTacToeTest {

	/**
	 * Cells are numbered 1 to 9 row by row, and cell n is posicoes[n - 1]: 1-2-3 is the top row
	 * and 7-8-9 the bottom row.
	 */
	private static final int[] CELULAS = { R.id.posicao1, R.id.posicao2, R.id.posicao3, R.id.posicao4,
			R.id.posicao5, R.id.posicao6, R.id.posicao7, R.id.posicao8, R.id.posicao9 };

	private TicTacToe abrir(boolean contraPc, int dificuldade) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicTacToe.class)
				.putExtra("JOGADOR1", "Ana").putExtra("JOGADOR2", "Bia")
				.putExtra("PERSONAGEM1", 0).putExtra("PERSONAGEM2", 3)
				.putExtra("CONTRA_PC", contraPc).putExtra("DIFICULDADE", dificuldade);
		return Robolectric.buildActivity(TicTacToe.class, intent).setup().get();
	}

	/** Taps the 1-based cells in turn. */
	private void tocar(TicTacToe jogo, int... celulas) {
		for (int celula : celulas) {
			assertTrue(jogo.findViewById(CELULAS[celula - 1]).performClick());
		}
	}

	private int marcas(TicTacToe jogo) {
		int n = 0;
		for (int i = 0; i < 9; i++) {
			if (jogo.posicoes[i] != 0) n++;
		}
		return n;
	}

	private String resultado() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.resultado)).getText().toString();
	}

	@Test
	public void doisJogadores() {
		TicTacToe jogo = abrir(false, 0);
		// Ana takes 1 and 2 and Bia takes 4 and 5, so the next tap at 3 completes the top row.
		tocar(jogo, 1, 4, 2, 5);
		assertEquals(1, jogo.posicoes[0]);
		assertEquals(2, jogo.posicoes[3]);
		tocar(jogo, 3);
		assertEquals("1", ((TextView) jogo.findViewById(R.id.score1)).getText().toString());
		assertFalse(jogo.findViewById(R.id.posicao9).isEnabled());
		assertEquals("Ana Wins!", resultado());
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.imagemJogador).getVisibility());

		ShadowDialog.getLatestDialog().findViewById(R.id.button_playagain).performClick();
		assertEquals(0, marcas(jogo));
		// Ana gets 1, 3, 4, 8, 9 and Bia gets 2, 5, 6, 7. Neither holds a line, so the ninth tap
		// is a tie and both scores stay as they were.
		tocar(jogo, 1, 2, 3, 5, 4, 6, 8, 7, 9);
		assertEquals("It's a tie, play again!", resultado());
		assertEquals("1", ((TextView) jogo.findViewById(R.id.score1)).getText().toString());
		assertEquals("0", ((TextView) jogo.findViewById(R.id.score2)).getText().toString());

		ShadowDialog.getLatestDialog().findViewById(R.id.button_sair).performClick();
		assertTrue(jogo.isFinishing());
	}

	@Test
	public void computadorRespondeEmCadaNivel() {
		for (int dificuldade = 0; dificuldade < 3; dificuldade++) {
			TicTacToe jogo = abrir(true, dificuldade);
			for (int partida = 0; partida < 5; partida++) {
				jogo.findViewById(R.id.button_playagainbar).performClick();
				// Each game taps the lowest enabled cell until someone has won or the cells run
				// out.
				for (int celula = 0; celula < 9 && jogo.vencedor() == 0; celula++) {
					if (!jogo.findViewById(CELULAS[celula]).isEnabled()) continue;
					int antes = marcas(jogo);
					tocar(jogo, celula + 1);
					// A tap adds the player's mark plus the computer's reply, unless it fills the
					// last cell (8 marks before) or wins. For example, on an empty board a tap
					// makes 2 marks.
					assertEquals(antes == 8 || jogo.vencedor() == 1 ? antes + 1 : antes + 2, marcas(jogo));
				}
			}
		}
	}

	@Test
	public void aleatorioSoEmpataComOTabuleiroCheio() {
		TicTacToe jogo = abrir(false, 0);
		Dialog pedido = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 20; i++) {
			jogo.findViewById(R.id.button_playagainbar).performClick();
			// Reset each round because the round before left it true; while it is false, taps
			// alternate between two human marks with no reply.
			jogo.contraComputador = false;
			tocar(jogo, 3, 2, 4, 5, 8, 7);
			// No line can be made any more: the reply to cell 1 takes 6 or 9 and leaves the other free.
			jogo.contraComputador = true;
			tocar(jogo, 1);
			assertEquals(8, marcas(jogo));
			// The latest dialog is still the one from the start, so no result dialog followed the
			// reply and the game is not declared over while a cell is free.
			assertSame(pedido, ShadowDialog.getLatestDialog());
		}
	}

	@Test
	public void vitoriaDoJogadorEncerraAVez() {
		TicTacToe jogo = abrir(false, 2);
		tocar(jogo, 4, 7, 5, 8);
		// The player completes the middle row while the computer holds 7 and 8 with 9 free.
		jogo.contraComputador = true;
		tocar(jogo, 6);
		// Five marks: the win ends the turn before the computer moves, although it could have
		// completed 7-8-9, and its score stays 0.
		assertEquals(5, marcas(jogo));
		assertEquals("Ana Wins!", resultado());
		assertEquals("0", ((TextView) jogo.findViewById(R.id.score2)).getText().toString());
	}

	@Test
	public void dificilBloqueiaECompletaALinhaDeBaixo() {
		TicTacToe jogo = abrir(false, 2);
		// The player holds cells 8 and 9 with 7 free: the computer must block at 7.
		for (int i = 0; i < 10; i++) {
			jogo.findViewById(R.id.button_playagainbar).performClick();
			tocar(jogo, 8, 1, 9);
			// Called with the cell just tapped. In two-player mode that tap got no reply, so this
			// is the computer's only move.
			jogo.jogadaComputadorDificil(9);
			assertEquals(2, jogo.posicoes[6]);
		}
		// The computer holds cells 8 and 9 with 7 free: it completes its own line there.
		jogo.findViewById(R.id.button_playagainbar).performClick();
		// Ana holds 1, 3 and 5 and threatens 2 and 7, while the computer holds 8 and 9. Cell 7
		// both wins and blocks, and the win shows as vencedor() 2.
		tocar(jogo, 1, 8, 5, 9, 3);
		jogo.jogadaComputadorDificil(3);
		assertEquals(2, jogo.posicoes[6]);
		assertEquals(2, jogo.vencedor());
	}

	@Test
	public void barraETeclas() {
		TicTacToe jogo = abrir(false, 0);
		tocar(jogo, 1, 2, 4);
		jogo.findViewById(R.id.button_menu).performClick();
		// The bar's menu button shows the result dialog with the tie text in mid-game and adds
		// nothing to the score.
		assertEquals("It's a tie, play again!", resultado());
		assertEquals("0", ((TextView) jogo.findViewById(R.id.score1)).getText().toString());

		jogo.findViewById(R.id.button_playagainbar).performClick();
		assertEquals(0, marcas(jogo));
		assertTrue(jogo.findViewById(R.id.posicao1).isEnabled());

		ShadowDialog.getLatestDialog().dismiss();
		// With the dialog dismissed, a key press (here A) shows it again.
		jogo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void pedidoDeAvaliacao() {
		abrir(false, 0);
		AlertDialog pedido = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hi! Do you want Rate this App?", shadowOf(pedido).getMessage().toString());
		pedido.getButton(Dialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(pedido.isShowing());
		// Declining only closes the dialog, so the next opening asks again.
		TicTacToe jogo = abrir(false, 0);
		pedido = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(pedido.isShowing());
		pedido.getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Accepting stores rate=true in the "Jogo da Velha" file, which is separate from the setup
		// screens' "TicTacToe" file, and starts an ACTION_VIEW.
		assertTrue(jogo.getSharedPreferences("Jogo da Velha", Context.MODE_PRIVATE).getBoolean("rate", false));
		assertEquals(Intent.ACTION_VIEW, shadowOf(jogo).getNextStartedActivity().getAction());

		ShadowAlertDialog.reset();
		abrir(false, 0);
		// With rate stored, a new opening shows no request; the reset clears the earlier dialog so
		// that this null check means something.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}
}
