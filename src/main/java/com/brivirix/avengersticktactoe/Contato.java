/*
 * Reads a name and a message from the contact form. When both are filled, it hands them to a mail
 * app through the system chooser; otherwise it shows a toast and starts nothing.
 */
package com.brivirix.avengersticktactoe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Contact screen that both setup menus open. The message goes out through the device's mail
 * apps; no address is filled in.
 */
public class Contato extends Activity {

	EditText nome, mensagem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contato);

		// Obtem a fonte
		Typeface font = Typeface.createFromAsset(getAssets(), "font/FEASFBRG.TTF");

		TextView titulo_actionbar = (TextView) findViewById(R.id.titulo);
		titulo_actionbar.setTypeface(font);

		nome = (EditText) findViewById(R.id.nome);
		mensagem = (EditText) findViewById(R.id.mensagem);

		Button enviar = (Button) findViewById(R.id.enviar);
		enviar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String nomeContato = nome.getText().toString();
				String texto = mensagem.getText().toString();
				// Only the exact empty string is refused, so a name or message made of spaces
				// passes.
				if(nomeContato.equals("") || texto.equals("")) {
					Toast.makeText(Contato.this, "Please, tell us your name and message!!!", Toast.LENGTH_LONG).show();
				} else {
					Intent email = new Intent(Intent.ACTION_SEND);
					email.setType("message/rfc822");
					// The subject joins the app name and the typed name with " - ", which is where
					// ContatoTest finds "Ana".
					email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + nomeContato);
					email.putExtra(Intent.EXTRA_TEXT, texto);
					// Wrapping the intent in a chooser makes the system ask for the app each time,
					// so the started intent is an ACTION_CHOOSER that holds this one.
					startActivity(Intent.createChooser(email, "Send"));
				}
			}
		});
	}
}
