/*
 * Builds whatever activity the manifest's launcher intent names and lets queued main-thread work
 * finish. It then prints the view tree under the content frame, one line per view, and draws the
 * whole window into a PNG. The native graphics mode is what makes the drawn bitmap hold real
 * pixels.
 */
package com.brivirix.avengersticktactoe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: opens the manifest's launcher activity as a phone
 * would, prints what its screen shows and saves it as target/inicio.png.
 * Run: mvn test -Dtest=Iniciar
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Iniciar {

	@Test
	@SuppressWarnings("unchecked")
	public void iniciar() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(classe, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View tela = activity.getWindow().getDecorView();
		System.out.println("Started " + classe.getName());
		mostrar(activity.findViewById(android.R.id.content), "");

		// Uses the decor view's laid-out size from setup(); a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
		tela.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and a missing target folder makes the
		// stream throw.
		try (FileOutputStream out = new FileOutputStream("target/inicio.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/inicio.png");
	}

	private void mostrar(View view, String recuo) {
		// Views without an id report -1 and print "-", since looking up an entry name for them
		// would throw.
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
		// Buttons and edit fields are TextViews too, so their text is printed in quotes.
		String texto = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(recuo + view.getClass().getSimpleName() + " " + id + texto);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// The walk is depth first, with two more spaces of indent per level.
				mostrar(((ViewGroup) view).getChildAt(i), recuo + "  ");
			}
		}
	}
}
