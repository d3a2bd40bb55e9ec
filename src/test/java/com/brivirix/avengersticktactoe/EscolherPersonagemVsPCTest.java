/*
 * Checks the vs-computer setup screen: a spinner with three levels, refusal of an empty name, and
 * a Play that starts the game against the computer. Each Play draws the opponent's character anew
 * and saves the profile to the shared "TicTacToe" preferences.
 */
package com.brivirix.avengersticktactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EscolherPersonagemVsPCTest {

	@Test
	public void umJogadorContraOComputador() {
		EscolherPersonagemVsPC activity = Robolectric.buildActivity(EscolherPersonagemVsPC.class).setup().get();
		Spinner nivel = (Spinner) activity.findViewById(R.id.nivelComputador);
		assertEquals(3, nivel.getCount());
		assertEquals("Easy", nivel.getItemAtPosition(0));
		assertEquals("Hard", nivel.getItemAtPosition(2));

		EditText nome = (EditText) activity.findViewById(R.id.nome1);
		nome.setText("");
		activity.findViewById(R.id.jogar).performClick();
		assertEquals("Please, tell us your name!!!", ShadowToast.getTextOfLatestToast());
		// Null shows that the name check stopped Play before any activity was queued.
		assertNull(shadowOf(activity).getNextStartedActivity());

		nome.setText("Ana");
		nivel.setSelection(2);
		// The opponent is drawn anew on every Play: many draws must all name one of the ten
		// characters, never the player's own.
		for (int i = 0; i < 30; i++) {
			activity.findViewById(R.id.jogar).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass reads the intent
			// of its own click.
			Intent jogo = shadowOf(activity).getNextStartedActivity();
			assertEquals(TicTacToe.class.getName(), jogo.getComponent().getClassName());
			int oponente = jogo.getIntExtra("PERSONAGEM2", -1);
			assertTrue(oponente >= 0 && oponente < 10);
			assertNotEquals(jogo.getIntExtra("PERSONAGEM1", -1), oponente);
			// Level 2 is "Hard": the computer's name is built from the level label, and
			// DIFICULDADE carries the spinner position.
			assertEquals("Computador mode Hard", jogo.getStringExtra("JOGADOR2"));
			assertEquals(2, jogo.getIntExtra("DIFICULDADE", -1));
			assertTrue(jogo.getBooleanExtra("CONTRA_PC", false));
		}
		SharedPreferences pref = activity.getSharedPreferences("TicTacToe", Context.MODE_PRIVATE);
		assertEquals("Ana", pref.getString("JOGADOR1", null));
		assertEquals("Computador mode Hard", pref.getString("JOGADOR2", null));
		// The saved profile keeps the computer name as player 2, with CONTRA_PC true.
		assertTrue(pref.getBoolean("CONTRA_PC", false));
	}
}
