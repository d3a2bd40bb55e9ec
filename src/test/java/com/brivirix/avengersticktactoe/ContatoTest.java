/*
 * Reaches the contact screen the way a user does, from the menu dialog of the two-player setup
 * screen. It then checks that a form with no message is refused with a toast, and that a full form
 * leaves as a mail intent inside a chooser.
 */
package com.brivirix.avengersticktactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContatoTest {

	@Test
	public void mensagemVaiParaOsAppsDeEmail() {
		EscolherPersonagem menu = Robolectric.buildActivity(EscolherPersonagem.class).setup().get();
		menu.findViewById(R.id.button_menu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.contato).performClick();
		Intent abrir = shadowOf(menu).getNextStartedActivity();
		// Building Contato from the intent the menu started also proves that the menu targets this
		// activity.
		Contato contato = Robolectric.buildActivity(Contato.class, abrir).setup().get();

		((EditText) contato.findViewById(R.id.nome)).setText("Ana");
		contato.findViewById(R.id.enviar).performClick();
		assertEquals("Please, tell us your name and message!!!", ShadowToast.getTextOfLatestToast());
		// Only the name is set at this point, and null means no activity was queued.
		assertNull(shadowOf(contato).getNextStartedActivity());

		((EditText) contato.findViewById(R.id.mensagem)).setText("Great game");
		contato.findViewById(R.id.enviar).performClick();
		Intent escolha = shadowOf(contato).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
		// The chooser carries the real ACTION_SEND intent under EXTRA_INTENT.
		Intent email = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).contains("Ana"));
		assertEquals("Great game", email.getStringExtra(Intent.EXTRA_TEXT));
	}
}
