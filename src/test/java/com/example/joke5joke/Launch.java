/*
 * Builds the joke activity under Robolectric and lets pending main-thread work run. It then prints
 * the counter and joke views, draws the window's root view into a bitmap and saves that bitmap as
 * a PNG.
 */
package com.example.joke5joke;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start of the app under Robolectric, its host here: run with `mvn -q test -Dtest=Launch`. It prints
 * the label and joke on screen and writes a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		joke5joke_Smile activity = Robolectric.setupActivity(joke5joke_Smile.class);
		// Idling first runs any work the activity posted during setup, so the printed text and the
		// picture include its effects.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(((TextView) activity.findViewById(R.id.tetx2)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.text)).getText());
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
		// is zero.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// FileOutputStream throws FileNotFoundException if the target folder does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
	}
}
